/*
 * Stores a name and password pair with a numeric id as a LitePal model, so instances can be saved
 * and queried through LitePalSupport. The no-argument constructor gives id 0 and empty strings.
 */
package speed.detection.tool.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.litepal.crud.LitePalSupport;

public final class PasswordInfo extends LitePalSupport {

  private long id;

  private String name;

  private String psw;


  public PasswordInfo() {
    // Mask 7 sets all three low bits, so id becomes 0 and name and psw become "". A fresh object's
    // @NotNull getters therefore return "" rather than null.
    this(0L, null, null, 7, null);
  }

  public PasswordInfo(long id, @NotNull String name, @NotNull String psw) {
    this.id = id;
    this.name = name;
    this.psw = psw;
  }

  // Every argument whose bit is set in mask is replaced by its default (0 or "").
  public PasswordInfo(long id, String name, String psw, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : psw);
  }

  public final long getId() {
    return id;
  }

  @NotNull
  public final String getName() {
    return name;
  }

  @NotNull
  public final String getPsw() {
    return psw;
  }

  public final void setId(long id) {
    this.id = id;
  }

  public final void setName(@NotNull String name) {
    this.name = name;
  }

  public final void setPsw(@NotNull String psw) {
    this.psw = psw;
  }
}
