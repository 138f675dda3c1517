package com.garrorel.utils;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Maps the phone's call states to ICallStateListener: ringing to onCall, off-hook to onOffHook,
 * idle to onIdle.
 */
public class CallListener extends PhoneStateListener {

	private final ICallStateListener listener;

	public CallListener(ICallStateListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		if (listener == null)
			return;

		switch (state) {
			case TelephonyManager.CALL_STATE_RINGING:
				listener.onCall();
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				listener.onOffHook();
				break;
			case TelephonyManager.CALL_STATE_IDLE:
				listener.onIdle();
				break;
		}
	}
}
