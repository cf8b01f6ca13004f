/*
 * Connects Ac_Map's map view and its name and address text views to its layout, and clears them in
 * unbind. The activity-only constructor searches the decor view, and the other searches the view
 * it is given.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.gallelia.travel.R;

public class Ac_Map_ViewBinding implements Unbinder {
  private Ac_Map target;

  @UiThread
  public Ac_Map_ViewBinding(Ac_Map target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_Map_ViewBinding(Ac_Map target, View source) {
    this.target = target;

    // A view that is missing or of another type makes the lookup throw an error naming the field.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_Map target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tv_name = null;
    target.tv_address = null;
  }
}
