/*
 * Finds FeedListFragment's list and progress views in the given view tree, stores them in its
 * fields and forwards list item taps to onFeedClick. unbind nulls those fields and removes the tap
 * listener, and it may be called only once.
 */
package com.garrorel.animeradio.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.animeradio.base.R;

public class FeedListFragment_ViewBinding implements Unbinder {
  private FeedListFragment target;

  /**
   * Kept so unbind can detach the item click listener.
   */
  private View listViewView;

  @UiThread
  public FeedListFragment_ViewBinding(final FeedListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onFeedClick'");
    // castView checks that the view found above is a ListView. The same view is kept in
    // listViewView so unbind can reach it.
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    listViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Passes the list, row view, position and row id straight through.
        target.onFeedClick(p0, p1, p2, p3);
      }
    });
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedListFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.progress = null;

    ((AdapterView<?>) listViewView).setOnItemClickListener(null);
    listViewView = null;
  }
}
