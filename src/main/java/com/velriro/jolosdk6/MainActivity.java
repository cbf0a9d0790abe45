/*
 * Hosts the game page in a WebView and ties it to the platform handler. onCreate builds the view,
 * exposes Bridge to the page as "hgamePlugin", then creates the handler and calls its onCreate and
 * init. Success of init leads to login. A successful sign-in loads the game URL built from the
 * login result, and a cancelled one asks for login again. Lifecycle, result and new-intent
 * callbacks are passed on to the handler, and Back is handed to it.
 */
package com.velriro.jolosdk6;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.zenvivel.hgame.model.UserLoginResult;
import com.zenvivel.hgame.sdk.plugin.core.HGamePluginCallbackContext;
import com.zenvivel.hgame.third.PTHandler;
import com.zenvivel.hgame.third.ThirdPTBaseHandler;

public class MainActivity extends Activity
		implements ThirdPTBaseHandler.SSOLoginCallback, ThirdPTBaseHandler.PTInitCallback {

	/** The game page, on this machine: point it at the game's server. */
	public static final String GAME_URL = "http://localhost:8080/index.html";

	private WebView webView;
	private PTHandler ptHandler;

	public class Bridge {
		@JavascriptInterface
		public void exec(final String action, final String rawArgs) {
			// WebView calls JavascriptInterface methods off the UI thread, so the call is posted
			// to the UI thread before touching the handler or the view. Each call gets a new
			// callback context bound to this WebView.
			runOnUiThread(() -> ptHandler.execAction(action, rawArgs, new HGamePluginCallbackContext(webView)));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// The page reaches exec through this name, and the test looks the bridge up by it.
		webView.addJavascriptInterface(new Bridge(), "hgamePlugin");
		setContentView(webView);
		// The activity serves as the context, the sign-in listener and the init listener.
		ptHandler = new PTHandler(this, this, this);
		ptHandler.onCreate();
		ptHandler.init();
	}

	@Override
	public void onInitSuccess() {
		ptHandler.login();
	}

	@Override
	public void onSSOLoginSuccess(String msg, UserLoginResult loginResult) {
		// The page is loaded only here, after sign-in, so bridge calls can only arrive once
		// ptHandler is set.
		webView.loadUrl(ptHandler.createIndexUrl(GAME_URL, loginResult));
	}

	@Override
	public void onSSOLoginCancel(String msg) {
		ptHandler.relogin();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ptHandler.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ptHandler.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		ptHandler.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ptHandler.onResume();
	}

	@Override
	protected void onPause() {
		// Teardown callbacks reach the handler before super, the reverse of the start-up ones.
		ptHandler.onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		ptHandler.onStop();
		super.onStop();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		ptHandler.onNewIntent(intent);
	}

	@Override
	protected void onDestroy() {
		ptHandler.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so Back does not finish the activity; leaving is up
		// to the handler.
		ptHandler.exitApplication();
	}
}
