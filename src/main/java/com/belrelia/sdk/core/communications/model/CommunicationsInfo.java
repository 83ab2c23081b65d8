/*
 * Holds a communication opt-in record that Gson maps by the listed JSON keys. Equality and hashing
 * depend only on the opt-in type and communication type, so the device, record id and active flag
 * do not affect set or map lookups.
 */
package com.belrelia.sdk.core.communications.model;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class CommunicationsInfo {

        @SerializedName("axsUserCommunicationId")
        public Integer axsUserCommunicationId = null;

        @SerializedName("optinTypeId")
        public int optinTypeId = 0;

        @SerializedName("communicationTypeId")
        public int communicationTypeId = 0;

        @SerializedName("deviceId")
        public String deviceId = null;

        @SerializedName("isActive")
        public Boolean isActive = false;

        public CommunicationsInfo(int optinTypeId, int communicationTypeId, String deviceId) {
                this.optinTypeId = optinTypeId;
                this.communicationTypeId = communicationTypeId;
                this.deviceId = deviceId;
        }

        @Override
        public boolean equals(Object obj) {
                // super.equals is Object identity, which gives a fast path for the same instance.
                if(super.equals(obj)) {
                        return true;
                } else if (obj instanceof CommunicationsInfo){
                        CommunicationsInfo that = (CommunicationsInfo)obj;
                        // deviceId and isActive are ignored, so records for different devices with
                        // the same two type ids compare equal.
                        return (that.optinTypeId == this.optinTypeId && that.communicationTypeId == this.communicationTypeId);
                }
                return false;
        }

        @Override
        public int hashCode() {
                // This matches equals by using the same two ids; for example, optinTypeId 2 and
                // communicationTypeId 3 hash to 31*2+3 = 65.
                return 31 * optinTypeId + communicationTypeId;
        }
}
