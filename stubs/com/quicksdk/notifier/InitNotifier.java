/*
 * Stand-in for the QuickSDK channel SDK's answer to init.
 */
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();

	void onFailed(String code, String msg);
}
