// Stand-in for Play services' open-source licences API entry point (play-services-oss-licenses is
// not on Maven Central): what the licence list loader is given to load with.
package com.google.android.gms.oss.licenses;

public class zzc {
}
