package com.garrorel.animeradio.service;

import android.support.v4.media.session.MediaButtonReceiver;

/**
 * Hands media button presses on to the media session of RadioService.
 */
public class MediaButtonIntentReceiver extends MediaButtonReceiver {
}
