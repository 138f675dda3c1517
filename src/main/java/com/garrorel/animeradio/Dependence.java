/*
 * Store and web link constants. Three values are built from the application's package name during
 * class initialization, so the class must first be touched after MyApp has set its instance.
 */
package com.garrorel.animeradio;

public final class Dependence
{
	public final static String MORE_APPS_URL = "market://search?q=pub:Sample+Developer";
	public final static String APP_NAME = MyApp.getContext().getPackageName();
	public final static String APP_URL = "market://details?id=" + MyApp.getContext().getPackageName();
	public final static String APP_FULL_URL = "https://play.google.com/store/apps/details?id=" + MyApp.getContext().getPackageName();
	public final static String KITCHEN_TIMER_PACKAGE = "com.garrorel.kitchentimer";
	public final static String KITCHEN_TIMER_URL = "https://play.google.com/store/apps/details?id=" + KITCHEN_TIMER_PACKAGE; 
	public final static String PRIVACY_POLICY_URL = "http://developer.example/privacy_policy.htm";
}
