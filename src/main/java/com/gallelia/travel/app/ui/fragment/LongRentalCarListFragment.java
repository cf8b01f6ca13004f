/*
 * Shows a paged list of cars to choose from for a rental order, ten per page, in one of two modes
 * picked by the "type" argument. The mode decides the adapter, the request parameters and what a
 * tap does. In long rental, a tap copies the model into rentalCarOrderModel and opens
 * Ac_LongRentalConsult; in short rental, a tap opens car details or order confirmation for
 * createOrderBean. Refresh, load-more and the result callbacks share isRefresh, mPageNo and
 * carModels in the same way as the order list. A scroll listener pauses Picasso loads tagged
 * "PhotoTag" while the list moves, and onDestroy cancels them.
 */
package com.gallelia.travel.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseFragment;
import com.gallelia.travel.app.adapter.LongCarAdapter;
import com.gallelia.travel.app.adapter.QuickRecyclerAdapter;
import com.gallelia.travel.app.adapter.RecommendedModelsAdapter;
import com.gallelia.travel.app.dialog.ToastDialog;
import com.gallelia.travel.app.listener.CustomOnClick;
import com.gallelia.travel.app.model.CarModel;
import com.gallelia.travel.app.model.CreateOrderBean;
import com.gallelia.travel.app.model.RentalCarOrderModel;
import com.gallelia.travel.app.persenter.impl.CarInfoPresenterImpl;
import com.gallelia.travel.app.ui.activity.Ac_CarDetails;
import com.gallelia.travel.app.ui.activity.Ac_LongRentalConsult;
import com.gallelia.travel.app.ui.activity.Ac_OrderConfirm;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 选车
 */
public class LongRentalCarListFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * All four are sent with each request. dictId, starTime and endTime come from the arguments;
     * memberNo comes from shared preferences.
     */
    String memberNo,dictId, starTime, endTime;

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    @BindView(R.id.rcy_car)
    RecyclerView rcy_car;

    CarInfoPresenterImpl carInfoPresenter;
    /**
     * 1-based number of the page most recently requested.
     */
    int mPageNo = 1;
    //下拉刷新
    boolean isRefresh = true;
    /**
     * Request code echoed back to onSuccess and onError as the action.
     */
    public static final int CAR_ACTION = 10001;
    /**
     * Declared as the common adapter type so that either mode's adapter can be stored and
     * refreshed through setListData.
     */
    QuickRecyclerAdapter<CarModel> carAdapter;
    /**
     * The "orderBean" argument. Only the long-rental tap handler writes into it, then passes it on
     * with the chosen model.
     */
    RentalCarOrderModel rentalCarOrderModel;
    /**
     * "1" (the default) lists long-rental cars for Ac_LongRentalChooseCars; "2" lists short-rental
     * cars for Ac_ChoseCars, whose order comes in the "createOrderBean" argument.
     */
    String type;
    /**
     * The short-rental order passed in as an argument. getData reads its store or address, and
     * each tap forwards it.
     */
    CreateOrderBean createOrderBean;
    /**
     * Held in a field so that the dialog's button lambda can dismiss the dialog it belongs to.
     */
    ToastDialog toastDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dictId = getArguments().getString("dictId");
        starTime = getArguments().getString("starTime");
        endTime = getArguments().getString("endTime");
        rentalCarOrderModel = (RentalCarOrderModel) getArguments().getSerializable("orderBean");
        // Falls back to "1", long rental, when the argument is absent.
        type = getArguments().getString("type", "1");
        createOrderBean = (CreateOrderBean) getArguments().getSerializable("createOrderBean");
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.car_list_fragment;
    }

    @Override
    public void initView() {
        carInfoPresenter = new CarInfoPresenterImpl(this);
        memberNo = SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");
        // Short rental gives RecommendedModelsAdapter two handlers. The first, for the row, calls
        // shortRentalCar with tag 1; the second, for booking, calls it with tag 2.
        if ("2".equals(type)) {
            carAdapter = new RecommendedModelsAdapter(mContext, carModels, R.layout.item_recommended_model,
                    (view, position) -> shortRentalCar(position, 1), (code, position) -> shortRentalCar(position, 2));
        } else {
            carAdapter = new LongCarAdapter(mContext, carModels, R.layout.item_car, customOnClick);
        }
        rcy_car.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_car.setAdapter(carAdapter);
        // Pauses image loads while the list scrolls and resumes them as soon as it is idle. Only
        // requests tagged "PhotoTag" are affected.
        rcy_car.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                final Picasso picasso = Picasso.with(mContext);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    picasso.resumeTag("PhotoTag");
                } else {
                    picasso.pauseTag("PhotoTag");
                }
            }
        });
        /**
         * 启用刷新
         */
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Unlike the order list, a refresh shows a progress dialog. Both onSuccess and onError
            // close it.
            showProgressDialog();
            isRefresh = true;
            mPageNo = 1;
            mRefreshLayout.setEnableLoadMore(true);
            getData();
        });

        /**
         * 加载更多
         */
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            mPageNo++;
            getData();
        });

        getData();
    }

    CustomOnClick customOnClick = new CustomOnClick() {
        @Override
        public void onClick(String type, int position) {
            // Writes the tapped car's model into the shared order model, and that same object is
            // sent to Ac_LongRentalConsult. A later tap overwrites the earlier choice.
            rentalCarOrderModel.modelId = carModels.get(position).getModelId();
            rentalCarOrderModel.modelName = carModels.get(position).getModelName();
            Intent intent = new Intent(mContext,Ac_LongRentalConsult.class);
            intent.putExtra("orderBean",rentalCarOrderModel);
            startActivity(intent);
        }
    };

    public void getData(){
        if ("2".equals(type)) {
            // As Frg_ShortRental asks for its recommended cars: the pick-up store, or the
            // position of the door-delivery address.
            boolean door = createOrderBean.getIsTakeCarDoor() == 1;
            carInfoPresenter.querySelectCarListData(CAR_ACTION, memberNo, dictId, starTime, endTime,
                    String.valueOf(mPageNo), "2", door ? "" : createOrderBean.getStartParkNo(),
                    door ? createOrderBean.getStartParkLot() : "", door ? createOrderBean.getStartParkLat() : "");
            // Returns so that the long-rental request below is not also sent.
            return;
        }
        //加载车辆列表
        carInfoPresenter.querySelectCarListData(CAR_ACTION, memberNo, dictId, starTime, endTime,
                String.valueOf(mPageNo),"1","","","");
    }


    List<CarModel> carModels = new ArrayList<>();

    /**
     * Short rental, as Frg_ShortRental's recommended cars: a sold-out car stops both taps; the row
     * (tag 1) opens the car's details, 立即预定 (tag 2) the order confirmation.
     */
    private void shortRentalCar(int position, int tag) {
        CarModel carModel = carModels.get(position);
        // A count of zero or less shows a notice dialog and opens nothing.
        if (carModel.getModelCount() <= 0) {
            toastDialog = new ToastDialog(mContext, R.style.custom_prompt_dialog, "该车已租完，请选择示例租车的其它门店", "温馨提示", (dialog, which) -> {
                toastDialog.dismiss();
            });
            toastDialog.show();
            return;
        }
        Intent intent;
        if (tag == 1) {
            intent = new Intent(mContext, Ac_CarDetails.class);
            // Only the details screen receives a "type" extra, with value 0.
            intent.putExtra("type", 0);
        } else {
            intent = new Intent(mContext, Ac_OrderConfirm.class);
        }
        // Both screens receive the car and the order.
        intent.putExtra("carDetails", carModel);
        intent.putExtra("orderBean", createOrderBean);
        startActivity(intent);
    }

    @Override
    public void onSuccess(BaseListModel listModel, int tag) {
        super.onSuccess(listModel, tag);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        closeProgressDialog();

        if (tag == CAR_ACTION){
            // Hides the empty message that an earlier error 3 on page 1 may have shown.
            tv_empty.setVisibility(View.GONE);
            if (isRefresh) {
                // A null page is an empty list.
                carModels = listModel.getData() != null ? listModel.getData() : new ArrayList<>();
                carAdapter.setListData(carModels);
                // Uses the same page-size rule as getData's "10": fewer rows ends load-more.
                // Example: 4 cars on page 1 disable it.
                if (carModels.size() < 10) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            } else {
                if (listModel.getData() != null) {
                    // Appends to the list the adapter was last given, then hands that list to the
                    // adapter again.
                    carModels.addAll(listModel.getData());
                }
                carAdapter.setListData(carModels);
                if (null == listModel.getData() || listModel.getData().size() < 10) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public void onError(int error, String msg, int action) {
        super.onError(error, msg, action);
        closeProgressDialog();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Error code 3 on the first page is shown as an empty list. On a later page, the rows
        // already loaded stay.
        if (error == 3 && mPageNo == 1) {

            carModels.clear();
            carAdapter.notifyDataSetChanged();
            tv_empty.setVisibility(View.VISIBLE);
        }
        // A failed load-more asks for the same page next time.
        if (action == CAR_ACTION && !isRefresh) {
            // Example: a load-more moves the page from 1 to 2 and fails, and this steps back to 1
            // so the next pull asks for page 2 again.
            mPageNo--;
        }
    }

    @Override
    protected void lazyLoad() {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending image loads tagged "PhotoTag" so they do not complete after the fragment
        // is gone.
        Picasso.with(mContext).cancelTag("PhotoTag");
    }

}
