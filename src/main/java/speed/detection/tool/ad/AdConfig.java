/*
 * Process-wide ad settings kept in mutable static fields.
 */
package speed.detection.tool.ad;

public class AdConfig {
    public static boolean adClosed = false;
    public static int adType = 2;
    public static String umengAppKey = "umeng-app-key";
}
