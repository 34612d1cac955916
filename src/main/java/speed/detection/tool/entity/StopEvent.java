/*
 * An empty marker event; FbFragment subscribes to it through EventBus to end a running recording.
 */
package speed.detection.tool.entity;

public class StopEvent {

  public StopEvent() {
  }
}
