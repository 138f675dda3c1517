/*
 * Finds the fragment's ExpandableListView in the inflated view by id and assigns it to lvChannels,
 * then clears that field on unbind. The constructor must run before unbind, and a second unbind
 * throws IllegalStateException.
 */
package com.garrorel.animeradio.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.animeradio.base.R;

public class StationsFragment_ViewBinding implements Unbinder {
  private StationsFragment target;

  @UiThread
  public StationsFragment_ViewBinding(StationsFragment target, View source) {
    this.target = target;

    target.lvChannels = Utils.findRequiredViewAsType(source, R.id.listView, "field 'lvChannels'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationsFragment target = this.target;
    // The target is nulled before the field is cleared, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvChannels = null;
  }
}
