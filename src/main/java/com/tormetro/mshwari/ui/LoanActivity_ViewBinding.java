/*
 * Connects LoanActivity's toolbar, its two SpinnerPoa dropdowns, its two EditText fields and its
 * request TextView to views in its layout, and later disconnects them. Each lookup type-checks the
 * view and throws IllegalStateException when it is missing or of another class. unbind nulls the
 * same six fields and rejects a second call.
 */
package com.tormetro.mshwari.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormetro.mshwari.R;
import com.tormetro.mshwari.views.spinner.SpinnerPoa;

public class LoanActivity_ViewBinding implements Unbinder {
  private LoanActivity target;

  @UiThread
  public LoanActivity_ViewBinding(LoanActivity target) {
    // Uses the decor view as the root, so the activity's content view has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanActivity_ViewBinding(LoanActivity target, View source) {
    this.target = target;

    target._toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_, "field '_toolbar'", Toolbar.class);
    target._amount = Utils.findRequiredViewAsType(source, R.id.al_amount, "field '_amount'", SpinnerPoa.class);
    target._period = Utils.findRequiredViewAsType(source, R.id.al_period, "field '_period'", SpinnerPoa.class);
    target._interest = Utils.findRequiredViewAsType(source, R.id.al_interest, "field '_interest'", EditText.class);
    target._repay = Utils.findRequiredViewAsType(source, R.id.al_repay, "field '_repay'", EditText.class);
    target._request = Utils.findRequiredViewAsType(source, R.id.al_request, "field '_request'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw.
    this.target = null;

    target._toolbar = null;
    target._amount = null;
    target._period = null;
    target._interest = null;
    target._repay = null;
    target._request = null;
  }
}
