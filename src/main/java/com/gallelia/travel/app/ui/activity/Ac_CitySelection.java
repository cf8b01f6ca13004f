/*
 * Lists the cities returned by HomePresenterImpl.getCity, queried with the app's last known
 * location, or 0, 0 when AppApplication.mLocation is null. The response is a list of maps from a
 * group key to cities. These are flattened, group by group, into cityModels, which
 * RecentCityAdapter displays. A progress dialog is shown before the request and closed on both
 * success and error.
 */
package com.gallelia.travel.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ailen.core.network.model.BaseListModel;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.adapter.RecentCityAdapter;
import com.gallelia.travel.app.listener.CustomOnItemClick;
import com.gallelia.travel.app.model.CityModel;
import com.gallelia.travel.app.persenter.impl.HomePresenterImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择城市：lists the cities of getCity; a tap answers RESULT_OK with the CityModel under
 * "cityModel" (Frg_ShortRental requests 104/105).
 */
public class Ac_CitySelection extends BaseActivity {

    /**
     * Action code passed with the request and checked in onSuccess to recognise the city response.
     */
    private static final int CITY_ACTION = 10001;

    @BindView(R.id.rcy_city)
    RecyclerView rcy_city;

    RecentCityAdapter recentCityAdapter;
    List<CityModel> cityModels = new ArrayList<>();
    HomePresenterImpl homePresenter;

    /**
     * position indexes cityModels, the list handed to the adapter in initView and again in
     * onSuccess, so the tapped row maps to the city that is returned.
     */
    CustomOnItemClick customOnItemClick = (view, position) -> {
        Intent intent = new Intent();
        intent.putExtra("cityModel", cityModels.get(position));
        setResult(RESULT_OK, intent);
        finish();
    };

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_city_selection;
    }

    @Override
    public void initView() {
        initTitle("选择城市");
        recentCityAdapter = new RecentCityAdapter(mContext, cityModels, R.layout.item_city, customOnItemClick);
        rcy_city.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_city.setAdapter(recentCityAdapter);

        homePresenter = new HomePresenterImpl(this);
        showProgressDialog();
        // Latitude and longitude both fall back to 0 when there is no location fix.
        homePresenter.getCity(CITY_ACTION,
                AppApplication.mLocation == null ? 0 : AppApplication.mLocation.getLatitude(),
                AppApplication.mLocation == null ? 0 : AppApplication.mLocation.getLongitude());
    }

    @Override
    public void onSuccess(BaseListModel model, int action) {
        closeProgressDialog();
        if (action == CITY_ACTION) {
            // Each item maps an index key (e.g. a letter) to its cities; they are shown in order.
            List<Map<String, List<CityModel>>> data = model.getData();
            // Cleared before refilling, so a repeated response does not duplicate cities.
            cityModels.clear();
            for (Map<String, List<CityModel>> group : data) {
                // The group keys are dropped; only the cities of each group are kept.
                for (List<CityModel> cities : group.values()) {
                    cityModels.addAll(cities);
                }
            }
            recentCityAdapter.setListData(cityModels);
        }
    }

    @Override
    public void onError(int code, String msg, int action) {
        // On any error the list stays as it was, which is empty on the first load, and only the
        // message is shown.
        closeProgressDialog();
        showToast(msg);
    }
}
