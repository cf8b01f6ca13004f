package com.gallelia.travel.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.adapter.BannerViewHolder2;
import com.gallelia.travel.app.adapter.FragmentPageAdapter;
import com.gallelia.travel.app.dialog.CustomDialog;
import com.gallelia.travel.app.model.BannerModel;
import com.gallelia.travel.app.model.CityModel;
import com.gallelia.travel.app.model.InitAppModel;
import com.gallelia.travel.app.model.RentalCarOrderModel;
import com.gallelia.travel.app.model.VersionUpdate;
import com.gallelia.travel.app.persenter.impl.HomePresenterImpl;
import com.gallelia.travel.app.persenter.impl.UpdatePresenterImpl;
import com.gallelia.travel.app.toolbar.ToolbarOptions;
import com.gallelia.travel.app.ui.fragment.Frg_ShortRental;
import com.gallelia.travel.app.ui.fragment.Frg_Travel;
import com.gallelia.travel.app.ui.view.NoScrollViewPager;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页（启动页）：短租 and 旅游 tabs under the banner, with the entries to 我的, 消息 (with the
 * unread count) and 长租. It makes the start-up calls nothing else makes: the app config, which it
 * stores where the other screens read it before the tabs are added, the banner, the unread count
 * and the version check.
 */
public class Ac_TravelMain extends BaseActivity {

    private static final int INIT_CONFIG_ACTION = 10001;
    private static final int ADVERTISING_ACTION = 10002;
    private static final int UNREAD_COUNT_ACTION = 10003;
    private static final int CHECK_VERSION_ACTION = 10004;
    private static final int DOWNLOAD_ACTION = 10005;
    /**
     * Login started by an entry that needs a member; the screen asked for opens once it succeeds.
     */
    private static final int LOGIN_PERSONAL_CENTER = 2001;
    private static final int LOGIN_MESSAGE = 2002;

    @BindView(R.id.banner)
    MZBannerView mMZBanner;//轮播图
    @BindView(R.id.tab_cay)
    TabLayout tab_cay;
    @BindView(R.id.vp_content)
    NoScrollViewPager viewPager;
    @BindView(R.id.tv_unread_count)
    TextView tv_unread_count;//未读消息数

    HomePresenterImpl homePresenter;
    UpdatePresenterImpl updatePresenter;
    Frg_ShortRental frgShortRental;
    ArrayList<String> bannerPics = new ArrayList<>();
    CustomDialog customDialog;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_travel_main;
    }

    @Override
    public void initView() {
        ToolbarOptions.Builder builder = new ToolbarOptions.Builder();
        builder.titleText(getResources().getString(R.string.app_name));
        builder.displayBack(false);
        initTitle(new ToolbarOptions(builder));

        homePresenter = new HomePresenterImpl(this);
        updatePresenter = new UpdatePresenterImpl(this);
        // The tabs wait for this answer, so the short-rental tab reads the stored config.
        showProgressDialog();
        homePresenter.initAppConfig(INIT_CONFIG_ACTION,
                AppApplication.mLocation == null ? 0 : AppApplication.mLocation.getLatitude(),
                AppApplication.mLocation == null ? 0 : AppApplication.mLocation.getLongitude());
        homePresenter.advertising(ADVERTISING_ACTION);
        updatePresenter.checkVersion(CHECK_VERSION_ACTION);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each return: a login or the message centre changes the count.
        String memberNo = SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");
        if (TextUtils.isEmpty(memberNo)) {
            tv_unread_count.setVisibility(View.GONE);
        } else {
            homePresenter.unreadCount(UNREAD_COUNT_ACTION, memberNo);
        }
    }

    private void initTab() {
        frgShortRental = new Frg_ShortRental();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(frgShortRental);
        fragments.add(new Frg_Travel());
        viewPager.setAdapter(new FragmentPageAdapter(getSupportFragmentManager(), fragments, Arrays.asList("短租", "旅游")));
        tab_cay.setupWithViewPager(viewPager);
    }

    /**
     * Keeps the config where the screens read it: the whole model (Ac_PersonalCenter,
     * Ac_TravelGuides, Ac_LongRentalChooseCars, Ac_ChoseCars), the booking limits
     * (Frg_ShortRental), the service phone (Ac_RescueCar, Ac_OrderDetails, Ac_PersonalCenter) and
     * the default city.
     */
    private void saveAppConfig(InitAppModel initAppModel) {
        SharedPreferencesUtil.putPreferences(AppApplication.getInstance(), "com.gallelia.travel", "initAppModel", initAppModel);
        SharedPreferencesUtil.putInt("com.gallelia.travel", "dayTime", initAppModel.getDayTime());
        SharedPreferencesUtil.putInt("com.gallelia.travel", "appointmentTime", initAppModel.getAppointmentTime());
        SharedPreferencesUtil.putInt("com.gallelia.travel", "appointmentDay", initAppModel.getAppointmentDay());
        SharedPreferencesUtil.putInt("com.gallelia.travel", "mStartTimeMinutes", initAppModel.getmStartTimeMinutes());
        SharedPreferencesUtil.putInt("com.gallelia.travel", "mEndTimeMinutes", initAppModel.getmEndTimeMinutes());
        SharedPreferencesUtil.putString("com.gallelia.travel", "callCommissioner", initAppModel.getCallCommissioner());
        if (initAppModel.getCityListVo() != null) {
            AppApplication.cityModel = initAppModel.getCityListVo();
        }
    }

    @OnClick({R.id.tv_personal_center, R.id.tv_message, R.id.tv_long_rental})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_personal_center://我的
                openForMember(Ac_PersonalCenter.class, LOGIN_PERSONAL_CENTER);
                break;
            case R.id.tv_message://消息
                openForMember(Ac_Message.class, LOGIN_MESSAGE);
                break;
            case R.id.tv_long_rental://长租
                longRental();
                break;
        }
    }

    /**
     * Without a member number the login comes first; onActivityResult then opens the screen.
     */
    private void openForMember(Class<?> screen, int loginRequest) {
        if (TextUtils.isEmpty(SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo"))) {
            startActivityForResult(new Intent(mContext, Ac_Login.class), loginRequest);
        } else {
            startActivity(new Intent(mContext, screen));
        }
    }

    /**
     * 长租：the short-rental tab's search as the long-rental order: its city (the app's city until
     * another is picked) and times, and the picked days as whole months, at least one.
     */
    private void longRental() {
        if (frgShortRental == null || frgShortRental.getStarTime() == null) {
            return;
        }
        CityModel city = frgShortRental.getTakeCity();
        if (city == null) {
            showToast("请先选择城市！");
            return;
        }
        RentalCarOrderModel rentalCarOrderModel = new RentalCarOrderModel();
        rentalCarOrderModel.cityId = city.getCityCode();
        rentalCarOrderModel.cityName = city.getCityName();
        rentalCarOrderModel.estimatedDate = frgShortRental.getStarTime();
        rentalCarOrderModel.endTime = frgShortRental.getEndTime();
        rentalCarOrderModel.intentionLease = Math.max(1, (frgShortRental.getOrderDuration() + 29) / 30);
        Intent intent = new Intent(mContext, Ac_LongRentalChooseCars.class);
        intent.putExtra("orderBean", rentalCarOrderModel);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == LOGIN_PERSONAL_CENTER) {
            startActivity(new Intent(mContext, Ac_PersonalCenter.class));
        } else if (requestCode == LOGIN_MESSAGE) {
            startActivity(new Intent(mContext, Ac_Message.class));
        }
    }

    @Override
    public void onSuccess(BaseModel model, int action) {
        switch (action) {
            case INIT_CONFIG_ACTION:
                closeProgressDialog();
                if (model.getData() != null) {
                    saveAppConfig((InitAppModel) model.getData());
                }
                initTab();
                break;
            case UNREAD_COUNT_ACTION:
                // The count is a JSON number, which Gson reads as a Double.
                int count = model.getData() == null ? 0 : (int) Double.parseDouble(String.valueOf(model.getData()));
                tv_unread_count.setText(String.valueOf(count));
                tv_unread_count.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                break;
            case CHECK_VERSION_ACTION:
                VersionUpdate versionUpdate = (VersionUpdate) model.getData();
                if (versionUpdate != null && isNewer(versionUpdate.getVersionName(), getAppVersionName(mContext))) {
                    showUpdateDialog(versionUpdate);
                }
                break;
        }
    }

    @Override
    public void onSuccess(BaseListModel model, int action) {
        if (action == ADVERTISING_ACTION) {
            List<BannerModel> banners = model.getData();
            bannerPics.clear();
            for (BannerModel banner : banners) {
                bannerPics.add(banner.getUrl());
            }
            mMZBanner.setVisibility(bannerPics.isEmpty() ? View.GONE : View.VISIBLE);
            mMZBanner.setPages(bannerPics, new MZHolderCreator<BannerViewHolder2>() {
                @Override
                public BannerViewHolder2 createViewHolder() {
                    return new BannerViewHolder2();
                }
            });
        }
    }

    @Override
    public void onFileSuccess(BaseModel model, int action) {
        if (action == DOWNLOAD_ACTION) {
            showToast("新版本下载完成");
        }
    }

    @Override
    public void onError(int code, String msg, int action) {
        switch (action) {
            case INIT_CONFIG_ACTION:
                closeProgressDialog();
                showToast(msg);
                // Without a config the tabs run on their own defaults.
                initTab();
                break;
            case UNREAD_COUNT_ACTION:
                // The only call here that sends the token: the base handles one no longer valid.
                super.onError(code, msg, action);
                tv_unread_count.setVisibility(View.GONE);
                break;
            case DOWNLOAD_ACTION:
                showToast(msg);
                break;
            default:
                // No banner or no version answer leaves the screen as it is.
                break;
        }
    }

    /**
     * 发现新版本：offers the download of the new package.
     */
    private void showUpdateDialog(VersionUpdate versionUpdate) {
        customDialog = new CustomDialog(mContext, R.style.custom_prompt_dialog,
                "发现新版本 " + versionUpdate.getVersionName() + "，是否下载更新？",
                "版本更新", "取消", "下载", (dialog, confirm) -> {
            customDialog.dismiss();
            if (confirm) {
                showToast("正在下载新版本…");
                updatePresenter.fileDownload(DOWNLOAD_ACTION, versionUpdate.getUrl(), getFilesDir().getAbsolutePath(), "travel.apk");
            }
        });
        customDialog.show();
    }

    /**
     * Whether version a is newer than b, number by number ("1.10" is newer than "1.9").
     */
    private static boolean isNewer(String a, String b) {
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) {
            return false;
        }
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? versionPart(x[i]) : 0;
            int q = i < y.length ? versionPart(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    private static int versionPart(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
