/*
 * Starts or dismisses a share, passing the content as a ShareData value through a suspend call.
 * ShareData holds five nullable strings and compares, hashes and prints them field by field.
 */
package app.bridge;

import actions.ActionContext;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public interface ShareService {
    Object share(ShareData data, ActionContext ctx, Continuation<? super Unit> cont);
    void dismissShare();

    final class ShareData {
        public final String title;
        public final String description;
        public final String contentUrl;
        public final String imageUrl;
        public final String twitter;

        /**
         * No argument is checked, so any of the five fields may be null.
         */
        public ShareData(String title, String description, String contentUrl,
                         String imageUrl, String twitter) {
            this.title = title;
            this.description = description;
            this.contentUrl = contentUrl;
            this.imageUrl = imageUrl;
            this.twitter = twitter;
        }

        /**
         * Fields are compared with Intrinsics.areEqual, so two null fields count as equal.
         */
        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ShareData)) return false;
            ShareData that = (ShareData) o;
            return Intrinsics.areEqual(title, that.title) && Intrinsics.areEqual(description, that.description)
                    && Intrinsics.areEqual(contentUrl, that.contentUrl) && Intrinsics.areEqual(imageUrl, that.imageUrl)
                    && Intrinsics.areEqual(twitter, that.twitter);
        }

        @Override public int hashCode() {
            // Null fields hash as 0, consistent with equals. Example: only title set, hashing to
            // 5, gives 5, 155, 4805, 148955 and then 4617605.
            int result = title != null ? title.hashCode() : 0;
            result = 31 * result + (description != null ? description.hashCode() : 0);
            result = 31 * result + (contentUrl != null ? contentUrl.hashCode() : 0);
            result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
            result = 31 * result + (twitter != null ? twitter.hashCode() : 0);
            return result;
        }

        /**
         * Prints ShareData(title=..., ...) with null fields shown as null.
         */
        @Override public String toString() {
            return new StringBuilder("ShareData(title=").append(title)
                    .append(", description=").append(description).append(", contentUrl=").append(contentUrl)
                    .append(", imageUrl=").append(imageUrl).append(", twitter=").append(twitter).append(')').toString();
        }
    }
}
