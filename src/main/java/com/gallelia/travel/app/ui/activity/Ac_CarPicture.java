/*
 * Shows a car model's photos in a vertical list. The list comes straight from the "carPics" extra
 * that Ac_CarDetails sends, and it is handed to CarPicAdapter as is.
 */
package com.gallelia.travel.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ailen.core.network.model.BaseModel;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.adapter.CarPicAdapter;
import com.gallelia.travel.app.persenter.impl.CarInfoPresenterImpl;

import java.util.ArrayList;

/**
 * 描述:车辆图片
 */
public class Ac_CarPicture extends BaseActivity {

    CarInfoPresenterImpl carInfoPresenter;
    CarPicAdapter carPicAdapter;
    ArrayList<String> carPics = new ArrayList<>();
    @BindView(R.id.rcy_car_pic)
    RecyclerView rcy_car_pic;//图片列表
    String modelId;//车型
    private static final int PIC_ACTION = 100001;


    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_car_picture;
    }

    @Override
    public void initView() {
        initTitle("车辆图片");
        modelId = getIntent().getStringExtra("modelId");
        // getStringArrayListExtra returns null when the extra is absent, and that null would go
        // straight to the adapter.
        carPics = getIntent().getStringArrayListExtra("carPics");
        carInfoPresenter = new CarInfoPresenterImpl(this);
        // The adapter receives the list from the extra directly, so this screen fetches no
        // pictures of its own.
        carPicAdapter = new CarPicAdapter(mContext, carPics, R.layout.item_car_pic);
        rcy_car_pic.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_car_pic.setAdapter(carPicAdapter);

    }

    /**
     * Defers entirely to the base handling.
     */
    @Override
    public void onSuccess(BaseModel dataModel, int responceCode) {
        super.onSuccess(dataModel, responceCode);
    }

    @Override
    public void onError(int errorCode, String message, int requestCode) {
        // Closes the progress dialog in case the base class opened one.
        super.onError(errorCode, message, requestCode);
        closeProgressDialog();
    }
}
