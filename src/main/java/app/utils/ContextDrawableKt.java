/*
 * Resolves a drawable resource for a context through ResourceDrawables and turns a null result
 * into an IllegalStateException naming the resource ID, so callers never receive null.
 */
package app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import resources.ResourceDrawables;

public final class ContextDrawableKt {
    public static final Drawable getDrawableOrThrow(Context context, int resId) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Drawable drawable = ResourceDrawables.getDrawable(context, resId);
        if (drawable != null) {
            return drawable;
        }

        throw new IllegalStateException(("Invalid resource ID: " + resId).toString());
    }
}
