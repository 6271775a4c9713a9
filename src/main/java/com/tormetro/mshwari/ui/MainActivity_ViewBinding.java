/*
 * Holds MainActivity's dashboard views for the activity and releases them again. The one-argument
 * constructor searches the activity's window decor view. The two-argument constructor looks up
 * each view id under the given root and stores it, cast to its type, in the matching field, so all
 * fourteen fields are set before the activity goes on. unbind nulls the same fields and drops the
 * target, so a second unbind throws instead of clearing twice.
 */
package com.tormetro.mshwari.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormetro.mshwari.R;
import com.google.android.gms.ads.AdView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this null is how a repeated unbind is detected.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches under the decor view, so this only finds the views after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing under the root or the view is not of the
    // given class; the quoted field text is used only in that error message.
    target._notification = Utils.findRequiredViewAsType(source, R.id.am_notification, "field '_notification'", TextView.class);
    target._welcome = Utils.findRequiredViewAsType(source, R.id.am_welcome, "field '_welcome'", TextView.class);
    target._loan = Utils.findRequiredViewAsType(source, R.id.am_loan, "field '_loan'", LinearLayout.class);
    target._withdraw = Utils.findRequiredViewAsType(source, R.id.am_withdraw, "field '_withdraw'", LinearLayout.class);
    target._topup = Utils.findRequiredViewAsType(source, R.id.am_topup, "field '_topup'", LinearLayout.class);
    target._repay = Utils.findRequiredViewAsType(source, R.id.am_repay, "field '_repay'", LinearLayout.class);
    target._request = Utils.findRequiredViewAsType(source, R.id.am_request, "field '_request'", LinearLayout.class);
    target._credit = Utils.findRequiredViewAsType(source, R.id.am_credit, "field '_credit'", LinearLayout.class);
    target._help = Utils.findRequiredViewAsType(source, R.id.am_help, "field '_help'", LinearLayout.class);
    target._faq = Utils.findRequiredViewAsType(source, R.id.am_faq, "field '_faq'", LinearLayout.class);
    target._share = Utils.findRequiredViewAsType(source, R.id.am_share, "field '_share'", LinearLayout.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
    target._login = Utils.findRequiredViewAsType(source, R.id.am_login, "field '_login'", LinearLayout.class);
    target._login_text = Utils.findRequiredViewAsType(source, R.id.am_login_text, "field '_login_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared first, before the views are
    // released through the local.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._notification = null;
    target._welcome = null;
    target._loan = null;
    target._withdraw = null;
    target._topup = null;
    target._repay = null;
    target._request = null;
    target._credit = null;
    target._help = null;
    target._faq = null;
    target._share = null;
    target.mAdView = null;
    target._login = null;
    target._login_text = null;
  }
}
