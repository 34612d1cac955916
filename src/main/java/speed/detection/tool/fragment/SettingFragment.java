/*
 * Builds the settings page: feedback and privacy links, a personalized-recommendation toggle
 * backed by AdSwitch, an ICP label and a feed ad. initData sets each view's state before the feed
 * ad is requested, and viewClick handles taps by view id.
 */
package speed.detection.tool.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.activity.FeedbackActivity;
import speed.detection.tool.activity.PrivacyActivity;
import speed.detection.tool.ad.AdFragment;
import speed.detection.tool.ad.AdSwitch;

import wsr.mzuav.hxtykh.R;

public class SettingFragment extends AdFragment {

    @BindView(R.id.topBar) QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice) ImageView qib_user_notice;
    @BindView(R.id.fl_feed) FrameLayout flFeed;
    @BindView(R.id.tv_provider) TextView tvProvider;

    /**
     * Shown in tvProvider as is; an empty value hides the label instead.
     */
    private String icpNumber = "粤ICP备00000000号-1";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initData() {
        // The icon is set from the stored setting whether or not the toggle is then shown.
        qib_user_notice.setImageResource(AdSwitch.isPersonalizedEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // The toggle is shown only when the channel string resource equals one of the two names
        // compared here; every other channel hides it.
        if ("xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }


        if (TextUtils.isEmpty(icpNumber)) {
            tvProvider.setVisibility(View.GONE);
        } else {
            tvProvider.setVisibility(View.VISIBLE);
            tvProvider.setText(icpNumber);
        }

        showFeedAd(flFeed);
    }

    /**
     * tv_provider is not listed, so the ICP label on this page takes no clicks.
     */
    @OnClick({R.id.qib_advice, R.id.qib_private, R.id.qib_user, R.id.qib_user_notice})
    public void viewClick(View v){
        switch (v.getId()) {
            case R.id.qib_advice:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_private:
                // PrivacyActivity gets 0 for the privacy entry and 1 for the user entry, as the
                // case ids show.
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.qib_user:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.qib_user_notice:
                // Each tap writes the opposite of the current setting and shows the matching icon
                // and toast.
                if (AdSwitch.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSwitch.setPersonalizedEnabled(false);
                    Toast.makeText(getActivity(),"个性化推荐已关闭",Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSwitch.setPersonalizedEnabled(true);
                    Toast.makeText(getActivity(),"个性化推荐已开启",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
