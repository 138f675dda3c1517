/*
 * Looks up RadioActivity's tab layout, toolbar, banner AdView and controls view in a view tree and
 * stores them in the activity's fields. unbind later sets those same four fields back to null.
 * Construction has to come after the activity's layout is in place, and unbind may be called only
 * once.
 */
package com.garrorel.animeradio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.animeradio.base.R;
import com.google.android.gms.ads.AdView;

public class RadioActivity_ViewBinding implements Unbinder {
  private RadioActivity target;

  @UiThread
  public RadioActivity_ViewBinding(RadioActivity target) {
    // The one-argument form searches the window's decor view, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadioActivity_ViewBinding(RadioActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type, and
    // the quoted text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // The root view of the controls fragment, which takes the <fragment> tag's id.
    target.controls = Utils.findRequiredView(source, R.id.controls, "field 'controls'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioActivity target = this.target;
    // A second unbind throws here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.toolbar = null;
    target.adView = null;
    target.controls = null;
  }
}
