/*
 * A mutable name and description pair; the no-argument constructor goes through the mask
 * constructor so both fields start as "".
 */
package speed.detection.tool.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HardwareInfo {
  private String desc;
  private String name;

  public HardwareInfo() {
    // Mask 3 sets bits 1 and 2, so name and desc both become "" rather than null.
    this(null, null, 3, null);
  }

  public HardwareInfo(String name, String desc) {
    this.name = name;
    this.desc = desc;
  }

  // Every argument whose bit is set in mask is replaced by "".
  public HardwareInfo(String name, String desc, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : desc);
  }

  public final String getDesc() {
    return desc;
  }

  public final String getName() {
    return name;
  }

  public final void setDesc(String desc) {
    this.desc = desc;
  }

  public final void setName(String name) {
    this.name = name;
  }
}
