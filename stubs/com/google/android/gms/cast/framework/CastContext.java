// Stand-in for the Google Cast framework's context (com.google.android.gms.cast.framework.CastContext).
// Casting needs a device and Play services, neither of which this host has; no instance is handed out here.
package com.google.android.gms.cast.framework;

public class CastContext {

    private CastContext() {
    }
}
