/*
 * Provides a base activity that hosts android.app fragments in one container, keeps a back stack
 * of them, and shows a modal loading dialog. Fragments are added by showFragment with their class
 * name as both tag and back-stack name, and popToFragment relies on that name. Back and home-up
 * both pop that stack before the activity itself is finished. Each back-stack change re-evaluates
 * whether the action bar shows the up arrow, and activeHandler is resumed and paused along with
 * the activity.
 */
package com.garrorel.base.ui.activities;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewConfiguration;

import butterknife.ButterKnife;

import com.garrorel.animeradio.base.R;
import com.garrorel.base.utils.ActiveHandler;

import java.lang.reflect.Field;

public class BaseActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {
	static String tag = "BaseActivity";
	/**
	 * Because this flag is static, setting it false turns log into a no-op for every instance.
	 */
	static boolean inDebug = true;

	private ProgressDialog pdLoading;

	public ActiveHandler activeHandler = new ActiveHandler();

    public static void log(String s) {
		if (!inDebug) return;
		if (s == null) return;
		Log.i(tag, s);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Any failure reading the hidden field is swallowed, so creation continues with the
		// default menu behaviour.
		menuButtonHack();

		// Registering here means onBackStackChanged, and so the up arrow, follows every push and
		// pop for the activity's lifetime.
		getFragmentManager().addOnBackStackChangedListener(this);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean res;
		switch (item.getItemId()) {
			// Home consumes the event even when the stack is empty, so the up icon then does
			// nothing instead of reaching the superclass.
			case android.R.id.home:
				if (haveBackStep()) {
					navigateUp();
				}
				res = true;
				break;

			default:
				res = super.onOptionsItemSelected(item);
				break;
		}
		return res;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	// Forces the overflow menu to show even on devices with a hardware menu key
	private void menuButtonHack() {
		try {
			ViewConfiguration config = ViewConfiguration.get(this);
			Field menuKeyField = ViewConfiguration.class.getDeclaredField(
				"sHasPermanentMenuKey");
			if (menuKeyField != null) {
				menuKeyField.setAccessible(true);
				menuKeyField.setBoolean(config, false);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Back pops one fragment transaction while any remain; only with an empty stack does the
	 * default handling run and finish the activity.
	 */
	public void onBackPressed() {
		if (haveBackStep()) {
			navigateUp();
		} else {
			super.onBackPressed();
		}
	}

	protected boolean needLockOrientation() {
		return true;
	}
	
	@Override
	public void onResume() {
		super.onResume();

		activeHandler.resume();
	}
	
	@Override
	public void onPause() {
		super.onPause();

		activeHandler.pause();
	}

	public void onBackStackChanged() {
		shouldDisplayHomeUp();
	}

	public void shouldDisplayHomeUp() {
		// getSupportActionBar must return an action bar here; the arrow shows exactly when at
		// least one entry is on the stack.
		getSupportActionBar().setDisplayHomeAsUpEnabled(haveBackStep());
	}

	public void navigateUp() {
		getFragmentManager().popBackStack();
	}

	protected void bindBaseUI() {
		ButterKnife.bind(this);
	}

	public void showFragment(Fragment f, boolean addToBack, int container) {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		// Tag and back-stack name are the class name, so two instances of one class share a name
		// and popToFragment reaches the most recent of them.
		ft.replace(container, f, f.getClass().getName());
		if (addToBack) {
			ft.addToBackStack(f.getClass().getName());
		}
		// commit runs later, so haveBackStep and the up arrow reflect this transaction only once
		// it has executed and fired onBackStackChanged.
		ft.commit();
	}

	public void showFragment(Fragment f, boolean addToBack) {
		showFragment(f, addToBack, R.id.container);
	}

	public void removeFragment(Fragment f) {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.remove(f);
		ft.commit();
	}

	public void clearBackStack() {
		// With a null name and the inclusive flag every entry is popped synchronously, so
		// shouldDisplayHomeUp then sees an empty stack and hides the arrow.
		getFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		shouldDisplayHomeUp();
	}

	public void popToFragment(Class<? extends Fragment> frag) {
		// Pops down to and including the latest entry named after frag, so that fragment leaves
		// too: with stack A, B, C and frag B, only A remains. If no entry has that name, nothing
		// is popped.
		getFragmentManager().popBackStackImmediate(frag.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
		shouldDisplayHomeUp();
	}

	public void showLoadingDialog(String message) {
		// The dialog is created once and reused; the user cannot cancel it, and show is skipped
		// when it is already visible, so repeated calls only change the message.
		if (pdLoading == null) {
			pdLoading = new ProgressDialog(this);
		}
		pdLoading.setCancelable(false);
		pdLoading.setMessage(message);
		if (!pdLoading.isShowing()) {
			pdLoading.show();
		}
	}

	public void showLoadingDialog(int message) {
		// Resource id 0 is taken to mean no text, giving a dialog with a null message.
		if (message != 0) {
			showLoadingDialog(getString(message));
		} else {
			showLoadingDialog();
		}
	}

	public void showLoadingDialog() {
		// The null literal resolves to the String overload, since an int cannot be null.
		showLoadingDialog(null);
	}

	public void hideLoadingDialog() {
		// Dismissal is posted to the UI thread so that background work can call it; nothing
		// happens if the dialog was never created.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (pdLoading != null) {
					if (pdLoading.isShowing()) {
						pdLoading.dismiss();
					}
				}
			}
		});

	}

	protected boolean haveBackStep() {
		return getFragmentManager().getBackStackEntryCount() > 0;
	}
}
