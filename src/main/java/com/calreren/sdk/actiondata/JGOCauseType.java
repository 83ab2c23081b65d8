/*
 * Lists the reasons a trigger can fire and maps each to its lowercase text form. The mapping goes
 * through a table filled once when the enum class initializes. The text differs from the constant
 * names in places, e.g. CT_APP_LAUNCH is start, CT_PULL_TO_REFRESH is pull and CT_TIMER_FIRED is
 * timer_fire, so the table rather than name() gives the value.
 */
package com.calreren.sdk.actiondata;

import java.util.HashMap;

/**
* The cause_type attribute in markup's trigger node is provided as a direct indication of why the
* call is being made.
*/
public enum JGOCauseType {
    /**
  * unknown
  */
    CT_UNKNOWN,

    /**
  * start
  */
    CT_APP_LAUNCH,

    /**
  * button_press
  */
    CT_BUTTON_PRESS,

    /**
  * force_upgrade
  */
    CT_FORCE_UPGRADE,

    /**
  * orientation
  */
    CT_ORIENTATION,

    /**
  * preview
  */
    CT_PREVIEW,

    /**
  * form
  */
    CT_FORM,

    /**
  * pull
  */
    CT_PULL_TO_REFRESH,

    /**
  * push
  */
    CT_PUSH,

    /**
  * server
  */
    CT_SERVER,

    /**
  * swipe_left
  */
    CT_SWIPE_LEFT,

    /**
  * swipe_right
  */
    CT_SWIPE_RIGHT,

    /**
  * shake
  */
    CT_SHAKE,

    /**
  * tapcentive
  */
    CT_TAPCENTIVE,

    /**
  * timer_fire
  */
    CT_TIMER_FIRED,

    /**
  * ttl
  */
    CT_TTL,

    /**
  * voice
  */
    CT_VOICE,

    /**
  * unity
  */
    CT_UNITY,

    /**
  * url_scheme
  */
    CT_URL_SCHEME,

    /**
  * webview
  */
    CT_WEBVIEW,

    /**
  * nfc
  */
    CT_NFC;

    public static final Companion Companion = new Companion();
    /**
     * Filled by the static block below and only read afterwards; each of the 21 constants has an
     * entry.
     */
    private static final HashMap<JGOCauseType, String> sCauseTypeMappings = new HashMap<>();

    static {
        sCauseTypeMappings.put(CT_APP_LAUNCH, "start");
        sCauseTypeMappings.put(CT_BUTTON_PRESS, "button_press");
        sCauseTypeMappings.put(CT_FORCE_UPGRADE, "force_upgrade");
        sCauseTypeMappings.put(CT_ORIENTATION, "orientation");
        sCauseTypeMappings.put(CT_PREVIEW, "preview");
        sCauseTypeMappings.put(CT_PULL_TO_REFRESH, "pull");
        sCauseTypeMappings.put(CT_PUSH, "push");
        sCauseTypeMappings.put(CT_SERVER, "server");
        sCauseTypeMappings.put(CT_FORM, "form");
        sCauseTypeMappings.put(CT_SWIPE_LEFT, "swipe_left");
        sCauseTypeMappings.put(CT_SWIPE_RIGHT, "swipe_right");
        sCauseTypeMappings.put(CT_SHAKE, "shake");
        sCauseTypeMappings.put(CT_TAPCENTIVE, "tapcentive");
        sCauseTypeMappings.put(CT_TIMER_FIRED, "timer_fire");
        sCauseTypeMappings.put(CT_TTL, "ttl");
        sCauseTypeMappings.put(CT_VOICE, "voice");
        sCauseTypeMappings.put(CT_UNITY, "unity");
        sCauseTypeMappings.put(CT_URL_SCHEME, "url_scheme");
        sCauseTypeMappings.put(CT_WEBVIEW, "webview");
        // CT_UNKNOWN is mapped explicitly to the same text the lookup falls back to.
        sCauseTypeMappings.put(CT_UNKNOWN, "unknown");
        sCauseTypeMappings.put(CT_NFC, "nfc");
    }

    public static final class Companion {
        /**
   * Maps a cause type to a well known string
   */
        public final String toWireName(JGOCauseType causeType) {
            // HashMap accepts a null key, so a null causeType finds no entry and yields unknown
            // instead of null.
            String wireName = sCauseTypeMappings.get(causeType);
            return wireName == null ? "unknown" : wireName;
        }
    }
}
