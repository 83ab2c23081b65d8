/*
 * Immutable set of text-field input options: keyboard type, capitalization, content type, password
 * flag, allowed characters and an optional maximum length. Equality and hashing cover all six
 * fields, so two configurations built from the same options compare equal and hash alike. DEFAULT
 * supplies a shared baseline instance.
 */
package app.box;

import kotlin.jvm.internal.Intrinsics;

import com.calreren.sdk.box.params.JGOFormTextAttributes;

import java.util.Objects;

public final class TextInputConfiguration {
    public static final Companion Companion = new Companion(null);
    /**
     * The baseline has the default keyboard, no capitalization, no content type, no password flag,
     * an empty allowedChars string and a null maxLength.
     */
    public static final TextInputConfiguration DEFAULT = new TextInputConfiguration(JGOFormTextAttributes.KeyboardType.DEFAULT, JGOFormTextAttributes.Capitalization.CAPITALIZATION_NONE, JGOFormTextAttributes.ContentType.NONE, false, "", (Integer) null);
    public final JGOFormTextAttributes.Capitalization capitalizationType;
    public final JGOFormTextAttributes.ContentType contentType;
    /**
     * May be null; the constructor checks only the three enum arguments.
     */
    public final String allowedChars;
    public final JGOFormTextAttributes.KeyboardType keyboardType;
    /**
     * Null when no maximum is given; equals and hashCode handle null.
     */
    public final Integer maxLength;

    public final boolean isPassword;

    public TextInputConfiguration(JGOFormTextAttributes.KeyboardType keyboardType, JGOFormTextAttributes.Capitalization capitalizationType, JGOFormTextAttributes.ContentType contentType, boolean isPassword, String allowedChars, Integer maxLength) {
        Intrinsics.checkNotNullParameter(keyboardType, "keyboardType");
        Intrinsics.checkNotNullParameter(capitalizationType, "capitalizationType");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.keyboardType = keyboardType;
        this.capitalizationType = capitalizationType;
        this.contentType = contentType;
        this.isPassword = isPassword;
        this.allowedChars = allowedChars;
        this.maxLength = maxLength;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextInputConfiguration)) {
            return false;
        }
        TextInputConfiguration configuration = (TextInputConfiguration) other;
        // Enum fields compare by identity, which is equality for enum constants; the nullable
        // fields use a null-safe check.
        if (this.keyboardType != configuration.keyboardType) {
            return false;
        }
        if (this.capitalizationType != configuration.capitalizationType) {
            return false;
        }
        if (this.contentType != configuration.contentType) {
            return false;
        }
        if (this.isPassword != configuration.isPassword) {
            return false;
        }
        if (!Intrinsics.areEqual(this.allowedChars, configuration.allowedChars)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxLength, configuration.maxLength)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-based fold in field order: keyboardType, capitalizationType and contentType, then
        // isPassword as 1 or 0, then allowedChars and maxLength. A null string or length hashes to
        // 0.
        int iHashCode = (this.contentType.hashCode() + ((this.capitalizationType.hashCode() + (this.keyboardType.hashCode() * 31)) * 31)) * 31;
        boolean password = this.isPassword;
        return Objects.hashCode(this.maxLength) + (Objects.hashCode(this.allowedChars) + (iHashCode + (password ? 1 : 0)) * 31) * 31;
    }

    @Override
    public String toString() {
        StringBuilder sbA = new StringBuilder("JGOTextInputConfiguration(keyboardType=");
        sbA.append(this.keyboardType);
        sbA.append(", capitalizationType=");
        sbA.append(this.capitalizationType);
        sbA.append(", contentType=");
        sbA.append(this.contentType);
        sbA.append(", isPassword=");
        sbA.append(this.isPassword);
        sbA.append(", allowedChars=");
        sbA.append(this.allowedChars);
        sbA.append(", maxLength=");
        sbA.append(this.maxLength);
        sbA.append(')');
        return sbA.toString();
    }

    /**
     * Has no members beyond a constructor that ignores its marker argument.
     */
    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
