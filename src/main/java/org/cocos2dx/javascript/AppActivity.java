/*
 * The launcher activity: the engine's Cocos2dxActivity, with each lifecycle event handed on to
 * SDKAdapter's forwarder of the same name.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Each override calls the engine's method first and then the SDKAdapter forwarder, so the
 * forwarder runs after Android and the engine have handled the event;
 * SDKAdapterTest.lifecycleReachesSdk checks the order in which these calls reach the SDK.
 */
public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android throws SuperNotCalledException if onCreate skips super. Calling it first also
		// lets the engine set up before the forwarder gets the bundle, which is null on a first
		// launch.
		super.onCreate(savedInstanceState);
		SDKAdapter._onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		SDKAdapter._onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		SDKAdapter._onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDKAdapter._onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SDKAdapter._onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SDKAdapter._onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SDKAdapter._onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both codes are passed on unchanged, so a result for a screen the SDK started reaches it
		// here; the test sends request code 5 and result code -1, which is RESULT_OK.
		super.onActivityResult(requestCode, resultCode, data);
		SDKAdapter._onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SDKAdapter._onNewIntent(intent);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		SDKAdapter._onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		SDKAdapter._onSaveInstanceState(outState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Android calls this instead of re-creating the activity only for the changes the activity
		// declares it handles, so the forwarder sees those changes with the same activity still
		// alive.
		super.onConfigurationChanged(newConfig);
		SDKAdapter._onConfigurationChanged(newConfig);
	}
}
