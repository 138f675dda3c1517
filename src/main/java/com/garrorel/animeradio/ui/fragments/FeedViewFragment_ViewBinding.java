/*
 * Stores FeedViewFragment's WebView, found by id in the given view tree, in its webview field.
 * unbind clears that field and may run only once.
 */
package com.garrorel.animeradio.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.animeradio.base.R;

public class FeedViewFragment_ViewBinding implements Unbinder {
  private FeedViewFragment target;

  @UiThread
  public FeedViewFragment_ViewBinding(FeedViewFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is missing or the view is not a
    // WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
