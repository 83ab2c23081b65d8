/*
 * Declares the callbacks an image request reports as it moves through sizing, mapping, fetching,
 * decoding and bitmap transformation, on top of the start, success, error and cancel events of
 * LoadRequest.Listener. NONE is the default implementation. None of its callbacks does more than
 * pass some of its arguments to Checks.parameterNotNull, and three have empty bodies.
 */
package coil.engine;

import android.graphics.Bitmap;

import checks.Checks;

import coil.size.Size;

import decode.DecodedImage;
import decode.LoadOptions;
import decode.SourceDecoder;

import fetch.FetchedSource;
import fetch.SourceFetcher;

import request.LoadRequest;
import request.LoadResult;

/**
 * Redeclaring the four inherited methods leaves them abstract, so an implementation must supply
 * the sixteen methods declared here plus any others LoadRequest.Listener has.
 */
public interface RequestListener2 extends LoadRequest.Listener {

	@Override
	void onCancel(LoadRequest request);

	@Override
	void onLoadStart(LoadRequest request);

	@Override
	void onSuccess(LoadRequest request, LoadResult.Metadata metadata);

	@Override
	void onError(LoadRequest request, Throwable throwable);

	void onStart(LoadRequest request);

	void onDecoderSelected(LoadRequest request, SourceDecoder decoder, LoadOptions options);

	/**
	 * onFetchStart and onFetchResult take the same fetcher and options, and the latter adds the
	 * FetchedSource. onDecoderSelected and onDecoded pair the same way, with onDecoded adding the
	 * DecodedImage.
	 */
	void onFetchResult(LoadRequest request, SourceFetcher<?> fetcher, LoadOptions options, FetchedSource result);

	/**
	 * output is typed Object, as input is in onMapStart, so a listener must test the type itself
	 * before using it.
	 */
	void onMapped(LoadRequest request, Object output);

	void onBitmapDecoded(LoadRequest request, Bitmap bitmap);

	void onBitmapTransformed(LoadRequest request, Bitmap bitmap);

	void onDecoded(LoadRequest request, SourceDecoder decoder, LoadOptions options, DecodedImage result);

	void onRequestEnd(LoadRequest request);

	void onRequestStart(LoadRequest request);

	void onSizeResolved(LoadRequest request, Size size);

	void onFetchStart(LoadRequest request, SourceFetcher<?> fetcher, LoadOptions options);

	void onMapStart(LoadRequest request, Object input);

	interface RequestListenerFactory {
		/**
		 * Interface fields are implicitly static and final, so this value is created once, when
		 * the interface initialises.
		 */
		RequestListenerFactory factory = createFactory();

		static RequestListenerFactory createFactory() {
			return new ListenerAdapter(RequestListener2.NONE);
		}
	}

	/**
	 * A stateless instance, so one object can serve every request, and the parameter checks are
	 * its only behaviour.
	 */
	public static final RequestListener2 NONE = new RequestListener2() {
		@Override
		public void onStart(LoadRequest request) {
			Checks.parameterNotNull(this, "this");
			Checks.parameterNotNull(request, "request");
		}

		@Override
		public void onMapStart(LoadRequest request, Object input) {
			// Only input is checked here. request goes unchecked, as it does in onMapped and
			// onFetchStart.
			Checks.parameterNotNull(input, "input");
		}

		@Override
		public void onMapped(LoadRequest request, Object output) {
			Checks.parameterNotNull(output, "output");
		}

		@Override
		public void onFetchStart(LoadRequest request, SourceFetcher<?> fetcher, LoadOptions options) {
			Checks.parameterNotNull(fetcher, "fetcher");
		}

		@Override
		public void onFetchResult(LoadRequest request, SourceFetcher<?> fetcher, LoadOptions options, FetchedSource result) {
			// Unlike onFetchStart, every argument goes through Checks here, including this.
			Checks.parameterNotNull(this, "this");
			Checks.parameterNotNull(request, "request");
			Checks.parameterNotNull(fetcher, "fetcher");
			Checks.parameterNotNull(options, "options");
			Checks.parameterNotNull(result, "result");
		}

		@Override
		public void onDecoderSelected(LoadRequest request, SourceDecoder decoder, LoadOptions options) {
			// decoder is left unchecked here, although onDecoded checks it.
			Checks.parameterNotNull(request, "request");
			Checks.parameterNotNull(options, "options");
		}

		@Override
		public void onDecoded(LoadRequest request, SourceDecoder decoder, LoadOptions options, DecodedImage result) {
			Checks.parameterNotNull(this, "this");
			Checks.parameterNotNull(request, "request");
			Checks.parameterNotNull(decoder, "decoder");
			Checks.parameterNotNull(options, "options");
			Checks.parameterNotNull(result, "result");
		}

		@Override
		public void onBitmapDecoded(LoadRequest request, Bitmap bitmap) {
			// Only request is checked. bitmap isn't, and onBitmapTransformed checks neither.
			Checks.parameterNotNull(request, "request");
		}

		@Override
		public void onBitmapTransformed(LoadRequest request, Bitmap bitmap) {
		}

		@Override
		public void onRequestStart(LoadRequest request) {
			Checks.parameterNotNull(this, "this");
			Checks.parameterNotNull(request, "request");
		}

		@Override
		public void onSizeResolved(LoadRequest request, Size size) {
			Checks.parameterNotNull(this, "this");
			Checks.parameterNotNull(request, "request");
			Checks.parameterNotNull(size, "size");
		}

		// Left empty, like onCancel and onBitmapTransformed, so no argument is checked.
		@Override
		public void onRequestEnd(LoadRequest request) {
		}

		@Override
		public void onCancel(LoadRequest request) {
		}

		@Override
		public void onLoadStart(LoadRequest request) {
			Checks.parameterNotNull(this, "this");
			Checks.parameterNotNull(request, "request");
		}

		// metadata is checked alongside request. onError checks throwable the same way.
		@Override
		public void onSuccess(LoadRequest request, LoadResult.Metadata metadata) {
			Checks.parameterNotNull(this, "this");
			Checks.parameterNotNull(request, "request");
			Checks.parameterNotNull(metadata, "metadata");
		}

		@Override
		public void onError(LoadRequest request, Throwable throwable) {
			Checks.parameterNotNull(this, "this");
			Checks.parameterNotNull(request, "request");
			Checks.parameterNotNull(throwable, "throwable");
		}
	};
}
