/*
 * Binds the equalizer fragment's views: each one is looked up by id in the given root view, cast
 * into the matching fragment field, and given listeners that forward to the fragment's handler
 * methods. Views that receive listeners are also kept in private fields so unbind can detach them
 * later. unbind clears the fragment's view fields and these listeners, and it can run only once
 * per binding.
 */
package com.garrorel.animeradio.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.views.SpectrumView;

public class EQSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks a binding that has already been released.
   */
  private EQSettingsFragment target;

  /**
   * Holds the equalizer switch so unbind can remove its change listener; the other view fields
   * below do the same for their own controls.
   */
  private View view2131492936;

  private View view2131492935;

  private View view2131492933;

  private View view2131493131;

  private View view2131492922;

  private View view2131492917;

  private View view2131492913;

  /**
   * Must run on the UI thread. findRequiredView fails when an id is missing from the layout and
   * uses the quoted field and method names in its message; castView fails when the view has a
   * different type.
   */
  @UiThread
  public EQSettingsFragment_ViewBinding(final EQSettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cbEqualizer, "field 'cbEqualizer' and method 'onEqualizerChecked'");
    target.cbEqualizer = Utils.castView(view, R.id.cbEqualizer, "field 'cbEqualizer'", Switch.class);
    view2131492936 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Forwards the switch and its new state; the fragment saves the flag and notifies the
        // service.
        target.onEqualizerChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbCompressor, "field 'cbCompressor' and method 'onCompressorChecked'");
    target.cbCompressor = Utils.castView(view, R.id.cbCompressor, "field 'cbCompressor'", Switch.class);
    view2131492935 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCompressorChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb32bitAudio, "field 'cb32bitAudio' and method 'oncb32bitAudiorChecked'");
    target.cb32bitAudio = Utils.castView(view, R.id.cb32bitAudio, "field 'cb32bitAudio'", Switch.class);
    view2131492933 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.oncb32bitAudiorChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.spEQPresets, "field 'spEQPresets' and method 'eqItemSelected'");
    target.spEQPresets = Utils.castView(view, R.id.spEQPresets, "field 'spEQPresets'", Spinner.class);
    view2131493131 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Passes only the position on; castParam checks that the adapter view is a Spinner, and
        // the row id is dropped.
        target.eqItemSelected(Utils.castParam(p0, "onItemSelected", 0, "eqItemSelected", 0, Spinner.class), p2);
      }

      // An empty selection is ignored, so the stored preset index stays unchanged.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The preamp and bandwidth sliders get their listeners from the fragment's bindUI, so no view
    // is kept for them here.
    target.sbPreamp = Utils.findRequiredViewAsType(source, R.id.sbPreamp, "field 'sbPreamp'", SeekBar.class);
    target.sbBandwidth = Utils.findRequiredViewAsType(source, R.id.sbBandwidth, "field 'sbBandwidth'", SeekBar.class);
    target.spectrumView = Utils.findRequiredViewAsType(source, R.id.spectrumView, "field 'spectrumView'", SpectrumView.class);
    view = Utils.findRequiredView(source, R.id.btnResetEQ, "method 'btnResetEQClick'");
    view2131492922 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap triggers a single reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnResetEQClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrevPreset, "method 'onPrevPresetClick'");
    view2131492917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevPresetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNextPreset, "method 'onNextPresetClick'");
    view2131492913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextPresetClick();
      }
    });
    // List order must match band order, lowest first, because the fragment addresses sliders by
    // position; none of these sliders gets a listener here.
    target.sbEqualizer = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.sb32, "field 'sbEqualizer'", SeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.sb64, "field 'sbEqualizer'", SeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.sb125, "field 'sbEqualizer'", SeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.sb250, "field 'sbEqualizer'", SeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.sb500, "field 'sbEqualizer'", SeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.sb1000, "field 'sbEqualizer'", SeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.sb2000, "field 'sbEqualizer'", SeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.sb4000, "field 'sbEqualizer'", SeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.sb8000, "field 'sbEqualizer'", SeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.sb16000, "field 'sbEqualizer'", SeekBar.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    EQSettingsFragment target = this.target;
    // A second call throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled first; then each kept view loses its listener and its
    // reference, so later taps or changes no longer call into the fragment.
    target.cbEqualizer = null;
    target.cbCompressor = null;
    target.cb32bitAudio = null;
    target.spEQPresets = null;
    target.sbPreamp = null;
    target.sbBandwidth = null;
    target.spectrumView = null;
    target.sbEqualizer = null;

    ((CompoundButton) view2131492936).setOnCheckedChangeListener(null);
    view2131492936 = null;
    ((CompoundButton) view2131492935).setOnCheckedChangeListener(null);
    view2131492935 = null;
    ((CompoundButton) view2131492933).setOnCheckedChangeListener(null);
    view2131492933 = null;
    ((AdapterView<?>) view2131493131).setOnItemSelectedListener(null);
    view2131493131 = null;
    view2131492922.setOnClickListener(null);
    view2131492922 = null;
    view2131492917.setOnClickListener(null);
    view2131492917 = null;
    view2131492913.setOnClickListener(null);
    view2131492913 = null;
  }
}
