/*
 * Binds ControlsFragment's views: each view is looked up by id in the inflated layout, stored in
 * the fragment's fields, and clickable views get listeners that forward to the fragment's handler
 * methods. Views with handlers are also kept in this class's own fields so that unbind can remove
 * their listeners. unbind clears the fragment fields and listeners and can only run once.
 */
package com.garrorel.animeradio.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.animeradio.base.R;

public class ControlsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null target marks the bindings as already cleared.
   */
  private ControlsFragment target;

  /**
   * These references exist only so unbind can detach each click listener. Views without handlers
   * are not stored here.
   */
  private View btnPlayView;
  private View btnStopView;
  private View btnNextView;
  private View btnPrevView;
  private View btnRandomView;
  private View btnEQView;
  private View ivFABView;
  private View textsViewView;

  @UiThread
  public ControlsFragment_ViewBinding(final ControlsFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the IllegalStateException that Butter Knife throws when
    // the id is missing from the layout. castView uses it likewise for a wrong view type.
    view = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'btnPlayClick'");
    target.btnPlay = Utils.castView(view, R.id.btnPlay, "field 'btnPlay'", ImageButton.class);
    btnPlayView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap runs btnPlayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPlayClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStop, "field 'btnStop' and method 'btnStopClick'");
    target.btnStop = Utils.castView(view, R.id.btnStop, "field 'btnStop'", ImageButton.class);
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnStopClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'btnNextClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", ImageButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrev, "field 'btnPrev' and method 'btnPrevClick'");
    target.btnPrev = Utils.castView(view, R.id.btnPrev, "field 'btnPrev'", ImageButton.class);
    btnPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPrevClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRandom, "field 'btnRandom' and method 'onBtnRandomClick'");
    target.btnRandom = Utils.castView(view, R.id.btnRandom, "field 'btnRandom'", ImageButton.class);
    btnRandomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRandomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEQ, "field 'btnEQ' and method 'btnEQClick'");
    target.btnEQ = Utils.castView(view, R.id.btnEQ, "field 'btnEQ'", ImageButton.class);
    btnEQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnEQClick(p0);
      }
    });
    // These views have no click handler, so they are only found and cast to their type, with no
    // listener kept.
    target.tvTrackTitle = Utils.findRequiredViewAsType(source, R.id.tvTrackTitle, "field 'tvTrackTitle'", TextView.class);
    target.tvStationTitle = Utils.findRequiredViewAsType(source, R.id.tvStationTitle, "field 'tvStationTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivFAB, "field 'ivFAB' and method 'onFabClick'");
    target.ivFAB = Utils.castView(view, R.id.ivFAB, "field 'ivFAB'", ImageView.class);
    ivFABView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textsView, "field 'textsView' and method 'onTextsClick'");
    // The field is a plain View, so no cast is needed.
    target.textsView = view;
    textsViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextsClick();
      }
    });
    target.pbBuffer = Utils.findRequiredViewAsType(source, R.id.pbBuffer, "field 'pbBuffer'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlsFragment target = this.target;
    // A second unbind throws here instead of dereferencing the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a failure later in this method still leaves the binding
    // marked as cleared.
    this.target = null;

    target.btnPlay = null;
    target.btnStop = null;
    target.btnNext = null;
    target.btnPrev = null;
    target.btnRandom = null;
    target.btnEQ = null;
    target.tvTrackTitle = null;
    target.tvStationTitle = null;
    target.ivFAB = null;
    target.textsView = null;
    target.pbBuffer = null;

    // Removing each listener drops the view's link back to the fragment through the anonymous
    // listener.
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnPrevView.setOnClickListener(null);
    btnPrevView = null;
    btnRandomView.setOnClickListener(null);
    btnRandomView = null;
    btnEQView.setOnClickListener(null);
    btnEQView = null;
    ivFABView.setOnClickListener(null);
    ivFABView = null;
    textsViewView.setOnClickListener(null);
    textsViewView = null;
  }
}
