package speed.detection.tool.ad;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's loader: no ad SDK is here, so loading does nothing.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
    }

    public void loadAd(boolean show) {
    }
}
