/*
 * Stand-in for the QuickSDK channel SDK's answer to exit.
 */
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();

	void onFailed(String code, String msg);
}
