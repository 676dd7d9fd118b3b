/*
 * Tests SDKAdapter under Robolectric by reading log lines: the QuickSDK tag holds the calls the
 * channel SDK received, and the JS tag holds the scripts sent to the game. Each test starts from a
 * freshly set-up AppActivity, after init and with no account signed in, because the SDK singletons
 * keep their state from one test to the next. Scripts go to the main looper, which stands in for
 * the GL thread, and they appear only after idle() drains it. ShadowLog.clear() before the action
 * under test keeps earlier lines out of each comparison.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.umeng.commonsdk.UMConfigure;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SDKAdapterTest {
	/**
	 * The activity set up in start(); the exit and back-press tests read isFinishing from it.
	 */
	private ActivityController<AppActivity> controller;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		SDKAdapter.init();
		// When nobody is signed in, the stub User reports onFailed, and
		// logoutCallsBackOnlyWhenSignedIn shows that this sends nothing to JS.
		SDKAdapter.logout(); // the account another test left signed in
		// Runs whatever the logout queued now, so it cannot land in a test's logs after that test
		// calls ShadowLog.clear().
		idle();
	}

	private static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	private static List<String> logs(String tag) {
		// Keeps only the message text, in logging order; ShadowLog holds every line since the last
		// clear.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(toList());
	}

	private static void signInAndClear() {
		SDKAdapter.login();
		idle();
		// Clearing after idle() drops both the QuickSDK and the JS lines of this login.
		ShadowLog.clear();
	}

	// The verifyToken script of the account the SDK signed in last, from its "signed in uid token" line.
	private static String verifyToken() {
		List<String> sdk = logs("QuickSDK");
		// The line "signed in <uid> <token>" splits into ["signed", "in", uid, token], so index 2
		// is the uid and index 3 the token. The line must be the last QuickSDK line, which holds
		// because the stub User logs it just before it calls a notifier.
		String[] account = sdk.get(sdk.size() - 1).split(" ");
		return "sdkApi.verifyToken({token:'" + account[3] + "',userId:'" + account[2] + "',productcode:'YOUR_PRODUCT_CODE'});";
	}

	@Test
	public void lifecycleReachesSdk() {
		ShadowLog.clear();
		ActivityController<AppActivity> other = Robolectric.buildActivity(AppActivity.class).setup();
		other.newIntent(new Intent());
		shadowOf(other.get()).callOnActivityResult(5, -1, new Intent());
		other.pause().stop().restart().destroy();
		// setup() gives onCreate, onStart and onResume, and restart() gives onRestart followed by
		// onStart; the clear at the start excludes the lines from start()'s activity.
		assertEquals(List.of("onCreate", "onStart", "onResume", "onNewIntent", "onActivityResult 5 -1",
				"onPause", "onStop", "onRestart", "onStart", "onDestroy"), logs("QuickSDK"));
	}

	@Test
	public void initPackageInfoGivesTheManifestsVersion() {
		ShadowLog.clear();
		SDKAdapter.initPackageInfo();
		assertEquals(List.of("sdkApi.packageInfo = 'com.lansavel.hzw-1.0-1';sdkApi.sdkName = 'quick';sdkApi.channel='Android';"),
				logs("JS"));
	}

	@Test
	public void initStartsUmeng() {
		assertTrue(UMConfigure.getInitStatus());
	}

	@Test
	public void loginVerifiesTheTokenOnTheGLThread() {
		ShadowLog.clear();
		SDKAdapter.login();
		// Nothing yet, because the verify script is still waiting on the main looper.
		assertEquals(List.of(), logs("JS"));
		idle();
		assertEquals(List.of(verifyToken()), logs("JS"));
	}

	@Test
	public void secondLoginSwitchesAccount() {
		signInAndClear();
		SDKAdapter.login();
		idle();
		// A switch produces one script: the logout callback, then the new account's verifyToken.
		assertEquals(List.of("sdkApi.logoutCallBack();" + verifyToken()), logs("JS"));
	}

	@Test
	public void logoutCallsBackOnlyWhenSignedIn() {
		signInAndClear();
		SDKAdapter.logout();
		// The second logout finds nobody signed in and fails, so only one callback is expected.
		SDKAdapter.logout();
		idle();
		assertEquals(List.of("sdkApi.logoutCallBack();"), logs("JS"));
	}

	@Test
	public void payHandsOnTheOrderUnlessAKeyIsMissing() {
		ShadowLog.clear();
		SDKAdapter.pay("{" + GameRun.ROLE + ",\"ext\":\"order-1\",\"goodsName\":\"gems\",\"price\":\"6.00\",\"goodsId\":\"g1\"}");
		// This order has no price, so it is expected to go nowhere and the QuickSDK log gets just
		// one line.
		SDKAdapter.pay("{" + GameRun.ROLE + ",\"ext\":\"order-2\",\"goodsName\":\"gems\",\"goodsId\":\"g1\"}");
		List<String> sdk = logs("QuickSDK");
		assertEquals(1, sdk.size());
		// startsWith, because the stub appends the role after the order; "6.00" becomes the float
		// 6.0, and the count is always 1.
		assertTrue(sdk.get(0).startsWith(
				"unpaid order {cpOrderID=order-1, goodsName=gems, count=1, amount=6.0, goodsID=g1, extrasParams=YOUR_PRODUCT_CODE}"));
	}

	@Test
	public void emitDataReportsCreateAndLevelRolesOnly() {
		ShadowLog.clear();
		for (int type : new int[] {3, 4, 5}) {
			// Of types 3, 4 and 5, only 3 (a created role) and 4 are reported; type 5 produces no
			// line.
			SDKAdapter.emitData("{\"type\":" + type + "," + GameRun.ROLE + ",\"playerCtime\":\"1700000000123\",\"guildId\":\"7\",\"power\":\"900\"}");
		}
		List<String> sdk = logs("QuickSDK");
		assertEquals(2, sdk.size());
		// playerCtime 1700000000123 becomes 1700000000, with its last three digits dropped.
		assertTrue(sdk.get(0).contains("roleCreateTime=1700000000, partyId=7, gameRolePower=900} isCreate=true"));
		assertTrue(sdk.get(1).endsWith("isCreate=false"));
	}

	@Test
	public void backPressedGoesToJavaScriptOrTheExitDialog() {
		ShadowLog.clear();
		SDKAdapter.backPressed();
		idle();
		assertEquals(List.of("sdkApi.andoirdBackPressed();"), logs("JS"));
		assertFalse(controller.get().isFinishing());
		// QuickSDK reads the property on every call. The finally block clears it so later tests
		// see the default, false.
		System.setProperty("quicksdk.exitDialog", "true");
		try {
			SDKAdapter.backPressed();
		} finally {
			System.clearProperty("quicksdk.exitDialog");
		}
		// No idle() is needed: with the dialog on, the activity is finishing as soon as
		// backPressed returns.
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void exitFinishesTheActivity() {
		SDKAdapter.exit();
		assertTrue(controller.get().isFinishing());
	}
}
