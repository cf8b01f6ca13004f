/*
 * Fetches three paged member lists, of IllegalModel, CouponsModel and DepositModel items. Each
 * method builds the same three parameters, fixes the page size at "10" and reads the stored token.
 * The methods differ only in endpoint and element type, and the caller picks the page through
 * pageNo.
 */
package com.gallelia.travel.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.travel.app.model.CouponsModel;
import com.gallelia.travel.app.model.DepositModel;
import com.gallelia.travel.app.model.IllegalModel;
import com.gallelia.travel.app.persenter.IllegalPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

public class IllegalPresenterImpl extends BasePresenter implements IllegalPresenter {
    public IllegalPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void queryMemberCarIllegalData(int methodId, String memberNo, String pageNo) {
        Type type = new TypeToken<BaseListModel<IllegalModel>>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberNo", memberNo);
        // The page size is fixed text rather than a caller argument, so changing it here changes
        // every page of this list.
        map.put("pageSize", "10");
        map.put("pageNo", pageNo);
        doPostList(type, "app/member/queryMemberCarIllegalData.do",
                map, methodId, SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }

    @Override
    public void queryMemberCouponData(int methodId, String memberNo, String pageNo) {
        // Same pattern as the list above, but the coupon list sits under the orderday path rather
        // than the member path.
        Type type = new TypeToken<BaseListModel<CouponsModel>>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberNo", memberNo);
        map.put("pageSize", "10");
        map.put("pageNo", pageNo);
        doPostList(type, "app/orderday/memberCouponList.do",
                map, methodId, SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }

    @Override
    public void getMemberDepositList(int methodId, String memberNo, String pageNo) {
        Type type = new TypeToken<BaseListModel<DepositModel>>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberNo", memberNo);
        // This list is also fixed at "10"; each of the three lists has to be changed separately if
        // the size changes.
        map.put("pageSize", "10");
        map.put("pageNo", pageNo);
        doPostList(type, "app/member/getMemberDepositList.do",
                map, methodId, SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }
}
