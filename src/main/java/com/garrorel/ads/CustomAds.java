/*
 * Rotates banner images from an asset JSON config through one ImageView and opens the shown
 * banner's link when the view is tapped. The constructor parses the config with Gson. show()
 * clears pending callbacks and starts showNextBanner, which loads the current image and
 * reschedules itself on the same Handler. hide() removes those callbacks, and the click listener
 * reads the same index the rotation advances.
 */
package com.garrorel.ads;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.garrorel.utils.DeviceUtils;
import com.garrorel.utils.FileUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CustomAds
{
	private static final String CATEGORY = "Custom banner click";

	/**
	 * Static, so every instance shares one position and a new instance continues from where the
	 * last one stopped; -1 means no banner has been shown yet.
	 */
	private static int bannerIndex = -1;

	private final Context context;
	private final ImageView adView;
	private final Handler handler = new Handler();
	private AdsConfig adsConfig;

	public CustomAds(Context context, String assetsConfigFile, ImageView adView)
	{
		this.context = context;
		this.adView = adView;

		try {
			adsConfig = new Gson().fromJson(FileUtils.readAssetTextFile(context, assetsConfigFile), AdsConfig.class);
			adView.setOnClickListener(adsClickListener);
		}
		catch (Exception e) {
			e.printStackTrace();
			adsConfig = new AdsConfig();
		}
	}

	public boolean haveCustomAds()
	{
		if (adsConfig.banners.length == 0)
			return false;

		// The match ignores case, so a device language of "en" matches a target entry of "EN".
		String localeLang = context.getResources().getConfiguration().locale.getLanguage();

		for (String lang : adsConfig.targetLangs)
			if (localeLang.equalsIgnoreCase(lang))
				return true;

		return false;
	}

	/**
	 * Starts the rotation anew, so a second call does not add another one.
	 */
	public void show()
	{
		handler.removeCallbacksAndMessages(null);
		adView.setVisibility(View.VISIBLE);
		showNextBanner();
	}

	private void showNextBanner()
	{	
		// Wraps past the end: with three banners, index 2 increments to 3, which exceeds 2, so it
		// resets to 0.
		if (++bannerIndex > adsConfig.banners.length - 1)
			bannerIndex = 0;
		
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				ImageLoader.getInstance().displayImage(adsConfig.banners[bannerIndex].image, adView);
			}
		});

		// A single banner is shown once with no timer. hide() stops the rotation.
		if (adsConfig.banners.length > 1)
		{
			// A banner interval of -1 falls back to the shared updateInterval.
			handler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					showNextBanner();
				}
			}, adsConfig.banners[bannerIndex].interval != -1 ? adsConfig.banners[bannerIndex].interval : adsConfig.updateInterval);
		}
	}

	/**
	 * Also to be called when the hosting screen goes, so the rotation no longer holds it.
	 */
	public void hide()
	{
		adView.setVisibility(View.GONE);
		handler.removeCallbacksAndMessages(null);
	}

	View.OnClickListener adsClickListener = new View.OnClickListener()
	{	
		@Override
		public void onClick(View v)
		{
			// Taps do nothing before the first banner is chosen, or when the device language is
			// not targeted.
			if ((bannerIndex != -1) && haveCustomAds())
			{
				DeviceUtils.openBrowser(CustomAds.this.context, adsConfig.banners[bannerIndex].url);
			}
		}
	};
}
