/*
 * Bridges the game's JavaScript layer to the QuickSDK channel SDK and Umeng analytics through
 * static methods. init registers notifier callbacks that push login, account-switch and logout
 * results back into JavaScript through Cocos2dxJavascriptJavaBridge.evalString, always posted to
 * the GL thread. login, logout and backPressed post their SDK calls to the UI thread. pay and
 * emitData parse JSON strings from the game into GameRoleInfo and OrderInfo objects, and the
 * underscore-prefixed methods forward activity lifecycle events to Sdk. Every method reads the
 * current AppActivity from AppActivity.getContext(), so that activity must exist before any call.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKAdapter {
	/**
	 * Sent as productcode in every verifyToken script, passed to Sdk.init, and attached to each
	 * order as its extras parameter.
	 */
	private static String productcode = "YOUR_PRODUCT_CODE";
	
	/**
	 * Publishes packageName-versionName-versionCode plus fixed sdkName and channel values on the
	 * JavaScript sdkApi object; for example, package com.example.game at version 1.0 with code 3
	 * gives 'com.example.game-1.0-3'.
	 */
	public static void initPackageInfo() {
		AppActivity context = (AppActivity) AppActivity.getContext(); 
		String packageName = "";
		String versionName = "";
		int versionCode = 0;
		try {
			packageName = context.getPackageName();
			versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
			versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;

		} catch (PackageManager.NameNotFoundException e) {
			// After a failed lookup the defaults remain, so JavaScript receives '--0'.
			e.printStackTrace();
		}

		Cocos2dxJavascriptJavaBridge.evalString("sdkApi.packageInfo = '" + packageName + "-" + versionName + "-" + String.valueOf(versionCode) + "';"
				+ "sdkApi.sdkName = 'quick';" + "sdkApi.channel='Android';");
	}

	// Escapes a value for use inside a single-quoted JavaScript string literal
	private static String escapeJs(String s) {
		// Null passes through unchanged, and string concatenation then writes it as the text null.
		if (s == null) {
			return null;
		}
		// Backslashes are doubled first so the backslashes added for quotes and line breaks are
		// not doubled again; for example, it's becomes it\'s.
		return s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
	}

    /**
     * Registers every notifier on the QuickSDK singleton, then initializes Sdk with the product
     * code and key and starts Umeng, so it must run before login, logout or pay can report
     * results.
     */
    public static void init() {
    	final AppActivity activity = (AppActivity) AppActivity.getContext(); 
    	QuickSDK.getInstance().setIsLandScape(true); // 是否是横屏
        QuickSDK.getInstance()
                .setInitNotifier(new InitNotifier() {

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailed(final String code, final String msg) {

                    }
                }).setLoginNotifier(new LoginNotifier() {

            @Override
            public void onSuccess(final UserInfo userInfo) {
                // A null user is ignored, and JavaScript hears nothing for that login.
                if (userInfo != null) {
                	final String uid = userInfo.getUID();
                    final String token = userInfo.getToken();
                    // The Cocos2d-x JavaScript engine is driven from the GL thread, so the script
                    // is posted there instead of running on the SDK callback's thread.
                    activity.runOnGLThread(new Runnable() {
		    			@Override
		    			public void run() {
		    				// Token and uid come from the SDK and are escaped because they sit
		    				// inside single-quoted literals; productcode is inserted as it is.
		    				Cocos2dxJavascriptJavaBridge.evalString("sdkApi.verifyToken({token:'" + escapeJs(token) + "',userId:'" + escapeJs(uid) + "',productcode:'" + productcode + "'});");				
		    			}
		    		});
                }

            }

            @Override
            public void onFailed(String code, String msg) {
            	// A failed login opens the login flow again at once, while a cancel does nothing.
            	login();
            }

            @Override
            public void onCancel() {
            }
        }).setLogoutNotifier(new LogoutNotifier() {

            @Override
            public void onSuccess() {
            	activity.runOnGLThread(new Runnable() {
	    			@Override
	    			public void run() {
	    				Cocos2dxJavascriptJavaBridge.evalString("sdkApi.logoutCallBack();");
	    			}
	    		});
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {

            @Override
            public void onSuccess(final UserInfo userInfo) {
                if (userInfo != null) {
                	final String uid = userInfo.getUID();
                    final String token = userInfo.getToken();
                    activity.runOnGLThread(new Runnable() {
		    			@Override
		    			public void run() {
		    				// Runs the JavaScript logout callback before verifying the new token
		    				// in the same script, so the game drops the old session before the new
		    				// one is checked.
		    				Cocos2dxJavascriptJavaBridge.evalString("sdkApi.logoutCallBack();sdkApi.verifyToken({token:'" + escapeJs(token) + "',userId:'" + escapeJs(uid) + "',productcode:'" + productcode + "'});");				
		    			}
		    		});
                }
            }

            @Override
            public void onFailed(String code, String msg) {
            }

            @Override
            public void onCancel() {
            }
        }).setPayNotifier(new PayNotifier() {

            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {

            }

            @Override
            public void onFailed(String sdkOrderID, String cpOrderID, String msg) {

            }

            @Override
            public void onCancel(String cpOrderID) {

            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
            	// Confirming the SDK's exit dialog closes the activity.
            	activity.finish();
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });

        // Called only after all notifiers are attached, so every callback type already has a
        // handler.
        Sdk.getInstance().init(activity, productcode, "YOUR_PRODUCT_KEY"); 	
		UMConfigure.init(activity,UMConfigure.DEVICE_TYPE_PHONE,null);
		MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
	}

    /**
     * Launches the SDK login UI on the UI thread; the outcome arrives later through the
     * LoginNotifier set in init.
     */
    public static void login() {
    	final AppActivity activity = (AppActivity) AppActivity.getContext(); 
    	activity.runOnUiThread(new Runnable() {
			 public void run() {
				 User.getInstance().login(activity);
			 }
		});
	}

    /**
     * Runs the SDK's exit flow on the UI thread; the ExitNotifier set in init closes the activity.
     */
    public static void exit() {
    	final AppActivity activity = (AppActivity) AppActivity.getContext(); 
    	activity.runOnUiThread(new Runnable() {
			 public void run() {
				 Sdk.getInstance().exit(activity);
			 }
		});
	}

    /**
     * The outcome reaches JavaScript only through the LogoutNotifier set in init.
     */
    public static void logout() {
    	final AppActivity activity = (AppActivity) AppActivity.getContext(); 
    	activity.runOnUiThread(new Runnable() {
			 public void run() {
				 User.getInstance().logout(activity);
			 }
		});
	}    

	/**
	 * Every listed field must be present as a JSON string, price included; a missing key throws
	 * JSONException, which is only printed, and no payment starts.
	 */
	public static void pay(String jsonstr) {
		try {
			AppActivity context = (AppActivity) AppActivity.getContext(); 
			JSONObject obj = new JSONObject(jsonstr);
			GameRoleInfo gameRoleInfo = new GameRoleInfo();
			gameRoleInfo.setServerID((String) obj.get("serverId"));
			gameRoleInfo.setServerName((String) obj.get("serverName"));
			gameRoleInfo.setGameRoleName((String) obj.get("playerName"));
			gameRoleInfo.setGameRoleID((String) obj.get("playerId"));
			gameRoleInfo.setGameUserLevel((String) obj.get("playerLevel"));
			gameRoleInfo.setVipLevel((String) obj.get("vipLevel"));
			gameRoleInfo.setGameBalance((String) obj.get("playerGem"));
			gameRoleInfo.setPartyName((String) obj.get("guildName"));

			OrderInfo orderInfo = new OrderInfo();
			orderInfo.setCpOrderID((String) obj.get("ext")); // 游戏内订单号
			orderInfo.setGoodsName((String) obj.get("goodsName")); // 商品名称
			orderInfo.setCount(1); // 商品数量
			// The price string is parsed as a float; for example, "6.00" becomes 6.0f.
			orderInfo.setAmount(Float.parseFloat((String) obj.get("price"))); // 支付金额
			orderInfo.setGoodsID((String) obj.get("goodsId")); // 商品id
			orderInfo.setExtrasParams(productcode); // 扩展参数
			Payment.getInstance().pay(context, orderInfo, gameRoleInfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The exit-dialog check runs on the UI thread. When QuickSDK shows its own dialog, Sdk.exit
	 * handles it and the ExitNotifier may finish the activity; otherwise the back press is handed
	 * to JavaScript's sdkApi.andoirdBackPressed on the GL thread.
	 */
	public static void backPressed() {
		final AppActivity activity = (AppActivity) AppActivity.getContext(); 
		activity.runOnUiThread(new Runnable() {
			 public void run() {
				 if (QuickSDK.getInstance().isShowExitDialog()) {
					 Sdk.getInstance().exit(activity);				 
				 }
				 else {
					 activity.runOnGLThread(new Runnable() {
			    			@Override
			    			public void run() {
			    				Cocos2dxJavascriptJavaBridge.evalString("sdkApi.andoirdBackPressed();");
			    			}
			    		});				 
				 }
			}
		});
	}

	/**
	 * Reports role data to the SDK only for event types 3, 4 and 7; any other type returns with no
	 * effect.
	 */
	public static void emitData(String jsonstr) {
		AppActivity context = (AppActivity) AppActivity.getContext(); 
		try {
			JSONObject obj = new JSONObject(jsonstr);			
			// type must be a JSON integer so the cast to Integer succeeds.
			Integer type = (Integer)obj.get("type");
			Integer arr[] = {3, 4, 7};
			// Arrays.asList compares with equals, so a boxed 4 parsed from JSON matches the
			// literal 4.
			if (!Arrays.asList(arr).contains(type)) {
				return;
			}

			GameRoleInfo gameRoleInfo = new GameRoleInfo();			    
		    gameRoleInfo.setServerID((String)obj.get("serverId"));
		    gameRoleInfo.setServerName((String)obj.get("serverName"));
		    gameRoleInfo.setGameRoleName((String)obj.get("playerName")); 
		    gameRoleInfo.setGameRoleID((String)obj.get("playerId"));
		    gameRoleInfo.setGameUserLevel((String)obj.get("playerLevel")); 
		    gameRoleInfo.setVipLevel((String)obj.get("vipLevel"));
		    gameRoleInfo.setGameBalance((String)obj.get("playerGem"));
		    gameRoleInfo.setPartyName((String)obj.get("guildName"));
		    // Keeps only the first 10 characters of playerCtime, so that value needs at least 10
		    // characters; a 13-character value loses its last 3.
		    gameRoleInfo.setRoleCreateTime(((String)obj.get("playerCtime")).substring(0, 10));
		    gameRoleInfo.setPartyId((String)obj.get("guildId"));
		    gameRoleInfo.setGameRolePower((String)obj.get("power"));
		    // The last argument is true only for type 3 and false for types 4 and 7.
		    User.getInstance().setGameRoleInfo(context, gameRoleInfo, type == 3); 
		} catch (JSONException e) {
			e.printStackTrace();
		}	
	}

	/**
	 * Each underscore-prefixed forwarder hands the current activity to the Sdk callback of the
	 * same name, together with any result arguments.
	 */
	public static void _onCreate(Bundle savedInstanceState) {
    	AppActivity context = (AppActivity) AppActivity.getContext(); 
		Sdk.getInstance().onCreate(context);
	}

	public static void _onResume() {
    	AppActivity context = (AppActivity) AppActivity.getContext(); 
		Sdk.getInstance().onResume(context);
	}

	public static void _onPause() {
    	AppActivity context = (AppActivity) AppActivity.getContext(); 
		Sdk.getInstance().onPause(context);
	}

	public static void _onDestroy() {
    	AppActivity context = (AppActivity) AppActivity.getContext(); 
		Sdk.getInstance().onDestroy(context);
	}

	public static void _onActivityResult(int requestCode, int resultCode, Intent data) {
    	AppActivity context = (AppActivity) AppActivity.getContext(); 
    	Sdk.getInstance().onActivityResult(context, requestCode, resultCode, data);
	}

	/**
	 * Only the intent is forwarded, and no activity is looked up.
	 */
	public static void _onNewIntent(Intent intent) {
		Sdk.getInstance().onNewIntent(intent);
	}

	public static void _onRestart() {
    	AppActivity context = (AppActivity) AppActivity.getContext(); 
		Sdk.getInstance().onRestart(context);
	}

	public static void _onStop() {
    	AppActivity context = (AppActivity) AppActivity.getContext(); 
		Sdk.getInstance().onStop(context);
	}

	public static void _onStart() {
    	AppActivity context = (AppActivity) AppActivity.getContext(); 
		Sdk.getInstance().onStart(context);
	}

	public static void _onRestoreInstanceState(Bundle savedInstanceState) {

	}

	public static void _onSaveInstanceState(Bundle outState) {

	}

	public static void _onConfigurationChanged(Configuration newConfig) {
		
	}

}
