/*
 * Gson target for pay's JSON; a missing order or sign stays an empty string.
 */
package com.zenvivel.hgame.third;

import com.google.gson.annotations.SerializedName;

public class PTPayData {
	@SerializedName("order")
	public String order = "";
	@SerializedName("sign")
	public String sign = "";
}
