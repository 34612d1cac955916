/*
 * Entry screen that starts MainActivity and finishes itself at once, so Back from the main screen
 * does not return here.
 */
package speed.detection.tool.activity;

import android.content.Intent;

import speed.detection.tool.MainActivity;
import speed.detection.tool.base.BaseActivity;

import wsr.mzuav.hxtykh.R;

/**
 * Opens the main screen and closes.
 */
public class LauncherActivity extends BaseActivity {
  @Override
  protected int getLayoutId() {
    return R.layout.activity_start_ui;
  }

  @Override
  protected void initView() {
    startActivity(new Intent(activity, MainActivity.class));
    finish();
  }
}
