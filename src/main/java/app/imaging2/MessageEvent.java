/*
 * Immutable value for one received event, made of its data, type and last event id, with equality
 * over all three fields.
 */
package app.imaging2;


import kotlin.jvm.internal.Intrinsics;



public final class MessageEvent {
    public final String data;
    public final String type;
    public final String lastEventId;

    /**
     * hashCode calls data and type directly, so both must be non-null; only lastEventId may be
     * null.
     */
    public MessageEvent(String str, String str2, String str3) {
        this.data = str;
        this.type = str2;
        this.lastEventId = str3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageEvent)) {
            return false;
        }
        MessageEvent messageEvent = (MessageEvent) obj;
        if (!Intrinsics.areEqual(this.data, messageEvent.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, messageEvent.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastEventId, messageEvent.lastEventId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is ((data*31)+type)*31+lastEventId, with a null id counting as 0, which keeps
        // it consistent with equals.
        int hashCode = this.data.hashCode() * 31;
        int hashCode2 = ((hashCode) + this.type.hashCode()) * 31;
        String str = this.lastEventId;
        return hashCode2 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        // The printed label is JGOMessageEvent, followed by the three fields in order.
        return new StringBuilder("JGOMessageEvent(data=").append(this.data).append(", type=").append(this.type)
                .append(", lastEventId=").append(this.lastEventId).append(')').toString();
    }
}
