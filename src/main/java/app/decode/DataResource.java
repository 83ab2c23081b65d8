/*
 * Holds a non-null value as a Resource, reporting a size of 1 for general objects and the array
 * length for byte arrays; recycle releases nothing.
 */
package app.decode;

import app.resource.Resource;

import java.util.Objects;

public class DataResource<T> implements Resource<T>{
    // 0 wraps any object, 1 wraps a byte array
    public final int kind;
    public final T value;

    /**
     * A byte[] argument picks this constructor over the generic one because it is more specific,
     * so a 4096-byte array reports size 4096.
     */
    public DataResource(byte[] bytes) {
        this.kind = 1;
        this.value = (T) Objects.requireNonNull(bytes, "Argument must not be null");
    }

    public DataResource(T value) {
        this.kind = 0;
        this.value = Objects.requireNonNull(value, "Argument must not be null");
    }

	@Override
	public Class getResourceClass() {
		switch (kind) {
			case 0:
				return value.getClass();
			default:
				return byte[].class;
		}
	}

	@Override
	public T get() {
		return value;
	}

	@Override
	public int getSize() {
		switch (kind) {
			case 0:
				return 1;
			default:
				return ((byte[]) value).length;
		}
	}

	@Override
	public void recycle() {
	}

}
