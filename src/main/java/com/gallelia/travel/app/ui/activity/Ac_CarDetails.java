/*
 * Shows one car model's details before booking. It reads the order draft and the chosen car from
 * the launching Intent, fills the name, price and four spec chips at once, and asks the presenter
 * for the full details. When the reply reaches onSuccess, it loads the photos into the header
 * image and the banner, lays out the price calendar, fills the feature and service grids, and
 * copies rental, deposit, fixed charges and down payment into the draft. The confirm button passes
 * that draft and the car on to Ac_OrderConfirm, and tapping the photo opens Ac_CarPicture.
 */
package com.gallelia.travel.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.data.CoreConfig;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.adapter.BannerViewHolder2;
import com.gallelia.travel.app.adapter.CarConfigurationAdapter;
import com.gallelia.travel.app.adapter.ConfigAdapter;
import com.gallelia.travel.app.adapter.DateAdapter;
import com.gallelia.travel.app.model.CarConfigurationModel;
import com.gallelia.travel.app.model.CarDetailsModel;
import com.gallelia.travel.app.model.CarModel;
import com.gallelia.travel.app.model.ConfigBean;
import com.gallelia.travel.app.model.CreateOrderBean;
import com.gallelia.travel.app.model.ListPricesBean;
import com.gallelia.travel.app.persenter.impl.CarInfoPresenterImpl;
import com.squareup.picasso.Picasso;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:车辆详情
 */
public class Ac_CarDetails extends BaseActivity {

    /**
     * Reused for two purposes: initView stores the incoming Intent here, and onClick stores each
     * outgoing Intent here.
     */
    Intent mIntent;
    /**
     * Order draft from the caller; onSuccess writes the price fields into it before confirm
     * forwards it.
     */
    CreateOrderBean createOrderBean;
    CarModel carModel;
    CarInfoPresenterImpl carInfoPresenter;
    CarDetailsModel carDetailsModel;
    CarConfigurationAdapter carConfigurationAdapter;
    DateAdapter dateAdapter;
    ConfigAdapter configAdapter, ServerAdapter;
    /**
     * Backing list of the calendar adapter; setData appends blank padding cells and then the day
     * prices to it.
     */
    List<ListPricesBean> listPricesBeans = new ArrayList<>();
    List<CarConfigurationModel> carConfigurations = new ArrayList<>();
    /**
     * Starts empty; onSuccess replaces it with the reply's list, so the banner and the picture
     * screen see that list from then on.
     */
    ArrayList<String> carPics = new ArrayList<>();
    /**
     * Request code given to the presenter and matched in onSuccess to route the reply.
     */
    public static final int CAR_DETAILS_CONFIG = 10001;
    /**
     * These same list instances are handed to the two grid adapters, so onSuccess refills them
     * with clear/addAll and does not reassign them.
     */
    private List<ConfigBean> listConfig = new ArrayList<>();
    private List<ConfigBean> listServer = new ArrayList<>();
    /**
     * Read from shared preferences and sent with the details request.
     */
    String memberNo;
    int mType;

    @BindView(R.id.tv_car_name)
    TextView tv_car_name;//车辆名称
    @BindView(R.id.tv_price)
    TextView tv_price;//价格
    @BindView(R.id.img_car_pic)
    ImageView img_car_pic;//车辆图片
    @BindView(R.id.tv_pic_num)
    TextView tv_pic_num;//图片数量

    @BindView(R.id.tv_date_range)
    TextView tv_date_range;//日期范围
    @BindView(R.id.rv_calendar)
    RecyclerView rv_calendar;//日历
    @BindView(R.id.rel_choose_date)
    RelativeLayout rel_choose_date;//选择日期 入口

    @BindView(R.id.rcy_car_configuration)
    RecyclerView rcy_car_configuration;//汽车配置信息

    @BindView(R.id.banner)
    MZBannerView mMZBanner;//轮播图

    @BindView(R.id.rcy_config)
    RecyclerView rcy_config;//配置图片信息
    @BindView(R.id.rcy_service_config)
    RecyclerView rcy_service_config;//配置图片服务信息

    /**
     * The binding routes clicks on both the confirm button and the car photo here.
     */
    @OnClick({R.id.btn_confirm, R.id.img_car_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm://确认预约
                mIntent = new Intent(mContext, Ac_OrderConfirm.class);
                // The draft carries the rental, deposit and charges only if the reply has already
                // been handled in onSuccess.
                mIntent.putExtra("orderBean", createOrderBean);
                mIntent.putExtra("carDetails", carModel);
                startActivity(mIntent);
                break;
            case R.id.img_car_pic://点击车辆图片
                mIntent = new Intent(mContext, Ac_CarPicture.class);
                // The model id is taken from the order draft, not from carModel.
                mIntent.putExtra("modelId", createOrderBean.getCarModelId());
                // Before the reply arrives, this is still the empty initial list.
                mIntent.putStringArrayListExtra("carPics", carPics);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_car_details;
    }

    @Override
    public void initView() {
        initTitle("车辆详情");
        mIntent = getIntent();
        mType = mIntent.getIntExtra("type", 0);
        // The caller must supply both extras, because carModel and createOrderBean are
        // dereferenced right below.
        createOrderBean = (CreateOrderBean) mIntent.getSerializableExtra("orderBean");
        carModel = (CarModel) mIntent.getSerializableExtra("carDetails");
        memberNo = SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");
        carInfoPresenter = new CarInfoPresenterImpl(this);
        // The dialog is closed in onSuccess or in onError.
        showProgressDialog();
        carInfoPresenter.getSelectCarModelData(CAR_DETAILS_CONFIG, carModel.getModelId(),
                memberNo,
                createOrderBean.getAppointmentTakeTime(),
                createOrderBean.getAppointmentReturnTime(),
                createOrderBean.getStartParkNo(),
                createOrderBean.getIsTakeCarDoor(),
                createOrderBean.getIsBackCarDoor(),
                "",
                "");
        // Builds the adapters that onSuccess notifies, so it must have run before any reply is
        // handled.
        initData();
    }

    /**
     * Fills only what carModel already holds; the four chips are, in order, seating, body
     * structure, gearbox and displacement.
     */
    public void initData() {
        tv_car_name.setText(carModel.getModelName());
        tv_price.setText("¥" + carModel.getCarStartPrice());
        carConfigurations.add(new CarConfigurationModel(carModel.getSeating()));
        carConfigurations.add(new CarConfigurationModel(carModel.getBodyStructureName()));
        carConfigurations.add(new CarConfigurationModel(carModel.getVariableBox()));
        carConfigurations.add(new CarConfigurationModel(carModel.getDisplacement()));

        carConfigurationAdapter = new CarConfigurationAdapter(mContext, carConfigurations, R.layout.item_car_configuration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_car_configuration.setLayoutManager(layoutManager);
        rcy_car_configuration.setAdapter(carConfigurationAdapter);

        //日历
        rv_calendar.setLayoutManager(new GridLayoutManager(mContext, 7));
        dateAdapter = new DateAdapter(mContext, listPricesBeans, R.layout.item_date);
        rv_calendar.setAdapter(dateAdapter);


        // The feature and service grids share the ConfigAdapter class and the item layout, but
        // each has its own list.
        configAdapter = new ConfigAdapter(mContext, listConfig, R.layout.item_cofing);
        rcy_config.setLayoutManager(new GridLayoutManager(mContext, 4));
        rcy_config.setAdapter(configAdapter);

        ServerAdapter = new ConfigAdapter(mContext, listServer, R.layout.item_cofing);
        rcy_service_config.setLayoutManager(new GridLayoutManager(mContext, 4));
        rcy_service_config.setAdapter(ServerAdapter);


    }

    /**
     * 设置 轮播
     */
    public void initBanner() {
        mMZBanner.setIndicatorVisible(false);
        mMZBanner.setPages(carPics, new MZHolderCreator<BannerViewHolder2>() {
            @Override
            public BannerViewHolder2 createViewHolder() {
                return new BannerViewHolder2();
            }
        });
        mMZBanner.pause();
        mMZBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is zero-based, so the second of five photos shows "2/5".
                tv_pic_num.setText((position + 1) + "/" + carPics.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onSuccess(BaseModel dataModel, int responceCode) {
        super.onSuccess(dataModel, responceCode);
        closeProgressDialog();
        switch (responceCode) {
            case CAR_DETAILS_CONFIG://车辆配置
                carDetailsModel = (CarDetailsModel) dataModel.getData();
                // Reassigns the field instead of copying into it, so the list given to the banner
                // is the reply's own list.
                carPics = carDetailsModel.getListPics();
                //图片
                if (carPics != null && carPics.size() > 0) {
                    // The first photo's path is appended to the image server base, and the counter
                    // starts at "1/N".
                    Picasso.with(mContext).load(CoreConfig.imageServer() + carPics.get(0)).into(img_car_pic);
                    tv_pic_num.setText("1" + "/" + carPics.size());
                }
                //价格日历
                setData(carDetailsModel.getListPrices());
                //配置
                if (carDetailsModel.getListConfig() != null) {
                    listConfig.clear();
                    listConfig.addAll(carDetailsModel.getListConfig());
                    configAdapter.notifyDataSetChanged();
                }
                //服务信息
                if (carDetailsModel.getListServer() != null) {
                    listServer.clear();
                    listServer.addAll(carDetailsModel.getListServer());
                    ServerAdapter.notifyDataSetChanged();
                }

                // Values are turned into strings before they are stored on the draft.
                createOrderBean.setCarVehicleRental(String.valueOf(carDetailsModel.getAveragePrice()));
                createOrderBean.setDeposit(String.valueOf(carDetailsModel.getDepositFee()));//押金
                createOrderBean.setListOrderCharge(carDetailsModel.getListOrderCharge());//固定费用
                createOrderBean.setReat(carDetailsModel.getDownPayment());//头款

                // Built only here, once carPics holds the reply's photos.
                initBanner();
                break;
        }

    }

    @Override
    public void onError(int errorCode, String message, int requestCode) {
        super.onError(errorCode, message, requestCode);
        closeProgressDialog();
    }

    /**
     * Pads the calendar so the first priced day lands in its weekday column. A null or empty list
     * changes nothing, including the range label.
     */
    public void setData(List<ListPricesBean> priceList) {
        List<ListPricesBean> list = new ArrayList<>();
        if (priceList != null && priceList.size() > 0) {
            //区间
            tv_date_range.setText("(" + priceList.get(0).getTimes() + " - " + priceList.get(priceList.size() - 1).getTimes() + ")");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            // One blank cell instance is added repeatedly, so every padding cell shares it:
            // unselected, with empty price and time.
            ListPricesBean listPricesBean = new ListPricesBean();
            listPricesBean.setIsSelect("0");
            listPricesBean.setPrice("");
            listPricesBean.setTimes("");
            //日期开始第一天,前面补空白格子对齐星期
            try {
                // A Thursday start adds three blanks, placing that day in the fourth column of the
                // Monday-first grid. A parse failure skips the calendar fill, but the range label
                // is already set.
                String week = TimeUtils.getChineseWeek(sdf.parse(priceList.get(0).getTimes()));
                switch (week) {
                    case "周一":
                        break;
                    case "周二":
                        list.add(listPricesBean);
                        break;
                    case "周三":
                        list.add(listPricesBean);
                        list.add(listPricesBean);
                        break;
                    case "周四":
                        list.add(listPricesBean);
                        list.add(listPricesBean);
                        list.add(listPricesBean);
                        break;
                    case "周五":
                        list.add(listPricesBean);
                        list.add(listPricesBean);
                        list.add(listPricesBean);
                        list.add(listPricesBean);
                        break;
                    case "周六":
                        list.add(listPricesBean);
                        list.add(listPricesBean);
                        list.add(listPricesBean);
                        list.add(listPricesBean);
                        list.add(listPricesBean);
                        break;
                    case "周日":
                        list.add(listPricesBean);
                        list.add(listPricesBean);
                        list.add(listPricesBean);
                        list.add(listPricesBean);
                        list.add(listPricesBean);
                        list.add(listPricesBean);
                        break;
                }
                // The padding and prices are appended to whatever the list already holds, and then
                // the list is handed back to the adapter.
                listPricesBeans.addAll(list);
                listPricesBeans.addAll(priceList);
                dateAdapter.setListData(listPricesBeans);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }
}
