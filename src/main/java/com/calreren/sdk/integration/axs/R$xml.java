/*
 * Holds int identifiers for XML resources as static final constants, so other code can refer to
 * each resource by name instead of its number.
 */
package com.calreren.sdk.integration.axs;

public final class R$xml {
  /**
   * The private constructor blocks instances, since the class only carries constants.
   */
  private R$xml() {
  }
  public static final int accessory_filter = 2132148224;

  public static final int image_share_filepaths = 2132148226;

  public static final int calreren_security_config = 2132148227;

  public static final int standalone_badge = 2132148228;

  public static final int standalone_badge_gravity_bottom_end = 2132148229;

  public static final int standalone_badge_gravity_bottom_start = 2132148230;

  public static final int standalone_badge_gravity_top_start = 2132148231;

  public static final int standalone_badge_offset = 2132148232;
}
