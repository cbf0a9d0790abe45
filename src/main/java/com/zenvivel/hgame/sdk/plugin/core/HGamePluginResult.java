package com.zenvivel.hgame.sdk.plugin.core;

/** The result of a plugin call, sent to the game page as JSON. */
public class HGamePluginResult {
	public enum Status {
		SUCCESS, ERROR, CANCEL
	}

	private Status status;
	private String data;
	private String msg;
	private String extra;

	public HGamePluginResult(Status status, String data, String msg, String extra) {
		this.status = status;
		this.data = data;
		this.msg = msg;
		this.extra = extra;
	}
}
