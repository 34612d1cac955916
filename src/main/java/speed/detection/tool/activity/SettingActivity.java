/*
 * Settings screen with a personalised-recommendation toggle, entries for feedback, the privacy
 * policy and the user agreement, an optional provider label and a feed ad. initView sets the
 * toggle icon from AdSwitch's current state and shows the toggle only when the channel string is
 * xiaomi or baidu. viewClick is reached through the binding's click listeners. It flips the
 * AdSwitch flag and the icon together, opens FeedbackActivity, or opens PrivacyActivity with type
 * 0 or 1.
 */
package speed.detection.tool.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.ad.AdActivity;
import speed.detection.tool.ad.AdSwitch;

import wsr.mzuav.hxtykh.R;

public class SettingActivity extends AdActivity {
  @BindView(R.id.topBar)
  QMUITopBarLayout topBar;

  @BindView(R.id.qib_user_notice)
  ImageView qib_user_notice;

  @BindView(R.id.fl_feed)
  FrameLayout flFeed;

  public SettingActivity() {
  }

  /**
   * Empty by default, which keeps tvProvider hidden in initView.
   */
  private String providerText = "";

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_setting_ui;
  }

  @Override
  protected void initView() {
    topBar.setTitle("我的").setTextColor(Color.WHITE);
    topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

    // The icon is set from the stored state each time the screen is built, so it matches the
    // current setting.
    qib_user_notice.setImageResource(AdSwitch.isPersonalizedEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
    if (getString(R.string.channel).equals("xiaomi") || getString(R.string.channel).equals("baidu")) {
      qib_user_notice.setVisibility(View.VISIBLE);
    } else {
      qib_user_notice.setVisibility(View.GONE);
    }

    if (TextUtils.isEmpty(providerText)) {
      tvProvider.setVisibility(View.GONE);
    } else {
      tvProvider.setVisibility(View.VISIBLE);
      tvProvider.setText(providerText);
    }

    showFeedAd(flFeed);
  }

  private void onBackClick(View v) {
    finish();
  }

  @BindView(R.id.tv_provider)
  TextView tvProvider;

  @OnClick({R.id.qib_user_notice, R.id.qib_advice, R.id.qib_private, R.id.qib_user})
  public void viewClick(View view) {
    switch (view.getId()) {
      case R.id.qib_user_notice:
        // Reads the current flag and writes its opposite, changing the icon in the same branch so
        // the two stay in step.
        if (AdSwitch.isPersonalizedEnabled()) {
          qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
          AdSwitch.setPersonalizedEnabled(false);
          Toast.makeText(activity, "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
        } else {
          qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
          AdSwitch.setPersonalizedEnabled(true);
          Toast.makeText(activity, "个性化推荐已开启", Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.qib_advice:
        startActivity(new Intent(activity, FeedbackActivity.class));
        break;
      case R.id.qib_private:
        // Type 0 selects the privacy policy in PrivacyActivity, and 1 selects the user agreement.
        PrivacyActivity.start(activity, 0);
        break;
      case R.id.qib_user:
        PrivacyActivity.start(activity, 1);
        break;
    }
  }
}
