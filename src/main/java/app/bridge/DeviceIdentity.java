package app.bridge;

import app.settings.DisplayPrefs;

public final class DeviceIdentity {
  public final PlatformInfo platform;

  public final DisplayPrefs store;

  public String cachedDeviceId;

  public String cachedShortId;

  public static final Companion Companion = new Companion();

  public DeviceIdentity(PlatformInfo platform, DisplayPrefs store) {
    this.platform = platform;
    this.store = store;
  }

  // Uses the stored id if there is one, otherwise takes the platform's id and stores it.
  public final synchronized String getDeviceId() {
    CharSequence cached = this.cachedDeviceId;
    if (cached == null || cached.length() == 0) {
      // The id is read through getLanguage and written through setEnvironment; both must refer to
      // the same stored value, or a fresh platform id is fetched each time the cache is empty.
      this.cachedDeviceId = this.store.getLanguage();
      CharSequence stored = this.cachedDeviceId;
      if (stored == null || stored.length() == 0) {
        String platformId = this.platform.getDeviceId();
        this.cachedDeviceId = platformId;
        DisplayPrefs displayPrefs = this.store;
        displayPrefs.setEnvironment(platformId);
      } 
    } 
    String deviceId = this.cachedDeviceId;
    return deviceId;
  }

  // The last six characters of the device id, or "" if it is shorter.
  public final synchronized String getShortDeviceId() {
    String shortId = this.cachedShortId;
    if (shortId == null) {
      String deviceId = getDeviceId();
      // A short id returns "" without caching, so this check repeats on every call.
      if (deviceId.length() < 6)
        return ""; 
      // For example, "abc123456789" gives "456789".
      shortId = deviceId.substring(deviceId.length() - 6);
      this.cachedShortId = shortId;
    } 
    return shortId;
  }

  public static final class Companion {
    private Companion() {}
  }
}
