/*
 * Glide configuration for the app with two effects: File and InputStream sources can be decoded
 * into BitmapFactory.Options that carry only the image's size and MIME type, without loading
 * pixels, and URL loads go through the SDK's shared OkHttp client instead of Glide's default
 * network stack. Glide calls registerComponents while initializing; the loader factory looks up
 * the client from the SdkDelegate instance when Glide builds its loader.
 */
package com.calreren.sdk.android.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.BitmapFactory;

import app.bridge.SdkDelegate;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.module.AppGlideModule;
import com.calreren.sdk.network.JGOAndroidHttpClientProvider;

import java.io.File;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

/**
 * Glide module that registers decoders reading only the bitmap bounds of files and streams,
 * and loads URLs through the SDK's OkHttp client.
 */
@com.bumptech.glide.annotation.GlideModule
public final class CalrerenGlideModule extends AppGlideModule {
  /**
   * Claims every File; decode ignores the requested width and height and always reports the full
   * image bounds.
   */
  public static final class FileBitmapDecoder implements ResourceDecoder {

    @Override
    public boolean handles(@NotNull Object source, @NotNull Options options) {
      Intrinsics.checkNotNullParameter((File) source, "source");
      Intrinsics.checkNotNullParameter(options, "options");
      return true;
    }

    @Override
    public Resource decode(@NotNull Object source, int width, int height, @NotNull Options options) {
      File file = (File) source;
        Intrinsics.checkNotNullParameter(file, "source");
      Intrinsics.checkNotNullParameter(options, "options");
      BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
      // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth,
      // outHeight and outMimeType; an unreadable or non-image file leaves outWidth and outHeight
      // at -1.
      bitmapOptions.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(file.getAbsolutePath(), bitmapOptions);
      return new SimpleResource<BitmapFactory.Options>(bitmapOptions);
    }
  }

  public static final class StreamBitmapDecoder implements ResourceDecoder {

    @Override
    public boolean handles(@NotNull Object source, @NotNull Options options) {
      InputStream stream = (InputStream) source;
      Intrinsics.checkNotNullParameter(stream, "source");
      Intrinsics.checkNotNullParameter(options, "options");
      return true;
    }

    @Override
    public Resource decode(@NotNull Object source, int width, int height, @NotNull Options options) {
      InputStream stream = (InputStream) source;
      Intrinsics.checkNotNullParameter(stream, "source");
      Intrinsics.checkNotNullParameter(options, "options");
      BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
      bitmapOptions.inJustDecodeBounds = true;
      // Reads the stream's header through the bounds decode; the stream is not reset or closed
      // here.
      BitmapFactory.decodeStream(stream, null, bitmapOptions);
      return new SimpleResource<BitmapFactory.Options>(bitmapOptions);
    }
  }

  @Override
  public void registerComponents(@NotNull Context context, @NotNull Glide glide, @NotNull Registry registry) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(glide, "glide");
    Intrinsics.checkNotNullParameter(registry, "registry");
    // append places these decoders after any existing ones for the same source, while replace
    // removes every existing GlideUrl-to-InputStream loader so URL loads use only the OkHttp one.
    registry.append(File.class, BitmapFactory.Options.class, new CalrerenGlideModule.FileBitmapDecoder());
    registry.append(InputStream.class, BitmapFactory.Options.class, new CalrerenGlideModule.StreamBitmapDecoder());
    registry.replace(GlideUrl.class, InputStream.class, new CalrerenGlideModule.OkHttpModelLoaderFactory());
  }

  /**
   * The builder is left untouched, so Glide's default options apply.
   */
  @Override
  public void applyOptions(@NotNull Context context, @NotNull GlideBuilder builder) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(builder, "builder");
  }

  public static final class OkHttpModelLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {

    @Override
    @NotNull
    public ModelLoader<GlideUrl, InputStream> build(@NotNull MultiModelLoaderFactory multiFactory) {
      Intrinsics.checkNotNullParameter(multiFactory, "multiFactory");
      // The cast assumes the Android provider; any other provider type throws ClassCastException
      // when Glide builds the loader.
      return new OkHttpUrlLoader(((JGOAndroidHttpClientProvider) SdkDelegate.Companion.getInstance().component.httpClientProvider).getOkHttpClient());
    }

    /**
     * Nothing is released because the client comes from the SDK rather than being created here.
     */
    @Override
    public void teardown() {
    }
  }
}
