/*
 * Stores and reads the "tracking on" flag as a boolean in the settings preferences, defaulting to
 * false.
 */
package br.com.selteren.cpmtracking.bsbop.gps;

import android.content.Context;

import br.com.selteren.cpmtracking.bsbop.R;

/**
 * Whether GPS tracking is on, kept in the app's preferences.
 */
public class GpsUtils {
    static final String KEY_REQUESTING_LOCATION_UPDATES = "requestingLocationUpdates";

    public static boolean requestingLocationUpdates(Context context) {
        return context.getSharedPreferences(context.getString(R.string.SHAREDPREF_SETTINGS), Context.MODE_PRIVATE)
                .getBoolean(KEY_REQUESTING_LOCATION_UPDATES, false);
    }

    static void setRequestingLocationUpdates(Context context, boolean requestingLocationUpdates) {
        // commit writes synchronously, so a read that follows sees the new value.
        context.getSharedPreferences(context.getString(R.string.SHAREDPREF_SETTINGS), Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_REQUESTING_LOCATION_UPDATES, requestingLocationUpdates).commit();
    }
}
