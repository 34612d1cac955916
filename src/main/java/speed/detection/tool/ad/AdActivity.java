package speed.detection.tool.ad;

import android.view.ViewGroup;

import speed.detection.tool.base.BaseActivity;

/**
 * Stand-in for the ad layer: no ad SDK is here, so showAd goes straight to onAdClosed and the
 * banner and feed containers stay empty.
 */
public abstract class AdActivity extends BaseActivity {

    protected void showAd() {
        onAdClosed();
    }

    protected void onAdClosed() {
    }

    protected void showBanner(ViewGroup... containers) {
    }

    protected void showBanners(ViewGroup... containers) {
    }

    protected void showBannerAd(ViewGroup... containers) {
    }

    protected void showFeedAd(ViewGroup container) {
    }
}
