/*
 * Rates a rescue on three bars. Each bar's listener stores its value in a float field and updates
 * the label beside it. submit requires some text, then sends the three values and the text through
 * RescueCarPresenterImpl. On success it shows the server's message, sets RESULT_OK and finishes;
 * on error it shows the message and stays open.
 */
package com.gallelia.travel.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseModel;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.persenter.impl.RescueCarPresenterImpl;

/**
 * 救援评价 (extra rescueNo): the three ratings of EvaluationDialog (service, rescue speed, fault
 * handling) and a text go to rescueComments; success returns RESULT_OK so Ac_RescueCarDetails
 * reloads.
 */
public class Ac_RescueEvaluation extends BaseActivity {
    /**
     * Request code matched in onSuccess.
     */
    private static final int RESCUE_COMMENTS = 10001;

    @BindView(R.id.ratingBar_service)
    RatingBar ratingBar_service;
    @BindView(R.id.ratingBar_speed)
    RatingBar ratingBar_speed;
    @BindView(R.id.ratingBar_dispose)
    RatingBar ratingBar_dispose;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.tv_dispose)
    TextView tv_dispose;
    @BindView(R.id.edt_feeling)
    EditText edt_feeling;

    RescueCarPresenterImpl rescueCarPresenter;
    String rescueNo;
    /**
     * The bars start at 5, so an untouched bar sends "5.0", as in EvaluationDialog.
     */
    float serviceAttitude = 5.0f, rescueAttitude = 5.0f, faultAttitude = 5.0f;

    @Override
    public void initView() {
        initTitle("救援评价");
        rescueNo = getIntent().getStringExtra("rescueNo");
        rescueCarPresenter = new RescueCarPresenterImpl(this);
        // The ratings are set before the listeners are attached, so the labels keep their layout
        // text until the user moves a bar.
        ratingBar_service.setRating(serviceAttitude);
        ratingBar_speed.setRating(rescueAttitude);
        ratingBar_dispose.setRating(faultAttitude);
        ratingBar_service.setOnRatingBarChangeListener((ratingBar, v, fromUser) -> {
            // fromUser is ignored, so any change is stored, not only one made by touch.
            serviceAttitude = v;
            setLabel(tv_service, v);
        });
        ratingBar_speed.setOnRatingBarChangeListener((ratingBar, v, fromUser) -> {
            rescueAttitude = v;
            setLabel(tv_speed, v);
        });
        ratingBar_dispose.setOnRatingBarChangeListener((ratingBar, v, fromUser) -> {
            faultAttitude = v;
            setLabel(tv_dispose, v);
        });
    }

    /**
     * Below 3 is 不满意, then 一般, 还不错 and 满意 for 3, 4 and 5.
     */
    private void setLabel(TextView textView, float v) {
        // The checks are separate ifs, so each whole value gets exactly one label: 2.0 gives 不满意
        // and 4.0 gives 还不错.
        if (v < 3) {
            textView.setText("不满意");
        }
        if (v == 3) {
            textView.setText("一般");
        }
        if (v == 4) {
            textView.setText("还不错");
        }
        if (v == 5) {
            textView.setText("满意");
        }
    }

    @OnClick(R.id.btn_evaluation)
    public void submit() {
        String content = edt_feeling.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入评价内容");
            return;
        }
        showProgressDialog();
        // No picture is taken here, so commentsUrlOne is empty.
        rescueCarPresenter.rescueComments(RESCUE_COMMENTS, rescueNo, String.valueOf(serviceAttitude),
                String.valueOf(rescueAttitude), String.valueOf(faultAttitude), content, "");
    }

    @Override
    public void onSuccess(BaseModel model, int requestCode) {
        closeProgressDialog();
        super.onSuccess(model, requestCode);
        if (requestCode == RESCUE_COMMENTS) {
            // The toast shows the server's own success message.
            showToast(model.getMessage());
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onError(int errorCode, String msg, int requestCode) {
        super.onError(errorCode, msg, requestCode);
        closeProgressDialog();
        // The activity stays open with the text kept so the user can submit again.
        showToast(msg);
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_rescue_evaluation;
    }
}
