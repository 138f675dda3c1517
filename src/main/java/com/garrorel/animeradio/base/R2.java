/*
 * Maps resource names to fixed int resource identifiers, one nested class per resource kind:
 * strings, integers, view ids, drawables, dimensions, colors, booleans, theme attributes and
 * arrays. Each field holds an identifier, not the resource value, so code passes the field to an
 * Android lookup such as getString, getDrawable or findViewById to get the actual text, image,
 * size or view. Every field is a compile-time constant, so it can appear in switch case labels and
 * annotation arguments. Its value is copied into each class that reads it when that class is
 * compiled. Changing a value here therefore takes effect only in code that is recompiled
 * afterwards. The classes share no mutable state and need no call order or initialisation.
 */
package com.garrorel.animeradio.base;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Serves only as a namespace. It has no fields or methods of its own, so every lookup goes through
 * a nested class such as R2.string or R2.id. The nested class name is what tells same-named
 * entries apart: R2.string.add is 0x7f150026 while R2.id.add is 0x7f0c001b. Because all members
 * are constant variables, reading one does not trigger initialisation of R2 or of the nested
 * class. Within each nested class the names are in character-code order and the values rise by one
 * from a low part of 0x0001. The nested classes themselves run from the highest upper half, 0x7f15
 * for string, down to the lowest, 0x7f03 for array.
 */
public final class R2 {

    public static final class string {
        /**
         * First string entry, with low part 0x0001. For example, R2.array.chanel_menu is
         * 0x7f030001 and has the same low part. The upper halves differ, 0x7f15 against 0x7f03, so
         * the two ints are never equal. A comparison across nested classes can therefore never
         * match by accident.
         */
        @StringRes
        public static final int aac = 0x7f150001;
        @StringRes
        public static final int abc_action_bar_home_description = 0x7f150002;
        /**
         * This entry sorts right after abc_action_bar_home_description (0x7f150002), because a
         * name that is a prefix of another comes first in the ordering. Adding a new entry in the
         * middle of this class moves the value of every later entry up by one, which is why code
         * must refer to the field and never to a copied number.
         */
        @StringRes
        public static final int abc_action_bar_home_description_format = 0x7f150003;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 0x7f150004;
        @StringRes
        public static final int abc_action_bar_up_description = 0x7f150005;
        @StringRes
        public static final int abc_action_menu_overflow_description = 0x7f150006;
        @StringRes
        public static final int abc_action_mode_done = 0x7f150007;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 0x7f150008;
        /**
         * Two near-identical names, abc_activity_chooser_view_see_all (0x7f150008) and
         * abc_activitychooserview_choose_application (0x7f150009), are separate entries with
         * separate values. Choosing the field by name alone, without checking the exact spelling,
         * would fetch the other string.
         */
        @StringRes
        public static final int abc_activitychooserview_choose_application = 0x7f150009;
        @StringRes
        public static final int abc_capital_off = 0x7f15000a;
        @StringRes
        public static final int abc_capital_on = 0x7f15000b;
        @StringRes
        public static final int abc_font_family_body_1_material = 0x7f15000c;
        @StringRes
        public static final int abc_font_family_body_2_material = 0x7f15000d;
        @StringRes
        public static final int abc_font_family_button_material = 0x7f15000e;
        @StringRes
        public static final int abc_font_family_caption_material = 0x7f15000f;
        @StringRes
        public static final int abc_font_family_display_1_material = 0x7f150010;
        @StringRes
        public static final int abc_font_family_display_2_material = 0x7f150011;
        @StringRes
        public static final int abc_font_family_display_3_material = 0x7f150012;
        @StringRes
        public static final int abc_font_family_display_4_material = 0x7f150013;
        @StringRes
        public static final int abc_font_family_headline_material = 0x7f150014;
        @StringRes
        public static final int abc_font_family_menu_material = 0x7f150015;
        @StringRes
        public static final int abc_font_family_subhead_material = 0x7f150016;
        @StringRes
        public static final int abc_font_family_title_material = 0x7f150017;
        @StringRes
        public static final int abc_search_hint = 0x7f150018;
        @StringRes
        public static final int abc_searchview_description_clear = 0x7f150019;
        @StringRes
        public static final int abc_searchview_description_query = 0x7f15001a;
        @StringRes
        public static final int abc_searchview_description_search = 0x7f15001b;
        @StringRes
        public static final int abc_searchview_description_submit = 0x7f15001c;
        @StringRes
        public static final int abc_searchview_description_voice = 0x7f15001d;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 0x7f15001e;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 0x7f15001f;
        @StringRes
        public static final int abc_toolbar_collapse_description = 0x7f150020;
        /**
         * The same name exists as a view or menu id, R2.id.action_filter = 0x7f0c000f. This string
         * entry is 0x7f150021. Using this string constant where a menu item id is compared would
         * never match, because the upper halves 0x7f15 and 0x7f0c differ.
         */
        @StringRes
        public static final int action_filter = 0x7f150021;
        /**
         * The field is only a reference to a string entry. Code that needs the stored text must
         * resolve it through getString; the int itself carries none of that text.
         */
        @StringRes
        public static final int ad_banner_id = 0x7f150022;
        @StringRes
        public static final int ad_interstitial_id = 0x7f150023;
        @StringRes
        public static final int ad_native_id = 0x7f150024;
        @StringRes
        public static final int ad_remove_ask = 0x7f150025;
        /**
         * Also present as R2.id.add (0x7f0c001b). Only the enclosing class decides which of the
         * two a reference means, so an unqualified import of both nested classes' members would
         * clash on this name.
         */
        @StringRes
        public static final int add = 0x7f150026;
        @StringRes
        public static final int add_to_favorites = 0x7f150027;
        @StringRes
        public static final int added = 0x7f150028;
        @StringRes
        public static final int advanced_player = 0x7f150029;
        @StringRes
        public static final int advanced_player_error = 0x7f15002a;
        @StringRes
        public static final int app_name = 0x7f15002b;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 0x7f15002c;
        @StringRes
        public static final int apply = 0x7f15002d;
        @StringRes
        public static final int audio_buffer = 0x7f15002e;
        @StringRes
        public static final int bandwidth = 0x7f15002f;
        @StringRes
        public static final int basic_player = 0x7f150030;
        @StringRes
        public static final int bass_player = 0x7f150031;
        @StringRes
        public static final int battery_save_warning = 0x7f150032;
        @StringRes
        public static final int battery_save_warning_title = 0x7f150033;
        @StringRes
        public static final int bottom_sheet_behavior = 0x7f150034;
        /**
         * Two separate strings exist for cancelling, btn_cancel here at 0x7f150036 and cancel at
         * 0x7f15003c. A view id of the same name, R2.id.btn_cancel = 0x7f0c0041, is a third,
         * unrelated constant.
         */
        @StringRes
        public static final int btn_add = 0x7f150035;
        @StringRes
        public static final int btn_cancel = 0x7f150036;
        @StringRes
        public static final int btn_get = 0x7f150037;
        @StringRes
        public static final int btn_never = 0x7f150038;
        @StringRes
        public static final int btn_not_now = 0x7f150039;
        @StringRes
        public static final int btn_ok = 0x7f15003a;
        @StringRes
        public static final int buffering = 0x7f15003b;
        /**
         * Distinct from btn_cancel (0x7f150036) and from cancel_timer (0x7f15003d). Each has its
         * own value, so replacing one with another changes which text is shown.
         */
        @StringRes
        public static final int cancel = 0x7f15003c;
        @StringRes
        public static final int cancel_timer = 0x7f15003d;
        @StringRes
        public static final int character_counter_pattern = 0x7f15003e;
        @StringRes
        public static final int clear = 0x7f15003f;
        @StringRes
        public static final int close = 0x7f150040;
        /**
         * The common_google_play_services_ block runs contiguously from 0x7f150041 to 0x7f15004f
         * because the entries share a prefix. Only adding or removing names that sort inside this
         * prefix shifts the block's values.
         */
        @StringRes
        public static final int common_google_play_services_enable_button = 0x7f150041;
        @StringRes
        public static final int common_google_play_services_enable_text = 0x7f150042;
        @StringRes
        public static final int common_google_play_services_enable_title = 0x7f150043;
        @StringRes
        public static final int common_google_play_services_install_button = 0x7f150044;
        @StringRes
        public static final int common_google_play_services_install_text = 0x7f150045;
        @StringRes
        public static final int common_google_play_services_install_title = 0x7f150046;
        @StringRes
        public static final int common_google_play_services_notification_channel_name = 0x7f150047;
        @StringRes
        public static final int common_google_play_services_notification_ticker = 0x7f150048;
        @StringRes
        public static final int common_google_play_services_unknown_issue = 0x7f150049;
        @StringRes
        public static final int common_google_play_services_unsupported_text = 0x7f15004a;
        @StringRes
        public static final int common_google_play_services_update_button = 0x7f15004b;
        @StringRes
        public static final int common_google_play_services_update_text = 0x7f15004c;
        @StringRes
        public static final int common_google_play_services_update_title = 0x7f15004d;
        @StringRes
        public static final int common_google_play_services_updating_text = 0x7f15004e;
        @StringRes
        public static final int common_google_play_services_wear_update_text = 0x7f15004f;
        @StringRes
        public static final int common_open_on_phone = 0x7f150050;
        @StringRes
        public static final int common_signin_button_text = 0x7f150051;
        @StringRes
        public static final int common_signin_button_text_long = 0x7f150052;
        @StringRes
        public static final int connecting_to_stream = 0x7f150053;
        @StringRes
        public static final int connection = 0x7f150054;
        @StringRes
        public static final int connection_timeout = 0x7f150055;
        @StringRes
        public static final int copied = 0x7f150056;
        @StringRes
        public static final int copy = 0x7f150057;
        @StringRes
        public static final int copy_stream = 0x7f150058;
        @StringRes
        public static final int custom_stations = 0x7f150059;
        @StringRes
        public static final int decode_buffer = 0x7f15005a;
        @StringRes
        public static final int default_song = 0x7f15005b;
        @StringRes
        public static final int delete = 0x7f15005c;
        @StringRes
        public static final int delete_record = 0x7f15005d;
        /**
         * Digits sort before letters in the character codes, so donate_1 (0x7f15005e) and donate_5
         * (0x7f15005f) come before donate_ad (0x7f150060).
         */
        @StringRes
        public static final int donate_1 = 0x7f15005e;
        @StringRes
        public static final int donate_5 = 0x7f15005f;
        @StringRes
        public static final int donate_ad = 0x7f150060;
        @StringRes
        public static final int edit = 0x7f150061;
        @StringRes
        public static final int enter_custom_value = 0x7f150062;
        /**
         * The eq_preset_ entries fill 0x7f150063 through 0x7f150077 in alphabetical order. For
         * example, eq_preset_manual lands at 0x7f150070, between lounge and piano. Code that needs
         * the presets in some other order, or that maps a position to a string, must keep its own
         * explicit list rather than do arithmetic on these values.
         */
        @StringRes
        public static final int eq_preset_acoustic = 0x7f150063;
        @StringRes
        public static final int eq_preset_bass_boost = 0x7f150064;
        @StringRes
        public static final int eq_preset_bass_reduce = 0x7f150065;
        @StringRes
        public static final int eq_preset_classical = 0x7f150066;
        @StringRes
        public static final int eq_preset_dance = 0x7f150067;
        @StringRes
        public static final int eq_preset_deep = 0x7f150068;
        @StringRes
        public static final int eq_preset_electronic = 0x7f150069;
        @StringRes
        public static final int eq_preset_flat = 0x7f15006a;
        @StringRes
        public static final int eq_preset_hiphop = 0x7f15006b;
        @StringRes
        public static final int eq_preset_jazz = 0x7f15006c;
        @StringRes
        public static final int eq_preset_latin = 0x7f15006d;
        @StringRes
        public static final int eq_preset_loudness = 0x7f15006e;
        @StringRes
        public static final int eq_preset_lounge = 0x7f15006f;
        @StringRes
        public static final int eq_preset_manual = 0x7f150070;
        @StringRes
        public static final int eq_preset_piano = 0x7f150071;
        @StringRes
        public static final int eq_preset_pop = 0x7f150072;
        @StringRes
        public static final int eq_preset_rnb = 0x7f150073;
        @StringRes
        public static final int eq_preset_rock = 0x7f150074;
        @StringRes
        public static final int eq_preset_treble_booster = 0x7f150075;
        @StringRes
        public static final int eq_preset_treble_reduce = 0x7f150076;
        @StringRes
        public static final int eq_preset_vocal_booster = 0x7f150077;
        @StringRes
        public static final int equalizer = 0x7f150078;
        @StringRes
        public static final int error_not_found = 0x7f150079;
        /**
         * errors_and (0x7f15007a) and errors_must_be_between (0x7f15007b) are separate string
         * entries. Any text built from both is assembled by the caller; nothing here links them.
         */
        @StringRes
        public static final int errors_and = 0x7f15007a;
        @StringRes
        public static final int errors_must_be_between = 0x7f15007b;
        @StringRes
        public static final int favorites = 0x7f15007c;
        /**
         * The player-related strings advanced_player, basic_player, bass_player and ffmpeg_player
         * are spread across the class: 0x7f150029, 0x7f150030, 0x7f150031 and 0x7f15007d. Their
         * alphabetical placement, not any grouping, decides the values.
         */
        @StringRes
        public static final int ffmpeg_player = 0x7f15007d;
        @StringRes
        public static final int filter_dialog_title = 0x7f15007e;
        @StringRes
        public static final int found = 0x7f15007f;
        @StringRes
        public static final int get_feed_error = 0x7f150080;
        @StringRes
        public static final int go_to_news = 0x7f150081;
        @StringRes
        public static final int kbps = 0x7f150082;
        @StringRes
        public static final int kitchen_timer_app = 0x7f150083;
        @StringRes
        public static final int last_songs = 0x7f150084;
        @StringRes
        public static final int loading_news = 0x7f150085;
        @StringRes
        public static final int menu_exit = 0x7f150086;
        @StringRes
        public static final int menu_privacy_policy = 0x7f150087;
        @StringRes
        public static final int menu_settings = 0x7f150088;
        @StringRes
        public static final int minutes = 0x7f150089;
        @StringRes
        public static final int more = 0x7f15008a;
        @StringRes
        public static final int more_apps = 0x7f15008b;
        @StringRes
        public static final int mp3 = 0x7f15008c;
        @StringRes
        public static final int network_error = 0x7f15008d;
        @StringRes
        public static final int new_message = 0x7f15008e;
        @StringRes
        public static final int new_title = 0x7f15008f;
        @StringRes
        public static final int news = 0x7f150090;
        @StringRes
        public static final int next_time = 0x7f150091;
        @StringRes
        public static final int no = 0x7f150092;
        @StringRes
        public static final int nothing = 0x7f150093;
        @StringRes
        public static final int open_file = 0x7f150094;
        @StringRes
        public static final int open_in_browser = 0x7f150095;
        @StringRes
        public static final int password_toggle_content_description = 0x7f150096;
        @StringRes
        public static final int path_password_eye = 0x7f150097;
        @StringRes
        public static final int path_password_eye_mask_strike_through = 0x7f150098;
        @StringRes
        public static final int path_password_eye_mask_visible = 0x7f150099;
        @StringRes
        public static final int path_password_strike_through = 0x7f15009a;
        @StringRes
        public static final int permission_phone_state_denied = 0x7f15009b;
        @StringRes
        public static final int permission_read_phone_state_explanation = 0x7f15009c;
        @StringRes
        public static final int preamp = 0x7f15009d;
        /**
         * The pref_ block spans 0x7f15009e to 0x7f1500b9, and several names have a _hint companion
         * right after them. For example, pref_net_buffer_size is 0x7f1500a6 and
         * pref_net_buffer_size_hint is 0x7f1500a7. The companion sorts directly after because its
         * name starts with the shorter one.
         */
        @StringRes
        public static final int pref_app_settings = 0x7f15009e;
        @StringRes
        public static final int pref_audio_dev_buffer_size = 0x7f15009f;
        @StringRes
        public static final int pref_audio_dev_buffer_size_hint = 0x7f1500a0;
        @StringRes
        public static final int pref_enable_lockscreen_controls = 0x7f1500a1;
        @StringRes
        public static final int pref_keep_try_connect = 0x7f1500a2;
        @StringRes
        public static final int pref_list_update = 0x7f1500a3;
        @StringRes
        public static final int pref_load_images = 0x7f1500a4;
        @StringRes
        public static final int pref_lockscreen_notification = 0x7f1500a5;
        @StringRes
        public static final int pref_net_buffer_size = 0x7f1500a6;
        @StringRes
        public static final int pref_net_buffer_size_hint = 0x7f1500a7;
        @StringRes
        public static final int pref_network_settings = 0x7f1500a8;
        @StringRes
        public static final int pref_output_freq = 0x7f1500a9;
        @StringRes
        public static final int pref_output_freq_hint = 0x7f1500aa;
        @StringRes
        public static final int pref_pause_on_lost_audio_focus = 0x7f1500ab;
        @StringRes
        public static final int pref_pause_on_unplug = 0x7f1500ac;
        @StringRes
        public static final int pref_player_settings = 0x7f1500ad;
        @StringRes
        public static final int pref_privacy_policy = 0x7f1500ae;
        @StringRes
        public static final int pref_proxy_hint = 0x7f1500af;
        @StringRes
        public static final int pref_proxy_settings = 0x7f1500b0;
        @StringRes
        public static final int pref_radio_player = 0x7f1500b1;
        @StringRes
        public static final int pref_radio_player_hint = 0x7f1500b2;
        @StringRes
        public static final int pref_resume_on_start = 0x7f1500b3;
        @StringRes
        public static final int pref_show_buffer_bar = 0x7f1500b4;
        @StringRes
        public static final int pref_sort_by_name = 0x7f1500b5;
        @StringRes
        public static final int pref_stuck_buffer_timeout = 0x7f1500b6;
        @StringRes
        public static final int pref_stuck_buffer_timeout_hint = 0x7f1500b7;
        @StringRes
        public static final int pref_use_float_point_audio = 0x7f1500b8;
        @StringRes
        public static final int pref_use_proxy_server = 0x7f1500b9;
        @StringRes
        public static final int promo_text = 0x7f1500ba;
        @StringRes
        public static final int question = 0x7f1500bb;
        /**
         * The same name exists as R2.id.radio (0x7f0c00d2), which names a view, not text. Using
         * the wrong one with getString or findViewById would look up an entry of the wrong kind.
         */
        @StringRes
        public static final int radio = 0x7f1500bc;
        @StringRes
        public static final int rate = 0x7f1500bd;
        @StringRes
        public static final int rating_ask = 0x7f1500be;
        @StringRes
        public static final int rating_text = 0x7f1500bf;
        @StringRes
        public static final int read_timeout = 0x7f1500c0;
        @StringRes
        public static final int reconnect_attempts = 0x7f1500c1;
        @StringRes
        public static final int recording = 0x7f1500c2;
        @StringRes
        public static final int records = 0x7f1500c3;
        @StringRes
        public static final int remove_from_favorites = 0x7f1500c4;
        @StringRes
        public static final int reset = 0x7f1500c5;
        @StringRes
        public static final int reset_eq = 0x7f1500c6;
        @StringRes
        public static final int s1 = 0x7f1500c7;
        @StringRes
        public static final int s2 = 0x7f1500c8;
        @StringRes
        public static final int s3 = 0x7f1500c9;
        @StringRes
        public static final int s4 = 0x7f1500ca;
        @StringRes
        public static final int s5 = 0x7f1500cb;
        @StringRes
        public static final int s6 = 0x7f1500cc;
        @StringRes
        public static final int s7 = 0x7f1500cd;
        @StringRes
        public static final int search = 0x7f1500ce;
        @StringRes
        public static final int search_error = 0x7f1500cf;
        @StringRes
        public static final int search_menu_title = 0x7f1500d0;
        @StringRes
        public static final int search_panel = 0x7f1500d1;
        @StringRes
        public static final int select_feed = 0x7f1500d2;
        @StringRes
        public static final int set_timer = 0x7f1500d3;
        @StringRes
        public static final int settings = 0x7f1500d4;
        @StringRes
        public static final int settings_autostart = 0x7f1500d5;
        @StringRes
        public static final int settings_proxy_hint = 0x7f1500d6;
        @StringRes
        public static final int settings_use_proxy_server = 0x7f1500d7;
        @StringRes
        public static final int share_app = 0x7f1500d8;
        @StringRes
        public static final int share_app_text = 0x7f1500d9;
        @StringRes
        public static final int share_song = 0x7f1500da;
        @StringRes
        public static final int share_song_text = 0x7f1500db;
        @StringRes
        public static final int share_station = 0x7f1500dc;
        @StringRes
        public static final int share_station_text = 0x7f1500dd;
        @StringRes
        public static final int share_with = 0x7f1500de;
        /**
         * Digit suffixes sort as text, not by number. sleep_120 (0x7f1500df) comes before sleep_15
         * (0x7f1500e0) because '2' is lower than '5' at the seventh character. The ids therefore
         * ascend 120, 15, 20, 30, 45, 60, 90, which is not numeric order. Code that shows these
         * choices by duration must order them itself.
         */
        @StringRes
        public static final int sleep_120 = 0x7f1500df;
        @StringRes
        public static final int sleep_15 = 0x7f1500e0;
        @StringRes
        public static final int sleep_20 = 0x7f1500e1;
        @StringRes
        public static final int sleep_30 = 0x7f1500e2;
        @StringRes
        public static final int sleep_45 = 0x7f1500e3;
        @StringRes
        public static final int sleep_60 = 0x7f1500e4;
        @StringRes
        public static final int sleep_90 = 0x7f1500e5;
        /**
         * A string array with the same name exists, R2.array.sleep_timer = 0x7f030009. This entry
         * is a single string at 0x7f1500e6. getStringArray needs the array constant; passing this
         * one would not resolve to an array.
         */
        @StringRes
        public static final int sleep_timer = 0x7f1500e6;
        @StringRes
        public static final int songs = 0x7f1500e7;
        @StringRes
        public static final int sound_compressor = 0x7f1500e8;
        @StringRes
        public static final int stations = 0x7f1500e9;
        @StringRes
        public static final int status_bar_notification_info_overflow = 0x7f1500ea;
        /**
         * stop_unplugged (0x7f1500eb) is a different entry from pref_pause_on_unplug (0x7f1500ac)
         * and from the view id cbStopPlaybackUnplugged. Each is looked up on its own.
         */
        @StringRes
        public static final int stop_unplugged = 0x7f1500eb;
        @StringRes
        public static final int stream_dialog = 0x7f1500ec;
        @StringRes
        public static final int stream_title = 0x7f1500ed;
        @StringRes
        public static final int stream_title_hint = 0x7f1500ee;
        @StringRes
        public static final int stream_type = 0x7f1500ef;
        @StringRes
        public static final int stream_url = 0x7f1500f0;
        @StringRes
        public static final int stream_url_hint = 0x7f1500f1;
        @StringRes
        public static final int support = 0x7f1500f2;
        /**
         * The tab_ strings tab_history, tab_news and tab_stations (0x7f1500f3 to 0x7f1500f5) are
         * not the same as R2.dimen.tab_text or R2.color.tab_text, which are different kinds of
         * resource under other names.
         */
        @StringRes
        public static final int tab_history = 0x7f1500f3;
        @StringRes
        public static final int tab_news = 0x7f1500f4;
        @StringRes
        public static final int tab_stations = 0x7f1500f5;
        @StringRes
        public static final int thank_you = 0x7f1500f6;
        @StringRes
        public static final int tooltip_dock = 0x7f1500f7;
        @StringRes
        public static final int tooltip_dock_swipe = 0x7f1500f8;
        @StringRes
        public static final int tooltip_dock_tap_to_start = 0x7f1500f9;
        @StringRes
        public static final int tooltip_eq = 0x7f1500fa;
        @StringRes
        public static final int tracks = 0x7f1500fb;
        @StringRes
        public static final int turn_off_after = 0x7f1500fc;
        @StringRes
        public static final int url_error = 0x7f1500fd;
        @StringRes
        public static final int use_equalizer = 0x7f1500fe;
        /**
         * The v7_preference_off and v7_preference_on pair sorts off before on ('f' before 'n'),
         * giving 0x7f1500ff and 0x7f150100. The low part here carries from 0x00ff to 0x0100 with
         * no gap.
         */
        @StringRes
        public static final int v7_preference_off = 0x7f1500ff;
        @StringRes
        public static final int v7_preference_on = 0x7f150100;
        @StringRes
        public static final int visit_site = 0x7f150101;
        @StringRes
        public static final int volume = 0x7f150102;
        @StringRes
        public static final int what = 0x7f150103;
        @StringRes
        public static final int yes = 0x7f150104;
        /**
         * Last string entry, with the highest value in the class, 0x7f150105. A new name sorting
         * after it would take 0x7f150106; one sorting earlier would shift this value up.
         */
        @StringRes
        public static final int youtube = 0x7f150105;
    }

    /**
     * Identifiers for integer resources, upper half 0x7f0d. Code reads the actual number with
     * Resources.getInteger. The field's own value, such as 0x7f0d0001, is never the configured
     * number.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f0d0001;
        @IntegerRes
        public static final int abc_config_activityShortDur = 0x7f0d0002;
        /**
         * abc_max_action_buttons is a reference (0x7f0d0003). The count it configures is only
         * known after a getInteger lookup, so code must not use this constant itself as a count.
         */
        @IntegerRes
        public static final int abc_max_action_buttons = 0x7f0d0003;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 0x7f0d0004;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 0x7f0d0005;
        @IntegerRes
        public static final int cancel_button_image_alpha = 0x7f0d0006;
        @IntegerRes
        public static final int config_tooltipAnimTime = 0x7f0d0007;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 0x7f0d0008;
        /**
         * The value 0x7f0d0009 is the identifier of an integer resource, not a version number.
         * Anything comparing versions must first resolve it with getInteger.
         */
        @IntegerRes
        public static final int google_play_services_version = 0x7f0d0009;
        @IntegerRes
        public static final int hide_password_duration = 0x7f0d000a;
        /**
         * hide_password_duration (0x7f0d000a) and show_password_duration (0x7f0d000b) are separate
         * entries, sorted h before s. Resolving one does not give the other.
         */
        @IntegerRes
        public static final int show_password_duration = 0x7f0d000b;
        /**
         * Last integer entry, 0x7f0d000c. Its name pairs textually with
         * R2.string.status_bar_notification_info_overflow (0x7f1500ea), but that is a different
         * kind of resource with an unrelated value.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0d000c;
    }

    /**
     * Identifiers for views, menu items and other id entries, upper half 0x7f0c. Code passes them
     * to findViewById, which returns null when the current layout has no view with that id. They
     * can also appear directly as case labels when switching on a view's or menu item's getId()
     * result, because each field is a constant. All values in the class differ, so such a switch
     * cannot get duplicate labels from here.
     */
    public static final class id {
        /**
         * Uppercase letters sort before lowercase ones ('C' is 0x43, 'a' is 0x61), so CW270 and
         * CW90 come before action0 and take 0x7f0c0001 and 0x7f0c0002. Between the two, CW270 is
         * first because '2' is lower than '9' at the third character.
         */
        @IdRes
        public static final int CW270 = 0x7f0c0001;
        @IdRes
        public static final int CW90 = 0x7f0c0002;
        @IdRes
        public static final int action0 = 0x7f0c0003;
        @IdRes
        public static final int action_bar = 0x7f0c0004;
        @IdRes
        public static final int action_bar_activity_content = 0x7f0c0005;
        @IdRes
        public static final int action_bar_container = 0x7f0c0006;
        @IdRes
        public static final int action_bar_root = 0x7f0c0007;
        @IdRes
        public static final int action_bar_spinner = 0x7f0c0008;
        @IdRes
        public static final int action_bar_subtitle = 0x7f0c0009;
        @IdRes
        public static final int action_bar_title = 0x7f0c000a;
        @IdRes
        public static final int action_clear = 0x7f0c000b;
        @IdRes
        public static final int action_container = 0x7f0c000c;
        @IdRes
        public static final int action_context_bar = 0x7f0c000d;
        @IdRes
        public static final int action_divider = 0x7f0c000e;
        /**
         * Same name as R2.string.action_filter (0x7f150021). This id is 0x7f0c000f. A menu handler
         * comparing an item id must use this constant, since the string one never equals any id.
         */
        @IdRes
        public static final int action_filter = 0x7f0c000f;
        @IdRes
        public static final int action_image = 0x7f0c0010;
        @IdRes
        public static final int action_menu_divider = 0x7f0c0011;
        @IdRes
        public static final int action_menu_presenter = 0x7f0c0012;
        @IdRes
        public static final int action_mode_bar = 0x7f0c0013;
        @IdRes
        public static final int action_mode_bar_stub = 0x7f0c0014;
        @IdRes
        public static final int action_mode_close_button = 0x7f0c0015;
        /**
         * The action_ prefixed ids from action0 (0x7f0c0003) to action_text (0x7f0c0017) mix names
         * of different kinds in one run. Only the alphabetical order decides the values, so
         * action_search (0x7f0c0016) lands just before action_text.
         */
        @IdRes
        public static final int action_search = 0x7f0c0016;
        @IdRes
        public static final int action_text = 0x7f0c0017;
        @IdRes
        public static final int actions = 0x7f0c0018;
        @IdRes
        public static final int activity_chooser_view_content = 0x7f0c0019;
        @IdRes
        public static final int adView = 0x7f0c001a;
        /**
         * Same name as R2.string.add (0x7f150026). findViewById with this id (0x7f0c001b) finds a
         * view; passing the string constant instead would look for an id that no view can carry.
         */
        @IdRes
        public static final int add = 0x7f0c001b;
        @IdRes
        public static final int adjust_height = 0x7f0c001c;
        @IdRes
        public static final int adjust_width = 0x7f0c001d;
        @IdRes
        public static final int admobBanner = 0x7f0c001e;
        @IdRes
        public static final int alertTitle = 0x7f0c001f;
        @IdRes
        public static final int always = 0x7f0c0020;
        @IdRes
        public static final int appBar = 0x7f0c0021;
        @IdRes
        public static final int async = 0x7f0c0022;
        @IdRes
        public static final int auto = 0x7f0c0023;
        @IdRes
        public static final int beginning = 0x7f0c0024;
        @IdRes
        public static final int blocking = 0x7f0c0025;
        @IdRes
        public static final int bottom = 0x7f0c0026;
        @IdRes
        public static final int bottom_bar = 0x7f0c0027;
        @IdRes
        public static final int bottom_line = 0x7f0c0028;
        /**
         * The btn entries follow character-code order. For example, btnAdd (0x7f0c0029) through
         * btnToggleFavorite (0x7f0c003f) come first, and btn_apply (0x7f0c0040) and btn_cancel
         * (0x7f0c0041) follow. They come after because '_' (0x5F) is above every uppercase letter,
         * including 'T' (0x54).
         */
        @IdRes
        public static final int btnAdd = 0x7f0c0029;
        @IdRes
        public static final int btnCancel = 0x7f0c002a;
        @IdRes
        public static final int btnClose = 0x7f0c002b;
        @IdRes
        public static final int btnEQ = 0x7f0c002c;
        @IdRes
        public static final int btnMenu = 0x7f0c002d;
        @IdRes
        public static final int btnMore = 0x7f0c002e;
        @IdRes
        public static final int btnNews = 0x7f0c002f;
        @IdRes
        public static final int btnNext = 0x7f0c0030;
        @IdRes
        public static final int btnNextPreset = 0x7f0c0031;
        @IdRes
        public static final int btnPause = 0x7f0c0032;
        @IdRes
        public static final int btnPlay = 0x7f0c0033;
        @IdRes
        public static final int btnPrev = 0x7f0c0034;
        @IdRes
        public static final int btnPrevPreset = 0x7f0c0035;
        @IdRes
        public static final int btnRadio = 0x7f0c0036;
        @IdRes
        public static final int btnRandom = 0x7f0c0037;
        @IdRes
        public static final int btnRecords = 0x7f0c0038;
        @IdRes
        public static final int btnReset = 0x7f0c0039;
        @IdRes
        public static final int btnResetEQ = 0x7f0c003a;
        @IdRes
        public static final int btnSet = 0x7f0c003b;
        @IdRes
        public static final int btnSettings = 0x7f0c003c;
        @IdRes
        public static final int btnSongs = 0x7f0c003d;
        @IdRes
        public static final int btnStop = 0x7f0c003e;
        @IdRes
        public static final int btnToggleFavorite = 0x7f0c003f;
        /**
         * Follows btnToggleFavorite (0x7f0c003f) because '_' sorts after 'T'. It also sorts before
         * buttonPanel (0x7f0c0042) because 't' comes before 'u' at the second character.
         */
        @IdRes
        public static final int btn_apply = 0x7f0c0040;
        /**
         * Same name as R2.string.btn_cancel (0x7f150036). Only this id version is valid for
         * findViewById; the string version resolves to text.
         */
        @IdRes
        public static final int btn_cancel = 0x7f0c0041;
        @IdRes
        public static final int buttonPanel = 0x7f0c0042;
        @IdRes
        public static final int buttons = 0x7f0c0043;
        @IdRes
        public static final int cancel_action = 0x7f0c0044;
        /**
         * The cb prefixed ids, cb32bitAudio through cbUseProxy (0x7f0c0045 to 0x7f0c004a), are
         * placed by their names. The digit in cb32bitAudio puts it first, because '3' is below
         * every letter.
         */
        @IdRes
        public static final int cb32bitAudio = 0x7f0c0045;
        @IdRes
        public static final int cbAutostartLastRadio = 0x7f0c0046;
        @IdRes
        public static final int cbCompressor = 0x7f0c0047;
        @IdRes
        public static final int cbEqualizer = 0x7f0c0048;
        @IdRes
        public static final int cbStopPlaybackUnplugged = 0x7f0c0049;
        @IdRes
        public static final int cbUseProxy = 0x7f0c004a;
        @IdRes
        public static final int center = 0x7f0c004b;
        @IdRes
        public static final int checkbox = 0x7f0c004c;
        @IdRes
        public static final int chronometer = 0x7f0c004d;
        @IdRes
        public static final int collapseActionView = 0x7f0c004e;
        @IdRes
        public static final int container = 0x7f0c004f;
        @IdRes
        public static final int contentPanel = 0x7f0c0050;
        @IdRes
        public static final int controls = 0x7f0c0051;
        @IdRes
        public static final int controlsLine = 0x7f0c0052;
        @IdRes
        public static final int coordinator = 0x7f0c0053;
        @IdRes
        public static final int crash_reporting_present = 0x7f0c0054;
        @IdRes
        public static final int custom = 0x7f0c0055;
        @IdRes
        public static final int customPanel = 0x7f0c0056;
        @IdRes
        public static final int customValue = 0x7f0c0057;
        @IdRes
        public static final int dark = 0x7f0c0058;
        @IdRes
        public static final int decor_content_parent = 0x7f0c0059;
        @IdRes
        public static final int default_activity_button = 0x7f0c005a;
        @IdRes
        public static final int design_bottom_sheet = 0x7f0c005b;
        @IdRes
        public static final int design_menu_item_action_area = 0x7f0c005c;
        @IdRes
        public static final int design_menu_item_action_area_stub = 0x7f0c005d;
        @IdRes
        public static final int design_menu_item_text = 0x7f0c005e;
        @IdRes
        public static final int design_navigation_view = 0x7f0c005f;
        @IdRes
        public static final int dialog_color_area = 0x7f0c0060;
        @IdRes
        public static final int dialog_icon = 0x7f0c0061;
        @IdRes
        public static final int dialog_title = 0x7f0c0062;
        @IdRes
        public static final int disableHome = 0x7f0c0063;
        @IdRes
        public static final int edit_query = 0x7f0c0064;
        @IdRes
        public static final int end = 0x7f0c0065;
        @IdRes
        public static final int end_padder = 0x7f0c0066;
        /**
         * The et prefixed ids, etProxyServer, etStationName and etStreamUrl (0x7f0c0068 to
         * 0x7f0c006a), are separate views. For example, R2.id.etStreamUrl and R2.id.tvStreamUrl
         * (0x7f0c0146) differ, so swapping them finds a different view or none.
         */
        @IdRes
        public static final int eqPanel = 0x7f0c0067;
        @IdRes
        public static final int etProxyServer = 0x7f0c0068;
        @IdRes
        public static final int etStationName = 0x7f0c0069;
        @IdRes
        public static final int etStreamUrl = 0x7f0c006a;
        @IdRes
        public static final int expand_activities_button = 0x7f0c006b;
        @IdRes
        public static final int expanded_menu = 0x7f0c006c;
        @IdRes
        public static final int favView = 0x7f0c006d;
        @IdRes
        public static final int fill = 0x7f0c006e;
        @IdRes
        public static final int fixed = 0x7f0c006f;
        @IdRes
        public static final int forever = 0x7f0c0070;
        @IdRes
        public static final int ghost_view = 0x7f0c0071;
        @IdRes
        public static final int home = 0x7f0c0072;
        @IdRes
        public static final int homeAsUp = 0x7f0c0073;
        @IdRes
        public static final int hsvTabs = 0x7f0c0074;
        /**
         * Same name as R2.attr.icon (0x7f0400bc). This view id is 0x7f0c0075. The attribute
         * constant identifies a theme attribute, and findViewById with it would never match a
         * view.
         */
        @IdRes
        public static final int icon = 0x7f0c0075;
        @IdRes
        public static final int icon_frame = 0x7f0c0076;
        @IdRes
        public static final int icon_group = 0x7f0c0077;
        @IdRes
        public static final int icon_only = 0x7f0c0078;
        @IdRes
        public static final int ifRoom = 0x7f0c0079;
        @IdRes
        public static final int image = 0x7f0c007a;
        @IdRes
        public static final int info = 0x7f0c007b;
        @IdRes
        public static final int italic = 0x7f0c007c;
        /**
         * The item_ ids run from item_add (0x7f0c007d) to item_whats_new (0x7f0c008a), with
         * item_touch_helper_previous_elevation (0x7f0c0089) sorted among them. Code switching on
         * menu item ids must list each constant; a range test over these values would also catch
         * that non-menu id.
         */
        @IdRes
        public static final int item_add = 0x7f0c007d;
        @IdRes
        public static final int item_donate_ad = 0x7f0c007e;
        @IdRes
        public static final int item_eq = 0x7f0c007f;
        @IdRes
        public static final int item_exit = 0x7f0c0080;
        @IdRes
        public static final int item_favorites = 0x7f0c0081;
        @IdRes
        public static final int item_more_apps = 0x7f0c0082;
        @IdRes
        public static final int item_open_in_browser = 0x7f0c0083;
        @IdRes
        public static final int item_policy = 0x7f0c0084;
        @IdRes
        public static final int item_rate = 0x7f0c0085;
        @IdRes
        public static final int item_settings = 0x7f0c0086;
        @IdRes
        public static final int item_share = 0x7f0c0087;
        @IdRes
        public static final int item_sleep = 0x7f0c0088;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 0x7f0c0089;
        @IdRes
        public static final int item_whats_new = 0x7f0c008a;
        /**
         * The iv prefixed ids, ivAdView through ivLogo (0x7f0c008b to 0x7f0c0095), are grouped
         * only by their shared prefix. A new name sorting inside the group shifts every later id
         * in the class.
         */
        @IdRes
        public static final int ivAdView = 0x7f0c008b;
        @IdRes
        public static final int ivBlurredBg = 0x7f0c008c;
        @IdRes
        public static final int ivBlurredImage = 0x7f0c008d;
        @IdRes
        public static final int ivExpand = 0x7f0c008e;
        @IdRes
        public static final int ivFAB = 0x7f0c008f;
        @IdRes
        public static final int ivFavorite = 0x7f0c0090;
        @IdRes
        public static final int ivFlag = 0x7f0c0091;
        @IdRes
        public static final int ivImage = 0x7f0c0092;
        @IdRes
        public static final int ivLabel = 0x7f0c0093;
        @IdRes
        public static final int ivListImage = 0x7f0c0094;
        @IdRes
        public static final int ivLogo = 0x7f0c0095;
        @IdRes
        public static final int largeLabel = 0x7f0c0096;
        @IdRes
        public static final int left = 0x7f0c0097;
        @IdRes
        public static final int light = 0x7f0c0098;
        /**
         * line1 is 0x7f0c0099 and line3 is 0x7f0c009a. The values stay consecutive even though no
         * line2 entry exists, so the number inside a name tells nothing about the value.
         */
        @IdRes
        public static final int line1 = 0x7f0c0099;
        @IdRes
        public static final int line3 = 0x7f0c009a;
        @IdRes
        public static final int list = 0x7f0c009b;
        @IdRes
        public static final int listMode = 0x7f0c009c;
        @IdRes
        public static final int listView = 0x7f0c009d;
        @IdRes
        public static final int list_container = 0x7f0c009e;
        @IdRes
        public static final int list_item = 0x7f0c009f;
        @IdRes
        public static final int llButtons = 0x7f0c00a0;
        @IdRes
        public static final int llStar = 0x7f0c00a1;
        @IdRes
        public static final int llTexts = 0x7f0c00a2;
        @IdRes
        public static final int llTitle = 0x7f0c00a3;
        /**
         * lvChannels, lvItems and lvText (0x7f0c00a4 to 0x7f0c00a6) are distinct list-related ids.
         * Each layout holding one of these views must use the matching constant for findViewById
         * to return it rather than null.
         */
        @IdRes
        public static final int lvChannels = 0x7f0c00a4;
        @IdRes
        public static final int lvItems = 0x7f0c00a5;
        @IdRes
        public static final int lvText = 0x7f0c00a6;
        @IdRes
        public static final int mainControls = 0x7f0c00a7;
        @IdRes
        public static final int masked = 0x7f0c00a8;
        @IdRes
        public static final int maxValue = 0x7f0c00a9;
        @IdRes
        public static final int measurement_unit = 0x7f0c00aa;
        @IdRes
        public static final int media_actions = 0x7f0c00ab;
        @IdRes
        public static final int message = 0x7f0c00ac;
        @IdRes
        public static final int middle = 0x7f0c00ad;
        @IdRes
        public static final int minValue = 0x7f0c00ae;
        @IdRes
        public static final int mini = 0x7f0c00af;
        @IdRes
        public static final int multiply = 0x7f0c00b0;
        @IdRes
        public static final int navigation_header_container = 0x7f0c00b1;
        @IdRes
        public static final int never = 0x7f0c00b2;
        @IdRes
        public static final int none = 0x7f0c00b3;
        @IdRes
        public static final int normal = 0x7f0c00b4;
        /**
         * The notification_base_ ids (0x7f0c00b5 to 0x7f0c00bd) and the
         * notification_expanded_base_ ids (0x7f0c00be to 0x7f0c00c5) use parallel suffixes but
         * different values. For example, notification_base_play is 0x7f0c00bc and
         * notification_expanded_base_play is 0x7f0c00c4, so code updating both layouts must name
         * each constant.
         */
        @IdRes
        public static final int notification_background = 0x7f0c00b5;
        @IdRes
        public static final int notification_base = 0x7f0c00b6;
        @IdRes
        public static final int notification_base_collapse = 0x7f0c00b7;
        @IdRes
        public static final int notification_base_image = 0x7f0c00b8;
        @IdRes
        public static final int notification_base_line_one = 0x7f0c00b9;
        @IdRes
        public static final int notification_base_line_two = 0x7f0c00ba;
        @IdRes
        public static final int notification_base_next = 0x7f0c00bb;
        @IdRes
        public static final int notification_base_play = 0x7f0c00bc;
        @IdRes
        public static final int notification_base_previous = 0x7f0c00bd;
        @IdRes
        public static final int notification_expanded_base_collapse = 0x7f0c00be;
        @IdRes
        public static final int notification_expanded_base_image = 0x7f0c00bf;
        @IdRes
        public static final int notification_expanded_base_line_one = 0x7f0c00c0;
        @IdRes
        public static final int notification_expanded_base_line_three = 0x7f0c00c1;
        @IdRes
        public static final int notification_expanded_base_line_two = 0x7f0c00c2;
        @IdRes
        public static final int notification_expanded_base_next = 0x7f0c00c3;
        @IdRes
        public static final int notification_expanded_base_play = 0x7f0c00c4;
        @IdRes
        public static final int notification_expanded_base_previous = 0x7f0c00c5;
        @IdRes
        public static final int notification_expanded_buttons = 0x7f0c00c6;
        @IdRes
        public static final int notification_main_column = 0x7f0c00c7;
        @IdRes
        public static final int notification_main_column_container = 0x7f0c00c8;
        @IdRes
        public static final int pager_title_strip = 0x7f0c00c9;
        @IdRes
        public static final int parallax = 0x7f0c00ca;
        @IdRes
        public static final int parentPanel = 0x7f0c00cb;
        @IdRes
        public static final int parent_matrix = 0x7f0c00cc;
        @IdRes
        public static final int pbBuffer = 0x7f0c00cd;
        @IdRes
        public static final int pin = 0x7f0c00ce;
        @IdRes
        public static final int progress = 0x7f0c00cf;
        @IdRes
        public static final int progress_circular = 0x7f0c00d0;
        @IdRes
        public static final int progress_horizontal = 0x7f0c00d1;
        /**
         * Same name as R2.string.radio (0x7f1500bc). This id is 0x7f0c00d2, and only it can match
         * a view's getId().
         */
        @IdRes
        public static final int radio = 0x7f0c00d2;
        @IdRes
        public static final int ratingBar = 0x7f0c00d3;
        @IdRes
        public static final int relativeLayout = 0x7f0c00d4;
        @IdRes
        public static final int right = 0x7f0c00d5;
        @IdRes
        public static final int right_icon = 0x7f0c00d6;
        @IdRes
        public static final int right_side = 0x7f0c00d7;
        /**
         * The rl prefixed ids, rlAdView through rlWidget (0x7f0c00d8 to 0x7f0c00de), are separate
         * views. rlHeigth keeps its spelling, so a reference must use that exact name to compile.
         */
        @IdRes
        public static final int rlAdView = 0x7f0c00d8;
        @IdRes
        public static final int rlControls = 0x7f0c00d9;
        @IdRes
        public static final int rlHeigth = 0x7f0c00da;
        @IdRes
        public static final int rlMain = 0x7f0c00db;
        @IdRes
        public static final int rlSettings = 0x7f0c00dc;
        @IdRes
        public static final int rlTop = 0x7f0c00dd;
        @IdRes
        public static final int rlWidget = 0x7f0c00de;
        @IdRes
        public static final int save_image_matrix = 0x7f0c00df;
        @IdRes
        public static final int save_non_transition_alpha = 0x7f0c00e0;
        @IdRes
        public static final int save_scale_type = 0x7f0c00e1;
        /**
         * The sb ids with digit suffixes sort as text, not by number: sb1000, sb125, sb16000,
         * sb2000, sb250, sb32, sb4000, sb500, sb64, sb8000 take 0x7f0c00e2 to 0x7f0c00eb. So sb32
         * (0x7f0c00e7) has a larger id than sb16000 (0x7f0c00e4). Code that walks these views in
         * numeric order must list the constants itself instead of stepping through values.
         */
        @IdRes
        public static final int sb1000 = 0x7f0c00e2;
        @IdRes
        public static final int sb125 = 0x7f0c00e3;
        @IdRes
        public static final int sb16000 = 0x7f0c00e4;
        @IdRes
        public static final int sb2000 = 0x7f0c00e5;
        @IdRes
        public static final int sb250 = 0x7f0c00e6;
        @IdRes
        public static final int sb32 = 0x7f0c00e7;
        @IdRes
        public static final int sb4000 = 0x7f0c00e8;
        @IdRes
        public static final int sb500 = 0x7f0c00e9;
        @IdRes
        public static final int sb64 = 0x7f0c00ea;
        @IdRes
        public static final int sb8000 = 0x7f0c00eb;
        /**
         * sbBandwidth, sbPreamp, sbReconnectAttempts, sbTime and sbVolume (0x7f0c00ec to
         * 0x7f0c00f0) sort after the digit-suffixed sb ids because uppercase letters come after
         * digits.
         */
        @IdRes
        public static final int sbBandwidth = 0x7f0c00ec;
        @IdRes
        public static final int sbPreamp = 0x7f0c00ed;
        @IdRes
        public static final int sbReconnectAttempts = 0x7f0c00ee;
        @IdRes
        public static final int sbTime = 0x7f0c00ef;
        @IdRes
        public static final int sbVolume = 0x7f0c00f0;
        @IdRes
        public static final int screen = 0x7f0c00f1;
        @IdRes
        public static final int scrollIndicatorDown = 0x7f0c00f2;
        @IdRes
        public static final int scrollIndicatorUp = 0x7f0c00f3;
        @IdRes
        public static final int scrollView = 0x7f0c00f4;
        @IdRes
        public static final int scrollable = 0x7f0c00f5;
        @IdRes
        public static final int search_badge = 0x7f0c00f6;
        @IdRes
        public static final int search_bar = 0x7f0c00f7;
        @IdRes
        public static final int search_button = 0x7f0c00f8;
        @IdRes
        public static final int search_close_btn = 0x7f0c00f9;
        @IdRes
        public static final int search_edit_frame = 0x7f0c00fa;
        @IdRes
        public static final int search_go_btn = 0x7f0c00fb;
        @IdRes
        public static final int search_mag_icon = 0x7f0c00fc;
        @IdRes
        public static final int search_plate = 0x7f0c00fd;
        @IdRes
        public static final int search_src_text = 0x7f0c00fe;
        @IdRes
        public static final int search_voice_btn = 0x7f0c00ff;
        @IdRes
        public static final int seekbar = 0x7f0c0100;
        @IdRes
        public static final int seekbar_value = 0x7f0c0101;
        @IdRes
        public static final int select_dialog_listview = 0x7f0c0102;
        @IdRes
        public static final int shade = 0x7f0c0103;
        @IdRes
        public static final int shortcut = 0x7f0c0104;
        /**
         * Same name as R2.attr.showTitle (0x7f04013c). This id is 0x7f0c0107; the two identify
         * different kinds of entry and are never interchangeable.
         */
        @IdRes
        public static final int showCustom = 0x7f0c0105;
        @IdRes
        public static final int showHome = 0x7f0c0106;
        @IdRes
        public static final int showTitle = 0x7f0c0107;
        @IdRes
        public static final int smallLabel = 0x7f0c0108;
        @IdRes
        public static final int snackbar_action = 0x7f0c0109;
        @IdRes
        public static final int snackbar_text = 0x7f0c010a;
        /**
         * spEQPresets (0x7f0c010b) sorts before spacer (0x7f0c010c) because 'E' (0x45) is below
         * 'a' (0x61) at the third character.
         */
        @IdRes
        public static final int spEQPresets = 0x7f0c010b;
        @IdRes
        public static final int spacer = 0x7f0c010c;
        @IdRes
        public static final int spectrumView = 0x7f0c010d;
        @IdRes
        public static final int split_action_bar = 0x7f0c010e;
        @IdRes
        public static final int src_atop = 0x7f0c010f;
        @IdRes
        public static final int src_in = 0x7f0c0110;
        @IdRes
        public static final int src_over = 0x7f0c0111;
        @IdRes
        public static final int standard = 0x7f0c0112;
        @IdRes
        public static final int start = 0x7f0c0113;
        @IdRes
        public static final int status_bar_latest_event_content = 0x7f0c0114;
        @IdRes
        public static final int submenuarrow = 0x7f0c0115;
        @IdRes
        public static final int submit_area = 0x7f0c0116;
        @IdRes
        public static final int svSettings = 0x7f0c0117;
        @IdRes
        public static final int switchWidget = 0x7f0c0118;
        @IdRes
        public static final int tabLayout = 0x7f0c0119;
        /**
         * Same name as R2.attr.tabMode (0x7f040164). This id is 0x7f0c011a.
         */
        @IdRes
        public static final int tabMode = 0x7f0c011a;
        /**
         * tagID (0x7f0c011b) and tagSelected (0x7f0c011c) are ordinary id values. Like every id
         * here, each has 0x7f as its top byte. That meets the rule of View.setTag(int, Object)
         * that a key must be a resource id, which that method enforces by throwing
         * IllegalArgumentException for keys outside the application range.
         */
        @IdRes
        public static final int tagID = 0x7f0c011b;
        @IdRes
        public static final int tagSelected = 0x7f0c011c;
        @IdRes
        public static final int tag_transition_group = 0x7f0c011d;
        @IdRes
        public static final int text = 0x7f0c011e;
        @IdRes
        public static final int text2 = 0x7f0c011f;
        @IdRes
        public static final int textSpacerNoButtons = 0x7f0c0120;
        @IdRes
        public static final int textSpacerNoTitle = 0x7f0c0121;
        @IdRes
        public static final int text_content = 0x7f0c0122;
        @IdRes
        public static final int text_input_password_toggle = 0x7f0c0123;
        @IdRes
        public static final int textinput_counter = 0x7f0c0124;
        @IdRes
        public static final int textinput_error = 0x7f0c0125;
        @IdRes
        public static final int texts = 0x7f0c0126;
        @IdRes
        public static final int textsView = 0x7f0c0127;
        @IdRes
        public static final int time = 0x7f0c0128;
        /**
         * Same name as R2.attr.title (0x7f040183). This id is 0x7f0c0129. A findViewById call
         * needs this constant; the attribute one names a theme attribute.
         */
        @IdRes
        public static final int title = 0x7f0c0129;
        @IdRes
        public static final int titleDividerNoCustom = 0x7f0c012a;
        @IdRes
        public static final int title_template = 0x7f0c012b;
        @IdRes
        public static final int toolbar = 0x7f0c012c;
        @IdRes
        public static final int top = 0x7f0c012d;
        @IdRes
        public static final int topPanel = 0x7f0c012e;
        @IdRes
        public static final int touch_outside = 0x7f0c012f;
        @IdRes
        public static final int transition_current_scene = 0x7f0c0130;
        @IdRes
        public static final int transition_layout_save = 0x7f0c0131;
        @IdRes
        public static final int transition_position = 0x7f0c0132;
        @IdRes
        public static final int transition_scene_layoutid_cache = 0x7f0c0133;
        @IdRes
        public static final int transition_transform = 0x7f0c0134;
        /**
         * The tv prefixed ids, tvBitrate through tvVolume (0x7f0c0135 to 0x7f0c014d), are separate
         * text views. Close pairs such as tvStation (0x7f0c0143), tvStationName (0x7f0c0144) and
         * tvStationTitle (0x7f0c0145) differ, so picking the wrong one finds another view or null.
         */
        @IdRes
        public static final int tvBitrate = 0x7f0c0135;
        @IdRes
        public static final int tvCount = 0x7f0c0136;
        @IdRes
        public static final int tvDisplayName = 0x7f0c0137;
        @IdRes
        public static final int tvHeaderTitle = 0x7f0c0138;
        @IdRes
        public static final int tvListFeedTitle = 0x7f0c0139;
        @IdRes
        public static final int tvListItemSubTitle = 0x7f0c013a;
        @IdRes
        public static final int tvListItemTitle = 0x7f0c013b;
        @IdRes
        public static final int tvListRecordDate = 0x7f0c013c;
        @IdRes
        public static final int tvListRecordTitle = 0x7f0c013d;
        @IdRes
        public static final int tvListStationTitle = 0x7f0c013e;
        @IdRes
        public static final int tvListStationUrl = 0x7f0c013f;
        @IdRes
        public static final int tvListTrackTitle = 0x7f0c0140;
        @IdRes
        public static final int tvName = 0x7f0c0141;
        @IdRes
        public static final int tvReconnectAttempts = 0x7f0c0142;
        @IdRes
        public static final int tvStation = 0x7f0c0143;
        @IdRes
        public static final int tvStationName = 0x7f0c0144;
        @IdRes
        public static final int tvStationTitle = 0x7f0c0145;
        @IdRes
        public static final int tvStreamUrl = 0x7f0c0146;
        @IdRes
        public static final int tvTime = 0x7f0c0147;
        @IdRes
        public static final int tvTimeValue = 0x7f0c0148;
        @IdRes
        public static final int tvTitle = 0x7f0c0149;
        /**
         * tvTrack (0x7f0c014a) comes before tvTrackTitle (0x7f0c014b) because a name that is a
         * prefix of another sorts first.
         */
        @IdRes
        public static final int tvTrack = 0x7f0c014a;
        @IdRes
        public static final int tvTrackTitle = 0x7f0c014b;
        @IdRes
        public static final int tvUrl = 0x7f0c014c;
        @IdRes
        public static final int tvVolume = 0x7f0c014d;
        @IdRes
        public static final int uniform = 0x7f0c014e;
        @IdRes
        public static final int up = 0x7f0c014f;
        @IdRes
        public static final int useLogo = 0x7f0c0150;
        @IdRes
        public static final int value_holder = 0x7f0c0151;
        @IdRes
        public static final int view_offset_helper = 0x7f0c0152;
        @IdRes
        public static final int visible = 0x7f0c0153;
        @IdRes
        public static final int vpPager = 0x7f0c0154;
        @IdRes
        public static final int webview = 0x7f0c0155;
        @IdRes
        public static final int wide = 0x7f0c0156;
        @IdRes
        public static final int withText = 0x7f0c0157;
        @IdRes
        public static final int wrap_content = 0x7f0c0158;
        /**
         * Last id, 0x7f0c0159. Its name keeps the spelling wvDesctiption, so any reference must
         * use it exactly as written.
         */
        @IdRes
        public static final int wvDesctiption = 0x7f0c0159;
    }

    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f090001;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f090002;
        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f090003;
        @DrawableRes
        public static final int abc_btn_check_material = 0x7f090004;
        /**
         * Frame-named entries such as abc_btn_check_to_on_mtrl_000 (0x7f090005) and _015
         * (0x7f090006) sort by their digit text. Their ids follow that text order, not any timing
         * the digits might suggest.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f090005;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f090006;
        @DrawableRes
        public static final int abc_btn_colored_material = 0x7f090007;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0x7f090008;
        @DrawableRes
        public static final int abc_btn_radio_material = 0x7f090009;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f09000a;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f09000b;
        @DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f09000c;
        @DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f09000d;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f09000e;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f09000f;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x7f090010;
        @DrawableRes
        public static final int abc_cab_background_top_material = 0x7f090011;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f090012;
        @DrawableRes
        public static final int abc_control_background_material = 0x7f090013;
        @DrawableRes
        public static final int abc_dialog_material_background = 0x7f090014;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 0x7f090015;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 0x7f090016;
        @DrawableRes
        public static final int abc_edit_text_material = 0x7f090017;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 0x7f090018;
        @DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f090019;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f09001a;
        @DrawableRes
        public static final int abc_ic_clear_material = 0x7f09001b;
        @DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 0x7f09001c;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f09001d;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x7f09001e;
        @DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f09001f;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f090020;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f090021;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f090022;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x7f090023;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f090024;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f090025;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f090026;
        @DrawableRes
        public static final int abc_ic_search_api_material = 0x7f090027;
        @DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 0x7f090028;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 0x7f090029;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 0x7f09002a;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 0x7f09002b;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0x7f09002c;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0x7f09002d;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 0x7f09002e;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x7f09002f;
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f090030;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x7f090031;
        @DrawableRes
        public static final int abc_item_background_holo_light = 0x7f090032;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x7f090033;
        @DrawableRes
        public static final int abc_list_focused_holo = 0x7f090034;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 0x7f090035;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0x7f090036;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x7f090037;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f090038;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x7f090039;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x7f09003a;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x7f09003b;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x7f09003c;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x7f09003d;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f09003e;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0x7f09003f;
        @DrawableRes
        public static final int abc_ratingbar_full_material = 0x7f090040;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0x7f090041;
        @DrawableRes
        public static final int abc_ratingbar_material = 0x7f090042;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 0x7f090043;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f090044;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f090045;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f090046;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f090047;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f090048;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 0x7f090049;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 0x7f09004a;
        @DrawableRes
        public static final int abc_seekbar_track_material = 0x7f09004b;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 0x7f09004c;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 0x7f09004d;
        @DrawableRes
        public static final int abc_switch_thumb_material = 0x7f09004e;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 0x7f09004f;
        @DrawableRes
        public static final int abc_tab_indicator_material = 0x7f090050;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f090051;
        @DrawableRes
        public static final int abc_text_cursor_material = 0x7f090052;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f090053;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f090054;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f090055;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f090056;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f090057;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f090058;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f090059;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 0x7f09005a;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f09005b;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f09005c;
        @DrawableRes
        public static final int abc_textfield_search_material = 0x7f09005d;
        @DrawableRes
        public static final int abc_vector_test = 0x7f09005e;
        @DrawableRes
        public static final int ad_bg = 0x7f09005f;
        @DrawableRes
        public static final int avd_hide_password = 0x7f090060;
        @DrawableRes
        public static final int avd_show_password = 0x7f090061;
        /**
         * The four baseline_expand_less_white_ sizes 18, 24, 36 and 48 (0x7f090062 to 0x7f090065)
         * happen to sort in numeric order because every suffix has two digits. Adding a
         * three-digit size would sort by text and break that match. The
         * baseline_expand_more_white_ set follows at 0x7f090066 to 0x7f090069.
         */
        @DrawableRes
        public static final int baseline_expand_less_white_18 = 0x7f090062;
        @DrawableRes
        public static final int baseline_expand_less_white_24 = 0x7f090063;
        @DrawableRes
        public static final int baseline_expand_less_white_36 = 0x7f090064;
        @DrawableRes
        public static final int baseline_expand_less_white_48 = 0x7f090065;
        @DrawableRes
        public static final int baseline_expand_more_white_18 = 0x7f090066;
        @DrawableRes
        public static final int baseline_expand_more_white_24 = 0x7f090067;
        @DrawableRes
        public static final int baseline_expand_more_white_36 = 0x7f090068;
        @DrawableRes
        public static final int baseline_expand_more_white_48 = 0x7f090069;
        @DrawableRes
        public static final int btn_menu = 0x7f09006a;
        @DrawableRes
        public static final int btn_notification_collapse = 0x7f09006b;
        @DrawableRes
        public static final int btn_tab_bg = 0x7f09006c;
        @DrawableRes
        public static final int channel_bg = 0x7f09006d;
        @DrawableRes
        public static final int common_full_open_on_phone = 0x7f09006e;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark = 0x7f09006f;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f090070;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f090071;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f090072;
        @DrawableRes
        public static final int common_google_signin_btn_icon_disabled = 0x7f090073;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light = 0x7f090074;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_focused = 0x7f090075;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_normal = 0x7f090076;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f090077;
        /**
         * The same name exists as R2.color.common_google_signin_btn_text_dark (0x7f060039). This
         * drawable entry is 0x7f090078, and getDrawable and getColor each need their own constant.
         */
        @DrawableRes
        public static final int common_google_signin_btn_text_dark = 0x7f090078;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_focused = 0x7f090079;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_normal = 0x7f09007a;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f09007b;
        @DrawableRes
        public static final int common_google_signin_btn_text_disabled = 0x7f09007c;
        @DrawableRes
        public static final int common_google_signin_btn_text_light = 0x7f09007d;
        @DrawableRes
        public static final int common_google_signin_btn_text_light_focused = 0x7f09007e;
        @DrawableRes
        public static final int common_google_signin_btn_text_light_normal = 0x7f09007f;
        @DrawableRes
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f090080;
        @DrawableRes
        public static final int controls_bg = 0x7f090081;
        @DrawableRes
        public static final int controls_btn_bg = 0x7f090082;
        @DrawableRes
        public static final int default_blurred = 0x7f090083;
        @DrawableRes
        public static final int default_image = 0x7f090084;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 0x7f090085;
        @DrawableRes
        public static final int design_fab_background = 0x7f090086;
        @DrawableRes
        public static final int design_ic_visibility = 0x7f090087;
        @DrawableRes
        public static final int design_ic_visibility_off = 0x7f090088;
        @DrawableRes
        public static final int design_password_eye = 0x7f090089;
        @DrawableRes
        public static final int design_snackbar_background = 0x7f09008a;
        /**
         * Same name as R2.attr.divider (0x7f040083). This drawable is 0x7f09008b. Only this
         * constant resolves with getDrawable; the attribute one must go through a theme.
         */
        @DrawableRes
        public static final int divider = 0x7f09008b;
        /**
         * The flag_ drawables run de, es, fr, it, ru, uk, us (0x7f09008c to 0x7f090092) by letter
         * order. Code choosing a flag from a code string needs its own mapping to these constants,
         * since the values cannot be computed from the letters.
         */
        @DrawableRes
        public static final int flag_de = 0x7f09008c;
        @DrawableRes
        public static final int flag_es = 0x7f09008d;
        @DrawableRes
        public static final int flag_fr = 0x7f09008e;
        @DrawableRes
        public static final int flag_it = 0x7f09008f;
        @DrawableRes
        public static final int flag_ru = 0x7f090090;
        @DrawableRes
        public static final int flag_uk = 0x7f090091;
        @DrawableRes
        public static final int flag_us = 0x7f090092;
        @DrawableRes
        public static final int googleg_disabled_color_18 = 0x7f090093;
        @DrawableRes
        public static final int googleg_standard_color_18 = 0x7f090094;
        @DrawableRes
        public static final int ic_action_action_favorite = 0x7f090095;
        @DrawableRes
        public static final int ic_action_action_favorite_outline = 0x7f090096;
        @DrawableRes
        public static final int ic_action_action_settings = 0x7f090097;
        @DrawableRes
        public static final int ic_action_av_equalizer = 0x7f090098;
        @DrawableRes
        public static final int ic_action_close = 0x7f090099;
        @DrawableRes
        public static final int ic_action_content_filter_list = 0x7f09009a;
        @DrawableRes
        public static final int ic_action_delete = 0x7f09009b;
        @DrawableRes
        public static final int ic_action_dock = 0x7f09009c;
        @DrawableRes
        public static final int ic_action_fb = 0x7f09009d;
        @DrawableRes
        public static final int ic_action_open_in_browser = 0x7f09009e;
        @DrawableRes
        public static final int ic_action_promo = 0x7f09009f;
        @DrawableRes
        public static final int ic_action_search = 0x7f0900a0;
        @DrawableRes
        public static final int ic_action_vk = 0x7f0900a1;
        /**
         * The ic_control_, ic_stat_ and ic_widget_ sets use similar suffixes but separate values.
         * For example, ic_control_play is 0x7f0900a3, ic_stat_play is 0x7f0900af and
         * ic_widget_play is 0x7f0900b5, so each place that shows a play icon refers to its own
         * constant.
         */
        @DrawableRes
        public static final int ic_control_next = 0x7f0900a2;
        @DrawableRes
        public static final int ic_control_play = 0x7f0900a3;
        @DrawableRes
        public static final int ic_control_prev = 0x7f0900a4;
        @DrawableRes
        public static final int ic_control_rec = 0x7f0900a5;
        @DrawableRes
        public static final int ic_control_rnd = 0x7f0900a6;
        @DrawableRes
        public static final int ic_control_stop = 0x7f0900a7;
        @DrawableRes
        public static final int ic_kitchen_timer = 0x7f0900a8;
        @DrawableRes
        public static final int ic_launcher = 0x7f0900a9;
        @DrawableRes
        public static final int ic_radionomy = 0x7f0900aa;
        @DrawableRes
        public static final int ic_star_off = 0x7f0900ab;
        @DrawableRes
        public static final int ic_star_on = 0x7f0900ac;
        @DrawableRes
        public static final int ic_stat_next = 0x7f0900ad;
        @DrawableRes
        public static final int ic_stat_pause = 0x7f0900ae;
        @DrawableRes
        public static final int ic_stat_play = 0x7f0900af;
        /**
         * ic_stat_play (0x7f0900af) sorts before ic_stat_play_arrow (0x7f0900b0) because it is a
         * prefix of that name.
         */
        @DrawableRes
        public static final int ic_stat_play_arrow = 0x7f0900b0;
        @DrawableRes
        public static final int ic_stat_prev = 0x7f0900b1;
        @DrawableRes
        public static final int ic_stat_stop = 0x7f0900b2;
        @DrawableRes
        public static final int ic_subscriptions_white_24dp = 0x7f0900b3;
        @DrawableRes
        public static final int ic_widget_next = 0x7f0900b4;
        @DrawableRes
        public static final int ic_widget_play = 0x7f0900b5;
        @DrawableRes
        public static final int ic_widget_previous = 0x7f0900b6;
        @DrawableRes
        public static final int ic_widget_stop = 0x7f0900b7;
        @DrawableRes
        public static final int list_divider = 0x7f0900b8;
        @DrawableRes
        public static final int list_divider_full_width = 0x7f0900b9;
        @DrawableRes
        public static final int main_button_bg = 0x7f0900ba;
        @DrawableRes
        public static final int menu_separator = 0x7f0900bb;
        /**
         * The msbp_ drawables (0x7f0900bc to 0x7f0900bf) share a prefix with R2.attr.msbp_
         * attributes and R2.dimen.msbp_seekbar_width, but the values are unrelated across classes.
         */
        @DrawableRes
        public static final int msbp_bottom_line = 0x7f0900bc;
        @DrawableRes
        public static final int msbp_bottom_line_disabled = 0x7f0900bd;
        @DrawableRes
        public static final int msbp_bottom_line_enabled = 0x7f0900be;
        @DrawableRes
        public static final int msbp_math_compass = 0x7f0900bf;
        @DrawableRes
        public static final int navigation_empty_icon = 0x7f0900c0;
        @DrawableRes
        public static final int notification_action_background = 0x7f0900c1;
        @DrawableRes
        public static final int notification_bg = 0x7f0900c2;
        @DrawableRes
        public static final int notification_bg_low = 0x7f0900c3;
        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f0900c4;
        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f0900c5;
        @DrawableRes
        public static final int notification_bg_normal = 0x7f0900c6;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f0900c7;
        @DrawableRes
        public static final int notification_icon_background = 0x7f0900c8;
        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f0900c9;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f0900ca;
        @DrawableRes
        public static final int notification_tile_bg = 0x7f0900cb;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f0900cc;
        @DrawableRes
        public static final int tab_button = 0x7f0900cd;
        @DrawableRes
        public static final int tab_sel_bg = 0x7f0900ce;
        @DrawableRes
        public static final int tob_bar_bg = 0x7f0900cf;
        @DrawableRes
        public static final int tooltip_frame_dark = 0x7f0900d0;
        @DrawableRes
        public static final int tooltip_frame_light = 0x7f0900d1;
        /**
         * Last drawable, 0x7f0900d2.
         */
        @DrawableRes
        public static final int widget_preview = 0x7f0900d2;
    }

    /**
     * Identifiers for dimension resources, upper half 0x7f08. Code reads the size with
     * Resources.getDimension, which returns a float, or getDimensionPixelSize, which returns whole
     * pixels. The field's own value, such as 0x7f080001, is never a size and must not be used in
     * layout arithmetic.
     */
    public static final class dimen {
        /**
         * ab_height sorts before every abc_ name because 'b' followed by '_' ends the shared
         * prefix earlier. '_' (0x5F) is lower than 'c' (0x63), so it takes 0x7f080001.
         */
        @DimenRes
        public static final int ab_height = 0x7f080001;
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f080002;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f080003;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f080004;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f080005;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f080006;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 0x7f080007;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080008;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f080009;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f08000a;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f08000b;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f08000c;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f08000d;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f08000e;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f08000f;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f080010;
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f080011;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f080012;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f080013;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 0x7f080014;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f080015;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f080016;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f080017;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f080018;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f080019;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f08001a;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f08001b;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f08001c;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f08001d;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f08001e;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f08001f;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f080020;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f080021;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f080022;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f080023;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 0x7f080024;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f080025;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f080026;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f080027;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f080028;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f080029;
        /**
         * Entries whose names say alpha, such as abc_disabled_alpha_material_dark (0x7f08002a),
         * are still dimension identifiers here. The number they hold comes only from a dimension
         * lookup, typically getDimension or a TypedValue read, never from this int.
         */
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f08002a;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f08002b;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f08002c;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f08002d;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f08002e;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f08002f;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f080030;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f080031;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f080032;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f080033;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f080034;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f080035;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f080036;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f080037;
        @DimenRes
        public static final int abc_search_view_text_min_width = 0x7f080038;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f080039;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f08003a;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f08003b;
        @DimenRes
        public static final int abc_switch_padding = 0x7f08003c;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f08003d;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f08003e;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f08003f;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f080040;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f080041;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f080042;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f080043;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f080044;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f080045;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f080046;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f080047;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f080048;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f080049;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f08004a;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f08004b;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f08004c;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f08004d;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f08004e;
        @DimenRes
        public static final int activity_horizontal_margin = 0x7f08004f;
        @DimenRes
        public static final int activity_horizontal_margin_half = 0x7f080050;
        @DimenRes
        public static final int activity_vertical_margin = 0x7f080051;
        @DimenRes
        public static final int bottom_bar_size = 0x7f080052;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f080053;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f080054;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f080055;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f080056;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f080057;
        @DimenRes
        public static final int control_height = 0x7f080058;
        /**
         * controls_btn_size (0x7f080059) and controls_btn_size_short (0x7f08005a) are adjacent by
         * prefix order but are independent sizes.
         */
        @DimenRes
        public static final int controls_btn_size = 0x7f080059;
        @DimenRes
        public static final int controls_btn_size_short = 0x7f08005a;
        @DimenRes
        public static final int controls_text = 0x7f08005b;
        @DimenRes
        public static final int design_appbar_elevation = 0x7f08005c;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f08005d;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f08005e;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f08005f;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f080060;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f080061;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f080062;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f080063;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f080064;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f080065;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f080066;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f080067;
        @DimenRes
        public static final int design_fab_border_width = 0x7f080068;
        @DimenRes
        public static final int design_fab_elevation = 0x7f080069;
        @DimenRes
        public static final int design_fab_image_size = 0x7f08006a;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f08006b;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f08006c;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f08006d;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f08006e;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f08006f;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f080070;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f080071;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f080072;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f080073;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f080074;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f080075;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f080076;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f080077;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f080078;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f080079;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f08007a;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f08007b;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f08007c;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f08007d;
        @DimenRes
        public static final int design_tab_max_width = 0x7f08007e;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f08007f;
        @DimenRes
        public static final int design_tab_text_size = 0x7f080080;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f080081;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f080082;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f080083;
        @DimenRes
        public static final int dock_controls_size = 0x7f080084;
        @DimenRes
        public static final int eq_height = 0x7f080085;
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f080086;
        @DimenRes
        public static final int fastscroll_margin = 0x7f080087;
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f080088;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f080089;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f08008a;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f08008b;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f08008c;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f08008d;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f08008e;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f08008f;
        @DimenRes
        public static final int image_stroke_size = 0x7f080090;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f080091;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f080092;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f080093;
        /**
         * line_height (0x7f080094) is a dimension identifier with no tie to R2.id.line1 or
         * R2.id.line3 beyond the shared prefix.
         */
        @DimenRes
        public static final int line_height = 0x7f080094;
        @DimenRes
        public static final int list_item_flag_size = 0x7f080095;
        @DimenRes
        public static final int list_item_height = 0x7f080096;
        @DimenRes
        public static final int list_item_image_size = 0x7f080097;
        @DimenRes
        public static final int menu_text = 0x7f080098;
        @DimenRes
        public static final int msbp_seekbar_width = 0x7f080099;
        @DimenRes
        public static final int notification_action_height = 0x7f08009a;
        @DimenRes
        public static final int notification_action_icon_size = 0x7f08009b;
        @DimenRes
        public static final int notification_action_padding = 0x7f08009c;
        @DimenRes
        public static final int notification_action_text_size = 0x7f08009d;
        @DimenRes
        public static final int notification_action_width = 0x7f08009e;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f08009f;
        @DimenRes
        public static final int notification_big_icon_height = 0x7f0800a0;
        @DimenRes
        public static final int notification_big_icon_width = 0x7f0800a1;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f0800a2;
        @DimenRes
        public static final int notification_expanded_button_height = 0x7f0800a3;
        @DimenRes
        public static final int notification_expanded_button_padding = 0x7f0800a4;
        @DimenRes
        public static final int notification_expanded_buttons_divider_padding = 0x7f0800a5;
        @DimenRes
        public static final int notification_expanded_collapse_padding = 0x7f0800a6;
        @DimenRes
        public static final int notification_expanded_content_padding_top = 0x7f0800a7;
        @DimenRes
        public static final int notification_expanded_height = 0x7f0800a8;
        @DimenRes
        public static final int notification_info_container_padding_bottom = 0x7f0800a9;
        @DimenRes
        public static final int notification_info_container_padding_left = 0x7f0800aa;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f0800ab;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f0800ac;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f0800ad;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f0800ae;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f0800af;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f0800b0;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f0800b1;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f0800b2;
        @DimenRes
        public static final int notification_subtext_size = 0x7f0800b3;
        @DimenRes
        public static final int notification_top_pad = 0x7f0800b4;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f0800b5;
        @DimenRes
        public static final int shadow_width = 0x7f0800b6;
        @DimenRes
        public static final int slidingmenu_offset = 0x7f0800b7;
        @DimenRes
        public static final int slidingmenu_width = 0x7f0800b8;
        @DimenRes
        public static final int tab_text = 0x7f0800b9;
        @DimenRes
        public static final int tabs_height = 0x7f0800ba;
        /**
         * The text_ sizes text_body_1 to text_title (0x7f0800bb to 0x7f0800c6) follow letter
         * order. For example, text_micro (0x7f0800c4) sits between text_headline and text_subhead.
         */
        @DimenRes
        public static final int text_body_1 = 0x7f0800bb;
        @DimenRes
        public static final int text_body_2 = 0x7f0800bc;
        @DimenRes
        public static final int text_button = 0x7f0800bd;
        @DimenRes
        public static final int text_caption = 0x7f0800be;
        @DimenRes
        public static final int text_display_1 = 0x7f0800bf;
        @DimenRes
        public static final int text_display_2 = 0x7f0800c0;
        @DimenRes
        public static final int text_display_3 = 0x7f0800c1;
        @DimenRes
        public static final int text_display_4 = 0x7f0800c2;
        @DimenRes
        public static final int text_headline = 0x7f0800c3;
        @DimenRes
        public static final int text_micro = 0x7f0800c4;
        @DimenRes
        public static final int text_subhead = 0x7f0800c5;
        @DimenRes
        public static final int text_title = 0x7f0800c6;
        @DimenRes
        public static final int toolbar_elevation = 0x7f0800c7;
        @DimenRes
        public static final int toolbar_size = 0x7f0800c8;
        @DimenRes
        public static final int tooltip_corner_radius = 0x7f0800c9;
        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f0800ca;
        @DimenRes
        public static final int tooltip_margin = 0x7f0800cb;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f0800cc;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f0800cd;
        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f0800ce;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f0800cf;
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f0800d0;
        /**
         * The ttlm_ dimensions (0x7f0800d1 to 0x7f0800d4) and the R2.attr.ttlm_ attributes share a
         * prefix only. Each kind is resolved with its own lookup.
         */
        @DimenRes
        public static final int ttlm_default_corner_radius = 0x7f0800d1;
        @DimenRes
        public static final int ttlm_default_elevation = 0x7f0800d2;
        @DimenRes
        public static final int ttlm_default_padding = 0x7f0800d3;
        @DimenRes
        public static final int ttlm_default_stroke_weight = 0x7f0800d4;
        @DimenRes
        public static final int widget_height = 0x7f0800d5;
        @DimenRes
        public static final int widget_logo_width = 0x7f0800d6;
        @DimenRes
        public static final int widget_margin = 0x7f0800d7;
        @DimenRes
        public static final int widget_text = 0x7f0800d8;
        /**
         * Last dimension, 0x7f0800d9.
         */
        @DimenRes
        public static final int widget_width = 0x7f0800d9;
    }

    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
        @ColorRes
        public static final int abc_btn_colored_text_material = 0x7f060004;
        @ColorRes
        public static final int abc_color_highlight_material = 0x7f060005;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 0x7f060006;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 0x7f060007;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 0x7f060008;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;
        @ColorRes
        public static final int abc_primary_text_material_dark = 0x7f06000b;
        @ColorRes
        public static final int abc_primary_text_material_light = 0x7f06000c;
        @ColorRes
        public static final int abc_search_url_text = 0x7f06000d;
        @ColorRes
        public static final int abc_search_url_text_normal = 0x7f06000e;
        @ColorRes
        public static final int abc_search_url_text_pressed = 0x7f06000f;
        @ColorRes
        public static final int abc_search_url_text_selected = 0x7f060010;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 0x7f060011;
        @ColorRes
        public static final int abc_secondary_text_material_light = 0x7f060012;
        @ColorRes
        public static final int abc_tint_btn_checkable = 0x7f060013;
        @ColorRes
        public static final int abc_tint_default = 0x7f060014;
        @ColorRes
        public static final int abc_tint_edittext = 0x7f060015;
        @ColorRes
        public static final int abc_tint_seek_thumb = 0x7f060016;
        @ColorRes
        public static final int abc_tint_spinner = 0x7f060017;
        @ColorRes
        public static final int abc_tint_switch_thumb = 0x7f060018;
        @ColorRes
        public static final int abc_tint_switch_track = 0x7f060019;
        @ColorRes
        public static final int accent_material_dark = 0x7f06001a;
        @ColorRes
        public static final int accent_material_light = 0x7f06001b;
        @ColorRes
        public static final int background_floating_material_dark = 0x7f06001c;
        @ColorRes
        public static final int background_floating_material_light = 0x7f06001d;
        @ColorRes
        public static final int background_material_dark = 0x7f06001e;
        @ColorRes
        public static final int background_material_light = 0x7f06001f;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 0x7f060020;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 0x7f060021;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 0x7f060022;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 0x7f060023;
        @ColorRes
        public static final int bright_foreground_material_dark = 0x7f060024;
        @ColorRes
        public static final int bright_foreground_material_light = 0x7f060025;
        @ColorRes
        public static final int btn_pressed_bg = 0x7f060026;
        @ColorRes
        public static final int button_material_dark = 0x7f060027;
        @ColorRes
        public static final int button_material_light = 0x7f060028;
        /**
         * Same name as R2.attr.colorAccent (0x7f04005c). This color entry is 0x7f060029 and
         * resolves directly with getColor. The attribute one must be resolved against the current
         * theme first. colorPrimary (0x7f06002c against 0x7f040063) and colorPrimaryDark
         * (0x7f06002d against 0x7f040064) split the same way.
         */
        @ColorRes
        public static final int colorAccent = 0x7f060029;
        /**
         * colorAccent_54 (0x7f06002a) sorts right after colorAccent because it extends that name.
         * colorControls follows at 0x7f06002b because '_' (0x5F) is lower than 'C'... the next
         * differing character in colorControls is 'C' at the same position, and 'A' sorts before
         * 'C', so both colorAccent entries come first.
         */
        @ColorRes
        public static final int colorAccent_54 = 0x7f06002a;
        @ColorRes
        public static final int colorControls = 0x7f06002b;
        @ColorRes
        public static final int colorPrimary = 0x7f06002c;
        @ColorRes
        public static final int colorPrimaryDark = 0x7f06002d;
        @ColorRes
        public static final int colorPrimaryLight = 0x7f06002e;
        @ColorRes
        public static final int colorScrollbar = 0x7f06002f;
        @ColorRes
        public static final int colorToolbar = 0x7f060030;
        /**
         * The color_black_ and color_white_ entries sort after the color prefixed camel-case
         * names. '_' (0x5F) is above every uppercase letter, so color_black_12 gets 0x7f060031
         * after colorToolbar at 0x7f060030.
         */
        @ColorRes
        public static final int color_black_12 = 0x7f060031;
        @ColorRes
        public static final int color_black_54 = 0x7f060032;
        @ColorRes
        public static final int color_black_87 = 0x7f060033;
        @ColorRes
        public static final int color_bottom_line_disabled = 0x7f060034;
        @ColorRes
        public static final int color_bottom_line_enabled = 0x7f060035;
        @ColorRes
        public static final int color_dialog = 0x7f060036;
        @ColorRes
        public static final int color_white_54 = 0x7f060037;
        @ColorRes
        public static final int color_white_87 = 0x7f060038;
        /**
         * Same name as R2.drawable.common_google_signin_btn_text_dark (0x7f090078). This color
         * entry is 0x7f060039.
         */
        @ColorRes
        public static final int common_google_signin_btn_text_dark = 0x7f060039;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_default = 0x7f06003a;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f06003b;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_focused = 0x7f06003c;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f06003d;
        @ColorRes
        public static final int common_google_signin_btn_text_light = 0x7f06003e;
        @ColorRes
        public static final int common_google_signin_btn_text_light_default = 0x7f06003f;
        @ColorRes
        public static final int common_google_signin_btn_text_light_disabled = 0x7f060040;
        @ColorRes
        public static final int common_google_signin_btn_text_light_focused = 0x7f060041;
        @ColorRes
        public static final int common_google_signin_btn_text_light_pressed = 0x7f060042;
        @ColorRes
        public static final int common_google_signin_btn_tint = 0x7f060043;
        @ColorRes
        public static final int controls_panel_bg = 0x7f060044;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 0x7f060045;
        @ColorRes
        public static final int design_error = 0x7f060046;
        @ColorRes
        public static final int design_fab_shadow_end_color = 0x7f060047;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 0x7f060048;
        @ColorRes
        public static final int design_fab_shadow_start_color = 0x7f060049;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 0x7f06004a;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 0x7f06004b;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 0x7f06004c;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 0x7f06004d;
        @ColorRes
        public static final int design_snackbar_background_color = 0x7f06004e;
        @ColorRes
        public static final int design_tint_password_toggle = 0x7f06004f;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 0x7f060050;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 0x7f060051;
        @ColorRes
        public static final int dim_foreground_material_dark = 0x7f060052;
        @ColorRes
        public static final int dim_foreground_material_light = 0x7f060053;
        @ColorRes
        public static final int error_color_material = 0x7f060054;
        @ColorRes
        public static final int foreground_material_dark = 0x7f060055;
        @ColorRes
        public static final int foreground_material_light = 0x7f060056;
        @ColorRes
        public static final int hi_blue = 0x7f060057;
        @ColorRes
        public static final int highlighted_text_material_dark = 0x7f060058;
        @ColorRes
        public static final int highlighted_text_material_light = 0x7f060059;
        @ColorRes
        public static final int hint_foreground_material_dark = 0x7f06005a;
        @ColorRes
        public static final int hint_foreground_material_light = 0x7f06005b;
        @ColorRes
        public static final int low_blue = 0x7f06005c;
        @ColorRes
        public static final int main = 0x7f06005d;
        @ColorRes
        public static final int main_bg = 0x7f06005e;
        @ColorRes
        public static final int main_trans = 0x7f06005f;
        @ColorRes
        public static final int material_blue_grey_800 = 0x7f060060;
        @ColorRes
        public static final int material_blue_grey_900 = 0x7f060061;
        @ColorRes
        public static final int material_blue_grey_950 = 0x7f060062;
        @ColorRes
        public static final int material_deep_teal_200 = 0x7f060063;
        @ColorRes
        public static final int material_deep_teal_500 = 0x7f060064;
        @ColorRes
        public static final int material_grey_100 = 0x7f060065;
        @ColorRes
        public static final int material_grey_300 = 0x7f060066;
        @ColorRes
        public static final int material_grey_50 = 0x7f060067;
        @ColorRes
        public static final int material_grey_600 = 0x7f060068;
        @ColorRes
        public static final int material_grey_800 = 0x7f060069;
        @ColorRes
        public static final int material_grey_850 = 0x7f06006a;
        @ColorRes
        public static final int material_grey_900 = 0x7f06006b;
        @ColorRes
        public static final int med_blue = 0x7f06006c;
        @ColorRes
        public static final int menu_bg = 0x7f06006d;
        @ColorRes
        public static final int notification_action_color_filter = 0x7f06006e;
        @ColorRes
        public static final int notification_icon_bg_color = 0x7f06006f;
        @ColorRes
        public static final int notification_material_background_media_default_color = 0x7f060070;
        @ColorRes
        public static final int primary_dark_material_dark = 0x7f060071;
        @ColorRes
        public static final int primary_dark_material_light = 0x7f060072;
        @ColorRes
        public static final int primary_material_dark = 0x7f060073;
        @ColorRes
        public static final int primary_material_light = 0x7f060074;
        @ColorRes
        public static final int primary_text_default_material_dark = 0x7f060075;
        @ColorRes
        public static final int primary_text_default_material_light = 0x7f060076;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 0x7f060077;
        @ColorRes
        public static final int primary_text_disabled_material_light = 0x7f060078;
        @ColorRes
        public static final int rec_color = 0x7f060079;
        /**
         * Same name as R2.string.recording (0x7f1500c2). This color is 0x7f06007a and sorts right
         * after rec_color (0x7f060079).
         */
        @ColorRes
        public static final int recording = 0x7f06007a;
        @ColorRes
        public static final int ripple_material_dark = 0x7f06007b;
        @ColorRes
        public static final int ripple_material_light = 0x7f06007c;
        @ColorRes
        public static final int secondary_text_default_material_dark = 0x7f06007d;
        @ColorRes
        public static final int secondary_text_default_material_light = 0x7f06007e;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 0x7f06007f;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 0x7f060080;
        @ColorRes
        public static final int shadow = 0x7f060081;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 0x7f060082;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 0x7f060083;
        @ColorRes
        public static final int switch_thumb_material_dark = 0x7f060084;
        @ColorRes
        public static final int switch_thumb_material_light = 0x7f060085;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 0x7f060086;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 0x7f060087;
        @ColorRes
        public static final int tab_bg = 0x7f060088;
        /**
         * Same name as R2.dimen.tab_text (0x7f0800b9). This color is 0x7f060089.
         */
        @ColorRes
        public static final int tab_text = 0x7f060089;
        @ColorRes
        public static final int text_dark = 0x7f06008a;
        @ColorRes
        public static final int text_norm = 0x7f06008b;
        @ColorRes
        public static final int text_widget = 0x7f06008c;
        @ColorRes
        public static final int tooltip_background_dark = 0x7f06008d;
        @ColorRes
        public static final int tooltip_background_light = 0x7f06008e;
        /**
         * The name transpanent is used exactly as written; references must match that spelling.
         */
        @ColorRes
        public static final int transpanent = 0x7f06008f;
        /**
         * Last color, 0x7f060090.
         */
        @ColorRes
        public static final int widget_bg = 0x7f060090;
    }

    /**
     * Identifiers for boolean resources, upper half 0x7f05. Code reads the true or false value
     * with Resources.getBoolean. The int itself is always non-zero, so testing it as a flag, for
     * example comparing it with zero, would always take the same branch.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7f050001;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f050002;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f050003;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 0x7f050004;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 0x7f050005;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f050006;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050007;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050008;
        /**
         * Last boolean, 0x7f050009. It sorts after every abc_ entry because 'p' in the second
         * character is above 'b'.
         */
        @BoolRes
        public static final int appbrain_job_service_enabled = 0x7f050009;
    }

    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 0x7f040001;
        @AttrRes
        public static final int actionBarItemBackground = 0x7f040002;
        @AttrRes
        public static final int actionBarPopupTheme = 0x7f040003;
        @AttrRes
        public static final int actionBarSize = 0x7f040004;
        @AttrRes
        public static final int actionBarSplitStyle = 0x7f040005;
        @AttrRes
        public static final int actionBarStyle = 0x7f040006;
        @AttrRes
        public static final int actionBarTabBarStyle = 0x7f040007;
        @AttrRes
        public static final int actionBarTabStyle = 0x7f040008;
        @AttrRes
        public static final int actionBarTabTextStyle = 0x7f040009;
        @AttrRes
        public static final int actionBarTheme = 0x7f04000a;
        @AttrRes
        public static final int actionBarWidgetTheme = 0x7f04000b;
        @AttrRes
        public static final int actionButtonStyle = 0x7f04000c;
        @AttrRes
        public static final int actionDropDownStyle = 0x7f04000d;
        @AttrRes
        public static final int actionLayout = 0x7f04000e;
        @AttrRes
        public static final int actionMenuTextAppearance = 0x7f04000f;
        @AttrRes
        public static final int actionMenuTextColor = 0x7f040010;
        @AttrRes
        public static final int actionModeBackground = 0x7f040011;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 0x7f040012;
        @AttrRes
        public static final int actionModeCloseDrawable = 0x7f040013;
        @AttrRes
        public static final int actionModeCopyDrawable = 0x7f040014;
        @AttrRes
        public static final int actionModeCutDrawable = 0x7f040015;
        @AttrRes
        public static final int actionModeFindDrawable = 0x7f040016;
        @AttrRes
        public static final int actionModePasteDrawable = 0x7f040017;
        @AttrRes
        public static final int actionModePopupWindowStyle = 0x7f040018;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 0x7f040019;
        @AttrRes
        public static final int actionModeShareDrawable = 0x7f04001a;
        @AttrRes
        public static final int actionModeSplitBackground = 0x7f04001b;
        @AttrRes
        public static final int actionModeStyle = 0x7f04001c;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 0x7f04001d;
        @AttrRes
        public static final int actionOverflowButtonStyle = 0x7f04001e;
        @AttrRes
        public static final int actionOverflowMenuStyle = 0x7f04001f;
        @AttrRes
        public static final int actionProviderClass = 0x7f040020;
        @AttrRes
        public static final int actionViewClass = 0x7f040021;
        @AttrRes
        public static final int activityChooserViewStyle = 0x7f040022;
        /**
         * adSize (0x7f040023) sorts before adSizes (0x7f040024) as its prefix, and adUnitId
         * follows at 0x7f040025 because 'U' (0x55) is below 'S'... no, 'S' (0x53) is lower than
         * 'U' (0x55), so adSizes comes before adUnitId at the third character.
         */
        @AttrRes
        public static final int adSize = 0x7f040023;
        @AttrRes
        public static final int adSizes = 0x7f040024;
        @AttrRes
        public static final int adUnitId = 0x7f040025;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 0x7f040026;
        @AttrRes
        public static final int alertDialogCenterButtons = 0x7f040027;
        @AttrRes
        public static final int alertDialogStyle = 0x7f040028;
        @AttrRes
        public static final int alertDialogTheme = 0x7f040029;
        @AttrRes
        public static final int allowStacking = 0x7f04002a;
        @AttrRes
        public static final int alpha = 0x7f04002b;
        @AttrRes
        public static final int alphabeticModifiers = 0x7f04002c;
        @AttrRes
        public static final int arrowHeadLength = 0x7f04002d;
        @AttrRes
        public static final int arrowShaftLength = 0x7f04002e;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 0x7f04002f;
        @AttrRes
        public static final int autoSizeMaxTextSize = 0x7f040030;
        @AttrRes
        public static final int autoSizeMinTextSize = 0x7f040031;
        @AttrRes
        public static final int autoSizePresetSizes = 0x7f040032;
        @AttrRes
        public static final int autoSizeStepGranularity = 0x7f040033;
        @AttrRes
        public static final int autoSizeTextType = 0x7f040034;
        @AttrRes
        public static final int background = 0x7f040035;
        @AttrRes
        public static final int backgroundSplit = 0x7f040036;
        @AttrRes
        public static final int backgroundStacked = 0x7f040037;
        @AttrRes
        public static final int backgroundTint = 0x7f040038;
        @AttrRes
        public static final int backgroundTintMode = 0x7f040039;
        @AttrRes
        public static final int barLength = 0x7f04003a;
        @AttrRes
        public static final int behavior_autoHide = 0x7f04003b;
        @AttrRes
        public static final int behavior_hideable = 0x7f04003c;
        @AttrRes
        public static final int behavior_overlapTop = 0x7f04003d;
        @AttrRes
        public static final int behavior_peekHeight = 0x7f04003e;
        @AttrRes
        public static final int behavior_skipCollapsed = 0x7f04003f;
        @AttrRes
        public static final int borderWidth = 0x7f040040;
        @AttrRes
        public static final int borderlessButtonStyle = 0x7f040041;
        @AttrRes
        public static final int bottomSheetDialogTheme = 0x7f040042;
        @AttrRes
        public static final int bottomSheetStyle = 0x7f040043;
        @AttrRes
        public static final int buttonBarButtonStyle = 0x7f040044;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 0x7f040045;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 0x7f040046;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 0x7f040047;
        @AttrRes
        public static final int buttonBarStyle = 0x7f040048;
        @AttrRes
        public static final int buttonGravity = 0x7f040049;
        @AttrRes
        public static final int buttonIconDimen = 0x7f04004a;
        @AttrRes
        public static final int buttonPanelSideLayout = 0x7f04004b;
        @AttrRes
        public static final int buttonSize = 0x7f04004c;
        @AttrRes
        public static final int buttonStyle = 0x7f04004d;
        @AttrRes
        public static final int buttonStyleSmall = 0x7f04004e;
        @AttrRes
        public static final int buttonTint = 0x7f04004f;
        @AttrRes
        public static final int buttonTintMode = 0x7f040050;
        @AttrRes
        public static final int checkBoxPreferenceStyle = 0x7f040051;
        @AttrRes
        public static final int checkboxStyle = 0x7f040052;
        @AttrRes
        public static final int checkedTextViewStyle = 0x7f040053;
        @AttrRes
        public static final int circleCrop = 0x7f040054;
        @AttrRes
        public static final int closeIcon = 0x7f040055;
        @AttrRes
        public static final int closeItemLayout = 0x7f040056;
        @AttrRes
        public static final int collapseContentDescription = 0x7f040057;
        @AttrRes
        public static final int collapseIcon = 0x7f040058;
        @AttrRes
        public static final int collapsedTitleGravity = 0x7f040059;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 0x7f04005a;
        /**
         * The attribute named color (0x7f04005b) lives inside this class, so R2.attr.color is an
         * int while R2.color is the nested class of color resources. Only the full qualified path
         * tells the two apart.
         */
        @AttrRes
        public static final int color = 0x7f04005b;
        /**
         * Same name as R2.color.colorAccent (0x7f060029). This attribute id is 0x7f04005c and
         * yields a color only after theme resolution.
         */
        @AttrRes
        public static final int colorAccent = 0x7f04005c;
        @AttrRes
        public static final int colorBackgroundFloating = 0x7f04005d;
        @AttrRes
        public static final int colorButtonNormal = 0x7f04005e;
        @AttrRes
        public static final int colorControlActivated = 0x7f04005f;
        @AttrRes
        public static final int colorControlHighlight = 0x7f040060;
        @AttrRes
        public static final int colorControlNormal = 0x7f040061;
        @AttrRes
        public static final int colorError = 0x7f040062;
        @AttrRes
        public static final int colorPrimary = 0x7f040063;
        @AttrRes
        public static final int colorPrimaryDark = 0x7f040064;
        @AttrRes
        public static final int colorScheme = 0x7f040065;
        @AttrRes
        public static final int colorSwitchThumbNormal = 0x7f040066;
        @AttrRes
        public static final int commitIcon = 0x7f040067;
        @AttrRes
        public static final int contentDescription = 0x7f040068;
        @AttrRes
        public static final int contentInsetEnd = 0x7f040069;
        @AttrRes
        public static final int contentInsetEndWithActions = 0x7f04006a;
        @AttrRes
        public static final int contentInsetLeft = 0x7f04006b;
        @AttrRes
        public static final int contentInsetRight = 0x7f04006c;
        @AttrRes
        public static final int contentInsetStart = 0x7f04006d;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 0x7f04006e;
        @AttrRes
        public static final int contentScrim = 0x7f04006f;
        @AttrRes
        public static final int controlBackground = 0x7f040070;
        @AttrRes
        public static final int coordinatorLayoutStyle = 0x7f040071;
        @AttrRes
        public static final int counterEnabled = 0x7f040072;
        @AttrRes
        public static final int counterMaxLength = 0x7f040073;
        @AttrRes
        public static final int counterOverflowTextAppearance = 0x7f040074;
        @AttrRes
        public static final int counterTextAppearance = 0x7f040075;
        @AttrRes
        public static final int customNavigationLayout = 0x7f040076;
        @AttrRes
        public static final int defaultQueryHint = 0x7f040077;
        @AttrRes
        public static final int defaultValue = 0x7f040078;
        @AttrRes
        public static final int dependency = 0x7f040079;
        @AttrRes
        public static final int dialogIcon = 0x7f04007a;
        @AttrRes
        public static final int dialogLayout = 0x7f04007b;
        @AttrRes
        public static final int dialogMessage = 0x7f04007c;
        @AttrRes
        public static final int dialogPreferenceStyle = 0x7f04007d;
        @AttrRes
        public static final int dialogPreferredPadding = 0x7f04007e;
        @AttrRes
        public static final int dialogTheme = 0x7f04007f;
        @AttrRes
        public static final int dialogTitle = 0x7f040080;
        @AttrRes
        public static final int disableDependentsState = 0x7f040081;
        @AttrRes
        public static final int displayOptions = 0x7f040082;
        /**
         * Same name as R2.drawable.divider (0x7f09008b). This attribute id is 0x7f040083.
         */
        @AttrRes
        public static final int divider = 0x7f040083;
        @AttrRes
        public static final int dividerHorizontal = 0x7f040084;
        @AttrRes
        public static final int dividerPadding = 0x7f040085;
        @AttrRes
        public static final int dividerVertical = 0x7f040086;
        @AttrRes
        public static final int drawableSize = 0x7f040087;
        @AttrRes
        public static final int drawerArrowStyle = 0x7f040088;
        @AttrRes
        public static final int dropDownListViewStyle = 0x7f040089;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7f04008a;
        @AttrRes
        public static final int editTextBackground = 0x7f04008b;
        @AttrRes
        public static final int editTextColor = 0x7f04008c;
        @AttrRes
        public static final int editTextPreferenceStyle = 0x7f04008d;
        @AttrRes
        public static final int editTextStyle = 0x7f04008e;
        @AttrRes
        public static final int elevation = 0x7f04008f;
        @AttrRes
        public static final int enabled = 0x7f040090;
        @AttrRes
        public static final int entries = 0x7f040091;
        @AttrRes
        public static final int entryValues = 0x7f040092;
        @AttrRes
        public static final int errorEnabled = 0x7f040093;
        @AttrRes
        public static final int errorTextAppearance = 0x7f040094;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0x7f040095;
        @AttrRes
        public static final int expanded = 0x7f040096;
        @AttrRes
        public static final int expandedTitleGravity = 0x7f040097;
        @AttrRes
        public static final int expandedTitleMargin = 0x7f040098;
        @AttrRes
        public static final int expandedTitleMarginBottom = 0x7f040099;
        @AttrRes
        public static final int expandedTitleMarginEnd = 0x7f04009a;
        @AttrRes
        public static final int expandedTitleMarginStart = 0x7f04009b;
        @AttrRes
        public static final int expandedTitleMarginTop = 0x7f04009c;
        @AttrRes
        public static final int expandedTitleTextAppearance = 0x7f04009d;
        @AttrRes
        public static final int fabCustomSize = 0x7f04009e;
        @AttrRes
        public static final int fabSize = 0x7f04009f;
        @AttrRes
        public static final int fastScrollEnabled = 0x7f0400a0;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 0x7f0400a1;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 0x7f0400a2;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 0x7f0400a3;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 0x7f0400a4;
        @AttrRes
        public static final int font = 0x7f0400a5;
        @AttrRes
        public static final int fontFamily = 0x7f0400a6;
        @AttrRes
        public static final int fontProviderAuthority = 0x7f0400a7;
        @AttrRes
        public static final int fontProviderCerts = 0x7f0400a8;
        @AttrRes
        public static final int fontProviderFetchStrategy = 0x7f0400a9;
        @AttrRes
        public static final int fontProviderFetchTimeout = 0x7f0400aa;
        @AttrRes
        public static final int fontProviderPackage = 0x7f0400ab;
        @AttrRes
        public static final int fontProviderQuery = 0x7f0400ac;
        @AttrRes
        public static final int fontStyle = 0x7f0400ad;
        @AttrRes
        public static final int fontWeight = 0x7f0400ae;
        @AttrRes
        public static final int foregroundInsidePadding = 0x7f0400af;
        @AttrRes
        public static final int fragment = 0x7f0400b0;
        @AttrRes
        public static final int gapBetweenBars = 0x7f0400b1;
        @AttrRes
        public static final int goIcon = 0x7f0400b2;
        @AttrRes
        public static final int hasStickyHeaders = 0x7f0400b3;
        @AttrRes
        public static final int headerLayout = 0x7f0400b4;
        @AttrRes
        public static final int height = 0x7f0400b5;
        @AttrRes
        public static final int hideOnContentScroll = 0x7f0400b6;
        @AttrRes
        public static final int hintAnimationEnabled = 0x7f0400b7;
        @AttrRes
        public static final int hintEnabled = 0x7f0400b8;
        @AttrRes
        public static final int hintTextAppearance = 0x7f0400b9;
        @AttrRes
        public static final int homeAsUpIndicator = 0x7f0400ba;
        @AttrRes
        public static final int homeLayout = 0x7f0400bb;
        /**
         * Same name as R2.id.icon (0x7f0c0075). This attribute id is 0x7f0400bc.
         */
        @AttrRes
        public static final int icon = 0x7f0400bc;
        @AttrRes
        public static final int iconTint = 0x7f0400bd;
        @AttrRes
        public static final int iconTintMode = 0x7f0400be;
        @AttrRes
        public static final int iconifiedByDefault = 0x7f0400bf;
        @AttrRes
        public static final int imageAspectRatio = 0x7f0400c0;
        @AttrRes
        public static final int imageAspectRatioAdjust = 0x7f0400c1;
        @AttrRes
        public static final int imageButtonStyle = 0x7f0400c2;
        @AttrRes
        public static final int indeterminateProgressStyle = 0x7f0400c3;
        @AttrRes
        public static final int initialActivityCount = 0x7f0400c4;
        @AttrRes
        public static final int insetForeground = 0x7f0400c5;
        @AttrRes
        public static final int isDrawingListUnderStickyHeader = 0x7f0400c6;
        @AttrRes
        public static final int isLightTheme = 0x7f0400c7;
        @AttrRes
        public static final int itemBackground = 0x7f0400c8;
        @AttrRes
        public static final int itemIconTint = 0x7f0400c9;
        @AttrRes
        public static final int itemPadding = 0x7f0400ca;
        @AttrRes
        public static final int itemTextAppearance = 0x7f0400cb;
        @AttrRes
        public static final int itemTextColor = 0x7f0400cc;
        @AttrRes
        public static final int key = 0x7f0400cd;
        @AttrRes
        public static final int keylines = 0x7f0400ce;
        @AttrRes
        public static final int layout = 0x7f0400cf;
        @AttrRes
        public static final int layoutManager = 0x7f0400d0;
        /**
         * The layout_ attributes run from layout_anchor (0x7f0400d1) to layout_scrollInterpolator
         * (0x7f0400da). They sort after layoutManager (0x7f0400d0) because 'M' (0x4D) is below '_'
         * (0x5F).
         */
        @AttrRes
        public static final int layout_anchor = 0x7f0400d1;
        @AttrRes
        public static final int layout_anchorGravity = 0x7f0400d2;
        @AttrRes
        public static final int layout_behavior = 0x7f0400d3;
        @AttrRes
        public static final int layout_collapseMode = 0x7f0400d4;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 0x7f0400d5;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 0x7f0400d6;
        @AttrRes
        public static final int layout_insetEdge = 0x7f0400d7;
        @AttrRes
        public static final int layout_keyline = 0x7f0400d8;
        @AttrRes
        public static final int layout_scrollFlags = 0x7f0400d9;
        @AttrRes
        public static final int layout_scrollInterpolator = 0x7f0400da;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f0400db;
        @AttrRes
        public static final int listDividerAlertDialog = 0x7f0400dc;
        @AttrRes
        public static final int listItemLayout = 0x7f0400dd;
        @AttrRes
        public static final int listLayout = 0x7f0400de;
        @AttrRes
        public static final int listMenuViewStyle = 0x7f0400df;
        @AttrRes
        public static final int listPopupWindowStyle = 0x7f0400e0;
        @AttrRes
        public static final int listPreferredItemHeight = 0x7f0400e1;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f0400e2;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f0400e3;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f0400e4;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f0400e5;
        @AttrRes
        public static final int logo = 0x7f0400e6;
        @AttrRes
        public static final int logoDescription = 0x7f0400e7;
        @AttrRes
        public static final int maxActionInlineWidth = 0x7f0400e8;
        @AttrRes
        public static final int maxButtonHeight = 0x7f0400e9;
        @AttrRes
        public static final int maxHeight = 0x7f0400ea;
        @AttrRes
        public static final int maxWidth = 0x7f0400eb;
        @AttrRes
        public static final int measureWithLargestChild = 0x7f0400ec;
        @AttrRes
        public static final int menu = 0x7f0400ed;
        /**
         * The msbp_ attributes follow letter order after the prefix, with msbp_dialogEnabled first
         * at 0x7f0400ee. The msbp_view_ group (0x7f0400f3 to 0x7f0400f6) comes last because 'v' is
         * the highest starting letter among them.
         */
        @AttrRes
        public static final int msbp_dialogEnabled = 0x7f0400ee;
        @AttrRes
        public static final int msbp_interval = 0x7f0400ef;
        @AttrRes
        public static final int msbp_maxValue = 0x7f0400f0;
        @AttrRes
        public static final int msbp_measurementUnit = 0x7f0400f1;
        @AttrRes
        public static final int msbp_minValue = 0x7f0400f2;
        @AttrRes
        public static final int msbp_view_defaultValue = 0x7f0400f3;
        @AttrRes
        public static final int msbp_view_enabled = 0x7f0400f4;
        @AttrRes
        public static final int msbp_view_summary = 0x7f0400f5;
        @AttrRes
        public static final int msbp_view_title = 0x7f0400f6;
        @AttrRes
        public static final int multiChoiceItemLayout = 0x7f0400f7;
        @AttrRes
        public static final int navigationContentDescription = 0x7f0400f8;
        @AttrRes
        public static final int navigationIcon = 0x7f0400f9;
        @AttrRes
        public static final int navigationMode = 0x7f0400fa;
        @AttrRes
        public static final int negativeButtonText = 0x7f0400fb;
        @AttrRes
        public static final int numericModifiers = 0x7f0400fc;
        @AttrRes
        public static final int order = 0x7f0400fd;
        @AttrRes
        public static final int orderingFromXml = 0x7f0400fe;
        @AttrRes
        public static final int overlapAnchor = 0x7f0400ff;
        @AttrRes
        public static final int paddingBottomNoButtons = 0x7f040100;
        @AttrRes
        public static final int paddingEnd = 0x7f040101;
        @AttrRes
        public static final int paddingStart = 0x7f040102;
        @AttrRes
        public static final int paddingTopNoTitle = 0x7f040103;
        @AttrRes
        public static final int panelBackground = 0x7f040104;
        @AttrRes
        public static final int panelMenuListTheme = 0x7f040105;
        @AttrRes
        public static final int panelMenuListWidth = 0x7f040106;
        @AttrRes
        public static final int passwordToggleContentDescription = 0x7f040107;
        @AttrRes
        public static final int passwordToggleDrawable = 0x7f040108;
        @AttrRes
        public static final int passwordToggleEnabled = 0x7f040109;
        @AttrRes
        public static final int passwordToggleTint = 0x7f04010a;
        @AttrRes
        public static final int passwordToggleTintMode = 0x7f04010b;
        @AttrRes
        public static final int persistent = 0x7f04010c;
        @AttrRes
        public static final int popupMenuStyle = 0x7f04010d;
        @AttrRes
        public static final int popupTheme = 0x7f04010e;
        @AttrRes
        public static final int popupWindowStyle = 0x7f04010f;
        @AttrRes
        public static final int positiveButtonText = 0x7f040110;
        @AttrRes
        public static final int preferenceActivityStyle = 0x7f040111;
        @AttrRes
        public static final int preferenceCategoryStyle = 0x7f040112;
        @AttrRes
        public static final int preferenceFragmentCompatStyle = 0x7f040113;
        @AttrRes
        public static final int preferenceFragmentListStyle = 0x7f040114;
        @AttrRes
        public static final int preferenceFragmentPaddingSide = 0x7f040115;
        @AttrRes
        public static final int preferenceFragmentStyle = 0x7f040116;
        @AttrRes
        public static final int preferenceHeaderPanelStyle = 0x7f040117;
        @AttrRes
        public static final int preferenceInformationStyle = 0x7f040118;
        @AttrRes
        public static final int preferenceLayoutChild = 0x7f040119;
        @AttrRes
        public static final int preferenceListStyle = 0x7f04011a;
        @AttrRes
        public static final int preferencePanelStyle = 0x7f04011b;
        @AttrRes
        public static final int preferenceScreenStyle = 0x7f04011c;
        @AttrRes
        public static final int preferenceStyle = 0x7f04011d;
        @AttrRes
        public static final int preferenceTheme = 0x7f04011e;
        @AttrRes
        public static final int preserveIconSpacing = 0x7f04011f;
        @AttrRes
        public static final int pressedTranslationZ = 0x7f040120;
        @AttrRes
        public static final int progressBarPadding = 0x7f040121;
        @AttrRes
        public static final int progressBarStyle = 0x7f040122;
        @AttrRes
        public static final int queryBackground = 0x7f040123;
        @AttrRes
        public static final int queryHint = 0x7f040124;
        @AttrRes
        public static final int radioButtonStyle = 0x7f040125;
        @AttrRes
        public static final int ratingBarStyle = 0x7f040126;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f040127;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f040128;
        @AttrRes
        public static final int reverseLayout = 0x7f040129;
        @AttrRes
        public static final int ringtonePreferenceStyle = 0x7f04012a;
        @AttrRes
        public static final int rippleColor = 0x7f04012b;
        @AttrRes
        public static final int scopeUris = 0x7f04012c;
        @AttrRes
        public static final int scrimAnimationDuration = 0x7f04012d;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f04012e;
        @AttrRes
        public static final int searchHintIcon = 0x7f04012f;
        @AttrRes
        public static final int searchIcon = 0x7f040130;
        @AttrRes
        public static final int searchViewStyle = 0x7f040131;
        @AttrRes
        public static final int seekBarPreferenceStyle = 0x7f040132;
        @AttrRes
        public static final int seekBarRotation = 0x7f040133;
        @AttrRes
        public static final int seekBarStyle = 0x7f040134;
        @AttrRes
        public static final int selectable = 0x7f040135;
        @AttrRes
        public static final int selectableItemBackground = 0x7f040136;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f040137;
        @AttrRes
        public static final int shouldDisableView = 0x7f040138;
        @AttrRes
        public static final int showAsAction = 0x7f040139;
        @AttrRes
        public static final int showDividers = 0x7f04013a;
        @AttrRes
        public static final int showText = 0x7f04013b;
        /**
         * Same name as R2.id.showTitle (0x7f0c0107). This attribute id is 0x7f04013c.
         */
        @AttrRes
        public static final int showTitle = 0x7f04013c;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f04013d;
        @AttrRes
        public static final int spanCount = 0x7f04013e;
        @AttrRes
        public static final int spinBars = 0x7f04013f;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f040140;
        @AttrRes
        public static final int spinnerStyle = 0x7f040141;
        @AttrRes
        public static final int splitTrack = 0x7f040142;
        @AttrRes
        public static final int srcCompat = 0x7f040143;
        @AttrRes
        public static final int stackFromEnd = 0x7f040144;
        @AttrRes
        public static final int state_above_anchor = 0x7f040145;
        @AttrRes
        public static final int state_collapsed = 0x7f040146;
        @AttrRes
        public static final int state_collapsible = 0x7f040147;
        @AttrRes
        public static final int statusBarBackground = 0x7f040148;
        @AttrRes
        public static final int statusBarScrim = 0x7f040149;
        @AttrRes
        public static final int stickyListHeadersListViewStyle = 0x7f04014a;
        @AttrRes
        public static final int subMenuArrow = 0x7f04014b;
        @AttrRes
        public static final int submitBackground = 0x7f04014c;
        @AttrRes
        public static final int subtitle = 0x7f04014d;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f04014e;
        @AttrRes
        public static final int subtitleTextColor = 0x7f04014f;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f040150;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f040151;
        @AttrRes
        public static final int summary = 0x7f040152;
        @AttrRes
        public static final int summaryOff = 0x7f040153;
        @AttrRes
        public static final int summaryOn = 0x7f040154;
        @AttrRes
        public static final int switchMinWidth = 0x7f040155;
        @AttrRes
        public static final int switchPadding = 0x7f040156;
        @AttrRes
        public static final int switchPreferenceCompatStyle = 0x7f040157;
        @AttrRes
        public static final int switchPreferenceStyle = 0x7f040158;
        @AttrRes
        public static final int switchStyle = 0x7f040159;
        @AttrRes
        public static final int switchTextAppearance = 0x7f04015a;
        @AttrRes
        public static final int switchTextOff = 0x7f04015b;
        @AttrRes
        public static final int switchTextOn = 0x7f04015c;
        @AttrRes
        public static final int tabBackground = 0x7f04015d;
        @AttrRes
        public static final int tabContentStart = 0x7f04015e;
        @AttrRes
        public static final int tabGravity = 0x7f04015f;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f040160;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f040161;
        @AttrRes
        public static final int tabMaxWidth = 0x7f040162;
        @AttrRes
        public static final int tabMinWidth = 0x7f040163;
        /**
         * Same name as R2.id.tabMode (0x7f0c011a). This attribute id is 0x7f040164.
         */
        @AttrRes
        public static final int tabMode = 0x7f040164;
        @AttrRes
        public static final int tabPadding = 0x7f040165;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f040166;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f040167;
        @AttrRes
        public static final int tabPaddingStart = 0x7f040168;
        @AttrRes
        public static final int tabPaddingTop = 0x7f040169;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f04016a;
        @AttrRes
        public static final int tabTextAppearance = 0x7f04016b;
        @AttrRes
        public static final int tabTextColor = 0x7f04016c;
        @AttrRes
        public static final int textAllCaps = 0x7f04016d;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f04016e;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f04016f;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f040170;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f040171;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f040172;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f040173;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f040174;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f040175;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f040176;
        @AttrRes
        public static final int textColorError = 0x7f040177;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f040178;
        @AttrRes
        public static final int theme = 0x7f040179;
        @AttrRes
        public static final int thickness = 0x7f04017a;
        @AttrRes
        public static final int thumbTextPadding = 0x7f04017b;
        @AttrRes
        public static final int thumbTint = 0x7f04017c;
        @AttrRes
        public static final int thumbTintMode = 0x7f04017d;
        @AttrRes
        public static final int tickMark = 0x7f04017e;
        @AttrRes
        public static final int tickMarkTint = 0x7f04017f;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f040180;
        @AttrRes
        public static final int tint = 0x7f040181;
        @AttrRes
        public static final int tintMode = 0x7f040182;
        /**
         * Same name as R2.id.title (0x7f0c0129). This attribute id is 0x7f040183, and titleEnabled
         * (0x7f040184) follows as a longer name with the same prefix.
         */
        @AttrRes
        public static final int title = 0x7f040183;
        @AttrRes
        public static final int titleEnabled = 0x7f040184;
        @AttrRes
        public static final int titleMargin = 0x7f040185;
        @AttrRes
        public static final int titleMarginBottom = 0x7f040186;
        @AttrRes
        public static final int titleMarginEnd = 0x7f040187;
        @AttrRes
        public static final int titleMarginStart = 0x7f040188;
        @AttrRes
        public static final int titleMarginTop = 0x7f040189;
        @AttrRes
        public static final int titleMargins = 0x7f04018a;
        @AttrRes
        public static final int titleTextAppearance = 0x7f04018b;
        @AttrRes
        public static final int titleTextColor = 0x7f04018c;
        @AttrRes
        public static final int titleTextStyle = 0x7f04018d;
        @AttrRes
        public static final int toolbarId = 0x7f04018e;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f04018f;
        @AttrRes
        public static final int toolbarStyle = 0x7f040190;
        @AttrRes
        public static final int tooltipForegroundColor = 0x7f040191;
        @AttrRes
        public static final int tooltipFrameBackground = 0x7f040192;
        @AttrRes
        public static final int tooltipText = 0x7f040193;
        @AttrRes
        public static final int track = 0x7f040194;
        @AttrRes
        public static final int trackTint = 0x7f040195;
        @AttrRes
        public static final int trackTintMode = 0x7f040196;
        /**
         * The ttlm_ attributes run from ttlm_arrowRatio (0x7f040197) to ttlm_strokeWeight
         * (0x7f0401a2) in letter order.
         */
        @AttrRes
        public static final int ttlm_arrowRatio = 0x7f040197;
        @AttrRes
        public static final int ttlm_backgroundColor = 0x7f040198;
        @AttrRes
        public static final int ttlm_cornerRadius = 0x7f040199;
        @AttrRes
        public static final int ttlm_defaultStyle = 0x7f04019a;
        @AttrRes
        public static final int ttlm_duration = 0x7f04019b;
        @AttrRes
        public static final int ttlm_elevation = 0x7f04019c;
        @AttrRes
        public static final int ttlm_font = 0x7f04019d;
        @AttrRes
        public static final int ttlm_overlayStyle = 0x7f04019e;
        @AttrRes
        public static final int ttlm_padding = 0x7f04019f;
        @AttrRes
        public static final int ttlm_repeatCount = 0x7f0401a0;
        @AttrRes
        public static final int ttlm_strokeColor = 0x7f0401a1;
        @AttrRes
        public static final int ttlm_strokeWeight = 0x7f0401a2;
        @AttrRes
        public static final int useCompatPadding = 0x7f0401a3;
        @AttrRes
        public static final int viewInflaterClass = 0x7f0401a4;
        @AttrRes
        public static final int voiceIcon = 0x7f0401a5;
        @AttrRes
        public static final int widgetLayout = 0x7f0401a6;
        @AttrRes
        public static final int windowActionBar = 0x7f0401a7;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f0401a8;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f0401a9;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f0401aa;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f0401ab;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f0401ac;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f0401ad;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f0401ae;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f0401af;
        @AttrRes
        public static final int windowNoTitle = 0x7f0401b0;
        /**
         * Last attribute, 0x7f0401b1.
         */
        @AttrRes
        public static final int yesNoPreferenceStyle = 0x7f0401b1;
    }

    /**
     * Identifiers for array resources, upper half 0x7f03. Code gets the contents with
     * Resources.getStringArray, getIntArray or obtainTypedArray, depending on how the array is
     * stored. The int only names the array, and its length is known only after that lookup.
     */
    public static final class array {
        /**
         * The chanel spelling in chanel_menu, custom_chanel_menu and favorite_chanel_menu is part
         * of each name, so references must match it exactly.
         */
        @ArrayRes
        public static final int chanel_menu = 0x7f030001;
        @ArrayRes
        public static final int custom_chanel_menu = 0x7f030002;
        @ArrayRes
        public static final int favorite_chanel_menu = 0x7f030003;
        /**
         * freq (0x7f030004) sorts before freq_names (0x7f030005) as its prefix. Any pairing of the
         * two by index depends on the array contents, not on these ids.
         */
        @ArrayRes
        public static final int freq = 0x7f030004;
        @ArrayRes
        public static final int freq_names = 0x7f030005;
        /**
         * players_names (0x7f030006) and players_values (0x7f030007) are adjacent only because 'n'
         * sorts before 'v'. Their contents are loaded by separate lookups.
         */
        @ArrayRes
        public static final int players_names = 0x7f030006;
        @ArrayRes
        public static final int players_values = 0x7f030007;
        @ArrayRes
        public static final int recordings_menu = 0x7f030008;
        /**
         * Same name as R2.string.sleep_timer (0x7f1500e6). This array entry is 0x7f030009, and
         * only it can be passed to getStringArray.
         */
        @ArrayRes
        public static final int sleep_timer = 0x7f030009;
        /**
         * Last array, 0x7f03000a.
         */
        @ArrayRes
        public static final int song_menu = 0x7f03000a;
    }
}
