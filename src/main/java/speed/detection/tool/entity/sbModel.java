package speed.detection.tool.entity;

/**
 * A device found on the local network.
 */
public class sbModel {
  public String name;
  public String ip;

  public sbModel(String name, String ip) {
    this.name = name;
    this.ip = ip;
  }
}
