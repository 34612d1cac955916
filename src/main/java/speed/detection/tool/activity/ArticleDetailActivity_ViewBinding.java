package speed.detection.tool.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.view.ProgressWebView;

import wsr.mzuav.hxtykh.R;

/**
 * Maps ids topbar, webView, bannerView and bannerView2 onto the matching fields. web_ui must
 * contain all four ids.
 */
public class ArticleDetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = c.c(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    target.bannerView2 = c.c(source, R.id.bannerView2, "field 'bannerView2'", ViewGroup.class);
  }
}
