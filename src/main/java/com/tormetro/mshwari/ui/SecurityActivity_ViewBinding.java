/*
 * Fills SecurityActivity's PIN field and save button from the given root and clears them on
 * unbind. Because unbind nulls the target, a second call throws. The one-argument constructor
 * searches the window's decor view, so the activity's content view must be set before it runs.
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

public class SecurityActivity_ViewBinding implements Unbinder {
  private SecurityActivity target;

  @UiThread
  public SecurityActivity_ViewBinding(SecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityActivity_ViewBinding(SecurityActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under the root or names a view of another class. The
    // quoted text only labels that error.
    target._pin = Utils.findRequiredViewAsType(source, R.id.ase_pin, "field '_pin'", EditText.class);
    target._save = Utils.findRequiredViewAsType(source, R.id.ase_save, "field '_save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._pin = null;
    target._save = null;
  }
}
