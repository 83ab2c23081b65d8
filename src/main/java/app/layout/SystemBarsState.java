/*
 * Abstract base exposing status and navigation bar themes. Subclasses such as SplashState supply
 * them through the two getters.
 */
package app.layout;

import com.calreren.sdk.ui.SystemBarTheme;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SystemBarsState {
    public SystemBarsState() {}

    // Constructor used by the subclasses.
    public SystemBarsState(DefaultConstructorMarker marker) {}

    public abstract SystemBarTheme getStatusBarTheme();

    public abstract SystemBarTheme getNavigationBarTheme();
}
