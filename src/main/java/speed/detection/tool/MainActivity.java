/*
 * Main screen that hosts five fragment pages behind a bottom QMUI tab bar and shows ads. initView
 * runs three steps in order: fragments and pager first, then ads, then tabs. The tab segment is
 * attached to the pager before its tabs exist, and the tabs are then added by hand in the same
 * order as the fragments, so tab i shows page i. Pages change only through tab clicks because
 * swiping is turned off.
 */
package speed.detection.tool;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import speed.detection.tool.ad.AdActivity;
import speed.detection.tool.ad.AdConfig;
import speed.detection.tool.ad.AdManager;
import speed.detection.tool.base.BaseFragment;
import speed.detection.tool.entity.StopEvent;
import speed.detection.tool.fragment.HomeFrament;
import speed.detection.tool.fragment.InterFragment;
import speed.detection.tool.fragment.MineFragment;
import speed.detection.tool.fragment.ToolFragment;
import speed.detection.tool.fragment.ZnzFragment;

import wsr.mzuav.hxtykh.R;

public class MainActivity extends AdActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    /**
     * Fragment instances are created once per activity and handed to the pager adapter. Their
     * index order must match the tab order in initTabs.
     */
    private ArrayList<BaseFragment> fragments;

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new ToolFragment());
        fragments.add(new ZnzFragment());
        fragments.add(new InterFragment());
        fragments.add(new MineFragment());
        // Passing false means the adapter supplies no tab titles; the tabs come from initTabs
        // instead.
        tabSegment.setupWithViewPager(viewPager, false);
        tabSegment.setOnTabClickListener((tabView, index) -> {
            // Clicking any tab other than index 1, the tool library page, posts a StopEvent on the
            // default EventBus. Clicking index 1 posts nothing.
            if (index != 1) {
                EventBus.getDefault().post(new StopEvent());
            }
            // Returning false leaves the click to the segment's normal tab switching.
            return false;
        });
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With swiping off, the tab bar is the only way to change page.
        viewPager.setSwipeable(false);
    }

    private void initTabs() {
        // One builder is reused for all five tabs. Each block overwrites the drawables and text
        // before build, and any setting left unchanged carries over to the next tab.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1f);
        // The same 11sp size is used for the normal and selected states, so the label does not
        // resize on selection.
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 11), QMUIDisplayHelper.sp2px(this, 11));
        builder.setDynamicChangeIconColor(false);
        builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .setText("首页");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab1 = builder.build(this);

        builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .setText("工具库");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);

        builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                .setText("指南针");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab3 = builder.build(this);

        builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel))
                .setText("测速");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab4 = builder.build(this);


        builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel))
                .setText("我的");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab5 = builder.build(this);

        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        tabSegment.addTab(tab5);
        // Refreshes the segment so the five tabs added above are shown.
        tabSegment.notifyDataChanged();
    }

    private void initAds() {
        // When AdConfig.adClosed is set, nothing is loaded or shown. Otherwise the banner is
        // always shown, and ad type 2 also makes the shared AdManager load an ad for this
        // activity.
        if (!AdConfig.adClosed){
            if (AdConfig.adType == 2){
                AdManager adManager = AdManager.getInstance();
                // The shared manager is pointed at this activity before loadAd is called.
                adManager.setActivity(this);
                adManager.loadAd(false);
            }
            showBanner(bannerView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // A fade animation replaces the default transition into this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initFragments();
        initAds();
        initTabs();
    }

    /**
     * Serves the prebuilt fragment list. getItem returns the existing instances rather than
     * creating new ones, and the count follows the list size.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public MainPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
