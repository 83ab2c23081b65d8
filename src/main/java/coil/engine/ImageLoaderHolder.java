/*
 * Keeps one process-wide coil.a_2 in a static field that any code can set.
 */
package coil.engine;

public final class ImageLoaderHolder {
	public static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();

	public static coil.a_2 imageLoader;
}
