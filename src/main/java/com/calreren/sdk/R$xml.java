/*
 * Holds one compile-time int constant per XML resource identifier, each a distinct value read
 * through the class name.
 */
package com.calreren.sdk;

public final class R$xml {
  public static final int accessory_filter=0x7f160000;

  public static final int image_share_filepaths=0x7f160002;

  public static final int calreren_security_config=0x7f160003;

  public static final int standalone_badge=0x7f160004;

  public static final int standalone_badge_gravity_bottom_end=0x7f160005;

  public static final int standalone_badge_gravity_bottom_start=0x7f160006;

  public static final int standalone_badge_gravity_top_start=0x7f160007;

  public static final int standalone_badge_offset=0x7f160008;

  /**
   * Private, so no instance can be created; callers only read the static fields.
   */
  private R$xml() {
  }
}
