/*
 * Names the shared preferences file and the keys stored in it, and returns that file through
 * getPrefs. Keys are plain strings, so any class reading or writing a setting must use the same
 * constant.
 */
package com.garrorel.animeradio;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs
{
	// Preferences names
	public static final String PREFS_NAME = "AnimeRadio";
	/**
	 * Several stored strings differ from their constant names; for example, PREFS_NEED_UPDATE maps
	 * to "updateChannels". Changing a value here leaves data saved under the old key unread.
	 */
	public static final String PREFS_COUNTRY_ID = "currentCountryId";
	public static final String PREFS_STREAM_QUALITY = "Quality";
	public static final String PREFS_TIMER = "timer";
	public static final String PREFS_LAST_TIMER = "prefs_last_timer";
	public static final String PREFS_GROUPS_VIEW = "groupView";
	public static final String PREFS_NEED_UPDATE = "updateChannels";
	public static final String PREFS_APP_VERSION = "version";
	public static final String PREFS_LAST_UPDATE_TIME = "lastUpdateTime";
	public static final String PREFS_LAST_REMAIND_TIME = "lastRemind";
	public static final String PREFS_LAST_MESSAGE_ID = "last_message_id";
	public static final String PREFS_LAST_CHANNEL = "lastChannelId";
	public static final String PREFS_FAV_MODE = "favoriteMode";

	// Hidden preferences names
	public static final String PREF_INSTALL_TIME = "firstUpdateTime";

	public static final String PREF_PAUSE_ON_LOST_AUDIO_FOCUS = "pref_pause_on_lost_audio_focus";
	/**
	 * Stored as "pref_pause_on_unplug" despite the constant's name, so existing installs hold this
	 * setting under that string.
	 */
	public static final String PREF_STOP_WHEN_UNPLUGGED = "pref_pause_on_unplug";
	public static final String PREF_LOAD_IMAGES = "pref_load_images";
	public static final String PREF_LOCKSCREEN_NOTIFICATION = "pref_lockscreen_notification";
	public static final String PREF_ENABLE_LOCKSCREEN_CONTROLS = "pref_enable_lockscreen_controls";
	public static final String PREF_PROXY_SERVER = "proxy_server";
	public static final String PREF_USE_PROXY = "use_proxy";
	public static final String PREF_RESUME_ON_START = "pref_resume_on_start";
	public static final String PREF_SELECTED_EQ = "pref_selected_eq";
	public static final String PREF_EQ_PARAM = "pref_eq_param_";
	public static final String PREF_EQ_ENABLED = "pref_eq_enabled";
	public static final String PREF_EQ_PREAMP = "pref_eq_preamp";
	public static final String PREF_EQ_BANDWIDTH = "pref_eq_bandwidth";

	public static final String PREF_AUTOMATIC_LIST_UPDATE = "pref_list_update";
	public static final String PREF_RADIO_PLAYER = "pref_radio_player";
	public static final String PREF_SORT_BY_NAME = "pref_sort_by_name";
	public static final String PREF_KEEP_TRYING_RECONNECT = "pref_keep_try_reconnect";
	public static final String PREF_COMPRESSOR_ENABLED = "pref_compressor_enabled";
	public static final String PREF_SHOW_BUFFER_BAR = "pref_show_buffer_bar";
	public static final String PREF_STUCK_BUFFER_TIMEOUT = "pref_stuck_buffer_timeout";
	public static final String PREF_USE_FLOAT_POINT_AUDIO = "pref_use_float_point_audio";
	public static final String PREF_OUTPUT_FREQ = "pref_output_freq";
	public static final String PREF_NET_BUFFER = "pref_net_buffer_size";
	public static final String PREF_DEV_BUFFER = "pref_audio_dev_buffer_size";

	public static final String DONATE_ID_AD = "donate_ad";
	public static final String HIDE_BANNER = "hide_banner";

	/**
	 * MODE_PRIVATE keeps the file readable only by this app. Renaming PREFS_NAME would point every
	 * caller at a new, empty file.
	 */
	public static SharedPreferences getPrefs(Context context)
	{
		// Every caller shares the one "AnimeRadio" file.
		return context.getSharedPreferences(Prefs.PREFS_NAME, Context.MODE_PRIVATE);
	}
}
