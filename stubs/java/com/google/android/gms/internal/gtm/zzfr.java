// Stand-in for Google Analytics' tracker configuration read from an XML resource
// (com.google.android.gms.internal.gtm.zzfr), used by AppController's inlined tracker set-up.
package com.google.android.gms.internal.gtm;

public class zzfr {

    public String trackingId;
}
