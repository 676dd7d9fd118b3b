/*
 * Stand-in for the QuickSDK channel SDK's answer to logout.
 */
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String code, String msg);
}
