/*
 * Models a Wi-Fi network's security as one of three final nested subclasses. Open carries an SSID
 * and a captive-portal flag, while WPA2 and WPA3 also carry a passphrase. Each subclass answers
 * isCaptive and getSsid from its own fields, and compares, hashes and prints by value, so
 * instances of the same subclass with the same fields are equal. Instances of different subclasses
 * are never equal, even when their fields match, because each equals checks for its own exact
 * class.
 */
package app.imaging2;




import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class WifiSecurity {

    public WifiSecurity() {
    }

    /**
     * Takes a marker that the subclasses always pass as null; it does the same as the no-argument
     * constructor.
     */
    public WifiSecurity(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public abstract boolean isCaptive();

    public abstract String getSsid();

    public static final class Open extends WifiSecurity {

        public final String ssid;
        public final boolean captive;


        public Open(String ssid, boolean captive) {
            super(null);
            // A null ssid throws at construction, which keeps hashCode from failing later.
            Intrinsics.checkNotNullParameter(ssid, "ssid");
            this.ssid = ssid;
            this.captive = captive;
        }

        @Override
        public boolean isCaptive() {
            return this.captive;
        }

        @Override
        public String getSsid() {
            return this.ssid;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Open)) {
                return false;
            }
            Open otherOpen = (Open) other;
            if (!Intrinsics.areEqual(this.ssid, otherOpen.ssid)) {
                return false;
            }
            // captive takes part in equality, so the same SSID with a different captive flag is a
            // different value.
            if (this.captive != otherOpen.captive) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.ssid.hashCode() * 31;
            int c = this.captive ? 1 : 0;
            // captive adds 1 to the hash when true; for example, an ssid hash of 10 gives 310 when
            // open and 311 when captive.
            return result + (c != 0 ? 1 : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("Open(ssid=").append(this.ssid).append(", captive=").append(this.captive).append(')').toString();
        }
    }

    public static final class WPA2 extends WifiSecurity {
        public final String ssid;
        public final boolean captive;

        public final String passphrase;

        public WPA2(String ssid, boolean captive, String passphrase) {
            super(null);
            Intrinsics.checkNotNullParameter(ssid, "ssid");
            // Both strings are checked because hashCode calls both of them.
            Intrinsics.checkNotNullParameter(passphrase, "passphrase");
            this.ssid = ssid;
            this.captive = captive;
            this.passphrase = passphrase;
        }

        @Override
        public boolean isCaptive() {
            return this.captive;
        }

        @Override
        public String getSsid() {
            return this.ssid;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WPA2)) {
                return false;
            }
            // A WPA3 with identical fields is not an instance of WPA2, so comparing it here
            // returns false.
            WPA2 wifi = (WPA2) other;
            if (!Intrinsics.areEqual(this.ssid, wifi.ssid)) {
                return false;
            }
            if (this.captive != wifi.captive) {
                return false;
            }
            if (!Intrinsics.areEqual(this.passphrase, wifi.passphrase)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.ssid.hashCode() * 31;
            int c = this.captive ? 1 : 0;
            // The hash is ((ssid*31)+captive)*31+passphrase, where captive counts as 1 or 0; for
            // example, an ssid hash of 10, captive true and a passphrase hash of 5 give
            // 311*31+5=9646.
            return ((result + (c != 0 ? 1 : 0)) * 31) + this.passphrase.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("WPA2(ssid=").append(this.ssid).append(", captive=").append(this.captive)
                    .append(", passphrase=").append(this.passphrase).append(')').toString();
        }
    }

    public static final class WPA3 extends WifiSecurity {
        public final String ssid;
        public final boolean captive;

        public final String passphrase;

        /**
         * Same fields and null rules as WPA2, but a distinct type, so a WPA2 and a WPA3 with equal
         * fields never compare equal.
         */
        public WPA3(String ssid, boolean captive, String passphrase) {
            super(null);
            Intrinsics.checkNotNullParameter(ssid, "ssid");
            Intrinsics.checkNotNullParameter(passphrase, "passphrase");
            this.ssid = ssid;
            this.captive = captive;
            this.passphrase = passphrase;
        }

        @Override
        public boolean isCaptive() {
            return this.captive;
        }

        @Override
        public String getSsid() {
            return this.ssid;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WPA3)) {
                return false;
            }
            WPA3 wifi = (WPA3) other;
            if (!Intrinsics.areEqual(this.ssid, wifi.ssid)) {
                return false;
            }
            if (this.captive != wifi.captive) {
                return false;
            }
            if (!Intrinsics.areEqual(this.passphrase, wifi.passphrase)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.ssid.hashCode() * 31;
            int c = this.captive ? 1 : 0;
            // Uses the same formula as WPA2, so equal fields across the two types give equal
            // hashes even though equals separates them.
            return ((result + (c != 0 ? 1 : 0)) * 31) + this.passphrase.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("WPA3(ssid=").append(this.ssid).append(", captive=").append(this.captive)
                    .append(", passphrase=").append(this.passphrase).append(')').toString();
        }
    }
}
