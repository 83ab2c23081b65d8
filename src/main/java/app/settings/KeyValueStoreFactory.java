/*
 * Abstract factory that builds a named KeyValueStore from a pair of conversion functions between
 * values and strings; the companion object carries no state.
 */
package app.settings;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class KeyValueStoreFactory
{
	public static final KeyValueStoreFactoryCompanion Companion;
	
	static {
		Companion = new KeyValueStoreFactoryCompanion((DefaultConstructorMarker)null);
	}

	/**
	 * serialize turns a String and a value into a String, and deserialize turns two Strings back
	 * into a value.
	 */
	public abstract <ValueT> KeyValueStore<ValueT> createStore(final String p0,
			final Function2<? super String, ? super ValueT, String> serialize,
			final Function2<? super String, ? super String, ? extends ValueT> deserialize);

	public static final class KeyValueStoreFactoryCompanion
	{
		public KeyValueStoreFactoryCompanion(final DefaultConstructorMarker marker) {
		}
	}
}
