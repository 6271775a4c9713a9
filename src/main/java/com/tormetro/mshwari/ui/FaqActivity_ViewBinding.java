/*
 * Connects FaqActivity's view fields to the views in its layout, and later disconnects them. The
 * constructor looks up each view by resource id under a root view, checks its type and stores it
 * on the activity, so the activity's fields can be used only after construction. unbind reverses
 * this by nulling the same fields, and it can run only once per binding.
 */
package com.tormetro.mshwari.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormetro.mshwari.R;
import com.google.android.gms.ads.AdView;

public class FaqActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private FaqActivity target;

  @UiThread
  public FaqActivity_ViewBinding(FaqActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqActivity_ViewBinding(FaqActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is not found under source or the view
    // is of another type. The quoted field name goes into that message.
    target._toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_, "field '_toolbar'", Toolbar.class);
    target._one_title = Utils.findRequiredViewAsType(source, R.id.faq_title, "field '_one_title'", LinearLayout.class);
    target._one_description = Utils.findRequiredViewAsType(source, R.id.faq_description_one, "field '_one_description'", LinearLayout.class);
    target._two_title = Utils.findRequiredViewAsType(source, R.id.faq_title_two, "field '_two_title'", LinearLayout.class);
    target._two_description = Utils.findRequiredViewAsType(source, R.id.faq_description_two, "field '_two_description'", LinearLayout.class);
    target._three_title = Utils.findRequiredViewAsType(source, R.id.faq_title_three, "field '_three_title'", LinearLayout.class);
    target._three_description = Utils.findRequiredViewAsType(source, R.id.faq_description_three, "field '_three_description'", LinearLayout.class);
    target._four_title = Utils.findRequiredViewAsType(source, R.id.faq_title_four, "field '_four_title'", LinearLayout.class);
    target._four_description = Utils.findRequiredViewAsType(source, R.id.faq_description_four, "field '_four_description'", LinearLayout.class);
    target._five_title = Utils.findRequiredViewAsType(source, R.id.faq_title_five, "field '_five_title'", LinearLayout.class);
    target._five_description = Utils.findRequiredViewAsType(source, R.id.faq_description_five, "field '_five_description'", LinearLayout.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.ad_view_faq, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call hits the exception above instead
    // of touching the activity again.
    this.target = null;

    target._toolbar = null;
    target._one_title = null;
    target._one_description = null;
    target._two_title = null;
    target._two_description = null;
    target._three_title = null;
    target._three_description = null;
    target._four_title = null;
    target._four_description = null;
    target._five_title = null;
    target._five_description = null;
    target.mAdView = null;
  }
}
