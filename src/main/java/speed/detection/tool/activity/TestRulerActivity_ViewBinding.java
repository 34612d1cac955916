package speed.detection.tool.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.view.ruler.ScaleView;

import wsr.mzuav.hxtykh.R;

public class TestRulerActivity_ViewBinding implements Unbinder {
  @UiThread
  public TestRulerActivity_ViewBinding(TestRulerActivity target, View source) {
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.sv = c.c(source, R.id.sv, "field 'sv'", ScaleView.class);
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
  }

}
