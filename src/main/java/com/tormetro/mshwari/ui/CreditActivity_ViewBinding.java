/*
 * Assigns the annotated view fields of CreditActivity from its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the root, so the content view must be
 * set before binding. Each lookup throws if its id is missing or the view has a different type.
 * unbind nulls every field and detaches the target, and a second call throws
 * IllegalStateException.
 */
package com.tormetro.mshwari.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormetro.mshwari.R;
import com.google.android.gms.ads.AdView;

public class CreditActivity_ViewBinding implements Unbinder {
  private CreditActivity target;

  @UiThread
  public CreditActivity_ViewBinding(CreditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditActivity_ViewBinding(CreditActivity target, View source) {
    this.target = target;

    // Each description string names the field in the exception that is raised when its lookup
    // fails.
    target._toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_, "field '_toolbar'", Toolbar.class);
    target._request = Utils.findRequiredViewAsType(source, R.id.ac_request, "field '_request'", TextView.class);
    target._pending = Utils.findRequiredViewAsType(source, R.id.ac_pending, "field '_pending'", TextView.class);
    target._wait = Utils.findRequiredViewAsType(source, R.id.ac_wait, "field '_wait'", TextView.class);
    target._status = Utils.findRequiredViewAsType(source, R.id.ac_status, "field '_status'", TextView.class);
    target._number = Utils.findRequiredViewAsType(source, R.id.ac_number_input, "field '_number'", EditText.class);
    target._emotion = Utils.findRequiredViewAsType(source, R.id.ac_emotion, "field '_emotion'", ImageView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.ad_view_second, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditActivity target = this.target;
    // Guards against a second unbind: target is cleared just below, so a repeat call finds null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._toolbar = null;
    target._request = null;
    target._pending = null;
    target._wait = null;
    target._status = null;
    target._number = null;
    target._emotion = null;
    target.mAdView = null;
  }
}
