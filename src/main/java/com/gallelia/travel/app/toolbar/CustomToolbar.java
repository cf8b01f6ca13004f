/*
 * Applies a ToolbarOptions set to the Toolbar with id toolbar, found either in an activity's
 * content or in a fragment's root view. Each constructor looks the Toolbar up once and records in
 * isInit whether it was found. init then reads the title, right-menu and back views inside that
 * Toolbar and sets their text, icons, colors, visibility and click listeners from the options.
 * When no Toolbar was found, init shows a long toast and changes nothing, so screens without a
 * Toolbar can still construct this class.
 */
package com.gallelia.travel.app.toolbar;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.BaseFragment;

public class CustomToolbar {

    /**
     * Used for resources, the warning toast and the default back action; for a fragment it is
     * whatever BaseActivity the fragment's getmContext returns.
     */
    private BaseActivity mContext;
    private Toolbar toolbar;
    /**
     * True only when a Toolbar view was found; init checks it before touching toolbar, which is
     * null otherwise.
     */
    private boolean isInit = false;


    /**
     * 构造(Activity)
     * 因为有些界面是不需要使用Toolbar的,所以需要初始化判断
     *
     * @param context 上下文
     */
    public CustomToolbar(BaseActivity context) {
        mContext = context;
        // Any exception during lookup, such as a ClassCastException when the view with this id is
        // not a Toolbar, leaves isInit false instead of failing construction.
        try {
            toolbar = (Toolbar) context.findViewById(R.id.toolbar);
            if (toolbar != null) {
                isInit = true;
            } else {
                isInit = false;
            }
        } catch (Exception e) {
            isInit = false;
        }
    }

    /**
     * 构造(Fragment)
     *
     * @param fragment 所在的Fragment
     */
    public CustomToolbar(BaseFragment fragment) {
        mContext = fragment.getmContext();
        try {
            // Searches only inside the fragment's root view, so a Toolbar that belongs to the host
            // activity is not picked up here.
            toolbar = (Toolbar) fragment.getRootView().findViewById(R.id.toolbar);
            if (toolbar != null) {
                isInit = true;
            } else {
                isInit = false;
            }
        } catch (Exception e) {
            isInit = false;
        }
    }

    /**
     * 初始化操作
     *
     * @param option 参数传递
     */
    public void init(ToolbarOptions option) {

        if (!isInit) {

            Toast.makeText(mContext, "请在布局中设置Toolbar后再设置", Toast.LENGTH_LONG).show();
            return;
        }

        // These three ids must exist inside the Toolbar layout, because the steps below call
        // methods on them without null checks.
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.tvTitle);
        TextView tvRight = (TextView) toolbar.findViewById(R.id.tvRight);
        ImageView imgBack = (ImageView) toolbar.findViewById(R.id.imgBack);

        // Throughout init, a resource id or color of 0 means unset, and the matching view keeps
        // whatever the layout gave it.
        if (option.getBackgroundRes() != 0) {
            toolbar.setBackgroundResource(option.getBackgroundRes());
        }

        // An empty title leaves the layout's title text in place rather than clearing it, unlike
        // the right text below.
        if (!TextUtils.isEmpty(option.getTitleText())) {
            tvTitle.setText(option.getTitleText());
        }

        if (option.getTitleImage() != 0) {
            Drawable drawable = mContext.getResources().getDrawable(option.getTitleImage());
            // setCompoundDrawables only draws a drawable that has bounds; using the minimum width
            // and height draws it at its own size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(drawable, null, null, null);
            tvTitle.setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen.dimen_6));
        }

        // The right text is always written, as empty when none is given, so text from the layout
        // or an earlier init call is cleared.
        if (!TextUtils.isEmpty(option.getRightText())) {
            tvRight.setText(option.getRightText());
        } else {
            tvRight.setText("");
        }
        if (option.getRightImage() != 0) {
            Drawable drawable = mContext.getResources().getDrawable(option.getRightImage());
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvRight.setCompoundDrawables(null, null, drawable, null);
            tvRight.setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen.dimen_10));
        }
        // INVISIBLE rather than GONE means the hidden back icon still takes its space in the
        // layout.
        if (option.isDisplayBack()) {
            imgBack.setVisibility(View.VISIBLE);
        } else {
            imgBack.setVisibility(View.INVISIBLE);
        }
        if (option.getLeftImage() != 0) {
            imgBack.setImageResource(option.getLeftImage());
        }

        // A null option sets a null listener, which removes any listener left by an earlier init
        // call.
        if (option.getTitleClick() != null) {
            tvTitle.setOnClickListener(option.getTitleClick());
        } else {
            tvTitle.setOnClickListener(null);
        }

        if (option.getRightClick() != null) {
            tvRight.setOnClickListener(option.getRightClick());
        } else {
            tvRight.setOnClickListener(null);
        }

        //左菜单响应事件的处理
        if (option.getLeftClick() != null) {
            imgBack.setOnClickListener(option.getLeftClick());
        } else {
            // Without a custom left listener, the back icon calls onBackPressed and then finish,
            // so the activity closes even if onBackPressed did something else.
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.onBackPressed();
                    mContext.finish();
                }
            });
        }

        // Runs after the backgroundRes step, so transparent wins when both are set.
        if (option.isTransparent()) {
            toolbar.setBackgroundResource(R.color.transparent);
        }

        // Expects a resolved color value, not a color resource id, because it goes straight to
        // setTextColor.
        if (option.getTitleTextColor() != 0) {
            tvTitle.setTextColor(option.getTitleTextColor());
        }

    }


}
