/*
 * Stand-in for the QuickSDK channel SDK's billing: it logs the order and answers unpaid.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static final Payment instance = new Payment();

	public static Payment getInstance() {
		return instance;
	}

	public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
		Log.i(QuickSDK.TAG, "unpaid order " + order + " role " + role);
		QuickSDK.getInstance().payNotifier.onFailed(null, order.getCpOrderID(), "unpaid");
	}
}
