/*
 * Stand-in for the Cocos2d-x engine's JavaScript bridge: no script runs; each one is logged
 * under the tag JS.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
	public static void evalString(String script) {
		Log.i("JS", script);
	}
}
