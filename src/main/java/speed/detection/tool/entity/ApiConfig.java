package speed.detection.tool.entity;

public class ApiConfig {
 /**
  * Paths below have no leading slash, and this base ends with one.
  */
 public static String baseUrl = "http://service.example/m/";
 // Outside pages and files that the tools read; tests point them at a local server.
 public static String speedTestUrl = "https://www.apple.com/105/media/cn/iphone-x/2017/01df5b43-28e4-4848-bf20-490c34a926a7/films/feature/iphone-x-feature-cn-20170912_1280x720h.mp4";
 public static String ipLookupUrl = "https://ip.900cha.com/";
 public static String ipChachaUrl = "http://ip.chacha.cn/";
 public final static String getPolicyInfo ="api/getPolicyInfo";
 public final static String queryConfigByKey = "api/queryConfigByKey";
}
