package speed.detection.tool.entity;

/**
 * Download progress of the speed test: bytes in all, bytes read, and bytes per second.
 */
public class Info {
  public long totalByte;
  public long hadfinishByte;
  public long speed;
}
