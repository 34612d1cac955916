/*
 * Shows the web page named by the icp_url string resource in a ProgressWebView under a titled top
 * bar. initView configures the WebView before loading it. Both the top bar back button and the
 * activity's back handling go to doOnBackPressed, which steps back through the page history before
 * closing the screen.
 */
package speed.detection.tool.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.App;
import speed.detection.tool.ad.AdActivity;
import speed.detection.tool.view.ProgressWebView;

import wsr.mzuav.hxtykh.R;

public class IcpActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    /**
     * Set in initView from the web view; configureWebSettings relies on it being set first.
     */
    private WebSettings webSettings;

    private void configureWebSettings() {
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setUserAgentString("User-Agent:Android");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE makes each load go to the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // A wide view port lets the page's viewport meta tag set the layout width.
        webSettings.setUseWideViewPort(true);
    }

    private void onBackClick(View view) {
        doOnBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_icp;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        // Guarded because WebView.enableSlowWholeDocumentDraw exists only from Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        topBar.setTitle("ICP/IP地址/域名信息备案管理系统")
                .setTextColor((Color.BLACK));
        webSettings = webView.getSettings();
        configureWebSettings();
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(App.getInstance().getString(R.string.icp_url));

    }


    @Override
    protected void doOnBackPressed() {
        super.doOnBackPressed();

        // Example: after following two links, two back presses return to the first page and a
        // third closes the activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }


}
