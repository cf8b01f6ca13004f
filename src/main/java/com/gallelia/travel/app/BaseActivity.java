/*
 * Gives every screen the same start-up order, small UI helpers and default BaseView callbacks.
 * Subclasses supply the layout id and initView, and view binding runs between them, so bound
 * fields are ready in initView. Each activity keeps one progress dialog and reuses it. onError
 * closes that dialog and, for the invalid-token code, clears the stored token and opens the login
 * screen; a subclass that overrides onError keeps this only by calling super.
 */
package com.gallelia.travel.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ailen.core.BaseView;
import com.ailen.core.data.CoreConfig;
import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.travel.app.toolbar.CustomToolbar;
import com.gallelia.travel.app.toolbar.ToolbarOptions;
import com.gallelia.travel.app.ui.activity.Ac_Login;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds the views, then calls initView. Answers that no
 * screen handles fall through to the empty callbacks here.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Set in onCreate before initView, so subclasses can use it as a Context there.
     */
    protected Activity mContext;
    /**
     * Created on the first show and then reused, so repeated shows do not stack dialogs.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be in place before ButterKnife.bind, which looks the views up in it.
        setContentView(getContentViewId(savedInstanceState));
        ButterKnife.bind(this);
        initView();
    }

    public abstract int getContentViewId(Bundle savedInstanceState);

    public abstract void initView();

    public void initTitle(String title) {
        initTitle(new ToolbarOptions.Builder().titleText(title).build());
    }

    public void initTitle(ToolbarOptions options) {
        new CustomToolbar(this).init(options);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    /**
     * Reuses the one dialog, so a second call while it is showing only changes its text.
     */
    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void closeProgressDialog() {
        // Does nothing if no dialog has been shown yet.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void hideSoftKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string when the package cannot be found.
            return "";
        }
    }

    @Override
    public void onSuccess(BaseModel model, int id) {
    }

    @Override
    public void onSuccess(BaseListModel model, int id) {
    }

    @Override
    public void onFileSuccess(BaseModel model, int id) {
    }

    @Override
    public void onError(int errorCode, String msg, int id) {
        // Runs for every error that reaches here, so a failed request does not leave the spinner
        // up.
        closeProgressDialog();
        // Only the invalid-token code leads to login; other codes are left to the subclass.
        if (errorCode == CoreConfig.TOKEN_INVALID_CODE) {
            toLogin(this);
        }
    }

    /**
     * The token is no longer valid: clears it and opens the login that returns to the main screen.
     */
    static void toLogin(Context context) {
        // Storing null removes the token from the com.gallelia.travel preference file.
        SharedPreferencesUtil.putString("com.gallelia.travel", "token", null);
        Intent intent = new Intent(context, Ac_Login.class);
        // The extra carries the invalid-token code so the login screen can tell why it was opened.
        intent.putExtra("type", CoreConfig.TOKEN_INVALID_CODE);
        context.startActivity(intent);
    }
}
