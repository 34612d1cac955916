package speed.detection.tool;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.g.e_2;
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

/**
 * Main screen with five tabs over a pager and an optional banner.
 */
public class MainActivity extends AdActivity {

    @BindView
    QMUIViewPager viewPager;
    @BindView
    FrameLayout bannerView;
    @BindView
    QMUITabSegment tabSegment;
    private ArrayList<BaseFragment> fragments;

    private void initFragments() {
        // The fragment order fixes the page indices. It must match the order in which initTabs
        // adds the tabs.
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new ToolFragment());
        fragments.add(new ZnzFragment());
        fragments.add(new InterFragment());
        fragments.add(new MineFragment());
        tabSegment.M(viewPager, false);
        tabSegment.setOnTabClickListener((tabView, index) -> {
            // A click on any tab except index 1 posts a StopEvent on the default EventBus.
            if (index != 1) {
                EventBus.getDefault().l(new StopEvent());
            }
            return false;
        });
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Swiping is off, so pages change only through the tab segment.
        viewPager.setSwipeable(false);
    }

    private void initTabs() {
        QMUITabBuilder builder = tabSegment.G();
        builder.j(null, Typeface.DEFAULT_BOLD);
        builder.g(1f);
        builder.i(e_2.k(this, 11), e_2.k(this, 11));
        builder.b(false);
        builder
                .e(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .f(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .h("首页");
        builder.b(false);
        builder.k(false);
        QMUITab tab1 = builder.a(this);

        builder
                .e(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .f(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .h("工具库");
        builder.b(false);
        builder.k(false);
        QMUITab tab2 = builder.a(this);

        builder
                .e(ContextCompat.getDrawable(this, R.mipmap.tab3_nor))
                .f(ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                .h("指南针");
        builder.b(false);
        builder.k(false);
        QMUITab tab3 = builder.a(this);

        builder
                .e(ContextCompat.getDrawable(this, R.mipmap.tab4_nor))
                .f(ContextCompat.getDrawable(this, R.mipmap.tab4_sel))
                .h("测速");
        builder.b(false);
        builder.k(false);
        QMUITab tab4 = builder.a(this);


        builder
                .e(ContextCompat.getDrawable(this, R.mipmap.tab5_nor))
                .f(ContextCompat.getDrawable(this, R.mipmap.tab5_sel))
                .h("我的");
        builder.b(false);
        builder.k(false);
        QMUITab tab5 = builder.a(this);

        // Added in the same order as the fragments list. Index 1 is the tab that posts no
        // StopEvent.
        tabSegment.p(tab1);
        tabSegment.p(tab2);
        tabSegment.p(tab3);
        tabSegment.p(tab4);
        tabSegment.p(tab5);
        tabSegment.A();
    }

    private void initAds() {
        // When adClosed is set, neither a load nor a banner happens. Only adType 2 also loads
        // through AdManager before the banner is shown.
        if (!AdConfig.adClosed){
            if (AdConfig.adType == 2){
                AdManager adManager = AdManager.getInstance();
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
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // initFragments runs before initTabs, so the pager and its adapter are set up before any
        // tab is added.
        initFragments();
        initAds();
        initTabs();
    }

    /**
     * Holds the list built in initFragments. getItem returns those same instances rather than
     * creating new ones.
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
