/*
 * Immutable value object for a push message. The constructor rejects a null message or sceneId,
 * while title, contentId, smsKeyword and imageUrl may be null. equals and hashCode cover all six
 * fields with null-safe comparison, so two messages with the same contents behave as the same map
 * key.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOSceneId;

/**
	 * Parsed push message: title, message, target scene, optional content id, SMS keyword and image URL.
	 */
	public final class PushMessage {
    public static final PushMessageCompanion Companion = new PushMessageCompanion(null);
    public final String title;
    public final String message;
    public final JGOSceneId sceneId;
    public final JGOContentId contentId;
    public final String smsKeyword;
		public final String imageUrl;


		public PushMessage(String title, String message, JGOSceneId sceneId, JGOContentId contentId, String smsKeyword, String imageUrl) {
        // Only message and sceneId are checked, and a null for either throws at once; this is why
        // hashCode can call their hashCode without a null test.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(sceneId, "sceneId");
        this.title = title;
        this.message = message;
        this.sceneId = sceneId;
        this.contentId = contentId;
        this.smsKeyword = smsKeyword;
				this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushMessage)) {
            return false;
        }
        PushMessage pushMessage = (PushMessage) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so each
        // nullable field compares without a null pointer failure.
        if (!Intrinsics.areEqual(this.title, pushMessage.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, pushMessage.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sceneId, pushMessage.sceneId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentId, pushMessage.contentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.smsKeyword, pushMessage.smsKeyword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, pushMessage.imageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Runs a 31-multiplier chain in field order, with each null field adding 0. For example,
        // with only message m and sceneId s set, the result is (m*31 + s) multiplied by 31 three
        // times, that is by 29791.
        int hash = ((((this.title == null ? 0 : this.title.hashCode()) * 31) + this.message.hashCode()) * 31 + this.sceneId.hashCode()) * 31;
        JGOContentId contentId = this.contentId;
        int i2 = 0;
        int contentHash = (hash + (contentId == null ? 0 : contentId.hashCode())) * 31;
        String smsKeyword = this.smsKeyword;
        int keywordHash = (contentHash + (smsKeyword == null ? 0 : smsKeyword.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        if (imageUrl != null) {
            i2 = imageUrl.hashCode();
        }
        return keywordHash + i2;
    }

    @Override
    public String toString() {
        // Output begins with JGOPushMessage( and lists every field in declaration order, with null
        // fields printed as null.
        StringBuilder builder = new StringBuilder("JGOPushMessage(title=");
        builder.append(this.title);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", sceneId=");
        builder.append(this.sceneId);
        builder.append(", contentId=");
        builder.append(this.contentId);
        builder.append(", smsKeyword=");
        builder.append(this.smsKeyword);
				builder.append(", imageUrl=");
        return builder.append(this.imageUrl).append(')').toString();
    }
    
    public static final class PushMessageCompanion {
        public PushMessageCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
