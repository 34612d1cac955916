/*
 * A Serializable avatar record that names its image file from imgid when it has one and otherwise
 * from the resId number.
 */
package speed.detection.tool.entity;

import java.io.Serializable;

public final class HeadImgEntity implements Serializable {
  private String imgid = "";
  private boolean isEmotion;
  private int resId;
  private String thumb = "";

  public final String getImgName() {
    // A null or empty imgid falls back to resId, so resId 42 gives "42.png". A non-empty imgid
    // "a7" gives "a7.png" whatever resId holds.
    if (imgid == null || imgid.length() == 0) {
      return String.format("%d.png", resId);
    }

    return String.format("%s.png", imgid);
  }

  public final String getImgid() {
    return imgid;
  }

  public final int getResId() {
    return resId;
  }

  public final String getThumb() {
    return thumb;
  }

  public final boolean isEmotion() {
    return isEmotion;
  }

  public final void setEmotion(boolean isEmotion) {
    this.isEmotion = isEmotion;
  }

  public final void setImgid(String imgid) {
    this.imgid = imgid;
  }

  public final void setResId(int resId) {
    this.resId = resId;
  }

  public final void setThumb(String thumb) {
    this.thumb = thumb;
  }
}
