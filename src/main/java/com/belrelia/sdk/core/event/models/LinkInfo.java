/*
 * Gson model of one link attached to an event, with its JSON keys given in snake case.
 */
package com.belrelia.sdk.core.event.models;

import com.google.gson.annotations.SerializedName;

public class LinkInfo {

	@SerializedName("link_type_id")
	public String linkTypeId;

	@SerializedName("link_id")
	public long linkId;

	@SerializedName("link_title")
	public String linkTitle;

	@SerializedName("link_href")
	public String linkHref;

}
