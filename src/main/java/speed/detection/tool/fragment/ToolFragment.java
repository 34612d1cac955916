/*
 * Hosts four child fragments in a non-swipeable pager and switches between them from a row of
 * image buttons. initView builds the fragment list and adapter once. Each click first resets every
 * button to its unselected icon, then marks the tapped one and jumps the pager without animation.
 * The list is held by both this class and its adapter, which serves pages by position.
 */
package speed.detection.tool.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

import speed.detection.tool.ad.AdFragment;
import speed.detection.tool.base.BaseFragment;

import wsr.mzuav.hxtykh.R;

public class ToolFragment extends AdFragment {
    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;
    @BindView(R.id.qib5)
    QMUIAlphaImageButton qib5;
    /**
     * Page order here fixes which pager index each button selects.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    protected void initView() {
        initFragments();
    }

    /**
     * This screen queues no pending actions, so there is nothing to run.
     */
    @Override
    protected void handlePendingAction() {

    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib5})
    public void onClick(View view) {
        // Resetting all icons first keeps at most one button showing its selected image.
        resetMenuIcons();
        switch (view.getId()) {
            case R.id.qib1:
                qib1.setImageResource(R.mipmap.tab2_menu1s);
                // Passing false turns off the scroll animation between pages.
                pager.setCurrentItem(0, false);
                break;
            case R.id.qib2:
                qib2.setImageResource(R.mipmap.tab2_menu2s);
                pager.setCurrentItem(1, false);
                break;
            case R.id.qib3:
                qib3.setImageResource(R.mipmap.tab2_menu3s);
                pager.setCurrentItem(2, false);
                break;
            case R.id.qib5:
                qib5.setImageResource(R.mipmap.tab2_menu5s);
                pager.setCurrentItem(4, false);
                break;
            default:
                break;
        }
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new FbFragment());
        fragments.add(new FlashlightFragment());
        fragments.add(new IPFragment());
        fragments.add(new SpyFragment());
        // The child fragment manager ties the pages' lifecycle to this fragment rather than the
        // activity.
        pager.setAdapter(new FragmentListAdapter(this.getChildFragmentManager(), fragments));
        // With swiping off, pages change only through the buttons.
        pager.setSwipeable(false);
        // A limit of 5 is above the four pages, so all of them are created up front and kept
        // alive.
        pager.setOffscreenPageLimit(5);
    }

    private void resetMenuIcons() {
        qib1.setImageResource(R.mipmap.tab2_menu1u);
        qib2.setImageResource(R.mipmap.tab2_menu2u);
        qib3.setImageResource(R.mipmap.tab2_menu3u);
        qib5.setImageResource(R.mipmap.tab2_menu5u);
    }


    /**
     * Pager adapter over a fixed list. FragmentPagerAdapter calls getItem only when it holds no
     * fragment for that position yet, so the same instances from the list are reused.
     */
    private class FragmentListAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public FragmentListAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // Count follows the list, so adding a fragment in initFragments adds a page.
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
