/*
 * Shows the signed-in member's profile summary and sends taps on its rows to the member's other
 * screens. initView sets up the toolbar and share text, registers with EventBus and asks
 * MemberInfoPresenterImpl for the member data. onSuccess or onError handles the answer under
 * MEMBER_INFO_ACTION. onSuccess fills the views, caches the member in shared preferences and sets
 * censorStatus, which onClick checks before opening rescue, invoice and the member-info screen. A
 * recharge event or a successful return from identity authentication requests the same data again.
 * An error with code 3 wipes the stored session and opens the login screen.
 */
package com.gallelia.travel.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.data.CoreConfig;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.model.InitAppModel;
import com.gallelia.travel.app.model.MemberInfoModel;
import com.gallelia.travel.app.model.MessageEvent;
import com.gallelia.travel.app.model.ShareModel;
import com.gallelia.travel.app.persenter.impl.MemberInfoPresenterImpl;
import com.gallelia.travel.app.toolbar.ToolbarOptions;
import com.gallelia.travel.app.utils.DoubleUtils;
import com.gallelia.travel.app.utils.PicassoUtils;
import com.gallelia.travel.app.utils.ShareUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Ac_PersonalCenter extends BaseActivity
{

    @BindView(R.id.img_heard)
    ImageView img_heard;

    @BindView(R.id.tv_couponNum)
    TextView tv_couponNum;

    @BindView(R.id.tv_levelName)
    TextView tv_levelName;

    @BindView(R.id.tv_integral)
    TextView tv_integral;

    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;

    @BindView(R.id.tv_deposit)
    TextView tv_deposit;

    @BindView(R.id.tv_deposit_amount)
    TextView tv_deposit_amount;

    @BindView(R.id.img_authentication)
    ImageView img_authentication;


    MemberInfoPresenterImpl memberInfoPresenter;
    /**
     * Request code sent with every getMemberInfo call; onSuccess only handles this code, so
     * results under any other code leave the screen unchanged.
     */
    private static final int MEMBER_INFO_ACTION = 100001;
    /**
     * Reused by most navigation branches; each branch overwrites it before starting an activity,
     * so it carries nothing from one tap to the next.
     */
    Intent mIntent;
    MemberInfoModel memberInfoModel;

    /**
     * Holds the share dialog while it is open; the item listener dismisses it and resets it to
     * null.
     */
    Dialog dialog;

    InitAppModel initAppModel;
    /**
     * Default to the app name, with content falling back to the title; share_url stays null unless
     * the cached model supplies one.
     */
    String share_title;
    String share_content;
    String share_url;

    IWXAPI api;

    /**
     * Read once in initView and reused for every refresh; onSuccess writes the server's member
     * number to preferences but not to this field.
     */
    String memberNo;
    /**
     * Only the value 1 counts as verified in setAuthentication and onClick; any other value,
     * including the default 0, takes the unverified path.
     */
    int censorStatus;

    @Override
    public int getContentViewId(Bundle savedInstanceState)
    {
        return R.layout.ac_personal_center;
    }

    @Override
    public void initView()
    {
        initTitle();
        // StyledDialog needs this call before the share branch builds its bottom dialog.
        StyledDialog.init(this);
        // Handle passed to ShareUtils.sendWXMsg; the app id comes from string resources.
        api = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.wx_appid), false);
        share_title = getResources().getString(R.string.app_name);
        // Content copies the title before any override, so a cached title with empty cached
        // content leaves content as the app name, not the cached title.
        share_content = share_title;
        // If nothing is cached under initAppModel the result is null and every share default
        // stays.
        initAppModel = (InitAppModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), "com.gallelia.travel", "initAppModel");
        if (initAppModel != null)
        {
            ShareModel shareVo = initAppModel.getShareVo();
            if (shareVo != null)
            {
                // Each cached value replaces its default only when non-empty, so an empty or null
                // string keeps the default.
                if (!TextUtils.isEmpty(shareVo.getShareTitle()))
                {
                    share_title = shareVo.getShareTitle();
                }
                if (!TextUtils.isEmpty(shareVo.getShareContent()))
                {
                    share_content = shareVo.getShareContent();
                }
                if (!TextUtils.isEmpty(shareVo.getShareUrl()))
                {
                    share_url = shareVo.getShareUrl();
                }
            }
        }
        // Paired with the unregister call in onDestroy so events stop once the screen is gone.
        EventBus.getDefault().register(this);
        // Closed in onSuccess or onError; the later refreshes from events and activity results do
        // not show it again.
        showProgressDialog();
        memberNo = SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");
        memberInfoPresenter = new MemberInfoPresenterImpl(Ac_PersonalCenter.this);
        memberInfoPresenter.getMemberInfo(MEMBER_INFO_ACTION, memberNo);
    }

    /**
     * Delivered on the main thread; only the message RechargeSuccess triggers a refresh, and any
     * other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPaySuccessEvent(MessageEvent messageEvent)
    {
        if (messageEvent.getMessage().equals("RechargeSuccess"))
        {
            memberInfoPresenter.getMemberInfo(MEMBER_INFO_ACTION, memberNo);
        }
    }

    @Override
    public void onSuccess(BaseModel model, int requestCode)
    {
        // Closed before the switch, so the dialog closes for every request code, not just
        // MEMBER_INFO_ACTION.
        closeProgressDialog();
        super.onSuccess(model, requestCode);
        switch (requestCode)
        {
            case MEMBER_INFO_ACTION:
                memberInfoModel = (MemberInfoModel) model.getData();
                // Stores memberNo, censorStatus and the whole model so that onActivityResult and
                // other screens can read them back from preferences.
                SharedPreferencesUtil.putString("com.gallelia.travel", "memberNo", memberInfoModel.getMemberNo());
                SharedPreferencesUtil.putInt("com.gallelia.travel", "censorStatus", memberInfoModel.getStatusExamine());
                SharedPreferencesUtil.putPreferences(AppApplication.getInstance(), "com.gallelia.travel", "MEMBER_INFO", memberInfoModel);
                tv_levelName.setText(memberInfoModel.getLevelName());
                // An empty nick name falls back to the phone number, e.g. nickName "" and phone
                // "138..." shows the phone.
                if(TextUtils.isEmpty(memberInfoModel.getNickName())){
                    tv_nick_name.setText(memberInfoModel.getPhone());
                }else {
                    tv_nick_name.setText(memberInfoModel.getNickName());
                }
                tv_couponNum.setText(memberInfoModel.getCouponNum() + " 张");
                tv_integral.setText(String.valueOf(memberInfoModel.getIntegral()));
                // tv_deposit shows the raw deposit after a currency sign, while tv_deposit_amount
                // shows it rounded to two places by DoubleUtils.round.
                tv_deposit.setText("¥" + memberInfoModel.getDeposit());
                // Must be set before setAuthentication below, which reads this field to pick the
                // badge.
                censorStatus = memberInfoModel.getStatusExamine();
                tv_deposit_amount.setText(DoubleUtils.round(memberInfoModel.getDeposit(), 2));
                // The avatar URL is the image server prefix joined to the relative path from the
                // model.
                PicassoUtils.loadHearImg(img_heard, mContext, CoreConfig.imageServer() + memberInfoModel.getImgAvatar());
                setAuthentication();
                break;
        }
    }

    @Override
    public void onError(int errorCode, String msg, int requestCode)
    {
        super.onError(errorCode, msg, requestCode);
        // Closes the progress dialog for every error; only errorCode 3 goes on to clear the
        // session.
        closeProgressDialog();
        if (errorCode == 3)
        {
            // Resets every session key this screen writes (memberNo, censorStatus, MEMBER_INFO)
            // plus isShow and token, so later reads find no member.
            SharedPreferencesUtil.putBoolean("com.gallelia.travel", "isShow", false);
            SharedPreferencesUtil.putString("com.gallelia.travel", "memberNo", null);
            SharedPreferencesUtil.putString("com.gallelia.travel", "token", null);
            SharedPreferencesUtil.putInt("com.gallelia.travel", "censorStatus", 0);
            SharedPreferencesUtil.putPreferences(AppApplication.getInstance(), "com.gallelia.travel", "MEMBER_INFO", null);
            // Lets any receiver registered for CoreConfig.BROAD_ACTION react to the cleared
            // session.
            Intent intent = new Intent();
            intent.setAction(CoreConfig.BROAD_ACTION);
            sendBroadcast(intent);
            mIntent = new Intent(mContext, Ac_Login.class);
            mIntent.putExtra("type", 10086);
            startActivity(mIntent);
            // Finishing removes this screen from the back stack, so backing out of login does not
            // return to stale member data.
            finish();
        }
    }

    /**
     * Builds the toolbar with a settings icon on the right that opens Ac_Setting.
     */
    public void initTitle()
    {
        ToolbarOptions.Builder builder = new ToolbarOptions.Builder();
        builder.titleText(getResources().getString(R.string.personal_center));
        builder.rightMenuImage(R.mipmap.icon_setting);
        builder.rightMenuOnClick(view -> {
            mIntent = new Intent(mContext, Ac_Setting.class);
            startActivity(mIntent);
        });
        initTitle(new ToolbarOptions(builder));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 1008 must match the request code used in the img_authentication branch of onClick; other
        // results are ignored.
        if (requestCode == 1008 && resultCode == RESULT_OK)
        {
            // The badge is not redrawn here; it updates only when the refresh below succeeds and
            // onSuccess calls setAuthentication.
            censorStatus = SharedPreferencesUtil.getInt("com.gallelia.travel", "censorStatus", 0);
            memberInfoPresenter.getMemberInfo(MEMBER_INFO_ACTION, memberNo);
        }
    }

    /**
     * Sets the view's background, not its image source, to the verified icon for status 1 or the
     * unverified icon otherwise.
     */
    private void setAuthentication()
    {
        if (censorStatus == 1)
        {
            img_authentication.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.icon_authentication));
        } else
        {
            img_authentication.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.icon_authentication_un));
        }

    }

    @OnClick({R.id.ll_recharge, R.id.rl_call_phone, R.id.tv_rescue, R.id.img_heard, R.id.tv_illegal, R.id.ll_coupon,
            R.id.img_authentication, R.id.tv_short_ren, R.id.tv_long_rent, R.id.tv_travel_booking, R.id.tv_share,
            R.id.rl_help, R.id.tv_invoice})
    public void onClick(View view)
    {
        // A single handler for all bound views, dispatched on the tapped view's id.
        switch (view.getId())
        {
            case R.id.img_authentication:
                // Verified members see their info; others go to identity authentication, started
                // for a result so that onActivityResult refreshes on RESULT_OK.
                if (censorStatus == 1)
                {
                    mIntent = new Intent(mContext, Ac_MemberInfo.class);
                    startActivity(mIntent);
                } else
                {
                    mIntent = new Intent(mContext, Ac_IdentityAuthentication.class);
                    startActivityForResult(mIntent, 1008);
                }
                break;
            case R.id.img_heard:
                mIntent = new Intent(mContext, Ac_ModifyUserInfo.class);
                startActivity(mIntent);
                break;
            case R.id.rl_call_phone:
                // The number comes from preferences under callCommissioner and is shown in the
                // confirm dialog before dialling.
                String phoneNumber = SharedPreferencesUtil.getString("com.gallelia.travel", "callCommissioner");
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle("拨打电话")
                        .setMessage(phoneNumber)
                        .addAction("取消", new QMUIDialogAction.ActionListener()
                        {
                            @Override
                            public void onClick(QMUIDialog dialog, int index)
                            {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", (dialog, index) -> {
                            dialog.dismiss();
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call.
                            mIntent = new Intent(Intent.ACTION_DIAL);
                            Uri uri = Uri.parse("tel:" + phoneNumber);
                            mIntent.setData(uri);
                            // Devices with no dialer throw ActivityNotFoundException, which is
                            // caught and shown as a toast instead of crashing.
                            try
                            {
                                startActivity(mIntent);
                            } catch (android.content.ActivityNotFoundException ex)
                            {
                                showToast("该设备无通话功能");
                            }
                        })
                        .show();
                break;
            case R.id.ll_coupon:
                mIntent = new Intent(mContext, Ac_Coupons.class);
                mIntent.putExtra("type", 1);
                startActivity(mIntent);
                break;
            case R.id.tv_rescue:
                // Rescue, like invoice below, requires censorStatus 1; otherwise only a toast
                // appears.
                if (censorStatus == 1)
                {
                    mIntent = new Intent(mContext, Ac_RescueCar.class);
                    startActivity(mIntent);
                } else
                {
                    showToast("您还没有认证，请先去认证！");
                }
                break;
            case R.id.tv_illegal:
                mIntent = new Intent(mContext, Ac_IllegalList.class);
                startActivity(mIntent);
                break;
            case R.id.tv_short_ren:
                mIntent = new Intent(mContext, Ac_OrderList.class);
                mIntent.putExtra("index", 0);
                startActivity(mIntent);
                break;
            case R.id.tv_long_rent:
                mIntent = new Intent(mContext, Ac_LongOrderList.class);
                mIntent.putExtra("index", 0);
                startActivity(mIntent);
                break;
            case R.id.tv_share:
                // Bottom dialog with two share items and a cancel entry; the listener refers to
                // the dialog field, not a local.
                dialog = StyledDialog.buildBottomItemDialog(Arrays.asList(new String[]{"分享至好友", "分享至朋友圈"}), "取消", new MyItemDialogListener()
                {
                    @Override
                    public void onItemClick(CharSequence text, int position)
                    {
                        // The dialog is dismissed and cleared before the share request is sent.
                        dialog.dismiss();
                        dialog = null;
                        switch (position)
                        {
                            case 0:
                                // The item position is passed unchanged as the last argument: 0
                                // for the first item, 1 for the second.
                                ShareUtils.sendWXMsg(api, Ac_PersonalCenter.this, share_title, share_content, share_url, 0);
                                break;
                            case 1:
                                ShareUtils.sendWXMsg(api, Ac_PersonalCenter.this, share_title, share_content, share_url, 1);
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.ll_recharge:
                mIntent = new Intent(mContext, Ac_Deposit.class);
                startActivity(mIntent);
                break;
            case R.id.tv_invoice:
                if (censorStatus == 1)
                {
                    startActivity(new Intent(mContext, Ac_Invoce.class));
                } else
                {
                    showToast("您还没有认证，请先去认证！");
                }
                break;
            case R.id.rl_help:
                // Opens a fixed help page in Ac_WebView, with the page title passed as an extra.
                Intent intent = new Intent(mContext, Ac_WebView.class);
                intent.putExtra("url", "http://files.example/file-server/advert/15/693952454142418.html");
                intent.putExtra("title", "帮助中心");
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregisters from EventBus so no RechargeSuccess event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
