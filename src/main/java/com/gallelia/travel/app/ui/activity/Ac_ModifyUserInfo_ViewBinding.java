/*
 * Wires Ac_ModifyUserInfo to its layout. It stores six views in the activity's fields and routes
 * clicks on the avatar, the nickname text and the nickname row to the activity's single onClick,
 * which switches on the view id. The clicked views are also kept here, so unbind can remove their
 * listeners before clearing everything.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

public class Ac_ModifyUserInfo_ViewBinding implements Unbinder {
  private Ac_ModifyUserInfo target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View imgUserUrlView;

  private View tvNickNameView;

  private View lyNickNameView;

  @UiThread
  public Ac_ModifyUserInfo_ViewBinding(Ac_ModifyUserInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_ModifyUserInfo_ViewBinding(final Ac_ModifyUserInfo target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks that the view is an
    // ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.img_user_url, "field 'img_user_url' and method 'onClick'");
    target.img_user_url = Utils.castView(view, R.id.img_user_url, "field 'img_user_url'", ImageView.class);
    imgUserUrlView = view;
    // DebouncingOnClickListener drops a quick second click, so a double tap opens the picker only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name' and method 'onClick'");
    target.tv_nick_name = Utils.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    tvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_addrDetail = Utils.findRequiredViewAsType(source, R.id.tv_addrDetail, "field 'tv_addrDetail'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    // The nickname row has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.ly_nick_name, "method 'onClick'");
    lyNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_ModifyUserInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_user_url = null;
    target.tv_nick_name = null;
    target.tv_name = null;
    target.tv_addrDetail = null;
    target.tv_sex = null;
    target.tv_birthday = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    imgUserUrlView.setOnClickListener(null);
    imgUserUrlView = null;
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    lyNickNameView.setOnClickListener(null);
    lyNickNameView = null;
  }
}
