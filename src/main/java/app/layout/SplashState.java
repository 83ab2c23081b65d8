/*
 * Holds status and navigation bar themes plus a progress bar colour and background, as an
 * immutable SystemBarsState with value equality. The two theme getters return the stored fields.
 */
package app.layout;

import app.util.HexColor;
import com.calreren.sdk.ui.SystemBarTheme;
import kotlin.jvm.internal.Intrinsics;

public final class SplashState extends SystemBarsState {
    public final SystemBarTheme statusBarTheme;
    public final SystemBarTheme navigationBarTheme;
    public final HexColor progressBarColor;
    public final HexColor progressBarBackground;

    public SplashState(SystemBarTheme statusBarTheme, SystemBarTheme navigationBarTheme, HexColor progressBarColor,
            HexColor progressBarBackground) {
        // Uses the base class's marker constructor, which ignores its null argument.
        super(null);
        this.statusBarTheme = statusBarTheme;
        this.navigationBarTheme = navigationBarTheme;
        this.progressBarColor = progressBarColor;
        this.progressBarBackground = progressBarBackground;
    }

    @Override
    public SystemBarTheme getStatusBarTheme() {
        return statusBarTheme;
    }

    @Override
    public SystemBarTheme getNavigationBarTheme() {
        return navigationBarTheme;
    }

    /**
     * Themes are compared by reference with ==, and colours with Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SplashState)) {
            return false;
        }
        SplashState other = (SplashState) o;
        if (statusBarTheme != other.statusBarTheme) {
            return false;
        }
        if (navigationBarTheme != other.navigationBarTheme) {
            return false;
        }
        if (!Intrinsics.areEqual(progressBarColor, other.progressBarColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(progressBarBackground, other.progressBarBackground)) {
            return false;
        }
        return true;
    }

    /**
     * All four fields must be non-null here, since each is hashed directly. They are folded in
     * with multiplier 31 in declaration order.
     */
    @Override
    public int hashCode() {
        int result = statusBarTheme.hashCode() * 31;
        result = (navigationBarTheme.hashCode() + result) * 31;
        result = (progressBarColor.hashCode() + result) * 31;
        return progressBarBackground.hashCode() + result;
    }

    /**
     * Output is labelled JGOSplash rather than SplashState.
     */
    @Override
    public String toString() {
        return new StringBuilder("JGOSplash(statusBarTheme=").append(statusBarTheme).append(", navigationBarTheme=")
                .append(navigationBarTheme).append(", progressBarColor=").append(progressBarColor)
                .append(", progressBarBackground=").append(progressBarBackground).append(')').toString();
    }
}
