/*
 * Holds an emotion image's url, format and uid, each starting as "", and builds a file name from
 * uid plus an extension chosen from the format text.
 */
package speed.detection.tool.entity;

import kotlin.text.StringsKt;

public final class EmotionEntity {

  private String big_url = "";
  private String format = "";
  private String uid = "";

  public final String getBig_url() {
    return big_url;
  }

  public final String getFormat() {
    return format;
  }

  public final String getImgName() {
    String format;
    // Checks run in order and are case-sensitive because ignoreCase is false. "image/gif" gives
    // uid + ".gif" and "jpeg" gives ".jpg", while "JPG", null or anything else gives ".png".
    if (this.format != null && StringsKt.contains(this.format, "gif", false)) {
      format = String.format("%s.gif", uid);
    }else if(this.format != null && (StringsKt.contains(this.format, "jpg", false) || StringsKt.contains(this.format,"jpeg",false))){
      format = String.format("%s.jpg", uid);
    }else {
      format = String.format("%s.png", uid);
    }
    return format;
  }

  public final String getUid() {
    return uid;
  }

  public final void setBig_url(String big_url) {
    this.big_url = big_url;
  }

  public final void setFormat(String format) {
    this.format = format;
  }

  public final void setUid(String uid) {
    this.uid = uid;
  }
}
