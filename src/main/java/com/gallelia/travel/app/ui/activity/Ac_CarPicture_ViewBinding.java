/*
 * Binds the single photo RecyclerView of Ac_CarPicture and clears it again on unbind.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

public class Ac_CarPicture_ViewBinding implements Unbinder {
  private Ac_CarPicture target;

  @UiThread
  public Ac_CarPicture_ViewBinding(Ac_CarPicture target) {
    // Uses the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_CarPicture_ViewBinding(Ac_CarPicture target, View source) {
    this.target = target;

    target.rcy_car_pic = Utils.findRequiredViewAsType(source, R.id.rcy_car_pic, "field 'rcy_car_pic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_CarPicture target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy_car_pic = null;
  }
}
