/*
 * Lets the user choose a pickup or return store in a given city. initView reads the "type" extra
 * and a CityModel, then asks StoreDataPresenterImpl for the city's districts. The request uses the
 * city's longitude, latitude and city code. onSuccess stores each response in the full list or in
 * the search list, according to the action code. The shown list is drawn as districts on the left
 * and the selected district's stores on the right. isSearch decides which list district taps and
 * responses act on. A store's "details" action opens Ac_Map, and its "back" action returns that
 * ShopModel as the activity result.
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseListModel;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.adapter.DistrictAdapter;
import com.gallelia.travel.app.adapter.ShopAdapter;
import com.gallelia.travel.app.listener.CustomOnClick;
import com.gallelia.travel.app.listener.CustomOnItemClick;
import com.gallelia.travel.app.model.CityModel;
import com.gallelia.travel.app.model.ShopListModel;
import com.gallelia.travel.app.model.ShopModel;
import com.gallelia.travel.app.persenter.impl.StoreDataPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 取车地点/还车地点
 */
public class Ac_StoresChoose extends BaseActivity {

    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rcy_shop)
    RecyclerView rcy_shop;
    @BindView(R.id.rcy_district)
    RecyclerView rcy_district;
    @BindView(R.id.edt_shape_name)
    EditText edt_shape_name;

    /**
     * Always the store list of the district most recently chosen through setListData, and the list
     * that store actions index into.
     */
    List<ShopModel> shopModels = new ArrayList<>();
    List<ShopListModel> shopListModels = new ArrayList<>();

    Intent mIntent;
    CityModel cityModel;
    StoreDataPresenterImpl storeDataPresenter;
    ShopAdapter shopAdapter;
    DistrictAdapter districtAdapter;
    /**
     * A district tap selects from whichever list is on screen: the full list, or the search
     * results while isSearch is true.
     */
    CustomOnItemClick districtItemClick = new CustomOnItemClick() {
        @Override
        public void onClick(View v, int position) {

            if (!isSearch) {
                setListData(shopListModels, position);
            } else {
                setListData(localShopModels, position);
            }

        }
    };

    /**
     * Decides the title ("take" gives 取车地点, anything else gives 还车地点) and serves as the extra key
     * for the returned store. If the extra is missing, equals throws a NullPointerException.
     */
    String mType;


    List<ShopListModel> localShopModels = new ArrayList<>();
    CustomOnClick customOnItemClick = new CustomOnClick() {
        @Override
        public void onClick(String action, int pos) {
            switch (action) {
                case "details":
                    mIntent = new Intent(mContext, Ac_Map.class);
                    mIntent.putExtra("details", shopModels.get(pos));
                    startActivity(mIntent);
                    break;

                case "back":
                    mIntent = new Intent();
                    // The result is keyed by the same type string the caller passed in, so the
                    // caller reads it back under that key.
                    mIntent.putExtra(mType, shopModels.get(pos));
                    setResult(RESULT_OK, mIntent);
                    finish();
                    break;
            }
        }
    };

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_stores_choose;
    }

    @Override
    public void initView() {

        mIntent = getIntent();
        mType = mIntent.getStringExtra("type");
        if (mType.equals("take")) {
            initTitle("取车地点");
        } else {
            initTitle("还车地点");
        }
        cityModel = (CityModel) mIntent.getSerializableExtra("cityModel");
        initStore();
    }


    /**
     * Starts empty, so the first load in initStore sends an empty keyword.
     */
    String mKeyWorks = "";

    private void initStore() {
        rcy_district.setLayoutManager(new LinearLayoutManager(mContext));
        districtAdapter = new DistrictAdapter(mContext, shopListModels, R.layout.item_district, districtItemClick);
        rcy_district.setAdapter(districtAdapter);
        rcy_shop.setLayoutManager(new LinearLayoutManager(mContext));
        shopAdapter = new ShopAdapter(mContext, shopModels, R.layout.item_shop, customOnItemClick);
        rcy_shop.setAdapter(shopAdapter);
        if (AppApplication.mLocation != null) {
            tv_address.setText(AppApplication.mLocation.getAddrStr());
        } else {
            tv_address.setText("位置获取失败！");
        }
        edt_shape_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit that leaves non-blank text sends a new search request. Clearing the
                // text switches back to the full list and selects its first district, if there is
                // one.
                mKeyWorks = s.toString().trim();
                if (!TextUtils.isEmpty(mKeyWorks)) {
                    isSearch = true;
                    storeDataPresenter.getStoreDataNew(STORE_SEARCH_ACTION, String.valueOf(cityModel.getLongitude()), String.valueOf(cityModel.getLatitude()), cityModel.getCityCode(), mKeyWorks);
                } else {
                    isSearch = false;
                    if (shopListModels.size() > 0) {
                        setListData(shopListModels, 0);
                    }

                }
            }
        });

        edt_shape_name.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(mKeyWorks)) {
                    isSearch = true;
                    storeDataPresenter.getStoreDataNew(STORE_SEARCH_ACTION, String.valueOf(cityModel.getLongitude()), String.valueOf(cityModel.getLatitude()), cityModel.getCityCode(), mKeyWorks);
                } else {
                    isSearch = false;
                    showToast("请输入关键字后在搜索");

                }
            }

            // Returning false lets the editor's default action handling run after the search.
            return false;
        });
        storeDataPresenter = new StoreDataPresenterImpl(this);
        // The first request uses STORE_DATA_ACTION, so its response fills shopListModels rather
        // than the search list.
        storeDataPresenter.getStoreDataNew(STORE_DATA_ACTION, String.valueOf(cityModel.getLongitude()), String.valueOf(cityModel.getLatitude()), cityModel.getCityCode(), mKeyWorks);
    }

    boolean isSearch;
    /**
     * These request codes travel with each presenter call and come back in onSuccess, which uses
     * them to pick the list the data belongs to.
     */
    public static final int STORE_DATA_ACTION = 10001;
    public static final int STORE_SEARCH_ACTION = 10002;

    @OnClick(R.id.tv_search)
    public void search() {
        // Uses the keyword already captured by the text watcher, not the field's current text.
        if (!TextUtils.isEmpty(mKeyWorks)) {
            isSearch = true;
            storeDataPresenter.getStoreDataNew(STORE_SEARCH_ACTION, String.valueOf(cityModel.getLongitude()), String.valueOf(cityModel.getLatitude()), cityModel.getCityCode(), mKeyWorks);
        } else {
            showToast("请输入关键字后在搜索");
        }
    }

    @Override
    public void onSuccess(BaseListModel baseListModel, int action) {
        // The action tells which list the response replaces; it is shown only while isSearch
        // says that list is the one on screen. An empty response leaves both adapters unchanged.
        if (action == STORE_DATA_ACTION) {
            this.shopListModels = baseListModel.getData();
            if (shopListModels.size() > 0 && !isSearch) {
                setListData(shopListModels, 0);
            }
        } else if (action == STORE_SEARCH_ACTION) {
            this.localShopModels = baseListModel.getData();
            if (localShopModels.size() > 0 && isSearch) {
                setListData(localShopModels, 0);
            }
        }
    }


    /**
     * Marks only the item at pos as selected; for three districts and pos 1, the flags become
     * false, true, false. It then shows that district's stores. pos must be a valid index, so an
     * empty list throws here; the automatic callers check the size first.
     */
    public void setListData(List<ShopListModel> list, int pos) {
        for (int i = 0; i < list.size(); i++) {
            if (i == pos) {
                list.get(i).setSelect(true);
            } else {
                list.get(i).setSelect(false);
            }
        }
        districtAdapter.setListData(list);
        shopModels = list.get(pos).getStoreCityListVo();
        shopAdapter.setListData(shopModels);

    }

}
