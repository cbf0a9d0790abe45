package com.zenvivel.hgame.sdk.plugin.core;

import android.webkit.WebView;

import com.google.gson.Gson;

/** One call from the game page: its result goes to the page's callback in that WebView. */
public class HGamePluginCallbackContext {
	private WebView webView;
	private String callbackName;

	public HGamePluginCallbackContext(WebView webView) {
		this.webView = webView;
	}

	public void setCallbackName(String callbackName) {
		this.callbackName = callbackName;
	}

	public void sendPluginResult(HGamePluginResult result) {
		webView.loadUrl("javascript:" + callbackName + "(" + new Gson().toJson(result) + ")");
	}
}
