package speed.detection.tool.b;

import android.app.Application;

/**
 * Stand-in for the ad SDK's start: no ad SDK is here, so there is nothing to start.
 */
public class SdkInitializer {
    public static void init(Application app) {
    }
}
