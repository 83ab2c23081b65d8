package app.bridge;

import com.calreren.sdk.platform.JGOTargetPlatform;

import java.util.Map;

/**
 * Describes the host platform, the device and the SDK version to the rest of the program.
 */
public interface PlatformInfo {
    JGOTargetPlatform getPlatform();

    boolean isMobile();

    String getSdkVersion();

    String getDeviceId();

    boolean isWeb();

    /** True when the app runs on an emulator rather than a device. */
    boolean isEmulator();

    boolean isLargeScreen();

    String getPlatformName();

    String getDeviceInfo();

    String getSdkSemanticVersion();

    String getOsRelease();

    String getSdkShortVersion();

    Map<String, String> getAdditionalInfo();
}
