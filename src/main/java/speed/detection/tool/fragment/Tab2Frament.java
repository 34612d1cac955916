/*
 * Runs an IP lookup screen. The input starts with the device's local address, and tapping start
 * fetches a web page for the entered address and shows the elements with class "alert" as
 * formatted text. Both the top-bar button and the start button only store an action code in
 * pendingAction and call runPendingAction. handlePendingAction later reads that code on the UI
 * thread, launches SettingActivity or a background query thread, and resets the code to -1. The
 * query runs off the UI thread and posts its result or error tip back through the top bar or the
 * activity.
 */
package speed.detection.tool.fragment;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import net.tools.ip.IpUtils;

import java.io.IOException;
import java.net.InetAddress;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import speed.detection.tool.activity.SettingActivity;
import speed.detection.tool.ad.AdFragment;
import speed.detection.tool.entity.ApiConfig;

import wsr.mzuav.hxtykh.R;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.ip)
    AppCompatEditText ip;
    @BindView(R.id.start)
    QMUIAlphaImageButton start;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Action code shared between the click handlers and handlePendingAction: -1 means none, 0
     * opens settings, 1 runs the query.
     */
    private int pendingAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        topbar.setTitle("ip查询");
        topbar.addLeftImageButton(R.mipmap.ic_mine, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> {
            pendingAction = 0;
            runPendingAction();
        });
        // When no local address is found the field is left as the layout set it.
        InetAddress addr = IpUtils.getLocalAddress();
        if (addr != null)
            ip.setText(addr.getHostAddress());
    }

    @OnClick(R.id.start)
    public void onClick() {
        pendingAction = 1;
        runPendingAction();
    }

    @Override
    protected void handlePendingAction() {
        // Posting to topbar defers the switch to the UI thread's queue, so the code is read when
        // the runnable runs, not when handlePendingAction is called.
        topbar.post(() -> {
            switch (this.pendingAction) {
                case 0:
                    this.startActivity(new Intent(activity, SettingActivity.class));
                    break;
                case 1:
                    // The query gets its own thread for the network call. Any exception hides the
                    // loading indicator and shows a retry tip.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                queryIp();
                            } catch (Exception e) {
                                e.printStackTrace();
                                hideLoading();
                                showErrorTip(topbar, "查询失败，请重试！");
                            }
                        }
                    }).start();
                    break;
                default:
                    break;
            }
            // Resetting after the switch means a later handlePendingAction with no new click does
            // nothing.
            pendingAction = -1;
        });
    }

    private void queryIp() throws IOException {
        String ipStr = ip.getText().toString();
        // An empty field skips the request entirely; the tip is posted to the UI thread and no
        // loading state is touched on this path.
        if (TextUtils.isEmpty(ipStr)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showErrorTip(topbar, "请输入IP地址");
                }
            });
            return;
        }
        Document doc = Jsoup.connect(ApiConfig.ipChachaUrl + ipStr).get();
        // All matching elements are joined as outer HTML; if none match the string is empty and
        // the result view ends up blank.
        final String html = doc.getElementsByClass("alert").toString();
        topbar.post(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                result.setText(Html.fromHtml(html));
            }
        });
    }
}
