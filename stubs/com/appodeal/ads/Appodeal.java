package com.appodeal.ads;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Appodeal ad SDK, which no registry serves. A code is a set of ad types, one
 * bit each; only cache loads ads, one of each type that initialize named, and show "shows" one as
 * a log line and uses it up.
 */
public class Appodeal {
    private static int initialized;
    private static int loaded;

    public static void disableLocationPermissionCheck() {
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
        initialized = adTypes;
    }

    /**
     * Both arguments are ignored: ads load only through cache, unlike Appodeal, which caches
     * automatically unless this turns it off.
     */
    public static void setAutoCache(int adTypes, boolean enabled) {
    }

    public static void cache(Activity activity, int adTypes) {
        loaded |= adTypes & initialized;
    }

    public static boolean isLoaded(int adTypes) {
        return (loaded & adTypes) != 0;
    }

    public static boolean show(Activity activity, int adTypes) {
        int ad = Integer.lowestOneBit(loaded & adTypes);
        if (ad == 0) {
            return false;
        }
        loaded &= ~ad;
        Log.i("Appodeal", "ad of type " + ad + " shown on " + activity.getClass().getSimpleName());
        return true;
    }
}
