package com.tormetro.mshwari.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormetro.mshwari.R;
import com.google.android.gms.ads.AdView;

public class LoanStatusActivity_ViewBinding implements Unbinder {
  private LoanStatusActivity target;

  @UiThread
  public LoanStatusActivity_ViewBinding(LoanStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanStatusActivity_ViewBinding(LoanStatusActivity target, View source) {
    this.target = target;

    target._toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_, "field '_toolbar'", Toolbar.class);
    target._pending = Utils.findRequiredViewAsType(source, R.id.als_pending, "field '_pending'", TextView.class);
    target._request = Utils.findRequiredViewAsType(source, R.id.als_request, "field '_request'", TextView.class);
    target._status = Utils.findRequiredViewAsType(source, R.id.als_status, "field '_status'", TextView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.ad_view_second, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._toolbar = null;
    target._pending = null;
    target._request = null;
    target._status = null;
    target.mAdView = null;
  }
}
