/*
 * Looks up the sign-in screen's PIN field and its sign-in and register buttons, either under the
 * given root or under the window's decor view, and stores them in SignInActivity's fields. unbind
 * nulls them and the target, so a repeated unbind throws. SignInActivity binds only after its
 * signed-in check, so these lookups never run for a user it forwards at once.
 */
package com.tormetro.mshwari.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormetro.mshwari.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    target._pin = Utils.findRequiredViewAsType(source, R.id.asi_pin, "field '_pin'", EditText.class);
    target._login = Utils.findRequiredViewAsType(source, R.id.asi_login, "field '_login'", TextView.class);
    target._register = Utils.findRequiredViewAsType(source, R.id.asi_register, "field '_register'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._pin = null;
    target._login = null;
    target._register = null;
  }
}
