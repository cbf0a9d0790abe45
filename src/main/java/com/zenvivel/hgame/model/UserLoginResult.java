/*
 * Holds the token and openid of a completed sign-in, read through getters.
 */
package com.zenvivel.hgame.model;

public class UserLoginResult {
	private String token;
	private String openid;

	public UserLoginResult(String token, String openid, String extra) {
		this.token = token;
		this.openid = openid;
	}

	public String getToken() {
		return token;
	}

	public String getOpenid() {
		return openid;
	}
}
