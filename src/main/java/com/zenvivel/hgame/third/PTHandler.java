/*
 * Connects the game's script bridge to JoloSDK. init registers a showPayView action and starts the
 * SDK. login and pay open SDK screens, and their outcomes come back through onActivityResult. The
 * pay callback context is kept in a field from pay until the result with request code 103 arrives,
 * so pay must run first for the script side to get an answer. Login outcomes go to the SSO login
 * callback, and createIndexUrl builds the game URL from a login result.
 */
package com.zenvivel.hgame.third;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.zenvivel.hgame.model.UserLoginResult;
import com.zenvivel.hgame.sdk.plugin.core.HGamePluginCallbackContext;
import com.zenvivel.hgame.sdk.plugin.core.HGamePluginResult;
import com.zenvivel.hgame.sdk.plugin.ext.pay.PayArguments;
import com.jolo.sdk.JoloSDK;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PTHandler extends ThirdPTBaseHandler {

	private HGamePluginCallbackContext ptPayContext;
	
	public PTHandler(Activity context,
			SSOLoginCallback ssoLoginCallback,
			PTInitCallback initListener) {
		super(context, ssoLoginCallback, initListener);
	}

	@Override
	public void init() {
		// Scripts pass JSON that becomes PayArguments; its payData is itself a JSON string, which
		// pay parses again.
		registerAction(new PTAction("showPayView") {
			
			@Override
			public void handleAction(String rawArgs,
					HGamePluginCallbackContext callbackContext) {
				// Set before pay, because pay stores this context and it is answered later from
				// onActivityResult.
				callbackContext.setCallbackName("hdJsConn.payCallback");
				PayArguments payArgs = new Gson().fromJson(rawArgs, PayArguments.class);
				PTHandler.this.pay(payArgs.payData, callbackContext);
			}
		});
		
		JoloSDK.initJoloSDK(mContext,PTConfig.CP_GAME_CODE);  
		// Success is reported as soon as initJoloSDK returns, without waiting for any signal from
		// the SDK.
		mInitListener.onInitSuccess();
	}
	@Override
	public void login() {
		JoloSDK.login(mContext);
	}


	@Override
	public void relogin() {
		login();
	}

	@Override
	public void initLogin() {
		
	}
	@Override
	public void initPay() {
		
	}

	@Override
	public void onCreate() {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onRestart() {
		
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onDestroy() {
		// Releases the SDK that init started.
		JoloSDK.releaseJoloSDK();
	}

	@Override
	public void onNewIntent(Intent intent) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 102: Jolo login result, 103: Jolo pay result
		if (requestCode == 102) {
			// A result code other than RESULT_OK, or a missing Intent, is reported as a cancel
			// rather than a failure.
			if (resultCode == Activity.RESULT_OK && data != null) {
				String account = data.getStringExtra("signature_string");
				String accountSign = data.getStringExtra("game_signature");
				mLoginListener.onSSOLoginSuccess("success", new UserLoginResult(accountSign, account, ""));
				
			} else {
				mLoginListener.onSSOLoginCancel("fail");
			}	
		} else if (requestCode == 103) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				// The field is null only if pay has never run; otherwise it holds the context from
				// the latest pay call.
				if (ptPayContext != null) {
					sendPaySuccessResult("success", ptPayContext);
				}
			} else {
				if (ptPayContext != null) {
					sendPayCancelResult("cancel", ptPayContext);
				}
			}
		}
	}

	@Override
	public void pay(String payData, HGamePluginCallbackContext callbackContext) {
		PTPayData ptPayData = new Gson().fromJson(payData, PTPayData.class);
		// Stored so that onActivityResult can answer this request; calling pay again before a
		// result arrives replaces it.
		ptPayContext = callbackContext; 
		JoloSDK.startPay(mContext, ptPayData.order, ptPayData.sign);  
	}

	@Override
	public String createIndexUrl(String originUrl, UserLoginResult loginResult) {
		String url = null;
		try {
			// Example: originUrl game/index, token a+b and openid 7 give
			// game/index?sign=a%2Bb&info=7; only the token is URL-encoded.
			url = originUrl + "?sign="
					+ URLEncoder.encode(loginResult.getToken(), "utf-8")
					+ "&info=" + loginResult.getOpenid();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Stays null if the encoding call throws.
		return url;
	}

	@Override
	public void exitApplication() {
		// Finishes the activity first, then ends the whole process.
		mContext.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(1);
	}
	
	protected void sendPayFailResult(String payResultData,
			HGamePluginCallbackContext callbackContext) {
		// The given data follows a fail: prefix, so timeout becomes fail:timeout.
		HGamePluginResult result = new HGamePluginResult(HGamePluginResult.Status.ERROR, "fail:"
						+ payResultData, "支付失败", "");
		callbackContext.sendPluginResult(result);
	}

	
	private void sendPayCancelResult(String payResultData,
			HGamePluginCallbackContext callbackContext) {
		// payResultData is not used here; the message is always cancel.
		HGamePluginResult result = new HGamePluginResult(HGamePluginResult.Status.CANCEL, "cancel", "支付取消", "");
		callbackContext.sendPluginResult(result);
	}

	private void sendPaySuccessResult(String payResultData,
			HGamePluginCallbackContext callbackContext) {
		HGamePluginResult result = new HGamePluginResult(HGamePluginResult.Status.SUCCESS,
				"success", "支付成功,请耐心等待游戏发货", "");
		callbackContext.sendPluginResult(result);
	}
}
