/*
 * Shows a vertical list of entries, currently a single entry named "攻略" with an icon, and opens
 * Ac_TravelGuides when that entry is tapped. initView builds the list, its layout manager and its
 * adapter. The item-click handler looks up the tapped entry's name in the same list the adapter
 * was given.
 */
package com.gallelia.travel.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseFragment;
import com.gallelia.travel.app.adapter.ToadyDealAdapter;
import com.gallelia.travel.app.listener.CustomOnItemClick;
import com.gallelia.travel.app.model.TodayModel;
import com.gallelia.travel.app.ui.activity.Ac_TravelGuides;

import java.util.ArrayList;
import java.util.List;

public class Frg_Travel extends BaseFragment {
    @BindView(R.id.today_special_offer)
    RecyclerView today_special_offer;
    private ToadyDealAdapter toadyDealAdapter;

    /**
     * Shared by the adapter and the click handler. The handler indexes it with the adapter
     * position, so both must use this same list.
     */
    List<TodayModel> todayModels = new ArrayList<>();

    @Override
    public void initView() {
        LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        TodayModel todayModel = new TodayModel();
        todayModel.setName("攻略");
        todayModel.setImgId(R.mipmap.icon_lvyou);
        todayModels.add(todayModel);
        // The click handler is passed to the adapter here; the adapter reports taps back with a
        // position.
        toadyDealAdapter = new ToadyDealAdapter(mContext,todayModels,customOnItemClick);
        today_special_offer.setLayoutManager(linearLayout);
        today_special_offer.setAdapter(toadyDealAdapter);
    }

    /**
     * Picks the action by the entry's name rather than by its position, so reordering entries
     * keeps each mapping. A name with no case does nothing.
     */
    CustomOnItemClick customOnItemClick = new CustomOnItemClick() {
        @Override
        public void onClick(View view, int position) {
            String name = todayModels.get(position).getName();
            switch (name){
                case "攻略":
                    startActivity(new Intent(mContext,Ac_TravelGuides.class));
                    break;
            }
        }
    };

    @Override
    protected void lazyLoad() {
        // Only writes a log line; no data is loaded lazily here.
        Log.e(TAG,"执行");
    }


    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.frg_travel;
    }
}
