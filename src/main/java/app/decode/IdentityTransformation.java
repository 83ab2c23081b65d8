/*
 * Transformation that returns the given resource unchanged, ignoring the target width and height,
 * and adds nothing to the disk cache key.
 */
package app.decode;

import android.content.Context;

import app.load.Transformation;

import app.resource.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T>{
	
	/**
	 * One instance serves every type; callers cast it to the type they need.
	 */
	public static final Transformation<?> IDENTITY = new IdentityTransformation<>();

	public IdentityTransformation() {}

	@Override
	public Resource<T> transform(
			Context context,
			Resource<T> resource,
			int outWidth,
			int outHeight) {
		return resource;
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		// Do nothing.
	}
}
