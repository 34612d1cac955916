/*
 * Maps the string resource R.string.channel to a numeric channel id through a fixed table of nine
 * entries. getValue returns null when the resource text is not one of the table's keys.
 */
package speed.detection.tool.entity;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

import speed.detection.tool.App;

import wsr.mzuav.hxtykh.R;

public final class ChannelIdConfig {
  public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

  private static final HashMap<String, Integer> values = MapsKt.hashMapOf(
      TuplesKt.to("huawei", 8),
      TuplesKt.to("vivo", 9),
      TuplesKt.to("xiaomi", 11),
      TuplesKt.to("oppo", 12),
      TuplesKt.to("tecent", 13),
      TuplesKt.to("wandoujia", 14),
      TuplesKt.to("three", 15),
      TuplesKt.to("baidu", 16),
      TuplesKt.to("meizu", 17)
  );

  private ChannelIdConfig() {

  }

  @Nullable
  public static final Integer getValue() {
    // HashMap.get compares with String.equals, so the match is exact and case-sensitive.
    return values.get(App.getInstance().getString(R.string.channel));
  }
}
