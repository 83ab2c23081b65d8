/*
 * Interface for caching image dimensions by URL, with ImageSize as the immutable value stored and
 * returned.
 */
package app.settings;


import kotlin.jvm.internal.Intrinsics;

public interface ImageCache
{
	ImageSize getImageSize(final String p0);
	void putImageSize(final ImageSize p0);

	/**
	 * Value type whose equality and hash use url, width and height together; for url "a" (hash
	 * 97), width 10 and height 20 the hash is (97*31+10)*31+20 = 93547.
	 */
	final class ImageSize
	{
		public final String url;
		public final int width;
		public final int height;

		public ImageSize(final String url, final int width, final int height) {
			// url must be non-null, which lets hashCode call url.hashCode without a check.
			Intrinsics.checkNotNullParameter(url, "url");
			this.url = url;
			this.width = width;
			this.height = height;
		}

		@Override
		public boolean equals(final Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof ImageSize)) {
				return false;
			}
			final ImageSize other = (ImageSize) o;
			if (!Intrinsics.areEqual(this.url, other.url)) {
				return false;
			}
			if (this.width != other.width) {
				return false;
			}
			return this.height == other.height;
		}

		@Override
		public int hashCode() {
			return (this.url.hashCode() * 31 + this.width) * 31 + this.height;
		}

		@Override
		public String toString() {
			return new StringBuilder("ImageSize(url=").append(this.url)
					.append(", width=").append(this.width).append(", height=").append(this.height).append(')').toString();
		}
	}
}
