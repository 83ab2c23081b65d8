// Stand-in for the licence list screen's click host of Play services' open-source licences
// (play-services-oss-licenses is not on Maven Central): the list screen that opens a licence.
package com.google.android.gms.oss.licenses;

public final class b_2 {
    public final OssLicensesMenuActivity a;

    public b_2(OssLicensesMenuActivity a) {
        this.a = a;
    }
}
