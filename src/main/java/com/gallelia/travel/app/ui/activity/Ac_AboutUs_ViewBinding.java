/*
 * Butter Knife binding for Ac_AboutUs: the constructor finds tv_version_name in the activity's
 * view tree and stores it in the target's field, and unbind clears that field again.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

public class Ac_AboutUs_ViewBinding implements Unbinder {
  private Ac_AboutUs target;

  @UiThread
  public Ac_AboutUs_ViewBinding(Ac_AboutUs target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_AboutUs_ViewBinding(Ac_AboutUs target, View source) {
    this.target = target;

    target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_version_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_AboutUs target = this.target;
    // A second call to unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version_name = null;
  }
}
