/*
 * Turns the flashlight on and off from one button and shows the state in the UI. The button's
 * image level holds the state: 2 means off and 1 means on. A tap checks the camera permission,
 * then toggleFlashlight asks FlashlightController to switch, and updateFlashlightUi shows or hides
 * view m and flips the level. Views come from a per-view cache that onDestroyView clears.
 */
package speed.detection.tool.fragment;

import android.Manifest;
import android.view.View;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.quexin.pickmedialib.permission.PermissionHelper;

import d.c.a.j0;

import java.util.LinkedHashMap;
import java.util.Map;

import speed.detection.tool.ad.AdFragment;
import speed.detection.tool.util.FlashlightController;

import wsr.mzuav.hxtykh.R;

/**
 * 手电筒 Fragment
 */
public final class FlashlightFragment extends AdFragment {

  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_flashlight;
  }

  @Override
  protected void initViews() {
    super.initViews();
    QMUIAlphaImageButton btnSwitch = (QMUIAlphaImageButton) findCachedView(R.id.i);
    // Level 2 is the starting off state that toggleFlashlight reads on the first tap.
    btnSwitch.setImageLevel(2);
    btnSwitch.setOnClickListener(v -> checkCameraPermission());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }
  /**
   * 点击开关按钮
   */
  private void checkCameraPermission(){
    if (j0.f(context, Manifest.permission.CAMERA)){
      toggleFlashlight();
    }else {
      PermissionHelper.request(activity, "手电筒", this::onCameraPermissionGranted, Manifest.permission.CAMERA);
    }

  }

  /**
   * 通过权限访问
   */
  private void onCameraPermissionGranted(){
    toggleFlashlight();
  }

  /**
   * 开关手电筒
   */
  private void toggleFlashlight(){
    QMUIAlphaImageButton btnSwitch = (QMUIAlphaImageButton) findCachedView(R.id.i);
    // Level 2 (off) makes this tap request on; any other level requests off.
    final boolean on = btnSwitch.getDrawable().getLevel() == 2;
    FlashlightController.getInstance()
        .switchFlashlight(on, result -> updateFlashlightUi(on, FlashlightFragment.this,result));
  }

  /**
   * 更新显示UI
   */
  private void updateFlashlightUi(boolean on, FlashlightFragment fragment, boolean result){
    if (on){
      // runOnUiThread makes the view changes run on the main thread, whatever thread the
      // controller calls back on. requireActivity throws if the fragment is no longer attached.
      fragment.requireActivity().runOnUiThread(() -> {
        View view = fragment.findCachedView(R.id.m);
        view.setVisibility(View.VISIBLE);
        QMUIAlphaImageButton btnSwitch = (QMUIAlphaImageButton) fragment.findCachedView(R.id.i);
        btnSwitch.setImageLevel(1);
      });
    }else {
      fragment.requireActivity().runOnUiThread(() -> {
        View view = fragment.findCachedView(R.id.m);
        view.setVisibility(View.GONE);
        QMUIAlphaImageButton btnSwitch = (QMUIAlphaImageButton) fragment.findCachedView(R.id.i);
        btnSwitch.setImageLevel(2);
      });
    }
  }

  public void clearViewCache() {
    viewCache.clear();
  }

  /**
   * Returns null when there is no view or no such id; only views that are found get cached.
   */
  public View findCachedView(int id) {
    View v = viewCache.get(id);
    if (v==null){
      View view = getView();
      if (view!=null){
        v = view.findViewById(id);
        if (v != null){
          viewCache.put(id, v);
        }
      }
    }
    return v;
  }
}
