/*
 * Assigns TestRulerActivity's bannerView, sv and topBar fields from the layout by id.
 * findRequiredViewAsType throws, naming the field, if a view is absent or not of the expected
 * type. These fields are therefore non-null once binding succeeds, and no click listeners are
 * attached.
 */
package speed.detection.tool.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.view.ruler.ScaleView;

import wsr.mzuav.hxtykh.R;

public class TestRulerActivity_ViewBinding implements Unbinder {
  @UiThread
  public TestRulerActivity_ViewBinding(TestRulerActivity target, View source) {
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScaleView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
