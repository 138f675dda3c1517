/*
 * Application subclass that keeps its own instance in a static so other classes can reach a
 * Context. onCreate then configures the global image loader, creates the Checkout Billing object
 * and initializes AppBrain. The constructor sets the instance before onCreate runs, so static
 * helpers such as AppSetup can use it during startup.
 */
package com.garrorel.animeradio;

import android.app.Application;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.appbrain.AppBrain;
import com.garrorel.animeradio.base.R;
import com.garrorel.utils.CircleImageDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import org.solovyev.android.checkout.Billing;

public final class MyApp extends Application
{
	private static MyApp instance;

	private static ImageLoader imageLoader;
	public DisplayImageOptions defaultDisplayOptions;
	public DisplayImageOptions circleDisplayOptions;
	public DisplayImageOptions circleSelectedDisplayOptions;
	public static DisplayImageOptions blurredImageOptions;

	private Billing billing;

	public MyApp()
	{
		instance = this;
	}

	public static MyApp getContext()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate(); 

		try {
			// Loads and initializes the AsyncTask class on this thread; any failure is ignored.
			Class.forName("android.os.AsyncTask");
		}
		catch(Throwable ignore) {
			// ignored
		}

		initImageLoader();
		initBilling();

		AppBrain.init(this);
	}

	private void initImageLoader()
	{
		imageLoader = ImageLoader.getInstance();

		defaultDisplayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.displayer(new FadeInBitmapDisplayer(300))
		.resetViewBeforeLoading(true)
		.showImageForEmptyUri(R.drawable.default_image)
		.build();

		// Both circle option sets copy the defaults and swap only the displayer, differing just in
		// stroke colour.
		circleDisplayOptions = new DisplayImageOptions.Builder()
		.cloneFrom(defaultDisplayOptions)
		.displayer(new CircleImageDisplayer(
				getResources().getColor(R.color.hi_blue),
				getResources().getDimension(R.dimen.image_stroke_size)))
		.build();

		circleSelectedDisplayOptions = new DisplayImageOptions.Builder()
		.cloneFrom(defaultDisplayOptions)
		.displayer(new CircleImageDisplayer(
				getResources().getColor(R.color.main),
				getResources().getDimension(R.dimen.image_stroke_size)))
				.build();


		// Makes the defaults apply to any displayImage call made without options, such as the
		// banner loads in CustomAds.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
		.defaultDisplayImageOptions(defaultDisplayOptions)
		.build();

		imageLoader.init(config);		
	}

	private void initBilling()
	{
		billing = new Billing(this, new Billing.DefaultConfiguration() {
			@NonNull
			@Override
			public String getPublicKey() {
				// Read on demand, so the first request triggers AppSetup loading if nothing loaded
				// it earlier.
				return AppSetup.get().billingPublicKey;
			}
		});
	}

	public Billing getBilling()
	{
		return billing;
	}
}
