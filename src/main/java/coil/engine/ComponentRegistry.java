/*
 * Holds the four component lists an image pipeline draws on: interceptors, mappers and fetchers
 * each paired with a Class, and decoders. The fields are final, but each list is stored as given.
 */
package coil.engine;

import app.chain.Interceptor2;

import checks.ConstructorMarker;

import decode.SourceDecoder;

import fetch.SourceFetcher;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import mapping.InputMapper;

public final class ComponentRegistry {
	public final List<Interceptor2> interceptors;
	public final List<Pair<InputMapper<? extends Object, ?>, Class<? extends Object>>> mappers;
	public final List<Pair<SourceFetcher<? extends Object>, Class<? extends Object>>> fetchers;
	public final List<SourceDecoder> decoders;

	/**
	 * The raw List parameters are assigned unchecked, so element types aren't verified here, and a
	 * list of the wrong kind fails only when read.
	 */
	public ComponentRegistry(List interceptors, List mappers, List fetchers, List decoders, ConstructorMarker marker) {
		this.interceptors = interceptors;
		this.mappers = mappers;
		this.fetchers = fetchers;
		this.decoders = decoders;
	}

	// All four lists start out as the same shared empty list.
	public ComponentRegistry() {
		// EmptyList is read-only, so adding to any of these lists throws
		// UnsupportedOperationException.
		EmptyList list = EmptyList.INSTANCE;
		this.interceptors = (List) list;
		this.mappers = (List) list;
		this.fetchers = (List) list;
		this.decoders = (List) list;
	}
}
