/*
 * Ruler screen showing a ScaleView under a titled top bar with a back button, plus banner ads.
 */
package speed.detection.tool.activity;

import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.ad.AdActivity;
import speed.detection.tool.view.ruler.ScaleView;

import wsr.mzuav.hxtykh.R;

public class TestRulerActivity extends AdActivity {
  private Canvas canvas;

  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;

  @BindView(R.id.bannerView)
  FrameLayout bannerView;

  @BindView(R.id.sv)
  ScaleView sv;

  public TestRulerActivity() {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_test_ruler;
  }

  @Override
  protected void initView() {
    topBar.setTitle("直尺测量");
    topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

    canvas = new Canvas();
    sv.draw(canvas);

    // bannerView2 is not bound by ButterKnife, so it is looked up directly.
    showBannerAd(bannerView, findViewById(R.id.bannerView2));

  }

  private void onBackClick(View v) {
    finish();
  }
}
