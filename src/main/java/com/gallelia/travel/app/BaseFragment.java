/*
 * Gives every fragment the same view creation and a lazy load that runs once, and forwards UI
 * helpers to the hosting BaseActivity. lazyLoad runs only when the fragment is both resumed and
 * visible to the user. onResume covers a fragment that is already visible, setUserVisibleHint
 * covers a pager page that becomes visible later, and the loaded flag limits it to one call per
 * instance. onError matches BaseActivity's.
 */
package com.gallelia.travel.app;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ailen.core.BaseView;
import com.ailen.core.data.CoreConfig;
import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;

import butterknife.ButterKnife;

/**
 * Base of every tab and page: inflates the layout, binds the views, calls initView, and calls
 * lazyLoad once, the first time the fragment is shown.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    protected String TAG = getClass().getSimpleName();
    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context mContext;
    private View rootView;
    /**
     * Set on the first lazyLoad and never reset, so a recreated view does not load again.
     */
    private boolean loaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        rootView = inflater.inflate(getContentViewId(savedInstanceState), container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOnce();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is resumed; that case waits for onResume.
        if (isResumed()) {
            loadOnce();
        }
    }

    private void loadOnce() {
        // Example: a pager page resumed off screen has hint false and waits; swiping to it sets
        // the hint while it is resumed, so lazyLoad runs once.
        if (getUserVisibleHint() && !loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    public abstract int getContentViewId(Bundle savedInstanceState);

    public abstract void initView();

    protected void lazyLoad() {
    }

    public BaseActivity getmContext() {
        // The host must be a BaseActivity, or the cast throws ClassCastException; while detached
        // it is null, and the helpers below depend on it.
        return (BaseActivity) getActivity();
    }

    public View getRootView() {
        return rootView;
    }

    public void showToast(String msg) {
        getmContext().showToast(msg);
    }

    public void showProgressDialog() {
        getmContext().showProgressDialog();
    }

    public void closeProgressDialog() {
        getmContext().closeProgressDialog();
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
        closeProgressDialog();
        if (errorCode == CoreConfig.TOKEN_INVALID_CODE) {
            // Starts the login from the attached context, sharing BaseActivity's token clearing.
            BaseActivity.toLogin(mContext);
        }
    }
}
