/*
 * Entry point that routes to LauncherActivity once the agreement is settled. When showIfNeeded
 * returns false, LauncherActivity starts at once. When it returns true, the callback decides:
 * refusing just closes this screen, and agreeing starts LauncherActivity and then closes this one.
 */
package speed.detection.tool.activity;

import android.content.Intent;

import speed.detection.tool.base.BaseActivity;
import speed.detection.tool.view.AgreementDialog;

import wsr.mzuav.hxtykh.R;

public class StartActivity extends BaseActivity {
  @Override
  protected int getLayoutId() {
    return R.layout.activity_start_ui;
  }

  @Override
  protected void initView() {
    if (!AgreementDialog.showIfNeeded(StartActivity.this, new AgreementDialog.Callback() {
      @Override
      public void onRefuse() {//拒绝
        finish();
      }

      @Override
      public void onAgree() {
        startActivity(new Intent(activity, LauncherActivity.class));
        finish();
      }

    })) {
      startActivity(new Intent(StartActivity.this, LauncherActivity.class));
      finish();
    }
  }


}
