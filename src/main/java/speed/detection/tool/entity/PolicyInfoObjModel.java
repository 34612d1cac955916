/*
 * Holds the body of a policy response: channel id, name and type, a creation date, a page URL,
 * content and a uid as strings, plus an int id. The constructor sets every string field to "", so
 * a freshly built object meets its @NotNull markers while id stays 0. Getters and setters read and
 * write the fields directly, with no checking or conversion.
 */
package speed.detection.tool.entity;

import org.jetbrains.annotations.NotNull;

public final class PolicyInfoObjModel {
  @NotNull
  private String channelId;

  @NotNull
  private String channelName;

  @NotNull
  private String channelType;

  @NotNull
  private String createDate;
  /**
   * The only non-string field; it has no constructor default and so starts at 0.
   */
  private int id;

  @NotNull
  private String pageUrl;

  @NotNull
  private String privContent;

  @NotNull
  private String privUid;

  public PolicyInfoObjModel() {
    this.privUid = "";
    this.privContent = "";
    this.channelId = "";
    this.channelName = "";
    this.channelType = "";
    this.pageUrl = "";
    this.createDate = "";
  }

  @NotNull
  public final String getChannelId() {
    return this.channelId;
  }

  @NotNull
  public final String getChannelName() {
    return this.channelName;
  }

  @NotNull
  public final String getChannelType() {
    return this.channelType;
  }

  @NotNull
  public final String getCreateDate() {
    return this.createDate;
  }

  public final int getId() {
    return this.id;
  }

  @NotNull
  public final String getPageUrl() {
    return this.pageUrl;
  }

  @NotNull
  public final String getPrivContent() {
    return this.privContent;
  }

  @NotNull
  public final String getPrivUid() {
    return this.privUid;
  }

  public final void setChannelId(@NotNull String channelId) {
    this.channelId = channelId;
  }

  public final void setChannelName(@NotNull String channelName) {
    this.channelName = channelName;
  }

  public final void setChannelType(@NotNull String channelType) {
    this.channelType = channelType;
  }

  public final void setCreateDate(@NotNull String createDate) {
    this.createDate = createDate;
  }

  public final void setId(int id) {
    this.id = id;
  }

  public final void setPageUrl(@NotNull String pageUrl) {
    this.pageUrl = pageUrl;
  }

  public final void setPrivContent(@NotNull String privContent) {
    this.privContent = privContent;
  }

  public final void setPrivUid(@NotNull String privUid) {
    this.privUid = privUid;
  }

  @NotNull
  public String toString() {
    // Prints only pageUrl, so logs of this object or of an enclosing PolicyInfoModel leave out the
    // content, uid, channel fields and date.
    return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
  }
}
