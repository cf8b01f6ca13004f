/*
 * Wires Ac_ButtonRescue's views to its fields when constructed and removes that wiring in unbind.
 * The constructor looks up each view by id under the source root and casts it into the target's
 * field. For each clickable view it also keeps the view in a field of its own, so unbind can later
 * clear that view's listener. Every listener forwards to the same target.onClick, which has to
 * tell the views apart by the clicked view's id. Construct only after the layout is set, and call
 * unbind at most once.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

/**
 * Binds Ac_ButtonRescue's fields and sends clicks from the car, place, photo and submit views to
 * onClick. unbind undoes both.
 */
public class Ac_ButtonRescue_ViewBinding implements Unbinder {
  private Ac_ButtonRescue target;

  private View tvCarView;

  private View tvAddressView;

  private View imgPhotoView;

  private View btnSubmitView;

  @UiThread
  public Ac_ButtonRescue_ViewBinding(Ac_ButtonRescue target) {
    // The activity form uses the window's decor view as the root, so the content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_ButtonRescue_ViewBinding(final Ac_ButtonRescue target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this description, if the layout lacks tv_car, so a renamed
    // id fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tv_car' and method 'onClick'");
    target.tv_car = Utils.castView(view, R.id.tv_car, "field 'tv_car'", TextView.class);
    tvCarView = view;
    // The debouncing listener drops a second click that comes before the first one has been
    // handled, so a double tap on btn_submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_photo, "field 'img_photo' and method 'onClick'");
    target.img_photo = Utils.castView(view, R.id.img_photo, "field 'img_photo'", ImageView.class);
    imgPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edt_describe is bound as a field only and gets no click listener.
    target.edt_describe = Utils.findRequiredViewAsType(source, R.id.edt_describe, "field 'edt_describe'", EditText.class);
    // btn_submit gets a click but no field, so btnSubmitView is its only reference here.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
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
    Ac_ButtonRescue target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_car = null;
    target.tv_address = null;
    target.img_photo = null;
    target.edt_describe = null;

    // Each listener is cleared before the view reference is dropped, so the views stop holding the
    // anonymous listeners that hold target.
    tvCarView.setOnClickListener(null);
    tvCarView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    imgPhotoView.setOnClickListener(null);
    imgPhotoView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
