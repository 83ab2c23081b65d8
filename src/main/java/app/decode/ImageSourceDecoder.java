/*
 * Decodes an ImageDecoder.Source into a bitmap resource, turning decode options into ImageDecoder
 * settings. decodeBitmap reads the format, downsample strategy, hardware flag and color space from
 * options, then gives ImageDecoder a header listener that picks the allocator, memory policy,
 * target size and color space once the image size is known. The Bitmap is wrapped with the pool of
 * the BitmapSourceDecoder subclass, so concrete decoders must extend that class.
 */
package app.decode;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import app.load.Options;
import app.load.ResourceDecoder;

import app.resource.Resource;

import java.io.IOException;

import app.bitmap.AllocationPolicy;
import app.bitmap.BitmapResource;
import app.bitmap.BitmapSourceDecoder;

public abstract class ImageSourceDecoder<T> implements ResourceDecoder {
	
	/**
	 * Obtained from AllocationPolicy.getInstance when the decoder is built, and consulted on each
	 * header callback to decide whether the bitmap may use hardware memory.
	 */
	public final AllocationPolicy allocationPolicy;

	public ImageSourceDecoder() {
		allocationPolicy = AllocationPolicy.getInstance();
	}
	
	@Override
	public boolean handles(Object object, Options options) {
		// Anything but an ImageDecoder.Source fails here.
		ImageDecoder.Source source = (ImageDecoder.Source) object;
		return true;
	}
	
	@Override
	public Resource<T> decode(Object object, int width, int height, Options options) throws IOException {
		return decodeBitmap((ImageDecoder.Source) object, width, height, options);
	}
	
	public final Resource<T> decodeBitmap(
			ImageDecoder.Source source, final int requestedWidth, final int requestedHeight, Options options) throws IOException {
		
		final DecodeFormat decodeFormat = options.get(Downsampler.DECODE_FORMAT);
		final DownsampleStrategy downsampleStrategy = options.get(DownsampleStrategy.OPTION);
		// A missing ALLOW_HARDWARE_CONFIG option counts as false, so the policy is told hardware
		// is not allowed unless the option is set to true.
		final boolean isHardwareConfigSafe = options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
		final PreferredColorSpace preferredColorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);

		// ImageDecoder calls this after parsing the header and before decoding pixels, so every
		// setting made here applies to this one decode.
		ImageDecoder.OnHeaderDecodedListener listener =  new ImageDecoder.OnHeaderDecodedListener() {
			@SuppressLint("Override")
			@Override
			public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
				// The choice uses the requested size, not the image's own size, so an unset
				// request passes Integer.MIN_VALUE to the policy.
				boolean canUseHardwareBitmap =
						allocationPolicy.canAllocateHardware(
								requestedWidth, requestedHeight,
								isHardwareConfigSafe, false);
				if (canUseHardwareBitmap) {
					decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
				} else {
					decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
				}
				// Only a PREFER_RGB_565 request lowers the memory policy; other formats keep
				// ImageDecoder's default.
				if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
					decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
				}
				decoder.setOnPartialImageListener(
						new ImageDecoder.OnPartialImageListener() {
							@Override
							public boolean onPartialImage(
									ImageDecoder.DecodeException partialImageException) {
								// a partial image fails the decode
								return false;
							}
						});

				// An unset target width/height falls back to the image's own size.
				Size size = info.getSize();
				int targetWidth =
						requestedWidth == Integer.MIN_VALUE ? size.getWidth() : requestedWidth;
				int targetHeight =
						requestedHeight == Integer.MIN_VALUE ? size.getHeight() : requestedHeight;

				float scaleFactor =
						downsampleStrategy.getScaleFactor(
								size.getWidth(), size.getHeight(), targetWidth, targetHeight);

				// For example, a 4000x3000 image whose strategy returns 0.25 gets a target of
				// 1000x750; a factor of 1 keeps the original size.
				int scaledWidth = Math.round(scaleFactor * size.getWidth());
				int scaledHeight = Math.round(scaleFactor * size.getHeight());

				if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
					size.getWidth();
					size.getHeight();
				}

				decoder.setTargetSize(scaledWidth, scaledHeight);

				// Display P3 is chosen only when it was requested and the source's own color space
				// is wide gamut, otherwise sRGB; from O up to P sRGB is always set, and below O no
				// target color space is set.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					boolean isP3Eligible =
							preferredColorSpace == PreferredColorSpace.DISPLAY_P3
									&& info.getColorSpace() != null
									&& info.getColorSpace().isWideGamut();
					decoder.setTargetColorSpace(
							ColorSpace.get(
									isP3Eligible ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
				} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
				}
			}
		};

		// The bitmap pool is held by the bitmap subclass.
		BitmapSourceDecoder bitmapDecoder = (BitmapSourceDecoder) this;
		// The listener runs synchronously inside this call, and a failed decode surfaces as an
		// IOException.
		Bitmap result = (Bitmap) ImageDecoder.decodeBitmap(source, listener);

		if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
			result.getWidth();
			result.getHeight();
		}

		return (Resource<T>) new BitmapResource(result, bitmapDecoder.bitmapPool);
	}
	
}
