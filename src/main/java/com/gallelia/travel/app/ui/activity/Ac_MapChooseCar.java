/*
 * Lets the user pick a rescue location on a map and returns it to the calling screen as a PoiInfo
 * stored under the key from resultKey(). Each time the map stops moving, its centre is
 * reverse-geocoded and the nearby POIs fill the lower list. Typing in the search box requests
 * keyword suggestions in the current location's city and shows them in a second list. Tapping an
 * entry in either list puts the chosen place in the result intent and finishes the activity.
 * initView must run initMapAbout before initLocation, because the geocoder and its option object
 * are created there and initLocation uses them.
 */
package com.gallelia.travel.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.adapter.AddressPointAdapter;
import com.gallelia.travel.app.adapter.SuggestionSearchAdapter;
import com.gallelia.travel.app.listener.CustomOnItemClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 选车地图
 */
public class Ac_MapChooseCar extends BaseActivity implements OnGetGeoCoderResultListener, OnGetDistricSearchResultListener {
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.rcy_point)
    RecyclerView rcy_point;
    @BindView(R.id.edt_shape_name)
    EditText edt_shape_name;
    @BindView(R.id.rcy_poi)
    RecyclerView rcy_poi;

    BaiduMap mBaiduMap;
    SuggestionSearch mSuggestionSearch;
    AddressPointAdapter addressPointAdapter;
    Intent mIntent;
    /**
     * Static, so every instance shares it, and it is replaced by the marker bitmap each time
     * initView runs.
     */
    public static BitmapDescriptor bmArrowPoint;
    /**
     * One option object is reused for every reverse-geocode request; only its location changes
     * between calls.
     */
    ReverseGeoCodeOption reverseGeoCodeOption;


    SuggestionSearchAdapter suggestionSearchAdapter;

    @Override
    public void initView() {
        mIntent=getIntent();
        initTitle("救援地点");
        bmArrowPoint = BitmapDescriptorFactory.fromResource(R.mipmap.point);
        // The adapter starts on the empty poiInfoList; onGetReverseGeoCodeResult later hands it
        // the real list.
        addressPointAdapter = new AddressPointAdapter(mContext, poiInfoList, R.layout.item_map_address, customOnItemClick);
        rcy_point.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_point.setAdapter(addressPointAdapter);


        //搜索列表
        suggestionSearchAdapter=new SuggestionSearchAdapter(mContext,resl,R.layout.item_search_info,searchCustomOnItemClick);
        rcy_poi.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_poi.setAdapter(suggestionSearchAdapter);

        // Creates the map handle and geocoder that initLocation below depends on.
        initMapAbout();

        //创建检索实例
        mSuggestionSearch=SuggestionSearch.newInstance();

        //注册检索监听
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);


        edt_shape_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so that a box holding only spaces counts as empty and hides the
                // suggestion list.
                String keyword=s.toString().trim();
                // Without a location fix there is no city to scope the search, so each edit, even
                // clearing the box, only shows a toast.
                if (AppApplication.mLocation!=null){
                    if(!TextUtils.isEmpty(keyword)){
                        rcy_poi.setVisibility(View.VISIBLE);
                        // Results arrive asynchronously in listener, which refreshes
                        // suggestionSearchAdapter.
                        mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                                .city(AppApplication.mLocation.getCity())
                                .keyword(keyword));}else{
                        rcy_poi.setVisibility(View.GONE);
                    }
                }else {
                    showToast("定位失败无法检索数据！");
                }

            }
        });

        initLocation();

    }


    /**
     * Replaced wholesale by each reverse-geocode result, so list positions match what the adapter
     * was last given.
     */
    List<PoiInfo> poiInfoList = new ArrayList<>();
    CustomOnItemClick customOnItemClick = new CustomOnItemClick() {
        @Override
        public void onClick(View view, int position) {
            mIntent=new Intent();
            // position indexes the current poiInfoList, which is the same list last passed to
            // addressPointAdapter.
            mIntent.putExtra(resultKey(),poiInfoList.get(position));
            setResult(RESULT_OK,mIntent);

            finish();
        }
    };

    //列表点击事件
    CustomOnItemClick  searchCustomOnItemClick=new CustomOnItemClick(){
        @Override
        public void onClick(View view, int position) {
            // A suggestion without coordinates cannot become a usable location, so it is refused
            // with a toast instead of being returned.
            if (resl.get(position).getPt()!=null){

                // Only the address and location are filled, and the address takes the suggestion's
                // key text: a suggestion keyed "X Street" at point P becomes a PoiInfo with
                // address "X Street" and location P.
                PoiInfo info=new PoiInfo();
                info.setAddress(resl.get(position).getKey());
                info.setLocation(resl.get(position).getPt());

                mIntent=new Intent();
                mIntent.putExtra(resultKey(),info);
                setResult(RESULT_OK,mIntent);

                finish();}else {
                showToast("抱歉，地址信息有误");
            }

        }
    };

    /**
     * Key of the chosen PoiInfo in the result: "return" here (救援地点); Ac_MapChoose answers
     * under its "type" extra.
     */
    protected String resultKey() {
        return "return";
    }

    public void initMapAbout() {
        // Turns on the my-location layer; onDestroy turns it off again before the map view is torn
        // down.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        geoCoder = GeoCoder.newInstance();
        reverseGeoCodeOption = new ReverseGeoCodeOption();
        // Results come back to onGetGeoCodeResult and onGetReverseGeoCodeResult on this activity.
        geoCoder.setOnGetGeoCodeResultListener(this);

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {
                // 地图状态将要发生变化

            }

            @Override
            public void onMapStatusChangeStart(MapStatus status) {
                // 地图状态将要发生变化

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Only the finished position is geocoded, so a drag sends one request when it ends
                // rather than one per frame.
                LatLng latLng = mapStatus.target; //目标位置
                reverseGeoCodeOption.location(latLng);
                geoCoder.reverseGeoCode(reverseGeoCodeOption);

            }

            @Override
            public void onMapStatusChange(MapStatus status) {
                // 地图状态变化中
            }
        });
    }

    private GeoCoder geoCoder;

    public void initLocation() {
        // Without a location fix the map stays where it is until the user moves it.
        if (AppApplication.mLocation == null) {
            return;
        }
        LatLng latLng = new LatLng(AppApplication.mLocation.getLatitude(),
                AppApplication.mLocation.getLongitude());
        //将地图移动至指定的经纬度，并缩放到18
        MapStatusUpdate mapStatusUpdate=MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(18).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
        // The centre is reverse-geocoded at once, so the POI list fills without waiting for the
        // user to move the map.
        reverseGeoCodeOption.location(latLng);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_map_choose;
    }

    @Override
    protected void onResume() {
        // The map view's lifecycle calls are forwarded in step with the activity's own.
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
        // Both search objects are released before the map view is destroyed and its field cleared.
        mSuggestionSearch.destroy();
        geoCoder.destroy();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // Forward geocoding results are not used; this callback only closes the progress dialog.
        closeProgressDialog();
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {

            return;
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        closeProgressDialog();
        // A result with no POI list leaves the previous list and the adapter unchanged.
        if (result.getPoiList() != null) {
            poiInfoList = result.getPoiList();
            addressPointAdapter.setListData(poiInfoList);
        }
    }

    //画出区域
    @Override
    public void onGetDistrictResult(DistrictResult districtResult) {
        // Each boundary ring with at least three points is drawn as a filled polygon with a stroke
        // of width 8; a result without boundary lines only shows an out-of-service toast.
        if (districtResult != null) {
            districtResult.getCenterPt();
            districtResult.getCityName();
            //该函数将会返回该检索结果中的城市边界线的坐标点集合
            if (districtResult.getPolylines() != null) {
                List<List<LatLng>> polypointList = districtResult.getPolylines();
                for (int j = 0; j < polypointList.size(); j++) {
                    List<LatLng> latLngList = polypointList.get(j);
                    if (!latLngList.isEmpty() && latLngList.size() >= 3) {
                        //构造多边形覆盖物
                        PolygonOptions ooPolyline = new PolygonOptions().points(latLngList)
                                .stroke(new Stroke(8, 0xFF315A9C))
                                .fillColor(0x55AAD1F8);
                        mBaiduMap.addOverlay(ooPolyline);
                    }
                }
            }else {
                showToast("抱歉，超出服务范围！");
            }
        }
    }


    /**
     * Replaced by each suggestion result; searchCustomOnItemClick reads positions from whichever
     * list was last assigned.
     */
    List<SuggestionResult.SuggestionInfo> resl=new ArrayList<>();

    //检索结果
    OnGetSuggestionResultListener listener=new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            resl=suggestionResult.getAllSuggestions();
            if (resl!=null){
                // The first suggestion is dropped before display, so a result of three entries
                // shows two and a result of one shows none.
                if (!resl.isEmpty()) {
                    resl.remove(0);
                }
                suggestionSearchAdapter.setListData(resl);
            }
        }
    };

}
