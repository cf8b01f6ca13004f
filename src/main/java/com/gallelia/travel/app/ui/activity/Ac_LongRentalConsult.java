/*
 * Collects a long-term rental consultation. It shows the city, car model, start date and lease
 * length from the "orderBean" order model and lets the user choose personal or enterprise rental.
 * The contact name, phone and company name are copied into that model as they are typed.
 * Submitting checks these fields, serializes the model to JSON and sends it through
 * ConfirmOrderPresenterImpl under the request id RENTAL_CAR_ORDER. onSuccess and onError both
 * close the progress dialog, and only a success for that id shows the server message and closes
 * the screen.
 */
package com.gallelia.travel.app.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.model.RentalCarOrderModel;
import com.gallelia.travel.app.persenter.impl.ConfirmOrderPresenterImpl;
import com.gallelia.travel.app.utils.DataUtils;

import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 长租咨询
 */
public class Ac_LongRentalConsult extends BaseActivity {
    @BindView(R.id.city_name)
    TextView city_name;
    @BindView(R.id.car_model)
    TextView car_model;
    @BindView(R.id.tv_intentionLease)
    TextView tv_intentionLease;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.tenancy_personal)
    TextView tenancy_personal;
    @BindView(R.id.tenancy_enterprise)
    TextView tenancy_enterprise;
    @BindView(R.id.tv_contacts)
    EditText tv_contacts;
    @BindView(R.id.tv_phone)
    EditText tv_phone;
    @BindView(R.id.rel_company)
    RelativeLayout rel_company;
    @BindView(R.id.company_line)
    View company_line;
    @BindView(R.id.tv_companyName)
    EditText tv_companyName;
    String memberNo;
    RentalCarOrderModel rentalCarOrderModel;
    /**
     * Request id sent with the submit and matched in onSuccess, so replies to other requests are
     * ignored there.
     */
    public static final int RENTAL_CAR_ORDER = 10001;


    /**
     * These hold the latest raw text of each field; the watchers also copy it into the order
     * model, and the submit checks read the model.
     */
    private String contacts;
    private String contactsPhone;
    private String companyName;
    ConfirmOrderPresenterImpl confirmOrderPresenter;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_long_rental_consult;
    }

    @Override
    public void initView() {
        initTitle("长租咨询");
        memberNo= SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");
        rentalCarOrderModel = (RentalCarOrderModel) getIntent().getSerializableExtra("orderBean");
        // Personal rental ("1") is the default until the enterprise button sets "2".
        rentalCarOrderModel.rentalCarType = "1";
        confirmOrderPresenter = new ConfirmOrderPresenterImpl(this);
        // The memberNo read from shared preferences is stored on the model, so it goes out in the
        // submitted JSON.
        rentalCarOrderModel.memberNo = memberNo;
        initData();
        initEdt();
    }

    public void initData() {
        city_name.setText(rentalCarOrderModel.cityName);
        car_model.setText(rentalCarOrderModel.modelName);
        // The start date is shown through DataUtils.strToDate with a yyyy-MM-dd pattern; the lease
        // length below gets the 个月 suffix.
        tv_data.setText(DataUtils.strToDate(rentalCarOrderModel.estimatedDate, new SimpleDateFormat("yyyy-MM-dd")));
        tv_intentionLease.setText(rentalCarOrderModel.intentionLease+"个月");
    }

    public void initEdt() {
        tv_contacts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                contacts = s.toString();
                // An empty field empties the model too, so the submit checks see what is typed.
                rentalCarOrderModel.contacts = TextUtils.isEmpty(contacts) ? null : contacts;
            }
        });
        tv_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                contactsPhone = s.toString();
                // Same empty-to-null rule as the contact name, so an erased phone fails the empty
                // check on submit.
                rentalCarOrderModel.contactsPhone = TextUtils.isEmpty(contactsPhone) ? null : contactsPhone;
            }
        });
        tv_companyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                companyName = s.toString();
                // The company name stays in the model even after switching back to personal, but
                // it is only required when the type is "2".
                rentalCarOrderModel.companyName = TextUtils.isEmpty(companyName) ? null : companyName;
            }
        });

    }


    @OnClick({R.id.tenancy_personal, R.id.tenancy_enterprise, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tenancy_personal:
                // Personal hides the company row and its divider, and swaps the green and grey
                // styles between the two buttons.
                rel_company.setVisibility(View.GONE);
                company_line.setVisibility(View.GONE);
                tenancy_personal.setTextColor(mContext.getResources().getColor(R.color.green));
                tenancy_personal.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_green_ff63));
                tenancy_enterprise.setTextColor(mContext.getResources().getColor(R.color.text_color_ab));
                tenancy_enterprise.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_line_ab));
                rentalCarOrderModel.rentalCarType = "1";
                break;
            case R.id.tenancy_enterprise:
                // Enterprise shows the company row and sets type "2", which makes the company name
                // required on submit.
                rel_company.setVisibility(View.VISIBLE);
                company_line.setVisibility(View.VISIBLE);
                rentalCarOrderModel.rentalCarType = "2";
                tenancy_personal.setTextColor(mContext.getResources().getColor(R.color.text_color_ab));
                tenancy_personal.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_line_ab));
                tenancy_enterprise.setTextColor(mContext.getResources().getColor(R.color.green));
                tenancy_enterprise.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_green_ff63));

                break;
            case R.id.btn_submit:
                // The checks run in order and stop at the first failure with a toast, so no
                // request is sent and no dialog opens until all of them pass.
                if (TextUtils.isEmpty(rentalCarOrderModel.contacts)) {
                    showToast("联系人不能为空！");
                    return;
                }

                if (TextUtils.isEmpty(rentalCarOrderModel.contactsPhone)) {
                    showToast("联系人电话号码不能为空！");
                    return;
                }

                // The pattern runs only after the phone is known to be non-empty, and it is
                // matched against the model's value.
                if (!isPhoneNumber(rentalCarOrderModel.contactsPhone)) {
                    showToast("请输入正确的联系人电话！");
                    return;
                }

                // The company name is required only for type "2"; this screen sets rentalCarType
                // to "1" or "2".
                if (rentalCarOrderModel.rentalCarType.endsWith("2") && TextUtils.isEmpty(rentalCarOrderModel.companyName)) {
                    showToast("公司名称不能为空！");
                    return;
                }
                // The dialog opened here is closed in onSuccess or onError.
                showProgressDialog("正在提交...");
                confirmOrderPresenter.setRentalCarOrder(RENTAL_CAR_ORDER, jsonBody(rentalCarOrderModel));
                break;
        }
    }

    /**
     * json转换
     */
    public RequestBody jsonBody(RentalCarOrderModel rentalCarOrderModel) {
        // Logs the model as JSON with a default Gson; the body below uses its own Gson, so Date
        // fields are written as yyyy-MM-dd HH:mm:ss.
        Log.e("jsonBody=", new Gson().toJson(rentalCarOrderModel).toString());
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().toJson(rentalCarOrderModel));
        return body;
    }

    @Override
    public void onSuccess(BaseModel model, int requestId) {
        // Other request ids leave the dialog open and the screen in place.
        if (requestId == RENTAL_CAR_ORDER) {
            closeProgressDialog();
            showToast(model.getMessage());
            finish();
        }
    }

    @Override
    public void onError(int errorCode, String msg, int requestId) {
        // The base handler runs first, then the progress dialog from submit is closed.
        super.onError(errorCode, msg, requestId);
        closeProgressDialog();
    }

    /**
     * 判断电话号码是否正确
     */
    public static boolean isPhoneNumber(String mobiles) {
        // Accepts a landline written as 0, then 2–3 digits, a hyphen and 7–8 digits, such as
        // "010-12345678". It also accepts a mobile number written as 1 followed by 10 digits, 11
        // digits in all. Spaces or a missing hyphen fail the match.
        String telRegex = "^((0\\d{2,3}-\\d{7,8})|(1\\d{10}))$";
        return Pattern.matches(telRegex, mobiles);
    }




}
