/*
 * Binds the history header holder's title TextView from an inflated header view and clears that
 * field again through the Unbinder contract, so the holder's ButterKnife.bind call gets its view
 * here.
 */
package com.garrorel.animeradio.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.animeradio.base.R;

public class HistoryAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.HeaderViewHolder target;

  @UiThread
  public HistoryAdapter$HeaderViewHolder_ViewBinding(HistoryAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderTitle, "field 'tvHeaderTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.HeaderViewHolder target = this.target;
    // Since the first unbind nulls target, a second call fails here, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderTitle = null;
  }
}
