package com.calreren.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The "requested_data_type" of a jgo_get_data payload names its data type. */
public class JGOSDKDataTypeTest {
    @Test
    public void findsTheTypeByItsJsonNameIgnoringCase() {
        assertEquals(JGOSDKDataType.SESSION_KEY, JGOSDKDataType.Companion.findByJsonName("session_key"));
        assertEquals(JGOSDKDataType.DEVICE_TOKEN, JGOSDKDataType.getDataType("Device_Token"));
    }

    @Test
    public void anUnknownNameGivesUnknown() {
        assertEquals(JGOSDKDataType.UNKNOWN, JGOSDKDataType.Companion.findByJsonName("loyalty_points"));
    }
}
