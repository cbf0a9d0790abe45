/*
 * Robolectric tests run MainActivity through the sign-in and pay flow without any real platform
 * screens. Each request the activity starts for a result is popped and checked by its request
 * code, 102 for login and 103 for pay. The test answers it with receiveResult and then checks the
 * last URL the WebView loaded. The cases are: login building the game URL, cancelled login
 * retried, and pay from the page reporting SUCCESS and CANCEL.
 */
package com.velriro.jolosdk6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private ShadowActivity shadowActivity;
	private ShadowWebView shadowWebView;

	@Before
	public void start() {
		// setup() takes the activity through create, start and resume, so init and the first login
		// request have already happened.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowActivity = shadowOf(activity);
		shadowWebView = shadowOf((WebView) shadowActivity.getContentView());
	}

	/**
	 * Pops the oldest pending request, and the code check tells login from pay.
	 */
	private Intent nextRequest(int requestCode) {
		ShadowActivity.IntentForResult request = shadowActivity.getNextStartedActivityForResult();
		assertEquals(requestCode, request.requestCode);
		return request.intent;
	}

	@Test
	public void loginLoadsGamePageWithEncodedSign() {
		Intent login = nextRequest(102);
		// The expected URL shows form encoding: "a b+c" becomes "a+b%2Bc" as sign, and "acct"
		// passes unchanged as info.
		Intent result = new Intent().putExtra("signature_string", "acct").putExtra("game_signature", "a b+c");
		shadowActivity.receiveResult(login, Activity.RESULT_OK, result);
		assertEquals(MainActivity.GAME_URL + "?sign=a+b%2Bc&info=acct", shadowWebView.getLastLoadedUrl());
	}

	@Test
	public void cancelledLoginOpensLoginAgain() {
		// RESULT_OK with null data counts as a cancel, so a new login request with code 102 is
		// expected.
		shadowActivity.receiveResult(nextRequest(102), Activity.RESULT_OK, null);
		nextRequest(102);
	}

	@Test
	public void payFromPageSendsResultToPage() {
		nextRequest(102);
		// A pay result with no pay pending must load nothing. Login was never answered, so the URL
		// is still null.
		activity.onActivityResult(103, Activity.RESULT_OK, new Intent());
		assertNull(shadowWebView.getLastLoadedUrl());

		MainActivity.Bridge page = (MainActivity.Bridge) shadowWebView.getJavascriptInterface("hgamePlugin");
		// payData is itself a JSON string holding order and sign, so it is escaped inside the
		// outer argument object.
		page.exec("showPayView", "{\"payData\":\"{\\\"order\\\":\\\"o1\\\",\\\"sign\\\":\\\"s1\\\"}\"}");
		Intent pay = nextRequest(103);
		assertEquals("o1", pay.getStringExtra("order"));
		assertEquals("s1", pay.getStringExtra("sign"));
		shadowActivity.receiveResult(pay, Activity.RESULT_OK, new Intent());
		// Relies on Gson writing status first, since it is the first declared field of the result.
		assertTrue(shadowWebView.getLastLoadedUrl().startsWith("javascript:hdJsConn.payCallback({\"status\":\"SUCCESS\""));

		page.exec("showPayView", "{\"payData\":\"{\\\"order\\\":\\\"o2\\\"}\"}");
		pay = nextRequest(103);
		// A payData without sign reaches the pay screen as an empty string.
		assertEquals("", pay.getStringExtra("sign"));
		shadowActivity.receiveResult(pay, Activity.RESULT_CANCELED, null);
		assertTrue(shadowWebView.getLastLoadedUrl().startsWith("javascript:hdJsConn.payCallback({\"status\":\"CANCEL\""));
	}
}
