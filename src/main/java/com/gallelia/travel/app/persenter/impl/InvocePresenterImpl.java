/*
 * Lists a member's invoices page by page and submits a new invoice. The list call builds a string
 * map with no page size. submit hands the whole InvoiceModel to jsonBody and sends the result
 * through doPostConfirmOrder. Both calls read the stored token.
 */
package com.gallelia.travel.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.travel.app.model.InvoiceModel;
import com.gallelia.travel.app.persenter.InvocePresenter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class InvocePresenterImpl extends BasePresenter implements InvocePresenter {
    public InvocePresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void queryMemberInvoceData(int methodId, String memberNo, String pageNo) {
        // The reply is a list of InvoiceModel, the same type that submit sends.
        Type type = new TypeToken<BaseListModel<InvoiceModel>>() {}.getType();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberNo", memberNo);
        map.put("pageNo", pageNo);
        doPostList(type, "app/invoice/mobileList.do",
                map, methodId,
                SharedPreferencesUtil.getString("com.gallelia.travel", "token"));

    }

    @Override
    public void submit(int methodId, InvoiceModel invoiceModel) {
        // Reply data is read into a string-keyed map rather than a model class.
        Type type = new TypeToken<BaseModel<Map<String, Object>>>() {}.getType();
        // The model goes to jsonBody whole; no fields are picked here, so what is sent depends on
        // jsonBody and on the model's contents.
        doPostConfirmOrder(type, "app/invoice/applyInvoice.do",
                jsonBody(invoiceModel), methodId,
                SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }
}
