/*
 * Lets a user rate an order, write a text review and attach photos, then submits them through the
 * order presenter. initView reads the member number from shared preferences and the order number
 * and isGeneration flag from the intent, then wires the photo grid and rating bar. A photo click
 * opens the Matisse picker; its result is cropped with UCrop, the cropped file is uploaded, and
 * the returned string is added to the adapter. submit joins the adapter's collected strings with
 * commas and sends them with the score and text. On success the screen posts an EventBus event and
 * finishes with RESULT_OK.
 */
package com.gallelia.travel.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.adapter.EvaluationAdapter;
import com.gallelia.travel.app.listener.CustomOnClick;
import com.gallelia.travel.app.model.EvaluationPic;
import com.gallelia.travel.app.model.MessageEvent;
import com.gallelia.travel.app.persenter.impl.FileUploadPresenterImpl;
import com.gallelia.travel.app.persenter.impl.OrderPresenterImpl;
import com.gallelia.travel.app.utils.SpaceItemDecoration;
import com.gallelia.travel.app.utils.StringUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class Ac_OrderEvaluation extends BaseActivity {

    @BindView(R.id.rv_validate_mug)
    RecyclerView rv_validate_mug;
    @BindView(R.id.ll_driver)
    LinearLayout ll_driver;
    @BindView(R.id.ratingBar_service)
    RatingBar ratingBar_service;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.edt_feeling)
    TextView edt_feeling;
    EvaluationAdapter evaluationAdapter;
    List<Uri> mSelected;
    OrderPresenterImpl orderPresenter;
    FileUploadPresenterImpl fileUploadPresenter;
    /**
     * A value of 1 shows the driver section and sends isHaveScore true; any other value, including
     * the default 0 when the extra is missing, hides it.
     */
    int isGeneration;
    String bizNo;
    String memberNo;
    /**
     * Distinct codes let the shared onSuccess, onFileSuccess and onActivityResult callbacks tell
     * the upload, the picker and the submit apart.
     */
    private static final int UPLOAD_FILE = 10001;
    private static final int REQUEST_CODE_CHOOSE_PIC = 10002;
    private static final int REQUEST_CODE_SUBMIT = 10003;
    private List<EvaluationPic> listData = new ArrayList<>();
    /**
     * Sent as is if the rating bar is never touched; only the bar's listener changes it.
     */
    float score = 5.0F;
    String bizType = "1";
    boolean isHaveScore;
    String commentsUrlOne;
    String content;

    @Override
    public void initView() {
        initTitle("评价");
        memberNo = SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");
        isGeneration = getIntent().getIntExtra("isGeneration", 0);
        bizNo = getIntent().getStringExtra("bizNo");
        if (isGeneration == 1) {
            isHaveScore = true;
            ll_driver.setVisibility(View.VISIBLE);
        } else {
            isHaveScore = false;
            ll_driver.setVisibility(View.GONE);
        }
        orderPresenter = new OrderPresenterImpl(this);
        fileUploadPresenter = new FileUploadPresenterImpl(this);
        // customOnClick is a field initializer, so it is already set when initView runs even
        // though it is declared further down.
        evaluationAdapter = new EvaluationAdapter(EvaluationPic.getPicDatas(), mContext, customOnClick);
        rv_validate_mug.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_validate_mug.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(8), SizeUtils.dp2px(8), 5));
        rv_validate_mug.setAdapter(evaluationAdapter);
        ratingBar_service.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            score = rating;
            // Ratings under 3 share one label, while 3, 4 and 5 each get their own; a value such
            // as 3.5, if the bar's step allows it, matches no branch and the previous label stays.
            if (rating < 3.0) {
                tv_service.setText("不满意");
            }
            if (rating == 3) {
                tv_service.setText("一般");
            }
            if (rating == 4) {
                tv_service.setText("还不错");
            }
            if (rating == 5) {
                tv_service.setText("满意");
            }
        });
    }

    @OnClick(R.id.btn_evaluation)
    public void submit() {
        content = edt_feeling.getText().toString().trim();
        // Text is trimmed first, so input of only spaces is rejected too and no request is sent.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入评价内容");
            return;
        }
        // With two uploaded photos whose strings are a and b this yields "a,b"; with none it is an
        // empty string.
        commentsUrlOne = TextUtils.join(",", evaluationAdapter.getUrls());
        showProgressDialog();
        // Score goes as its float string, so four stars send "4.0"; the dialog shown above is
        // closed in onSuccess or onError.
        orderPresenter.orderComments(REQUEST_CODE_SUBMIT, memberNo, bizType, bizNo, String.valueOf(score), content, commentsUrlOne, isHaveScore);
    }

    @Override
    public void onSuccess(BaseModel model, int action) {
        closeProgressDialog();
        // Only the submit response is handled here; any other action code just closes the dialog.
        if (action == REQUEST_CODE_SUBMIT) {
            // Posted on the default EventBus for any subscriber registered elsewhere.
            EventBus.getDefault().post(new MessageEvent("paySuccess"));
            showToast(model.getMessage());
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFileSuccess(BaseModel model, int requestCode) {
        closeProgressDialog();
        super.onFileSuccess(model, requestCode);
        if (requestCode == UPLOAD_FILE) {
            // The response data is cast to String; it becomes one entry of the adapter's list that
            // submit later joins.
            String urlTwo = (String) model.getData();
            evaluationAdapter.addPic(urlTwo);
        }
    }

    @Override
    public void onError(int errorCode, String error, int requestCode) {
        // Any failure, upload or submit, only closes the dialog; no message is shown and no photo
        // is added.
        closeProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 用户选择图片的回调
         */
        if (requestCode == REQUEST_CODE_CHOOSE_PIC && resultCode == RESULT_OK) {
            // The picker allows one item, so only the first Uri is cropped.
            mSelected = Matisse.obtainResult(data);
            startCrop(mSelected.get(0));
        }
        /**
         * 图片裁剪后的返回
         */
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            // UCrop.getOutput gives the destination file chosen in startCrop; its path is resolved
            // and uploaded, with the progress dialog open until onFileSuccess or onError.
            final Uri resultUri = UCrop.getOutput(data);
            Log.e("Matisse", "resultUri: " + resultUri);
            showProgressDialog();
            fileUploadPresenter.uploadFile(UPLOAD_FILE, new File(StringUtils.getPathByUri4kitkat(mContext, resultUri)));
        }
        if (requestCode == 1008 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Handed to the adapter so its item clicks open the single-image picker.
     */
    CustomOnClick customOnClick = new CustomOnClick() {
        @Override
        public void onClick(String operate, int position) {
            // operate and position are ignored, so any click from the adapter opens the picker.
            // Camera capture saves through the "com.gallelia.travel.fileprovider" authority.
            com.zhihu.matisse.Matisse.from(mContext)
                    .choose(MimeType.ofImage())
                    .countable(false)
                    .maxSelectable(1)
                    .capture(true)
                    .captureStrategy(
                            new CaptureStrategy(true, "com.gallelia.travel.fileprovider"))
                    .imageEngine(new PicassoEngine())
                    .forResult(REQUEST_CODE_CHOOSE_PIC);
        }
    };

    /**
     * 自定义裁剪参数
     *
     * @param uri
     */
    public void startCrop(Uri uri) {
        // rand yields 0 to 9999, so the destination is a name like 4821uCrop.jpg in the external
        // cache directory.
        int max = 10000;
        Random rand = new Random();
        int randNum = rand.nextInt(max);
        UCrop.Options options = new UCrop.Options();
        UCrop crop = UCrop.of(uri, Uri.fromFile(new File(this.getExternalCacheDir(), randNum + "uCrop.jpg"))); //图片保存地址
        crop.withAspectRatio(1, 1);
        // Arguments are per UCrop tab: the scale and aspect-ratio tabs accept all gestures, the
        // rotate tab none.
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.NONE, UCropActivity.ALL);
        options.setToolbarTitle("裁剪");//可以更改标题
        options.setToolbarColor(Color.parseColor("#000000"));//标题背景颜色
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        options.setStatusBarColor(Color.parseColor("#000000"));//状态栏颜色
        crop.withOptions(options);//传入自定义参数
        crop.withAspectRatio(1, 1);//设置裁剪比例
        // The crop result comes back to onActivityResult under UCrop.REQUEST_CROP.
        crop.start(this);
    }

    @Override
    public int getContentViewId(Bundle bundle) {
        return R.layout.ac_order_evaluation;
    }

}
