/*
 * Connects Ac_MapChoose's map view, its two lists and its search box to the views with the same
 * ids used by Ac_MapChooseCar, and clears those fields in unbind. Passing only the activity
 * searches its decor view, and passing a view searches that view instead.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.gallelia.travel.R;

public class Ac_MapChoose_ViewBinding implements Unbinder {
  private Ac_MapChoose target;

  @UiThread
  public Ac_MapChoose_ViewBinding(Ac_MapChoose target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_MapChoose_ViewBinding(Ac_MapChoose target, View source) {
    this.target = target;

    // Every id must exist in the searched view with the expected type; otherwise the lookup throws
    // an error that quotes the field name.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.rcy_point = Utils.findRequiredViewAsType(source, R.id.rcy_point, "field 'rcy_point'", RecyclerView.class);
    target.edt_shape_name = Utils.findRequiredViewAsType(source, R.id.edt_shape_name, "field 'edt_shape_name'", EditText.class);
    target.rcy_poi = Utils.findRequiredViewAsType(source, R.id.rcy_poi, "field 'rcy_poi'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_MapChoose target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.rcy_point = null;
    target.edt_shape_name = null;
    target.rcy_poi = null;
  }
}
