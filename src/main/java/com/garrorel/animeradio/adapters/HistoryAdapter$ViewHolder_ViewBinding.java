/*
 * Binds a history row holder's icon and three text fields from its inflated row and routes taps on
 * the favorite button to the holder's btnToggleFavoriteClick. unbind then reverses both, clearing
 * the holder's fields and the button's listener.
 */
package com.garrorel.animeradio.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.animeradio.base.R;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.ViewHolder target;

  /**
   * The button is kept only so unbind can detach the click listener that this constructor
   * installs.
   */
  private View btnToggleFavoriteView;

  @UiThread
  public HistoryAdapter$ViewHolder_ViewBinding(final HistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.ivFavorite, "field 'ivFavorite'", ImageView.class);
    target.tvListTrackTitle = Utils.findRequiredViewAsType(source, R.id.tvListTrackTitle, "field 'tvListTrackTitle'", TextView.class);
    target.tvListStationTitle = Utils.findRequiredViewAsType(source, R.id.tvListStationTitle, "field 'tvListStationTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // The description string goes into the error that Butter Knife raises when the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.btnToggleFavorite, "method 'btnToggleFavoriteClick'");
    btnToggleFavoriteView = view;
    // Butter Knife's debouncing listener filters rapid repeat taps, so a quick double tap does not
    // toggle the favorite twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnToggleFavoriteClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFavorite = null;
    target.tvListTrackTitle = null;
    target.tvListStationTitle = null;
    target.tvTime = null;

    // Detaching the listener drops the button's reference to the anonymous listener, which
    // captures the holder.
    btnToggleFavoriteView.setOnClickListener(null);
    btnToggleFavoriteView = null;
  }
}
