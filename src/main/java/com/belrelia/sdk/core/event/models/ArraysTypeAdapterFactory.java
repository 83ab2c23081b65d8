/*
 * Lets Gson read MediaInfo.Media and ExternalPartnerInfo.ExternalPartner from either a JSON array
 * of items or a JSON object whose keys are numeric ids mapped to items. create matches the
 * requested raw type and returns one of the two nested adapters wrapped in nullSafe, so a JSON
 * null becomes null before read runs. Each adapter first parses the whole value into a JsonElement
 * tree, then converts every item with a delegate adapter obtained past this factory. Writing hands
 * the wrapper to the next adapter Gson has for it, so output takes that adapter's shape rather
 * than the shape that was read.
 */
package com.belrelia.sdk.core.event.models;

import com.google.gson.reflect.TypeToken;

import com.belrelia.sdk.core.performers.models.ExternalPartnerInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

@Deprecated
@SuppressWarnings("unchecked")
public class ArraysTypeAdapterFactory implements TypeAdapterFactory {

	@Override
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
		// isAssignableFrom also matches subclasses of the two wrapper types.
		final Class<? super T> rawType = type.getRawType();

		if (MediaInfo.Media.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) new MediaTypeAdapter(this, gson).nullSafe();
		} else if (ExternalPartnerInfo.ExternalPartner.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) new PartnerTypeAdapter(this, gson).nullSafe();
		}
		// A null result tells Gson this factory does not handle the type, so it tries its other
		// factories.
		return null;
	}

	public static class MediaTypeAdapter extends TypeAdapter<MediaInfo.Media> {

		private final TypeAdapter<MediaInfo.Media> mediaAdapter;
		private final TypeAdapter<MediaInfo> mediaInfoAdapter;
		private final TypeAdapter<JsonElement> elementAdapter;

		/**
		 * skipPast makes Gson return the adapter after this factory, so asking for Media or
		 * MediaInfo here does not hand back this same adapter again.
		 */
		public MediaTypeAdapter(TypeAdapterFactory skipPast, Gson gson) {
			mediaAdapter = gson.getDelegateAdapter(skipPast, TypeToken.get(MediaInfo.Media.class));
			mediaInfoAdapter = gson.getDelegateAdapter(skipPast, TypeToken.get(MediaInfo.class));
			elementAdapter = gson.getAdapter(JsonElement.class);
		}

		@Override
		public MediaInfo.Media read(JsonReader in) throws IOException {
			MediaInfo.Media result = new MediaInfo.Media();
			// Reading the full tree first lets the code choose the branch by the value's shape
			// before converting anything.
			JsonElement element = elementAdapter.read(in);
			result.media = new ArrayList<>();
			// Keyed form: {"17": {...}} yields one MediaInfo whose categoryId is 17, added in the
			// object's entry order. A key that is not a decimal int makes parseInt throw
			// NumberFormatException.
			if (element.isJsonObject()) {
				JsonObject object = element.getAsJsonObject();
				Set<Map.Entry<String, JsonElement>> elements = object.entrySet();
				for (Map.Entry<String,JsonElement> e: elements) {
					MediaInfo info = mediaInfoAdapter.fromJsonTree(e.getValue());
					info.categoryId = Integer.parseInt(e.getKey());
					result.media.add(info);
				}
			} else {
				// Array form: items keep whatever categoryId the delegate set, 0 by default. A
				// primitive value such as a string makes getAsJsonArray throw
				// IllegalStateException.
				JsonArray array = element.getAsJsonArray();
				for (JsonElement obj: array) {
					result.media.add(mediaInfoAdapter.fromJsonTree(obj));
				}
			}
			return result;
		}

		@Override
		public void write(JsonWriter out, MediaInfo.Media value) throws IOException {
			// Delegates to the adapter resolved past this factory, which avoids recursing back
			// into this write.
			mediaAdapter.write(out, value);
		}
	}

	public static class PartnerTypeAdapter extends TypeAdapter<ExternalPartnerInfo.ExternalPartner> {

		private final TypeAdapter<ExternalPartnerInfo.ExternalPartner> adapter;
		private final TypeAdapter<ExternalPartnerInfo> infoAdapter;
		private final TypeAdapter<JsonElement> elementAdapter;

		public PartnerTypeAdapter(TypeAdapterFactory skipPast, Gson gson) {
			adapter = gson.getDelegateAdapter(skipPast, TypeToken.get(ExternalPartnerInfo.ExternalPartner.class));
			infoAdapter = gson.getDelegateAdapter(skipPast, TypeToken.get(ExternalPartnerInfo.class));
			elementAdapter = gson.getAdapter(JsonElement.class);
		}

		@Override
		public ExternalPartnerInfo.ExternalPartner read(JsonReader in) throws IOException {
			JsonElement element = elementAdapter.read(in);
			ExternalPartnerInfo.ExternalPartner result = new ExternalPartnerInfo.ExternalPartner();
			result.partners = new ArrayList<>();
			Objects.requireNonNull(element);
			// Same two shapes as MediaTypeAdapter.read, except that an object key is stored in
			// partnerId.
			if (element.isJsonObject()) {
				JsonObject object = element.getAsJsonObject();
				Set<Map.Entry<String, JsonElement>> elements = object.entrySet();
				for (Map.Entry<String,JsonElement> e: elements) {
					ExternalPartnerInfo info = infoAdapter.fromJsonTree(e.getValue());
					info.partnerId = Integer.parseInt(e.getKey());
					result.partners.add(info);
				}
			} else {
				JsonArray array = element.getAsJsonArray();
				for (JsonElement obj: array) {
					result.partners.add(infoAdapter.fromJsonTree(obj));
				}
			}
			return result;
		}

		@Override
		public void write(JsonWriter out, ExternalPartnerInfo.ExternalPartner value) throws IOException {
			adapter.write(out, value);
		}
	}

}
