/*
 * Connects HelpActivity's toolbar, its twelve section title and description layouts and its banner
 * ad view to the views in its layout, and later disconnects them. The resource ids match the
 * @BindView annotations on HelpActivity, so those annotations and these lookups must stay in step.
 * The constructor looks up and type-checks each view under a root view before assigning it. unbind
 * nulls the same fourteen fields and may run only once.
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

public class HelpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind uses it to reject a second
   * call.
   */
  private HelpActivity target;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Searches from the window's decor view, so setContentView must already have run for the
    // lookups to find the layout's views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing under source or the view is not of the given class.
    target._toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_, "field '_toolbar'", Toolbar.class);
    target._one_title = Utils.findRequiredViewAsType(source, R.id.help_title, "field '_one_title'", LinearLayout.class);
    target._one_description = Utils.findRequiredViewAsType(source, R.id.help_description_one, "field '_one_description'", LinearLayout.class);
    target._two_title = Utils.findRequiredViewAsType(source, R.id.help_title_two, "field '_two_title'", LinearLayout.class);
    target._two_description = Utils.findRequiredViewAsType(source, R.id.help_description_two, "field '_two_description'", LinearLayout.class);
    target._three_title = Utils.findRequiredViewAsType(source, R.id.help_title_three, "field '_three_title'", LinearLayout.class);
    target._three_description = Utils.findRequiredViewAsType(source, R.id.help_description_three, "field '_three_description'", LinearLayout.class);
    target._four_title = Utils.findRequiredViewAsType(source, R.id.help_title_four, "field '_four_title'", LinearLayout.class);
    target._four_description = Utils.findRequiredViewAsType(source, R.id.help_description_four, "field '_four_description'", LinearLayout.class);
    target._five_title = Utils.findRequiredViewAsType(source, R.id.help_title_five, "field '_five_title'", LinearLayout.class);
    target._five_description = Utils.findRequiredViewAsType(source, R.id.help_description_five, "field '_five_description'", LinearLayout.class);
    target._six_title = Utils.findRequiredViewAsType(source, R.id.help_title_six, "field '_six_title'", LinearLayout.class);
    target._six_description = Utils.findRequiredViewAsType(source, R.id.help_description_six, "field '_six_description'", LinearLayout.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.ad_view_help, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeat call throws above and never reaches the activity's
    // fields.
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
    target._six_title = null;
    target._six_description = null;
    target.mAdView = null;
  }
}
