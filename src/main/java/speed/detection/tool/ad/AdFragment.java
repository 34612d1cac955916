package speed.detection.tool.ad;

import android.view.ViewGroup;

import speed.detection.tool.base.BaseFragment;

/**
 * Stand-in for the ad layer: showAd and runPendingAction go straight to the after-ad step, and the
 * feed container stays empty.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        onAdFinished();
    }

    protected void runPendingAction() {
        onAdFinished();
    }

    private void onAdFinished() {
        handlePendingAction();
        onLazyLoad();
        setupListeners();
    }

    protected void showFeedAd(ViewGroup container) {
    }
}
