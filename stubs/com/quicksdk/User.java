/*
 * Stand-in for the QuickSDK channel SDK's accounts: login signs in a new account with a
 * generated uid and token; a login while one is signed in switches to the new account.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
	private static final User instance = new User();
	private UserInfo signedIn;

	public static User getInstance() {
		return instance;
	}

	public void login(Activity activity) {
		boolean switching = signedIn != null;
		signedIn = new UserInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString());
		Log.i(QuickSDK.TAG, "signed in " + signedIn.getUID() + " " + signedIn.getToken());
		if (switching) {
			QuickSDK.getInstance().switchAccountNotifier.onSuccess(signedIn);
		} else {
			QuickSDK.getInstance().loginNotifier.onSuccess(signedIn);
		}
	}

	public void logout(Activity activity) {
		if (signedIn == null) {
			QuickSDK.getInstance().logoutNotifier.onFailed("-1", "nobody is signed in");
			return;
		}
		Log.i(QuickSDK.TAG, "signed out " + signedIn.getUID());
		signedIn = null;
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreate) {
		Log.i(QuickSDK.TAG, "role " + role + " isCreate=" + isCreate);
	}
}
