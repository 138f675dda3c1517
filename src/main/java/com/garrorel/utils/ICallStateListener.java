/*
 * Callbacks for the phone's ringing, off-hook and idle call states.
 */
package com.garrorel.utils;

public interface ICallStateListener {

	void onCall();

	void onOffHook();

	void onIdle();
}
