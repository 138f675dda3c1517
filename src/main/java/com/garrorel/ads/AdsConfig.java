package com.garrorel.ads;

/**
 * Read by Gson from the custom ads asset JSON. The defaults make an empty or missing config show
 * no banner.
 */
public class AdsConfig
{
	/**
	 * Default time in ms a banner stays before the next one, for banners without their own.
	 */
	public long updateInterval = 30000;
	public String[] targetLangs = new String[0];
	public Banner[] banners = new Banner[0];

	public static class Banner
	{
		public String image = "";
		public String url = "";
		/**
		 * Time in ms this banner stays; -1 uses updateInterval.
		 */
		public long interval = -1;
	}
}
