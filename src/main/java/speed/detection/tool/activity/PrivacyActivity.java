/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the int "type"
 * extra that start puts in the intent. Each loader shows a loading indicator and sends a
 * getPolicyInfo request with its own umengid and the channel id. On a 200 reply it loads the page
 * path from the reply into the WebView. Any other code, or an error, loads the matching bundled
 * HTML asset instead. After each page finishes loading, the WebViewClient calls the page's
 * setCompany and textModify scripts with the company and app names from string resources.
 */
package speed.detection.tool.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import io.reactivex.rxjava3.observers.DefaultObserver;

import h.f.i.p;
import h.f.i.r;

import speed.detection.tool.base.BaseActivity;
import speed.detection.tool.entity.ChannelIdConfig;
import speed.detection.tool.entity.PolicyInfoModel;

import wsr.mzuav.hxtykh.R;

public class PrivacyActivity extends BaseActivity {
  @BindView(R.id.webView)
  WebView webView;

  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;

  /**
   * Callers pass 0 for the privacy policy; any other value opens the user agreement.
   */
  public static void start(Context context, int type) {
    Intent starter = new Intent(context, PrivacyActivity.class);
    starter.putExtra("type", type);
    context.startActivity(starter);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.privacy_ui;
  }

  @Override
  protected void initView() {
    int type = getIntent().getIntExtra("type", 0);

    // JavaScript is needed for the evaluateJavascript calls made in onPageFinished.
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDefaultTextEncodingName("UTF-8");
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // HTML页面加载完成后，设置要显示的文本
        webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
          @Override
          public void onReceiveValue(String value) {
            // 这里可以处理webview执行 JavaScript 后的返回值
          }
        });
        webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
          @Override
          public void onReceiveValue(String value) {
            // 这里可以处理webview执行 JavaScript 后的返回值
          }
        });
      }
    });

    // Only 0 selects the privacy policy, and a missing extra also defaults to 0.
    if (type == 0) {
      topBar.setTitle("隐私政策");
      loadPrivacyPolicy();
    } else {
      topBar.setTitle("用户协议");
      loadUserAgreement();
    }
    topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
  }

  private void loadPrivacyPolicy() {
    showLoading("加载中...");
    r post = p.n("api/getPolicyInfo");
    // This umengid value is what separates this request from the one in loadUserAgreement, which
    // appends ".UserRule".
    post.d("umengid", "wsr.mzuav.hxtykh");
    post.d("channelId", ChannelIdConfig.getValue());
    f_2<PolicyInfoModel> lifeObservable = post.b(PolicyInfoModel.class).to(h_2.c(this));
    lifeObservable.a(new DefaultObserver<PolicyInfoModel>() {
      @Override

      public void onComplete() {
        System.out.println("onComplete");
        hideLoading();
      }

      @Override

      public void onNext(PolicyInfoModel model) {
        System.out.println("onNext: " + model);
        // hideLoading also runs in onComplete, so it can be called twice for one successful
        // request.
        hideLoading();
        // Only code 200 uses the server page, whose path from getObj is appended to the fixed base
        // address.
        if (model.getCode() == 200) {
          webView.loadUrl("http://policy-server.example/m/" + model.getObj().getPageUrl());
        } else {
          webView.loadUrl("file:///android_asset/privacy_policy.html");
        }
      }

      @Override
      public void onError(Throwable e) {
        hideLoading();
        System.out.println("onError: " + e.getMessage());
        // A failed request falls back to the local copy, so the screen still shows a document.
        webView.loadUrl("file:///android_asset/privacy_policy.html");
      }

    });
  }


  private void loadUserAgreement() {
    showLoading("加载中...");
    r post = p.n("api/getPolicyInfo");
    // Same request as loadPrivacyPolicy except for this umengid and the bundled fallback asset.
    post.d("umengid", "wsr.mzuav.hxtykh.UserRule");
    post.d("channelId", ChannelIdConfig.getValue());
    f_2<PolicyInfoModel> lifeObservable = post.b(PolicyInfoModel.class).to(h_2.c(this));
    lifeObservable.a(new DefaultObserver<PolicyInfoModel>() {

      @Override
      public void onComplete() {
        System.out.println("onComplete");
        hideLoading();
      }

      @Override
      public void onNext(PolicyInfoModel model) {
        System.out.println("onNext: " + model);
        hideLoading();
        if (model.getCode() == 200) {
          webView.loadUrl("http://policy-server.example/m/" + model.getObj().getPageUrl());
        } else {
          webView.loadUrl("file:///android_asset/user_agreement.html");
        }

      }

      @Override
      public void onError(Throwable e) {
        hideLoading();
        System.out.println("onError: " + e.getMessage());
        webView.loadUrl("file:///android_asset/user_agreement.html");
      }

    });
  }

  private void onBackClick(View v) {
    finish();
  }


}
