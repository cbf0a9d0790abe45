package com.zenvivel.hgame.sdk.plugin.ext.pay;

/** Gson target for the arguments of showPayView. */
public class PayArguments {
	public String payData;
}
