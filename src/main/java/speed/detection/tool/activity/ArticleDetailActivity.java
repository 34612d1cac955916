/*
 * Article reader that receives a title and raw HTML through intent extras, tidies the HTML off the
 * main thread and shows it in a web view between two banners. start packs the extras, and initView
 * reads them back, sets the title and begins loading. The background thread then hands the
 * finished markup back to the UI thread through the top bar.
 */
package speed.detection.tool.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import speed.detection.tool.ad.AdActivity;
import speed.detection.tool.view.ProgressWebView;

import wsr.mzuav.hxtykh.R;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.bannerView2)
    ViewGroup bannerView2;
    /**
     * Shows a loading indicator, then cleans the HTML on a new thread. Images lose their inline
     * style and are sized to full width, links lose their href, and elements with class reply-read
     * are removed.
     */
    private void loadContent(String htmlContent){
        showLoading("加载中...");
        new Thread(){
            @Override
            public void run() {
                super.run();
                Document document = Jsoup.parse(htmlContent);
                document.getElementsByClass("single-content");
                Elements imgs = document.getElementsByTag("img");
                for (Element item : imgs) {
                    item.removeAttr("style");
                    item.attr("width","100%")
                        .attr("height","auto");
                }
                Elements aTags = document.getElementsByTag("a");
                for (Element aTag : aTags) {
                    aTag.removeAttr("href");
                }
                Elements ads = document.getElementsByClass("reply-read");
                if(ads!=null){
                    ads.remove();
                }
                String html = document.html();
                // Posting through a view returns to the UI thread, where the loading indicator and
                // the web view can be touched.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // The markup is loaded as a string with UTF-8 encoding rather than from a
                        // URL.
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }

    /**
     * The keys "title" and "content" must match the ones initView reads.
     */
    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String html = getIntent().getStringExtra("content");
        String title = getIntent().getStringExtra("title");
        topBar.setTitle(title);
        loadContent(html);
        super.showBanners(bannerView, bannerView2);
    }
}
