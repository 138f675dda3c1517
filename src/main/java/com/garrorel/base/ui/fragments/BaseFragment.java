/*
 * Provides an abstract base fragment that inflates a subclass layout, binds its views with
 * ButterKnife and drives the subclass state hooks through the lifecycle. onCreateView inflates
 * getLayoutResource and binds it. onActivityCreated loads shared preferences, calls initFragment,
 * then calls restoreState with the saved bundle or, failing that, with getInternalSaveState.
 * onDestroyView offers that internal bundle to saveState before releaseFragment, then clears
 * tooltips and unbinds. Between onResume and onPause the fragment is registered on the default
 * EventBus, and the helpers cast the host to BaseActivity or RadioActivity.
 */
package com.garrorel.base.ui.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garrorel.animeradio.RadioActivity;
import com.garrorel.animeradio.base.R;
import com.garrorel.base.ui.activities.BaseActivity;
import com.garrorel.utils.LogHelper;

import it.sephiroth.android.library.tooltip.Tooltip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment {
    /**
     * Because the tag is the runtime subclass name, log lines identify the concrete fragment.
     */
    private final String TAG = getClass().getSimpleName();
    private Unbinder unbinder;

    public void bindBaseUI(View v) {
        unbinder = ButterKnife.bind(this, v);
    }

    protected abstract void saveState(Bundle outState);
    protected abstract void restoreState(Bundle savedInstanceState);
    protected abstract void releaseFragment();
    protected abstract void initFragment(Bundle savedInstanceState);
    protected abstract int getLayoutResource();

    @Override
    public void onDestroyView() {
        LogHelper.d(TAG, "onDestroyView");
        // getInternalSaveState returns null unless overridden, and onSaveInstanceState skips a
        // null bundle, so by default nothing is saved here. A subclass that returns a kept bundle
        // gets saveState written into it before its views go away.
        onSaveInstanceState(getInternalSaveState());
        super.onDestroyView();
        // releaseFragment runs before unbinding, so bound views can still be reached inside it.
        releaseFragment();

        Tooltip.removeAll(getActivity());

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        LogHelper.d(TAG, "onResume");
        super.onResume();

        // This registration is paired with the unregister in onPause; EventBus rejects registering
        // the same subscriber twice without an unregister in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        LogHelper.d(TAG, "onPause");
        super.onPause();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogHelper.d(TAG, "onCreateView");

        View v = inflater.inflate(getLayoutResource(), container, false);
        bindBaseUI(v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        LogHelper.d(TAG, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // sharedPref stays null until this point, so subclasses must not read it earlier; it is
        // the activity's private preferences file.
        sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        // initFragment runs before restoreState, so restored values are applied to state that is
        // already initialised.
        initFragment(savedInstanceState);

        if (savedInstanceState != null)
            restoreState(savedInstanceState);
        else if (getInternalSaveState() != null)
            restoreState(getInternalSaveState());
    }

    protected Bundle getInternalSaveState() {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        LogHelper.d(TAG, "onSaveInstanceState");
        // A null bundle, which onDestroyView passes by default, skips both the superclass call and
        // saveState.
        if (outState != null) {
            super.onSaveInstanceState(outState);
            saveState(outState);
        }
    }

	/**
	 * Because it takes Object, EventBus delivers every posted event here; it does nothing unless a
	 * subclass overrides it.
	 */
	@Subscribe
	public void onEvent(Object o) {

	}

    protected SharedPreferences sharedPref;

    public void setTitle(String title) {
            ((BaseActivity) getActivity()).getSupportActionBar().setTitle(title);
    }

    public void setTitle(int title) {
            ((BaseActivity) getActivity()).getSupportActionBar().setTitle(title);
    }

    public void showFragment(Fragment f, boolean addToBack) {
        ((BaseActivity) getActivity()).showFragment(f, addToBack, R.id.container);
    }

    public boolean isFragmentVisible(Class f) {
        // Looks up the class name, which is the tag showFragment uses; true means the manager
        // holds such a fragment, not that it is on screen.
        return getActivity().getFragmentManager().findFragmentByTag(f.getName()) != null;
    }

    public void navigateUp() {
        ((RadioActivity) getActivity()).navigateUp();
    }

    public void hideTabs() {
        ((RadioActivity) getActivity()).hideTabs();
    }

    public void showTabs() {
        ((RadioActivity) getActivity()).showTabs();
    }

    public void hideControls() {
        ((RadioActivity) getActivity()).hideControls();
    }

    public void showControls() {
        ((RadioActivity) getActivity()).showControls();
    }

    public void hideToolbar() {
        ((RadioActivity) getActivity()).hideToolbar();
    }

    public void showToolbar() {
        ((RadioActivity) getActivity()).showToolbar();
    }

}
