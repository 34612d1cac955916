/*
 * Tests the Mine tab's rows by opening a fresh MainActivity on tab 4 and following the pages each
 * row starts. A custom WebView shadow records every evaluated script in a static list, so the
 * policy test can check which page functions get called. A local HTTP server on a free port stands
 * in for the policy API, with ApiConfig.baseUrl pointed at it and restored in finally. The
 * recommendation test also checks that the switch state survives a new main screen.
 */
package speed.detection.tool;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static speed.detection.tool.Ui.click;

import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import speed.detection.tool.activity.AdviceActivity;
import speed.detection.tool.activity.IcpActivity;
import speed.detection.tool.activity.PrivacyActivity;
import speed.detection.tool.entity.ApiConfig;

import wsr.mzuav.hxtykh.R;

/** The Mine tab's rows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MineJobsTest.Scripts.class)
public class MineJobsTest {

    @Implements(WebView.class)
    public static class Scripts extends ShadowWebView {
        /**
         * The list is static and shared across tests, so the policy test clears it just before the
         * scripts it checks.
         */
        static final List<String> run = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            run.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    /**
     * Tab index 4 is the Mine tab here.
     */
    private static MainActivity mine() {
        MainActivity main = Ui.main();
        Ui.tapTab(main, 4);
        return main;
    }

    @Test
    public void icpPageLoadsAndBackWalksThePageHistory() {
        MainActivity main = mine();
        click(main, R.id.tv_provider);
        IcpActivity icp = Ui.follow(main, IcpActivity.class);
        WebView web = icp.findViewById(R.id.webView);
        assertEquals("https://beian.miit.gov.cn/", shadowOf(web).getLastLoadedUrl());
        // Two history entries give the WebView a page to go back to. The first back tap must call
        // goBack rather than close; the second, with no earlier page left, finishes the activity.
        shadowOf(web).pushEntryToHistory("https://beian.miit.gov.cn/");
        shadowOf(web).pushEntryToHistory("https://beian.miit.gov.cn/next");
        click(icp, R.id.qmui_topbar_item_left_back);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(icp.isFinishing());
        click(icp, R.id.qmui_topbar_item_left_back);
        assertTrue(icp.isFinishing());
    }

    @Test
    public void adviceRefusesBlankFieldsAndSubmitsEitherOne() {
        MainActivity main = mine();
        // A field holding only a space is refused with a toast and the page stays open; text in
        // either content field is enough to submit and close.
        for (int field : new int[] {R.id.etContent, R.id.etContent2}) {
            click(main, R.id.qib_advice);
            AdviceActivity advice = Ui.follow(main, AdviceActivity.class);
            ((EditText) advice.findViewById(R.id.etContent)).setText(" ");
            click(advice, R.id.btnSubmit);
            assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
            assertFalse(advice.isFinishing());
            ((EditText) advice.findViewById(field)).setText("网速慢");
            click(advice, R.id.btnSubmit);
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
            assertTrue(advice.isFinishing());
        }
    }

    @Test
    public void privacyAndAgreementAskThePolicyServerElseShowTheBundledPage() throws Exception {
        List<String> asked = new ArrayList<>();
        String[] answer = {"{\"code\":200,\"obj\":{\"pageUrl\":\"p/1.html\"}}"};
        // Port 0 lets the system pick a free port. The handler logs each request's method, path
        // and body, then replies with whatever answer[0] holds, so the test can change the reply
        // between requests.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            asked.add(x.getRequestMethod() + " " + x.getRequestURI() + " " + new String(x.getRequestBody().readAllBytes(), UTF_8));
            byte[] body = answer[0].getBytes(UTF_8);
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        String realBase = ApiConfig.baseUrl;
        try {
            MainActivity main = mine();
            // From here until finally restores it, every policy request goes to the local server.
            ApiConfig.baseUrl = Ui.base(server);
            // With code 200, the page loads the returned pageUrl joined to a prefix other than the
            // test server's address.
            WebView web = policyPage(main, R.id.qib_private, "http://policy-server.example/m/p/1.html");
            // The privacy request posts umengid set to the package name and channelId 11; the
            // agreement request appends ".UserRule" to the id.
            assertEquals("POST /api/getPolicyInfo umengid=wsr.mzuav.hxtykh&channelId=11", asked.get(0));
            Scripts.run.clear();
            // Finishing the load must inject exactly two calls, setCompany then textModify.
            shadowOf(web).getWebViewClient().onPageFinished(web, "http://policy-server.example/m/p/1.html");
            assertEquals(List.of("setCompany('某某网络科技有限公司')", "textModify('网速测试工具箱')"), Scripts.run);
            // A 500 reply, and later a stopped server, both make the page fall back to the bundled
            // asset for its type.
            answer[0] = "{\"code\":500}";
            policyPage(main, R.id.qib_user, "file:///android_asset/user_agreement.html");
            assertEquals("POST /api/getPolicyInfo umengid=wsr.mzuav.hxtykh.UserRule&channelId=11", asked.get(1));
            server.stop(0);
            policyPage(main, R.id.qib_private, "file:///android_asset/privacy_policy.html");
            policyPage(main, R.id.qib_user, "file:///android_asset/user_agreement.html");
            // The bundled pages must define the two functions the finished-load step calls;
            // otherwise the injected scripts would fail on the fallback pages.
            for (String page : new String[] {"privacy_policy.html", "user_agreement.html"}) {
                try (InputStream in = main.getAssets().open(page)) {
                    String html = new String(in.readAllBytes(), UTF_8);
                    assertTrue(html.contains("function setCompany(") && html.contains("function textModify("));
                }
            }
        } finally {
            ApiConfig.baseUrl = realBase;
            server.stop(0);
        }
    }

    /**
     * Taps a row, waits until the PrivacyActivity WebView has loaded url, and requires the latest
     * dialog to be closed by then.
     */
    private static WebView policyPage(MainActivity main, int row, String url) throws InterruptedException {
        click(main, row);
        WebView web = Ui.follow(main, PrivacyActivity.class).findViewById(R.id.webView);
        Ui.waitFor(() -> url.equals(shadowOf(web).getLastLoadedUrl()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return web;
    }

    @Test
    public void recommendationSwitchFlipsAndIsKept() {
        MainActivity main = mine();
        ImageView icon = main.findViewById(R.id.qib_user_notice);
        // getCreatedFromResId tells which mipmap the icon was built from; the switch starts in the
        // open state.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(main, R.id.qib_user_notice);
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // A new main screen must show the closed state, so the choice is stored rather than held
        // in the old activity.
        main = mine();
        icon = main.findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(main, R.id.qib_user_notice);
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
