/*
 * Connects each view field of SignupActivity to its view in the layout and later clears those
 * fields again. The constructor looks up every id under a root view and casts the result to the
 * field's type. A required lookup fails at bind time instead of leaving a field null. unbind sets
 * every field to null and can run only once.
 */
package com.tormetro.mshwari.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormetro.mshwari.R;
import com.google.android.gms.ads.AdView;

public class SignupActivity_ViewBinding implements Unbinder {
  private SignupActivity target;

  @UiThread
  public SignupActivity_ViewBinding(SignupActivity target) {
    // Using the window's decor view as the root lets the lookup reach any view in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignupActivity_ViewBinding(SignupActivity target, View source) {
    this.target = target;

    // The quoted field name is used only to identify this field in the error raised when the id is
    // missing or has the wrong type.
    target._email = Utils.findRequiredViewAsType(source, R.id.as_email, "field '_email'", EditText.class);
    target._name = Utils.findRequiredViewAsType(source, R.id.as_name, "field '_name'", EditText.class);
    target._number = Utils.findRequiredViewAsType(source, R.id.as_number, "field '_number'", EditText.class);
    target._login = Utils.findRequiredViewAsType(source, R.id.as_login, "field '_login'", TextView.class);
    target._register = Utils.findRequiredViewAsType(source, R.id.as_register, "field '_register'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.as_back, "field 'back'", ImageView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupActivity target = this.target;
    // A null target means unbind has already run, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the binding no longer holds the activity.
    this.target = null;

    target._email = null;
    target._name = null;
    target._number = null;
    target._login = null;
    target._register = null;
    target.back = null;
    target.mAdView = null;
  }
}
