/*
 * Shows the profile page: a title bar, a feed ad, links to the ICP, feedback and privacy screens,
 * and a toggle for personalized recommendations whose state lives in AdSwitch. initData sets the
 * toggle's icon from AdSwitch, and each click keeps the icon in step with the setting.
 */
package speed.detection.tool.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.activity.AdviceActivity;
import speed.detection.tool.activity.IcpActivity;
import speed.detection.tool.activity.PrivacyActivity;
import speed.detection.tool.ad.AdFragment;
import speed.detection.tool.ad.AdSwitch;

import wsr.mzuav.hxtykh.R;

public class MineFragment extends AdFragment {

    @BindView(R.id.topBar) QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice) ImageView qib_user_notice;
    @BindView(R.id.fl_feed) FrameLayout flFeed;
    @BindView(R.id.tv_provider) TextView tvProvider;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        topBar.setTitle("我的").setTextColor(Color.BLACK);
        // The icon mirrors the stored setting when the page is built, since the image view itself
        // keeps no state.
        qib_user_notice.setImageResource(AdSwitch.isPersonalizedEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        showFeedAd(flFeed);
    }

    public MineFragment() {
        // Required empty public constructor
    }



    /**
     * One handler serves all five clickable views and picks the action by id; an unlisted id does
     * nothing.
     */
    @OnClick({R.id.qib_user_notice, R.id.tv_provider, R.id.qib_advice, R.id.qib_private, R.id.qib_user})
    public void viewClick(View v){
        switch (v.getId()){
            case R.id.tv_provider:
                startActivity(new Intent(activity, IcpActivity.class));
                break;
            case R.id.qib_advice:
                startActivity(new Intent(activity, AdviceActivity.class));
                break;
            case R.id.qib_private:
                // PrivacyActivity receives 0 for the privacy entry and 1 for the user entry.
                PrivacyActivity.start(activity,0);
                break;
            case R.id.qib_user:
                PrivacyActivity.start(activity,1);
                break;
            case R.id.qib_user_notice:
                // Each tap reads the current setting, then writes its opposite and shows the
                // matching icon and toast.
                if (AdSwitch.isPersonalizedEnabled()){
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSwitch.setPersonalizedEnabled(false);
                    Toast.makeText(activity,"个性化推荐已关闭",Toast.LENGTH_SHORT).show();
                }else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSwitch.setPersonalizedEnabled(true);
                    Toast.makeText(activity,"个性化推荐已开启",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
