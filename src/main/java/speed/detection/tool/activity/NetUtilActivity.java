/*
 * Container screen for network tools: start packs the tool type into the intent, and initView
 * reads it back to pick the title and fragment.
 */
package speed.detection.tool.activity;

import android.content.Context;
import android.content.Intent;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.ad.AdActivity;
import speed.detection.tool.fragment.InterFragment;

import wsr.mzuav.hxtykh.R;

/**
 * Hosts a network tool page chosen by type: 0 is the speed test.
 */
public class NetUtilActivity extends AdActivity {

  /**
   * Open the screen through this method so the extra key matches the one initView reads.
   */
  public static void start(Context context, int type) {
    Intent intent = new Intent(context, NetUtilActivity.class);
    intent.putExtra("type", type);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_container;
  }

  @Override
  protected void initView() {
    QMUITopBarLayout topbar = findViewById(R.id.topbar);
    topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
    // A missing extra defaults to 0, the speed test.
    if (getIntent().getIntExtra("type", 0) == 0) {
      topbar.setTitle("网络测速");
      getSupportFragmentManager().beginTransaction().replace(R.id.container, new InterFragment()).commit();
    }
  }
}
