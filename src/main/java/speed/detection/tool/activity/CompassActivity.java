/*
 * Shows ZnzFragment in the shared container layout under a titled top bar whose back button
 * finishes the activity.
 */
package speed.detection.tool.activity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.ad.AdActivity;
import speed.detection.tool.fragment.ZnzFragment;

import wsr.mzuav.hxtykh.R;

/**
 * Hosts the compass page.
 */
public class CompassActivity extends AdActivity {
  @Override
  protected int getLayoutId() {
    return R.layout.activity_container;
  }

  @Override
  protected void initView() {
    QMUITopBarLayout topbar = findViewById(R.id.topbar);
    topbar.setTitle("指南针");
    topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
    // replace swaps out whatever the container holds, so only one compass fragment shows.
    getSupportFragmentManager().beginTransaction().replace(R.id.container, new ZnzFragment()).commit();
  }
}
