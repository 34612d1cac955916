/*
 * Reads the current Wi-Fi connection once in initView and writes its name, signal, link speed and
 * IPv4 address into text views; the mode extra set by start only changes the title.
 */
package speed.detection.tool.activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.ad.AdActivity;

import wsr.mzuav.hxtykh.R;

/**
 * The connected Wi-Fi's name, signal, link speed and address. Mode 1 is titled as the speed-up
 * page, mode 2 as the signal page.
 */
public class WifijsActivity extends AdActivity {

  public static void start(Context context, int mode) {
    Intent intent = new Intent(context, WifijsActivity.class);
    intent.putExtra("mode", mode);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_wifijs;
  }

  @Override
  protected void initView() {
    QMUITopBarLayout topbar = findViewById(R.id.topbar);
    // Only mode 2 picks the signal title; a missing extra defaults to 1.
    topbar.setTitle(getIntent().getIntExtra("mode", 1) == 2 ? "信号增强" : "WiFi加速");
    topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
    WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    WifiInfo info = wifiManager.getConnectionInfo();
    int ip = info.getIpAddress();
    ((TextView) findViewById(R.id.tv_name)).setText(info.getSSID().replace("\"", ""));
    ((TextView) findViewById(R.id.tv_level)).setText(WifiManager.calculateSignalLevel(info.getRssi(), 5) + "/4（" + info.getRssi() + " dBm）");
    ((TextView) findViewById(R.id.tv_speed)).setText(info.getLinkSpeed() + " Mbps");
    ((TextView) findViewById(R.id.tv_address)).setText((ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff));
    showBanner(findViewById(R.id.bannerView));
  }
}
