/*
 * Runs the main radio screen: a tab bar that swaps station, history and news fragments, the
 * options menu, banner and exit ads, and the in-app donation purchase. onCreate builds the tabs
 * and loads preferences, then starts billing. The inventory that billing loads later fills
 * purchases and calls checkBanner, which shows or hides ads and stores that choice for the next
 * launch. An intent that carries a fresh sleep-timer "off" message stops playback and closes the
 * activity. Any other intent may resume playback once, if the user enabled that preference.
 */
package com.garrorel.animeradio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.appbrain.AdId;
import com.appbrain.InterstitialBuilder;
import com.fivestarslibrary.FiveStarsDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.data.FeedList;
import com.garrorel.animeradio.service.RadioHelper;
import com.garrorel.animeradio.ui.dialogs.SleepTimeDialog;
import com.garrorel.animeradio.ui.fragments.HistoryFragment;
import com.garrorel.animeradio.ui.fragments.NewsListFragment;
import com.garrorel.animeradio.ui.fragments.StationsFragment;
import com.garrorel.base.ui.activities.BaseActivity;
import com.garrorel.base.utils.AppUtils;
import com.garrorel.utils.LogHelper;
import com.garrorel.utils.ToolbarColorizeHelper;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.PlayStoreListener;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.RequestListener;

public class RadioActivity extends BaseActivity implements TabLayout.OnTabSelectedListener
{
	static String TAG = "RadioActivity";
	static boolean inDebug = true;
	/**
	 * Writes to the log only while inDebug is set, and silently drops null messages.
	 */
	public static void log(String msg)
	{
		if (inDebug && msg != null)
			LogHelper.i(TAG, msg);
	}
	/**
	 * Bundle key that carries the selected tab position across recreation.
	 */
	private static final String STATE_SELECTED_TAB = "outstate:selected_tab";
	/**
	 * Window in which a sleep-timer "off" intent still counts as fresh.
	 */
	private static final int OFF_TIMER_TIMEOUT = 1000; // ms
	/**
	 * Request code that onRequestPermissionsResult matches to pick the denial toast.
	 */
	private static final int PERMISSIONS_REQUEST_READ_PHONE_STATE = 1002;
	@BindView(R.id.tabLayout) TabLayout tabLayout;
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.adView) AdView adView;
	@BindView(R.id.controls) View controls;
	private ActivityCheckout checkout;
	InterstitialAd interstitialAd;
	InterstitialBuilder interstitialBuilder;
	private FirebaseAnalytics firebaseAnalytics;
	SharedPreferences prefs;
	String localeLang;
	/**
	 * Stays null until the first inventory load completes, so isPurchased returns false before
	 * then.
	 */
	Inventory.Product purchases;
	InventoryLoadedListener inventoryLoadedListener = new InventoryLoadedListener();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		bindBaseUI();

		setSupportActionBar(toolbar);

		shouldDisplayHomeUp();

		tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_stations));
		tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_history));
		// The news tab exists only if the feed list was already non-empty at creation, so position
		// 2 may not exist.
		if (FeedList.getInstance().feedList.size()>0) {
			tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_news));
		}

		// prefs must be loaded before checkTimer, initAds and checkAutostart, since each of them
		// reads it.
		prefs = Prefs.getPrefs(this);
		localeLang = getResources().getConfiguration().locale.getLanguage();
		initAnalitycs();
		initAds();
		billingSetup();
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		checkTimer();
		checkOpeningFile();

		// An activity that the sleep timer has just closed must not resume playback.
		needCheckAutostart = !isFinishing();
		checkPermissions();

		AppUtils.showWhatsNewDialog(this,true);

		checkRate();

		if (savedInstanceState == null) {
			showFragment(StationsFragment.getInstance(), false);
			AppUtils.showWhatsNewDialog(this,true);
		} else {
			// Selection is restored before the tab listener is registered at the next step, so
			// this select call does not trigger onTabSelected.
			tabLayout.getTabAt(savedInstanceState.getInt(STATE_SELECTED_TAB)).select();
		}

		tabLayout.addOnTabSelectedListener(this);

		checkAutostart();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putInt(STATE_SELECTED_TAB, tabLayout.getSelectedTabPosition());
	}

	public void hideTabs() { tabLayout.setVisibility(View.GONE); }
	public void showTabs() { tabLayout.setVisibility(View.VISIBLE); }

	public void hideControls() { controls.setVisibility(View.GONE); }
	public void showControls() { controls.setVisibility(View.VISIBLE); }

	public void hideToolbar() { toolbar.setVisibility(View.GONE); }
	public void showToolbar() { toolbar.setVisibility(View.VISIBLE); }

	private void checkOpeningFile() {
		// Only builds and shows the path as "scheme:scheme-specific-part"; nothing is opened from
		// it here.
		if (getIntent().getData() != null) {
			//пользователь нажал на файл в каком нибудь файловом менеджере и выбрал наше приложение для открытия
			if (getIntent().getScheme() != null) {
				String filePath = getIntent().getScheme() + ":" + getIntent().getData().getSchemeSpecificPart();
				log("open file " + filePath);
				Toast.makeText(this, getString(R.string.open_file)+" "+filePath, Toast.LENGTH_SHORT).show();
				// the opened file is not played yet
				if (getIntent().getScheme().contains("file") || !getIntent().getScheme().contains("http")) {
				}
			}
		}
	}

	private void checkTimer() {
		// Exits only for a "message" extra equal to "off", ignoring case, whose "time" is under
		// 1000 ms old. For example, a time 400 ms ago exits, but one 1500 ms ago is ignored. A
		// missing "time" reads as 0, so that intent never exits.
		if (getIntent().getExtras() != null)
		{
			String pendingMessage = getIntent().getExtras().getString("message");
			if (pendingMessage != null) {
				if (pendingMessage.equalsIgnoreCase("off")) {
					long pendingTime = getIntent().getExtras().getLong("time");
					if (System.currentTimeMillis()-pendingTime < OFF_TIMER_TIMEOUT) {
						// Clears the stored timer flag before exiting. exitApp calls finish, which
						// later makes isFinishing true and so blocks autostart.
						prefs.edit().putBoolean("timer", false).apply();
						exitApp();
					}
				}
			}
		}
	}

	private void initAds() {
		// restoreBanner runs right away with the stored hide_banner choice, since the inventory
		// that decides it loads asynchronously.
		interstitialAd = new InterstitialAd(RadioActivity.this);
		interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_id));
		restoreBanner();
	}

	private void initAnalitycs() {
		// Obtain the FirebaseAnalytics instance.
		firebaseAnalytics = FirebaseAnalytics.getInstance(this);
	}

	AdListener adListener = new AdListener() {
		@Override
		public void onAdFailedToLoad(int errorCode) {
		}
	};

	private void checkRate() {
		// Set up on every creation; whether the dialog actually appears is left to the library,
		// using the bound and count given here.
		FiveStarsDialog fiveStarsDialog = new FiveStarsDialog(this, "feedback@mail.example");
		fiveStarsDialog
				.setRateText(getString(R.string.rating_text))
				.setTitle(getString(R.string.rating_ask))
				.setUpperBound(3)
				.showAfter(15);
	}

	private void checkPermissions() {
	}

	private void checkPermission(final String permission, final int requestCode, String explanationText) {
		// Does nothing when the permission is already granted. Otherwise it asks the system, first
		// showing explanationText in a dialog if the platform says a rationale is due.
		if (ContextCompat.checkSelfPermission(RadioActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
			// Permission is not granted
			// Should we show an explanation?
			if (ActivityCompat.shouldShowRequestPermissionRationale(RadioActivity.this,
					permission)) {
				// Show an explanation to the user *asynchronously* -- don't block
				// this thread waiting for the user's response! After the user
				// sees the explanation, try again to request the permission.
				LogHelper.e(TAG, "shouldShowRequestPermissionRationale");
				AlertDialog.Builder builder = new AlertDialog.Builder(RadioActivity.this);
				builder.setMessage(explanationText);
				builder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						ActivityCompat.requestPermissions(RadioActivity.this,
								new String[]{permission},
								requestCode);
						dialog.cancel();
					}
				});
				builder.show();
			} else {

				// No explanation needed, we can request the permission.
				ActivityCompat.requestPermissions(RadioActivity.this,
						new String[]{permission},
						requestCode);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		switch (requestCode) {
			case PERMISSIONS_REQUEST_READ_PHONE_STATE: {
				// An empty grantResults array, as when the request is interrupted, is treated as a
				// denial and shows the toast.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				} else {
					Toast.makeText(this, R.string.permission_phone_state_denied, Toast.LENGTH_LONG).show();
				}
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Ads are tried only when the fragment back stack is empty, which means this press would
		// leave the activity.
		if (getFragmentManager().getBackStackEntryCount() == 0) {

			// Donation is trusted from either the loaded inventory or the stored "donate_ad"
			// preference.
			boolean donated = (isPurchased("donate_ad") || prefs.getBoolean("donate_ad", false));
			if (!donated && AppSetup.get().enableAds) {
				// interstitialBuilder is null until checkBanner has run with ads enabled. In that
				// case, or when show returns false, the normal back action happens.
				if (interstitialBuilder != null
						&& interstitialBuilder.show(this))
				{
					log("Show AppBrain ads");
				} else {
					super.onBackPressed();
				}
			} else {
				super.onBackPressed();
			}

		} else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = true;
		// Fix for Lg Optimus phones no having menu key feature
		if (keyCode == KeyEvent.KEYCODE_MENU
				&& Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN
				&& Build.MANUFACTURER.compareTo("LGE") == 0) {
			openOptionsMenu();
		} else {
			result = super.onKeyUp(keyCode, event);
		}
		return result;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Returns true without calling super, so the key-down is consumed and onKeyUp can open the
		// menu.
		if (keyCode == KeyEvent.KEYCODE_MENU
				&& Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN
				&& Build.MANUFACTURER.compareTo("LGE") == 0) {
			// consume the menu key here, onKeyUp opens the menu
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * One-shot flag: it is re-armed for each creation and each new intent, and cleared on first
	 * use, so playback resumes at most once per intent.
	 */
	private boolean needCheckAutostart = true;
	private void checkAutostart() {
		if (needCheckAutostart) {
			needCheckAutostart = false;
			if (prefs.getBoolean("pref_resume_on_start", false)) {
				RadioHelper.autostart(this);
			}
		}
	}

	@Override public void onActivityResult(int request, int response, Intent data) {
		// Purchase flow results come back through here and must reach checkout, or the
		// RequestListener from makeRequestListener never fires.
		checkout.onActivityResult(request, response, data);
		super.onActivityResult(request, response, data);
	}

	@Override public void onDestroy() {
		super.onDestroy();
		// Releases the checkout that billingSetup created and started.
		checkout.stop();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, getIntent would still return the launch intent and checkTimer would
		// read stale extras.
		setIntent(intent);
		checkTimer();

		needCheckAutostart = !isFinishing();
		checkAutostart();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		ToolbarColorizeHelper.colorizeToolbar(toolbar, getResources().getColor(R.color.main), this);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Hides the donate item when IAP is disabled or the donation is owned. checkBanner calls
		// invalidateOptionsMenu after each inventory load so this runs again.
		menu.findItem(R.id.item_donate_ad).setVisible(AppSetup.get().enableIap && !isPurchased("donate_ad"));
		// Tints the toolbar icons with the main color by multiplying them.
		getResources().getDrawable(R.drawable.ic_kitchen_timer).setColorFilter(getResources().getColor(R.color.main), PorterDuff.Mode.MULTIPLY);
		getResources().getDrawable(R.drawable.ic_action_search).setColorFilter(getResources().getColor(R.color.main), PorterDuff.Mode.MULTIPLY);
		getResources().getDrawable(R.drawable.ic_action_action_settings).setColorFilter(getResources().getColor(R.color.main), PorterDuff.Mode.MULTIPLY);
		getResources().getDrawable(R.drawable.ic_action_delete).setColorFilter(getResources().getColor(R.color.main), PorterDuff.Mode.MULTIPLY);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.item_exit) {
			exitApp();
			return true;
		} else if (id == R.id.item_rate) {
			AppUtils.rateApp(this);
			return true;
		} else if (id == R.id.item_donate_ad) {
			purchase("donate_ad");
			return true;
		} else if (id == R.id.item_whats_new) {
			AppUtils.showWhatsNewDialog(this,false);
			return true;
		} else if (id == R.id.item_share) {
			// The share text holds an "@link@" placeholder, which is replaced by the app's store
			// URL.
			AppUtils.shareDialog(this, getString(R.string.share_app_text).replaceAll("@link@", Dependence.APP_FULL_URL));
			return true;
		} else if (id == R.id.item_more_apps) {
			AppUtils.openURL(this, "market://search?q=pub:Sample+Developer");
			return true;
		} else if (id == R.id.item_policy) {
			AppUtils.openURL(this, "http://maker.example/privacy_policy.htm");
			return true;
		} else if (id == R.id.item_sleep) {
			SleepTimeDialog.newInstance().show(getFragmentManager(),"SleepTimeDialog");
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void exitApp() {
		// Stops the playback service before finishing, so closing the screen also silences the
		// radio.
		RadioHelper.stopPlayback(RadioActivity.this);
		finish();
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// Positions follow the order tabs were added in onCreate: 0 stations, 1 history, 2 news.
		switch (tab.getPosition()) {
			case 0	:
				showFragment(StationsFragment.getInstance(), false);
				break;
			case 1	:
				showFragment(HistoryFragment.getInstance(), false);
				break;
			case 2	:
				showFragment(NewsListFragment.getInstance(), false);
				break;
		}
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}

	private void billingSetup() {
		log("billingSetup");

		// Billing comes from the application object and is shared; the store listener added here
		// only logs changes.
		Billing billing = MyApp.getContext().getBilling();
		billing.addPlayStoreListener(new PlayStoreListener() {
			@Override
			public void onPurchasesChanged() {
				log("onPurchasesChanged");
			}
		});
		// You only need to create an instance of ActivityCheckout once per Activity.
		checkout = Checkout.forActivity(RadioActivity.this, billing);
		// Checkout has to be started before the inventory is loaded
		checkout.start();
		reloadInventory();
	}

	private void reloadInventory() {
		// Asks for all purchases plus the "donate_ad" SKU of type "inapp". The result goes to the
		// shared listener, which updates purchases and the ads.
		final Inventory.Request request = Inventory.Request.create();
		request.loadAllPurchases();
		request.loadSkus("inapp", "donate_ad");
		checkout.loadInventory(request, inventoryLoadedListener);
	}

	public InterstitialAd getInterstitialAd() {
		return interstitialAd;
	}

	private class InventoryLoadedListener implements Inventory.Callback {
		@Override
		public void onLoaded(@NonNull Inventory.Products products) {
			log("onLoaded inventory");
			// Replaces the cached product on every load. checkBanner runs even when in-app billing
			// is unsupported, and then falls back to the stored "donate_ad" preference.
			purchases = products.get("inapp");
			if (purchases.supported) {
				if (purchases.isPurchased("donate_ad")) {
					log("donate_ad - purchased");
				}
			} else {
				log("inapp - not supported");
			}
			checkBanner();
		}
	};

	private void purchase(String product) {
		final RequestListener<Purchase> listener = makeRequestListener();
		// Starts the store purchase flow, whose result arrives through onActivityResult.
		checkout.startPurchaseFlow("inapp", product, null, listener);
	}

	private <T> RequestListener<T> makeRequestListener() {
		return new RequestListener<T>() {
			@Override
			public void onSuccess(@NonNull T result) {
				// Reloading refreshes purchases, which in turn updates the ads and the menu.
				reloadInventory();
				Toast.makeText(RadioActivity.this, R.string.thank_you, Toast.LENGTH_LONG).show();
			}

			@Override
			public void onError(int response, @NonNull Exception e) {
				// Also reloads on error, so a purchase that did go through is still picked up.
				reloadInventory();
				log("purchase error " + e.getMessage());
			}
		};
	}

	private void checkBanner() {
		checkBanner(false);
	}

	private boolean isPurchased(String sku) {
		return purchases != null && purchases.isPurchased(sku);
	}

	private void checkBanner(boolean forceAdMob) {
		// Rebuilds the menu so the donate item reflects the purchases just loaded.
		invalidateOptionsMenu();
		adView.setAdListener(adListener);
		boolean donated = (isPurchased("donate_ad") || prefs.getBoolean("donate_ad", false));
		if (donated || !AppSetup.get().enableAds) {
			log("Hide ads");
			adView.setVisibility(View.GONE);
			// Persisting hide_banner lets restoreBanner show the right state on the next launch,
			// before inventory arrives.
			prefs.edit().putBoolean("hide_banner", true).apply();
		} else {
			prefs.edit().putBoolean("hide_banner", false).apply();
			log("Show ads");
			adView.setVisibility(View.VISIBLE);
			adView.loadAd(new AdRequest.Builder().build());
			// Interstitials are prepared only on the ads-enabled path, which leaves
			// interstitialBuilder null for donors.
			requestNewInterstitial();
		}
	}
	public void requestNewInterstitial() {
		// Loads the AdMob interstitial that getInterstitialAd exposes, then preloads the AppBrain
		// exit ad that onBackPressed shows.
		interstitialAd.loadAd(new AdRequest.Builder().build());

		interstitialBuilder = InterstitialBuilder.create().setFinishOnExit(this)
				.setAdId(AdId.EXIT).preload(this);
	}

	private void restoreBanner() {
		// Reflects the last decision saved by checkBanner, and defaults to showing the banner on
		// first launch.
		if (prefs.getBoolean("hide_banner", false)) {
			adView.setVisibility(View.GONE);
		} else {
			adView.setVisibility(View.VISIBLE);
		}
	}
}
