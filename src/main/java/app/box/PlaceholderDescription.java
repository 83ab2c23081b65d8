/*
 * Value object pairing a placeholder text with a color, with equality, hashing and a readable
 * string form over both fields.
 */
package app.box;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderDescription {
    public final app.util.HexColor color;
    public final String text;

    public PlaceholderDescription(String text, app.util.HexColor color) {
        this.text = text;
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaceholderDescription)) {
            return false;
        }
        PlaceholderDescription description = (PlaceholderDescription) other;
        // Both fields compare through a null-safe equality check, so two nulls count as equal.
        if (!Intrinsics.areEqual(this.text, description.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, description.color)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the color hash with 31 times the text hash, over the same two fields that
        // equals compares.
        return this.color.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sbA = new StringBuilder("JGOPlaceholderDescription(text=");
        sbA.append(this.text);
        sbA.append(", color=");
        sbA.append(this.color);
        sbA.append(')');
        return sbA.toString();
    }
}
