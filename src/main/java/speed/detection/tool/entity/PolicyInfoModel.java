/*
 * Wraps a response as a numeric code, a message and a PolicyInfoObjModel body. The constructor
 * fills msg with "" and obj with an empty body, so neither getter returns null before a setter
 * runs.
 */
package speed.detection.tool.entity;

import org.jetbrains.annotations.NotNull;

public final class PolicyInfoModel {
  private int code;
  private PolicyInfoObjModel obj;

  @NotNull
  private String msg;

  public PolicyInfoModel() {
    this.msg = "";
    this.obj = new PolicyInfoObjModel();
  }

  public final int getCode() {
    return this.code;
  }

  @NotNull
  public final String getMsg() {
    return this.msg;
  }

  @NotNull
  public final PolicyInfoObjModel getObj() {
    return this.obj;
  }

  public final void setCode(int code) {
    this.code = code;
  }

  public final void setMsg(@NotNull String msg) {
    this.msg = msg;
  }

  public final void setObj(@NotNull PolicyInfoObjModel policyInfoObjModel) {
    this.obj = policyInfoObjModel;
  }

  @NotNull
  public String toString() {
    // The nested obj prints through its own toString, which shows only its pageUrl.
    return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ')';
  }
}
