/*
 * Stand-in for the Jolo platform's sign-in and billing SDK, which is not rebuilt here. It opens the
 * platform's login and pay screens for a result and never answers signed in or paid by itself.
 */
package com.jolo.sdk;

import android.app.Activity;
import android.content.Intent;

public class JoloSDK {

	public static void initJoloSDK(Activity activity, String gameCode) {
	}

	public static void login(Activity activity) {
		activity.startActivityForResult(new Intent("com.jolo.sdk.LOGIN"), 102);
	}

	public static void startPay(Activity activity, String order, String sign) {
		Intent intent = new Intent("com.jolo.sdk.PAY").putExtra("order", order).putExtra("sign", sign);
		activity.startActivityForResult(intent, 103);
	}

	public static void releaseJoloSDK() {
	}
}
