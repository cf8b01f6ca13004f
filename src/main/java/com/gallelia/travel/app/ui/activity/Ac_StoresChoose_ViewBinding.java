/*
 * Binds Ac_StoresChoose's address text, its two RecyclerViews and its search field, all found by
 * id in the given view tree. It also routes clicks on tv_search to target.search() through a
 * DebouncingOnClickListener, so a fast repeated tap does not start the search twice. unbind nulls
 * the bound fields and removes the click listener. It then drops its reference to the activity, so
 * a second call throws IllegalStateException.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

/**
 * 取车地点/还车地点
 */
public class Ac_StoresChoose_ViewBinding implements Unbinder {
    private Ac_StoresChoose target;

    /**
     * Kept so that unbind can detach the click listener it installed.
     */
    private View viewTvSearch;

    @UiThread
    public Ac_StoresChoose_ViewBinding(Ac_StoresChoose target) {
        // With only the activity given, views are looked up in its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ac_StoresChoose_ViewBinding(final Ac_StoresChoose target, View source) {
        this.target = target;

        View view;
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.rcy_shop = Utils.findRequiredViewAsType(source, R.id.rcy_shop, "field 'rcy_shop'", RecyclerView.class);
        target.rcy_district = Utils.findRequiredViewAsType(source, R.id.rcy_district, "field 'rcy_district'", RecyclerView.class);
        target.edt_shape_name = Utils.findRequiredViewAsType(source, R.id.edt_shape_name, "field 'edt_shape_name'", EditText.class);
        // A missing tv_search view fails the bind at this point, and the message names the search
        // method.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.search();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Ac_StoresChoose target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_address = null;
        target.rcy_shop = null;
        target.rcy_district = null;
        target.edt_shape_name = null;

        // Removing the listener stops the view from holding a reference to the unbound activity.
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
    }
}
