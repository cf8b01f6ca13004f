/*
 * Collects invoice details for the order numbers and amount passed in. Two toggles, invoice type
 * and title type, are stored as "1" or "2" strings and decide the highlight colours and which
 * fields are shown and required. submit checks the fields in a fixed order and stops with a toast
 * at the first failure. Otherwise it builds an InvoiceModel and sends it through
 * InvocePresenterImpl. On success it shows a toast, sets RESULT_OK and finishes; on error it shows
 * the server's message and keeps the form.
 */
package com.gallelia.travel.app.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.model.InvoiceModel;
import com.gallelia.travel.app.persenter.impl.InvocePresenterImpl;
import com.gallelia.travel.app.utils.StringUtils;

/**
 * 发票信息: invoice type (1 电子发票 / 2 纸质发票), title type (1 企业 / 2 个人), title, tax number and
 * contact fields for the orders chosen in Ac_Invoce (extras orderNos, amount). A successful
 * application returns RESULT_OK.
 */
public class Ac_Invoce_Submit extends BaseActivity {
    /**
     * Request code matched in onSuccess.
     */
    private static final int SUBMIT_ACTION = 100001;

    @BindView(R.id.tv_invoice_type1)
    TextView tv_invoice_type1;
    @BindView(R.id.tv_invoice_type2)
    TextView tv_invoice_type2;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_personage)
    TextView tv_personage;
    @BindView(R.id.tv_invoice_money)
    TextView tv_invoice_money;
    @BindView(R.id.et_invoice_title)
    EditText et_invoice_title;
    @BindView(R.id.et_invoice_id)
    EditText et_invoice_id;
    @BindView(R.id.et_invoice_member_name)
    EditText et_invoice_member_name;
    @BindView(R.id.et_invoice_member_phone)
    EditText et_invoice_member_phone;
    @BindView(R.id.et_invoice_member_email)
    EditText et_invoice_member_email;
    @BindView(R.id.tv_companyAddress)
    EditText tv_companyAddress;
    @BindView(R.id.tv_tel)
    EditText tv_tel;
    @BindView(R.id.edt_accountBank)
    EditText edt_accountBank;
    @BindView(R.id.edt_accountNo)
    EditText edt_accountNo;
    @BindView(R.id.tv_address_name)
    TextView tv_address_name;

    InvocePresenterImpl invocePresenter;
    /**
     * orderNos is the comma-joined list built by Ac_Invoce. amount is shown and sent exactly as
     * received.
     */
    String memberNo, orderNos, amount;
    /**
     * 发票类型 1 电子发票 2 纸质发票
     */
    String invoiceType = "1";
    /**
     * 抬头类型 1 企业 2 个人
     */
    String riseType = "1";

    @Override
    public void initView() {
        initTitle("发票信息");
        memberNo = SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");
        orderNos = getIntent().getStringExtra("orderNos");
        amount = getIntent().getStringExtra("amount");
        tv_invoice_money.setText("¥" + amount);
        invocePresenter = new InvocePresenterImpl(this);
        // Applies the defaults, 电子发票 and 企业, so the colours and company-only fields match the
        // initial field values.
        setInvoiceType();
        setRiseType();
    }

    /**
     * 发票类型
     */
    @OnClick({R.id.tv_invoice_type1, R.id.tv_invoice_type2})
    public void invoice_type(View view) {
        // Any other view id leaves the type unchanged, but the colours are still redrawn.
        switch (view.getId()) {
            case R.id.tv_invoice_type1:
                invoiceType = "1";
                break;
            case R.id.tv_invoice_type2:
                invoiceType = "2";
                break;
        }
        setInvoiceType();
    }

    /**
     * 抬头类型
     */
    @OnClick({R.id.tv_company, R.id.tv_personage})
    public void riseType(View view) {
        switch (view.getId()) {
            case R.id.tv_company:
                riseType = "1";
                break;
            case R.id.tv_personage:
                riseType = "2";
                break;
        }
        setRiseType();
    }

    private void setInvoiceType() {
        boolean electronic = "1".equals(invoiceType);
        // The chosen option turns green and the other turns color_80.
        tv_invoice_type1.setTextColor(ContextCompat.getColor(mContext, electronic ? R.color.green : R.color.color_80));
        tv_invoice_type2.setTextColor(ContextCompat.getColor(mContext, electronic ? R.color.color_80 : R.color.green));
    }

    /**
     * Only a company title has a tax number, phone, bank and account; a person's title keeps just
     * an address.
     */
    private void setRiseType() {
        boolean company = "1".equals(riseType);
        tv_company.setTextColor(ContextCompat.getColor(mContext, company ? R.color.green : R.color.color_80));
        tv_personage.setTextColor(ContextCompat.getColor(mContext, company ? R.color.color_80 : R.color.green));
        // GONE rather than INVISIBLE, so the hidden fields take up no space.
        int visibility = company ? View.VISIBLE : View.GONE;
        // Hidden fields keep their text, but submit does not send it for a personal title.
        et_invoice_id.setVisibility(visibility);
        tv_tel.setVisibility(visibility);
        edt_accountBank.setVisibility(visibility);
        edt_accountNo.setVisibility(visibility);
        // One address field serves both title types; only its label changes.
        tv_address_name.setText(company ? "公司地址" : "联系地址");
    }

    @OnClick(R.id.bt_submit)
    public void submit() {
        // Every input is trimmed, so text of only spaces counts as empty.
        String title = et_invoice_title.getText().toString().trim();
        String taxNo = et_invoice_id.getText().toString().trim();
        String name = et_invoice_member_name.getText().toString().trim();
        String phone = et_invoice_member_phone.getText().toString().trim();
        String email = et_invoice_member_email.getText().toString().trim();
        // The checks run in this order: title, tax number (company only), name, phone, then email
        // (electronic only). The first failure shows its toast and nothing is sent.
        if (TextUtils.isEmpty(title)) {
            showToast("发票抬头不能为空！");
            return;
        }
        if ("1".equals(riseType) && TextUtils.isEmpty(taxNo)) {
            showToast("税号不能为空！");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToast("联系人不能为空！");
            return;
        }
        // StringUtils.isMobileNO alone decides whether the phone is accepted.
        if (!StringUtils.isMobileNO(phone)) {
            showToast("请输入正确的手机号码！");
            return;
        }
        // 电子发票 is sent by e-mail.
        if ("1".equals(invoiceType) && TextUtils.isEmpty(email)) {
            showToast("邮箱不能为空！");
            return;
        }
        InvoiceModel invoiceModel = new InvoiceModel();
        invoiceModel.setMemberNo(memberNo);
        invoiceModel.setOrderNos(orderNos);
        invoiceModel.setInvoiceAmount(amount);
        invoiceModel.setInvoiceType(invoiceType);
        invoiceModel.setRiseType(riseType);
        invoiceModel.setInvoiceTitle(title);
        invoiceModel.setMemberName(name);
        invoiceModel.setMemberPhone(phone);
        // For a paper invoice the email is optional and is sent as typed, even if empty.
        invoiceModel.setMemberEmail(email);
        // The address is sent for both title types, always as companyAddress.
        invoiceModel.setCompanyAddress(tv_companyAddress.getText().toString().trim());
        // A person's title sends none of the company-only fields.
        if ("1".equals(riseType)) {
            invoiceModel.setTaxNo(taxNo);
            invoiceModel.setCompanyTel(tv_tel.getText().toString().trim());
            invoiceModel.setAccountBank(edt_accountBank.getText().toString().trim());
            invoiceModel.setAccountNo(edt_accountNo.getText().toString().trim());
        }
        // The dialog is closed in onSuccess or onError.
        showProgressDialog();
        invocePresenter.submit(SUBMIT_ACTION, invoiceModel);
    }

    @Override
    public void onSuccess(BaseModel model, int requestCode) {
        closeProgressDialog();
        super.onSuccess(model, requestCode);
        if (requestCode == SUBMIT_ACTION) {
            showToast("提交成功");
            // Ac_Invoce treats RESULT_OK as a cue to reload from page 1, dropping the invoiced
            // orders.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onError(int errorCode, String msg, int requestCode) {
        super.onError(errorCode, msg, requestCode);
        closeProgressDialog();
        // The form stays open with the entered values so the user can try again.
        showToast(msg);
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_invoce_submit;
    }
}
