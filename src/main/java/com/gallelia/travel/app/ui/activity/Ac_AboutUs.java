/*
 * Shows an about screen whose only dynamic content is the app version name, placed in the TextView
 * that Butter Knife binds through Ac_AboutUs_ViewBinding.
 */
package com.gallelia.travel.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;

public class Ac_AboutUs extends BaseActivity {

    @BindView(R.id.tv_version_name)
    TextView tv_version_name;

    @Override
    public void initView() {
        initTitle("关于我们");
        tv_version_name.setText("Version: " + getAppVersionName(mContext));
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_about_us;
    }
}
