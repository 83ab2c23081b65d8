/*
 * Bundles what loading an image source draws on: header parsers, the source itself, a bitmap pool
 * and a ContentResolver, all fixed at construction.
 */
package app.imaging;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import pool.ImagePool;

public class ImageSourceLoader {
	public final ImageSource source;
	public final ImagePool bitmapPool;
	public final ContentResolver contentResolver;
	public final List<ImageHeaderParser> parsers;
	/**
	 * One provider, created when the class loads and shared by every loader.
	 */
	public static final ExecutorProvider DEFAULT_PROVIDER = new ExecutorProvider(0);

	/**
	 * Stores the references as passed, with no null checks or copies, so later changes to the
	 * parsers list show through here.
	 */
	public ImageSourceLoader(List<ImageHeaderParser> parsers, ImageSource source, ImagePool bitmapPool, ContentResolver contentResolver) {
		this.source = source;
		this.bitmapPool = bitmapPool;
		this.contentResolver = contentResolver;
		this.parsers = parsers;
	}
}
