// Stand-in for RxHttp's request factory (not served): starts a form POST to ApiConfig.baseUrl + path.
package h.f.i;

import speed.detection.tool.entity.ApiConfig;

public class p {
    public static r n(String path) {
        return new r(ApiConfig.baseUrl + path);
    }
}
