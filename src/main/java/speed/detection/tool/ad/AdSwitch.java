/*
 * Stores one flag in the private "ad_switch" preferences file, fetching the file through App's
 * instance on each call.
 */
package speed.detection.tool.ad;

import android.content.Context;
import android.content.SharedPreferences;

import speed.detection.tool.App;

/**
 * The personalised-recommendation setting, kept in SharedPreferences. It starts enabled.
 */
public class AdSwitch {
    private static final String KEY = "personalized";

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("ad_switch", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalizedEnabled() {
        // An unset key reads as true, so the setting stays on until turned off.
        return prefs().getBoolean(KEY, true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY, enabled).apply();
    }
}
