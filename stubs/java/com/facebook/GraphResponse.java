// Stand-in for the Facebook SDK (sign-in and sharing can't run here).
package com.facebook;

public final class GraphResponse {}
