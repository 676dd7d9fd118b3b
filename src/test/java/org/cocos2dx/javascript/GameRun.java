/*
 * The start example: Robolectric launches AppActivity as Android would, then the game's
 * JavaScript is played once through SDKAdapter, and every log line is printed.
 * Run: mvn -q test -Dtest=GameRun (add -Dquicksdk.exitDialog=true for the channel's exit dialog).
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameRun {
	static final String ROLE = "\"serverId\":\"1\",\"serverName\":\"S1\",\"playerName\":\"Hero\",\"playerId\":\"1001\","
			+ "\"playerLevel\":\"12\",\"vipLevel\":\"2\",\"playerGem\":\"300\",\"guildName\":\"Guild\"";

	@Test
	public void play() {
		ShadowLog.stream = System.out;
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		Runnable[] game = {
			SDKAdapter::initPackageInfo,
			SDKAdapter::init,
			SDKAdapter::login,
			() -> SDKAdapter.emitData("{\"type\":3," + ROLE + ",\"playerCtime\":\"1700000000123\",\"guildId\":\"7\",\"power\":\"900\"}"),
			() -> SDKAdapter.pay("{" + ROLE + ",\"ext\":\"order-1\",\"goodsName\":\"60 gems\",\"price\":\"6.00\",\"goodsId\":\"gem60\"}"),
			SDKAdapter::login,
			SDKAdapter::backPressed,
			SDKAdapter::logout,
			SDKAdapter::exit,
		};
		for (Runnable call : game) {
			call.run();
			shadowOf(getMainLooper()).idle();
		}
		System.out.println("activity finishing: " + controller.get().isFinishing());
		controller.pause().stop().destroy();
	}
}
