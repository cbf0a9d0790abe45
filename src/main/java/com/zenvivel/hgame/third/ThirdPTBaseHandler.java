/*
 * Defines what a platform handler supplies to the activity: init and sign-in callbacks, lifecycle
 * hooks, login, pay and page-URL methods, and a table of actions the page calls by name. The
 * constructor keeps the activity and both listeners in protected fields for subclasses. Subclasses
 * add PTAction objects through registerAction, and execAction finds one by name and hands it the
 * raw argument string and the callback context. Parsing the arguments and replying to the page are
 * left to the action.
 */
package com.zenvivel.hgame.third;

import android.app.Activity;
import android.content.Intent;

import com.zenvivel.hgame.model.UserLoginResult;
import com.zenvivel.hgame.sdk.plugin.core.HGamePluginCallbackContext;

import java.util.HashMap;
import java.util.Map;

/** Base of a platform handler: the activity, its listeners and the actions the page calls by name. */
public abstract class ThirdPTBaseHandler {

	/**
	 * Success carries the login result that MainActivity turns into the game page URL.
	 */
	public interface SSOLoginCallback {
		void onSSOLoginSuccess(String msg, UserLoginResult loginResult);
		void onSSOLoginCancel(String msg);
	}

	public interface PTInitCallback {
		void onInitSuccess();
	}

	/**
	 * The name is the key that the page's exec call must match.
	 */
	public static abstract class PTAction {
		private final String name;

		public PTAction(String name) {
			this.name = name;
		}

		public abstract void handleAction(String rawArgs, HGamePluginCallbackContext callbackContext);
	}

	protected Activity mContext;
	protected SSOLoginCallback mLoginListener;
	protected PTInitCallback mInitListener;
	/**
	 * A plain HashMap; in MainActivity execAction is only reached from the UI thread.
	 */
	private final Map<String, PTAction> actions = new HashMap<>();

	public ThirdPTBaseHandler(Activity context, SSOLoginCallback ssoLoginCallback,
			PTInitCallback initListener) {
		mContext = context;
		mLoginListener = ssoLoginCallback;
		mInitListener = initListener;
	}

	protected void registerAction(PTAction action) {
		// A second action with the same name replaces the first.
		actions.put(action.name, action);
	}

	/** Runs the action registered under the name; false when there is none. */
	public boolean execAction(String name, String rawArgs, HGamePluginCallbackContext callbackContext) {
		PTAction action = actions.get(name);
		// An unknown name returns false without using the callback context, so the page gets no
		// reply.
		if (action == null) {
			return false;
		}
		action.handleAction(rawArgs, callbackContext);
		return true;
	}

	public abstract void init();
	public abstract void login();
	public abstract void relogin();
	public abstract void initLogin();
	public abstract void initPay();
	public abstract void onCreate();
	public abstract void onStart();
	public abstract void onResume();
	public abstract void onRestart();
	public abstract void onPause();
	public abstract void onStop();
	public abstract void onDestroy();
	public abstract void onNewIntent(Intent intent);
	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
	public abstract void pay(String payData, HGamePluginCallbackContext callbackContext);
	public abstract String createIndexUrl(String originUrl, UserLoginResult loginResult);
	public abstract void exitApplication();
}
