package speed.detection.tool.entity;

public class ApiConfig {
 /**
  * Paths below have no leading slash, and this base ends with one.
  */
 public final static String baseUrl = "http://service.example/m/";
 public final static String getPolicyInfo ="api/getPolicyInfo";
 public final static String queryConfigByKey = "api/queryConfigByKey";
}
