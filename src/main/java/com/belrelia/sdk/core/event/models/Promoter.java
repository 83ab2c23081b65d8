/*
 * Gson model of one event promoter: a numeric id, a display name and an image URL.
 */
package com.belrelia.sdk.core.event.models;

import com.google.gson.annotations.SerializedName;

public class Promoter {

	@SerializedName("promoterId")
	public int promoterId;

	@SerializedName("promoterName")
	public String promoterName;

	@SerializedName("imageUrl")
	public String imageUrl;

}
