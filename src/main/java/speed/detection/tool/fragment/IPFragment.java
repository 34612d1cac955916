/*
 * Looks up details for an IP address typed into et_ip. A click starts a worker thread that fetches
 * an HTML page with Jsoup, keeps the elements of one CSS class and posts their markup back to the
 * UI thread, where it is rendered into tv_result. Views are reached through findCachedView, which
 * fills viewCache lazily. onDestroyView empties the cache so a recreated hierarchy is looked up
 * afresh. initView wires the search button and prefills the field with the device's local address.
 */
package speed.detection.tool.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import net.tools.ip.IpUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

import speed.detection.tool.ad.AdFragment;
import speed.detection.tool.entity.ApiConfig;

import wsr.mzuav.hxtykh.R;

public final class IPFragment extends AdFragment {
    /**
     * Maps a view id to its looked-up view; filled only by findCachedView and emptied by
     * clearViews.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

    public IPFragment() {
        // Required empty public constructor
    }

    private static final void showResult(IPFragment ipFragment, String result) {
        ipFragment.hideLoading();
        ((TextView) ipFragment.findCachedView(speed.detection.tool.R.id.tv_result)).setText(Html.fromHtml(result));
    }

    /**
     * The lookup runs on a new thread because Android does not allow Jsoup's blocking network call
     * on the main thread; each click starts its own thread.
     */
    private static final void onSearchClick(IPFragment ipFragment, View view) {
        new Thread(() -> runSearch(ipFragment)).start();
    }

    /**
     * Any failure in queryIp, such as a network or HTTP error from Jsoup, is logged and reported
     * as a retry tip next to the input field.
     */
    private static final void runSearch(IPFragment ipFragment) {
        try {
            ipFragment.queryIp();
        } catch (Exception e) {
            e.printStackTrace();
            ipFragment.hideLoading();
            ipFragment.showTip(
                (AppCompatEditText) ipFragment.findCachedView(speed.detection.tool.R.id.et_ip),
                "查询失败，请重试！"
            );
        }
    }

    /**
     * The request URL is ApiConfig.ipLookupUrl followed by the typed text and ".html", so for
     * input X the URL ends in X.html. Empty input posts a hint to the UI thread and sends no
     * request.
     */
    private final void queryIp() throws IOException {
        String editable = String.valueOf(((AppCompatEditText) findCachedView(speed.detection.tool.R.id.et_ip)).getText());
        if (TextUtils.isEmpty(editable)) {
            activity.runOnUiThread(() -> showInputHint(IPFragment.this));
            return;
        }
        Elements elementsByClass = Jsoup.connect(ApiConfig.ipLookupUrl + editable + ".html")
            .get()
            .getElementsByClass("list-unstyled mt-3");
        // The matched elements' HTML is posted through the input view, so showResult, which
        // touches views, runs on the UI thread.
        String result = elementsByClass.toString();
        Log.d("89757", "idsearch: " + result);
        ((AppCompatEditText) findCachedView(speed.detection.tool.R.id.et_ip)).post(() -> showResult(IPFragment.this, result));
    }

    private static final void showInputHint(IPFragment ipFragment) {
        ipFragment.showTip((AppCompatEditText) ipFragment.findCachedView(speed.detection.tool.R.id.et_ip), "请输入IP地址");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_i_p;
    }

    @Override
    protected void initView() {
        super.initView();
        ((QMUIAlphaImageButton) findCachedView(speed.detection.tool.R.id.qib_search)).setOnClickListener(v -> onSearchClick(this,v));
        // Prefills the field only when IpUtils finds a local address; otherwise the field keeps
        // its layout text.
        InetAddress localAddress = IpUtils.getLocalAddress();
        if (null != localAddress ){
            ((AppCompatEditText) findCachedView(speed.detection.tool.R.id.et_ip)).setText(localAddress.getHostAddress());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    public void clearViews() {
        viewCache.clear();
    }

    /**
     * Returns the cached view for id, or else looks it up in the current hierarchy. Returns null
     * when there is no view yet or the id is absent. Misses are not cached, so a later call tries
     * again.
     */
    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (null == view) {
            View root = getView();
            if (null == root) {
                view = null;
            } else {
                view = root.findViewById(id);
                if (null != view) {
                    viewCache.put(id, view);
                }
            }
        }
        return view;
    }
}
