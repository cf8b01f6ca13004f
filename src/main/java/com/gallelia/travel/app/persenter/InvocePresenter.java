/*
 * Declares a paged invoice query by member number and a submit call that takes an InvoiceModel.
 */
package com.gallelia.travel.app.persenter;

import com.gallelia.travel.app.model.InvoiceModel;

public interface InvocePresenter {
    void queryMemberInvoceData(int what, String memberNo, String pageNo);

    void submit(int what, InvoiceModel invoiceModel);
}
