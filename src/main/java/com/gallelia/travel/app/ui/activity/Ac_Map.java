/*
 * Shows one store's name and address from the ShopModel in extra "details", and centres a Baidu
 * MapView on its coordinates at zoom 18. The MapView does not follow the activity's lifecycle by
 * itself, so onResume, onPause and onDestroy each pass the event on to it.
 */
package com.gallelia.travel.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.model.ShopModel;

/**
 * 门店位置：shows the store from extra "details" (ShopModel) and centres the map on it.
 */
public class Ac_Map extends BaseActivity {
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;

    ShopModel shopModel;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_map;
    }

    @Override
    public void initView() {
        initTitle("门店位置");
        // If the extra is missing, shopModel is null and the next line throws.
        shopModel = (ShopModel) getIntent().getSerializableExtra("details");
        tv_name.setText(shopModel.getStoreName());
        tv_address.setText(shopModel.getAddrDetail());
        // LatLng takes latitude first, then longitude.
        LatLng latLng = new LatLng(shopModel.getLatitude(), shopModel.getLongitude());
        //将地图移动至门店的经纬度，并缩放到18
        mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(18).build()));
    }

    @Override
    protected void onResume() {
        // The map resumes before the activity's own onResume runs.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        // The field is cleared after destroy, so the destroyed view is no longer referenced.
        mMapView = null;
        super.onDestroy();
    }
}
