/*
 * Describes one media file; the nested Media holds a list of them, looked up by categoryId.
 */
package com.belrelia.sdk.core.event.models;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MediaInfo {

	public static class Media {
		public MediaInfo getExactImageForId(int id) {
			for (MediaInfo mi : media) {
				if (id == mi.categoryId) {
					return mi;
				}
			}
			return null;
		}

		/**
		 * Unlike getExactImageForId, this falls back instead of returning null: no match gives the
		 * first entry, and an empty list gives a MediaInfo with a null fileName.
		 */
		public MediaInfo getImageForId(int id) {
			for (MediaInfo mi : media) {
				if (id == mi.categoryId) {
					return mi;
				}
			}
			return media.isEmpty() ? new MediaInfo(null) : media.get(0);
		}

		public List<MediaInfo> media = new ArrayList<>();
	}

	@SerializedName("media_id")
	public String mediaId;
	public int width;
	public int height;
	@SerializedName("file_name")
	public String fileName;
	/**
	 * Has no JSON name; ArraysTypeAdapterFactory sets it from the object key when media arrive in
	 * keyed form.
	 */
	public int categoryId;

	public MediaInfo() {
	}

	public MediaInfo(final String fileName) {
		this.fileName = fileName;
	}
}
