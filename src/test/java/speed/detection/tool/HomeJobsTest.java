/*
 * Drives the Home tab's jobs under Robolectric. Each test opens a page, either through open from a
 * fresh MainActivity or through an explicit intent. It then feeds the page controlled input: a
 * temporary neighbour table, a shadow Wi-Fi connection, form text or the bundled article JSON.
 * Finally it checks the texts, list rows, toasts, stored PasswordInfo rows or rendered bitmaps
 * that come out. The helpers rows and clickText turn laid-out views into assertions and taps, and
 * bundled supplies expected titles from the articles.json asset. The LAN test changes a field of
 * the LanScanner singleton and restores it in finally.
 */
package speed.detection.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static speed.detection.tool.Ui.text;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;


import com.google.gson.Gson;
import com.king.zxing.util.CodeUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

import net.lan.scan.LanScanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import speed.detection.tool.activity.AddMimaActivity;
import speed.detection.tool.activity.ArticleDetailActivity;
import speed.detection.tool.activity.CwjcActivity;
import speed.detection.tool.activity.PasswordActivtiy;
import speed.detection.tool.activity.RdewmActivity;
import speed.detection.tool.activity.WifijsActivity;
import speed.detection.tool.activity.WifiqaActivity;
import speed.detection.tool.entity.NetzixunModel;
import speed.detection.tool.entity.PasswordInfo;

import wsr.mzuav.hxtykh.R;

/**
 * The Home page's jobs, each started from MainActivity's Home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** Taps a Home button of a new main screen and builds the page it opens. */
    private static <T extends android.app.Activity> T open(int button, Class<T> type) {
        // Ui.idle lets the click's queued work run before Ui.follow looks up the activity main
        // started and builds it as the requested type.
        MainActivity main = Ui.main();
        main.findViewById(button).performClick();
        Ui.idle();
        return Ui.follow(main, type);
    }

    /**
     * Reads the title from the inner top bar of the QMUITopBarLayout with the given id; the cast
     * fails if that id belongs to some other view.
     */
    private static String title(android.app.Activity a, int topbar) {
        return ((QMUITopBarLayout) a.findViewById(topbar)).getTopBar().getTitle().toString();
    }

    /** Lays the list out and returns its rows. */
    private static List<View> rows(RecyclerView rv) {
        // RecyclerView only binds the rows it lays out, so the list is measured and laid out in an
        // exact 1080 by 20000 pixel box. The tall height lets the lists these tests build place
        // their rows as children, and getChildCount then counts those bound rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> list = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            list.add(rv.getChildAt(i));
        }
        return list;
    }

    /**
     * Walks the tree depth first and clicks each TextView whose whole text equals word. A match
     * returns only from its own branch, so every matching view anywhere in the tree gets clicked.
     */
    private static void clickText(View root, String word) {
        if (root instanceof TextView && word.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            clickText(((ViewGroup) root).getChildAt(i), word);
        }
    }

    /**
     * Parses the articles.json asset with Gson into an array, which supplies the titles and
     * contents the article tests expect; try-with-resources closes the reader.
     */
    private static NetzixunModel[] bundled() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try (InputStreamReader in = new InputStreamReader(app.getAssets().open("articles.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, NetzixunModel[].class);
        }
    }

    @Test
    public void lanScanListsTheCompleteNeighbours() throws Exception {
        File arp = File.createTempFile("arp", ".txt");
        Files.write(arp.toPath(), ("IP address       HW type     Flags       HW address            Mask     Device\n"
                + "10.0.0.2         0x1         0x2         aa:bb:cc:00:00:02     *        wlan0\n"
                + "10.0.0.3         0x1         0x2         aa:bb:cc:00:00:03     *        wlan0\n"
                + "10.0.0.4         0x1         0x0         00:00:00:00:00:00     *        wlan0\n"
                + "10.0.0.5         0x1         0x6         aa:bb:cc:00:00:05     *        wlan0\n").getBytes());
        LanScanner scanner = LanScanner.getInstance();
        // LanScanner is a shared singleton, so its table path is saved here and put back in
        // finally; otherwise later tests would read the deleted temporary file.
        String old = scanner.neighbourTablePath;
        scanner.neighbourTablePath = arp.getPath();
        try {
            CwjcActivity page = open(R.id.qib1, CwjcActivity.class);
            TextView start = page.findViewById(R.id.start);
            TextView num = page.findViewById(R.id.num);
            ImageView spinner = page.findViewById(R.id.js);
            start.performClick();
            Ui.idle();
            // The scan ends away from the main thread, so the test polls until the count text, the
            // cleared spinner animation and the restored button label all show the finished state.
            Ui.waitFor(() -> "3个已连接的设备".equals(num.getText().toString())
                    && spinner.getAnimation() == null && "开始扫描".equals(start.getText().toString()));
            List<View> rows = rows(page.findViewById(R.id.rv));
            assertEquals(3, rows.size());
            String[] ips = {"10.0.0.2", "10.0.0.3", "10.0.0.5"};
            for (int i = 0; i < 3; i++) {
                assertEquals("aa:bb:cc:00:00:0" + ips[i].charAt(7), text(rows.get(i), R.id.tv_name));
                assertEquals(ips[i], text(rows.get(i), R.id.tv_ip));
            }

            // Appending a fourth complete row and scanning again must give four rows, so each scan
            // rereads the table rather than reusing the last result.
            Files.write(arp.toPath(), ("10.0.0.6         0x1         0x2         aa:bb:cc:00:00:06     *        wlan0\n").getBytes(),
                    StandardOpenOption.APPEND);
            start.performClick();
            Ui.idle();
            Ui.waitFor(() -> "4个已连接的设备".equals(num.getText().toString()) && "开始扫描".equals(start.getText().toString()));
            assertEquals(4, rows(page.findViewById(R.id.rv)).size());

            // A table that is still being written keeps the scan running; tapping "停止扫描" stops it.
            File fifo = new File(arp.getPath() + ".fifo");
            // mkfifo, a host command, makes a named pipe; opening it for reading blocks until
            // something writes. The scan therefore stays running and the button keeps its stop
            // label until it is tapped.
            new ProcessBuilder("mkfifo", fifo.getPath()).start().waitFor();
            scanner.neighbourTablePath = fifo.getPath();
            start.performClick();
            Ui.idle();
            assertEquals("停止扫描", start.getText().toString());
            start.performClick();
            Ui.idle();
            assertEquals("开始扫描", start.getText().toString());
            assertNull(spinner.getAnimation());
            // Writing the four-device table into the pipe releases the reader that the stopped
            // scan left blocked. After a short wait the page must still show the four devices from
            // before.
            Files.write(fifo.toPath(), Files.readAllBytes(arp.toPath()));
            Thread.sleep(200);
            Ui.idle();
            assertEquals("4个已连接的设备", num.getText().toString());
            assertEquals(4, rows(page.findViewById(R.id.rv)).size());
            fifo.delete();
        } finally {
            scanner.neighbourTablePath = old;
            arp.delete();
        }
    }

    @Test
    public void wifiInfoShowsTheConnectionInBothModes() throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.WIFI_SERVICE);
        // The SSID carries the quotes the platform puts around UTF-8 network names; the page is
        // expected to show it without them.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"HomeNet\"");
        shadowOf(info).setRssi(-55);
        shadowOf(info).setLinkSpeed(144);
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(wifi).setConnectionInfo(info);
        int[] buttons = {R.id.qib2, R.id.qib3};
        String[] titles = {"WiFi加速", "信号增强"};
        // Both Home buttons open the same WifijsActivity and differ only in title; the connection
        // fields must read the same either way.
        for (int m = 0; m < 2; m++) {
            WifijsActivity page = open(buttons[m], WifijsActivity.class);
            assertEquals(titles[m], title(page, R.id.topbar));
            assertEquals("HomeNet", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
            // calculateSignalLevel with 5 levels gives a value from 0 to 4, so the level text is
            // that value over 4, followed by the raw dBm in full-width parentheses.
            assertEquals(WifiManager.calculateSignalLevel(-55, 5) + "/4（-55 dBm）",
                    ((TextView) page.findViewById(R.id.tv_level)).getText().toString());
            assertEquals("144 Mbps", ((TextView) page.findViewById(R.id.tv_speed)).getText().toString());
            assertEquals("192.168.1.23", ((TextView) page.findViewById(R.id.tv_address)).getText().toString());
        }
    }

    @Test
    public void passwordBookAddsRefusesAndDeletes() {
        MainActivity main = Ui.main();
        main.findViewById(R.id.qib4).performClick();
        Ui.idle();
        // The password book is started by intent and then built with that same intent, so any
        // extras the button set reach the page.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PasswordActivtiy.class.getName(), intent.getComponent().getClassName());
        ActivityController<PasswordActivtiy> book = Robolectric.buildActivity(PasswordActivtiy.class, intent).setup();
        RecyclerView rv = book.get().findViewById(R.id.recyclerView);
        // With no saved entries, the list shows a single placeholder row holding empty_ps instead
        // of account rows.
        assertTrue(rows(rv).get(0).findViewById(R.id.empty_ps) != null);

        // Cases in order: blank account, blank password, an account padded with spaces, and a
        // plain pair. Only the last two save, and " alice " is expected to come back as "alice".
        String[][] pairs = {{"", "x"}, {"alice", ""}, {" alice ", "pw1"}, {"bob", "pw2"}};
        String[] toasts = {"请输入账号", "请输入密码", "保存成功", "保存成功"};
        for (int i = 0; i < pairs.length; i++) {
            book.get().findViewById(R.id.topbar_right_btn).performClick();
            AddMimaActivity add = Ui.follow(book.get(), AddMimaActivity.class);
            ((EditText) add.findViewById(R.id.etAccount)).setText(pairs[i][0]);
            ((EditText) add.findViewById(R.id.etPassword)).setText(pairs[i][1]);
            add.findViewById(R.id.topbar_right_btn).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(i >= 2, add.isFinishing());
            // The stored count after round i is max(0, i - 1), giving 0, 0, 1, 2, because the
            // first two attempts are refused.
            assertEquals(Math.max(0, i - 1), LitePal.findAll(PasswordInfo.class).size());
        }
        // Pausing and resuming makes the book reload its list, which then holds the two saved
        // entries in the order they were added.
        book.pause().resume();
        List<View> rows = rows(rv);
        assertEquals(2, rows.size());
        assertEquals("alice", text(rows.get(0), R.id.tv_account));
        assertEquals("pw1", text(rows.get(0), R.id.tv_password));
        assertEquals("bob", text(rows.get(1), R.id.tv_account));
        assertEquals("pw2", text(rows.get(1), R.id.tv_password));

        // Each round deletes the first row and taps the dialog's confirm text. The stored count
        // falls to 1, then 0, and the rows are laid out again so the next round taps a current
        // view.
        for (int left = 1; left >= 0; left--) {
            rows.get(0).findViewById(R.id.tv_delete).performClick();
            Ui.idle();
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            Ui.idle();
            assertEquals(left, LitePal.findAll(PasswordInfo.class).size());
            rows = rows(rv);
        }
        // After the last delete, the list falls back to the placeholder row.
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).findViewById(R.id.empty_ps) != null);
    }

    @Test
    public void wifiQaListsTheFirstThirtyArticles() throws Exception {
        // Expected titles come from the bundled JSON rather than from literals.
        NetzixunModel[] articles = bundled();
        WifiqaActivity page = open(R.id.qib5, WifiqaActivity.class);
        RecyclerView rv = page.findViewById(R.id.rv);
        // The Q&A page holds exactly the first 30 articles; the home grid takes the rest.
        assertEquals(30, rv.getAdapter().getItemCount());
        List<View> rows = rows(rv);
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(articles[i].title, text(rows.get(i), R.id.tv_title));
        }
        rows.get(2).performClick();
        ArticleDetailActivity detail = Ui.follow(page, ArticleDetailActivity.class);
        assertEquals(articles[2].title, title(detail, R.id.topbar));
    }

    @Test
    public void homeGridOpensCleanedArticles() throws Exception {
        NetzixunModel[] articles = bundled();
        MainActivity main = Ui.main();
        RecyclerView rv = main.findViewById(R.id.rv);
        // The home grid shows the articles after the first 30, so row i matches article 30 + i.
        assertEquals(articles.length - 30, rv.getAdapter().getItemCount());
        List<View> rows = rows(rv);
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(articles[30 + i].title, text(rows.get(i), R.id.tv_title));
        }
        // Article 39 sits at row 9. Its raw content has both a reply-read marker and links, which
        // the detail page must strip.
        int pos = 39 - 30;
        assertTrue(articles[39].content.contains("reply-read") && articles[39].content.contains("href"));
        rows.get(pos).performClick();
        Ui.idle();
        ArticleDetailActivity detail = Ui.follow(main, ArticleDetailActivity.class);
        assertEquals(articles[39].title, title(detail, R.id.topbar));
        // The detail page hands its HTML to the WebView asynchronously, so the test waits for the
        // loadDataWithBaseURL call before reading its data.
        Ui.waitFor(() -> shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        // The cleaned HTML must keep the article text and the image address and carry a
        // width="100%" attribute. It must drop links, inline styles, the reply-read block and its
        // read-more text.
        assertTrue(html, html.contains("使用超过五年") && html.contains("img.example/40.jpg"));
        assertTrue(html, html.contains("width=\"100%\""));
        assertFalse(html, html.contains("href") || html.contains("style") || html.contains("reply-read") || html.contains("阅读更多"));
    }

    @Test
    public void wifiShareShowsTheQrCode() {
        // Type 1 puts the add page into Wi-Fi share mode. Saving then hands a combined account and
        // password string to the QR page instead of storing an entry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMimaActivity.class).putExtra("type", 1);
        AddMimaActivity add = Robolectric.buildActivity(AddMimaActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.etAccount)).setText("HomeNet");
        ((EditText) add.findViewById(R.id.etPassword)).setText("secret12");
        add.findViewById(R.id.topbar_right_btn).performClick();
        RdewmActivity qr = Ui.follow(add, RdewmActivity.class);
        assertEquals("账号：HomeNet密码：secret12", qr.getIntent().getStringExtra("address"));
        Bitmap shown = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        // The expected bitmap is rebuilt with the same text, the same 800 pixel size and the same
        // colour, and sameAs compares pixels. The check against different text shows the
        // comparison does tell codes apart.
        Bitmap expected = CodeUtils.createQRCode("账号：HomeNet密码：secret12", 800, ContextCompat.getColor(qr, R.color.ewmcolor));
        assertTrue(shown.sameAs(expected));
        assertFalse(shown.sameAs(CodeUtils.createQRCode("账号：x密码：y", 800, ContextCompat.getColor(qr, R.color.ewmcolor))));
        assertTrue(LitePal.findAll(PasswordInfo.class).isEmpty());
    }
}
