/*
 * Covers pages reached outside the tabs, plus a few entity rules. Fragments are hosted in a bare
 * FragmentActivity by host; activities are either built directly or followed from the host's
 * clicks. Input is controlled through a local HTTP server for the IP lookup, shadow accelerometer
 * events for the level, amplitudes queued on ToolJobsTest.Recorder for the sound meter, and a
 * recording Canvas for the ruler. Expected values are worked out from that input: an angle from
 * how gravity is split, a tick count from xdpi, and summary figures from the amplitudes.
 */
package speed.detection.tool;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static speed.detection.tool.Ui.text;
import static speed.detection.tool.Ui.click;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import org.jetbrains.anko.AnkoException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.util.ReflectionHelpers;

import speed.detection.tool.activity.AboutActivity;
import speed.detection.tool.activity.CompassActivity;
import speed.detection.tool.activity.FbcsActivity;
import speed.detection.tool.activity.FeedbackActivity;
import speed.detection.tool.activity.GradienterActivity;
import speed.detection.tool.activity.NetUtilActivity;
import speed.detection.tool.activity.PrivacyActivity;
import speed.detection.tool.activity.RecordActivity;
import speed.detection.tool.activity.SettingActivity;
import speed.detection.tool.activity.TestRulerActivity;
import speed.detection.tool.entity.ApiConfig;
import speed.detection.tool.entity.ChannelIdConfig;
import speed.detection.tool.entity.EmotionEntity;
import speed.detection.tool.entity.HeadImgEntity;
import speed.detection.tool.fragment.SettingFragment;
import speed.detection.tool.fragment.Tab2Frament;
import speed.detection.tool.fragment.Tab3Frament;

import wsr.mzuav.hxtykh.R;

/** Screens that no tab hosts, and the entity rules. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ToolJobsTest.Recorder.class)
public class OtherScreensTest {

    /**
     * The bare host gets AppTheme before the fragment is added, so the fragment's layout resolves
     * the app's theme attributes. commitNow attaches the fragment synchronously, so its views can
     * be found right after.
     */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Ui.idle();
        return host;
    }

    @Test
    public void tab2LooksUpTheIpOnItsPageAndOpensSettings() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The stub page has an advert paragraph and a div with class alert; only the alert's text
        // is expected in the result.
        server.createContext("/ip/8.8.8.8", x -> {
            byte[] body = "<html><body><p>广告</p><div class=\"alert\">美国 谷歌</div></body></html>".getBytes(UTF_8);
            x.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        String realUrl = ApiConfig.ipChachaUrl;
        try {
            ApiConfig.ipChachaUrl = Ui.base(server) + "ip/";
            FragmentActivity host = host(new Tab2Frament());
            EditText ip = host.findViewById(R.id.ip);
            ip.setText("8.8.8.8");
            click(host, R.id.start);
            Ui.waitFor(() -> text(host, R.id.result).trim().equals("美国 谷歌"));
            // An empty IP is refused with a toast.
            ip.setText("");
            click(host, R.id.start);
            Ui.waitFor(() -> "请输入IP地址".equals(ShadowToast.getTextOfLatestToast()));
            // With the server stopped, the same query fails and the page shows its retry toast.
            server.stop(0);
            ip.setText("8.8.8.8");
            click(host, R.id.start);
            Ui.waitFor(() -> "查询失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
            // The back item on this fragment's top bar is expected to open SettingActivity.
            click(host, R.id.qmui_topbar_item_left_back);
            Ui.follow(host, SettingActivity.class);
        } finally {
            ApiConfig.ipChachaUrl = realUrl;
            server.stop(0);
        }
    }

    @Test
    public void tab3OpensEachToolAndTheLevelAndRulerWork() {
        // The accelerometer is added before the fragment is hosted, so the level page finds one
        // when it registers for readings.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        FragmentActivity host = host(new Tab3Frament());
        click(host, R.id.qib1);
        Ui.follow(host, FbcsActivity.class);
        click(host, R.id.qib2);
        NetUtilActivity net = Ui.follow(host, NetUtilActivity.class);
        Ui.idle();
        // The network speed tool is opened with type 0.
        assertEquals(0, net.getIntent().getIntExtra("type", -1));
        assertNotNull(net.findViewById(R.id.downSpeed));
        click(host, R.id.qib3);
        CompassActivity compass = Ui.follow(host, CompassActivity.class);
        Ui.idle();
        assertNotNull(compass.findViewById(R.id.tv_direction));
        click(host, R.id.topbar_right_btn);
        Ui.follow(host, SettingActivity.class);

        click(host, R.id.qib5);
        GradienterActivity level = Ui.follow(host, GradienterActivity.class);
        View bubble = level.findViewById(R.id.iv_bubble);
        // radius is how far the bubble can move from the centre: half the width left over once the
        // bubble sits inside the frame.
        float radius = (level.findViewById(R.id.fl_level).getWidth() - bubble.getWidth()) / 2f;
        assertTrue(radius > 0);
        float g = SensorManager.GRAVITY_EARTH;
        // The first reading splits gravity as g/2 on x and g·√3/2 on z, a 30° tilt since sin 30° =
        // 0.5, so the bubble is expected at radius·0.5 on x and 0 on y. The second reading is
        // flat, so the bubble returns to 0 and both angles read 0.0°.
        float[][] tilts = {{g / 2, 0, g * (float) Math.sqrt(3) / 2}, {0, 0, g}};
        for (int i = 0; i < 2; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(tilts[i]).setTimestamp(i + 1).build());
            assertEquals(i == 0 ? radius / 2 : 0, bubble.getTranslationX(), 0.01);
            assertEquals(0, bubble.getTranslationY(), 0.01);
            assertEquals(i == 0 ? "X: 30.0°" : "X: 0.0°", text(level, R.id.tv_x));
            assertEquals("Y: 0.0°", text(level, R.id.tv_y));
        }

        click(host, R.id.qib4);
        View scale = Ui.follow(host, TestRulerActivity.class).findViewById(R.id.sv);
        List<Float> ticks = new ArrayList<>();
        // This canvas keeps only each line's start x, so ticks gets one entry per tick line
        // ScaleView draws.
        scale.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                ticks.add(startX);
            }
        });
        float mm = scale.getResources().getDisplayMetrics().xdpi / 25.4f;
        // ScaleView draws a tick at i * mm while that stays within the width, for i from 0 to
        // floor(width / mm), giving floor(width / mm) + 1 lines one millimetre apart. At 160 xdpi,
        // for example, one millimetre is 160 / 25.4 ≈ 6.3 px.
        assertEquals((int) (scale.getWidth() / mm) + 1, ticks.size());
        assertEquals(mm, ticks.get(1) - ticks.get(0), 0.001);
    }

    @Test
    public void fbcsSavesEachMeasurementAndRecordsListsThemNewestFirst() {
        // Audio recording and storage write are granted up front, so the meter can start without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity host = host(new Tab3Frament());
        click(host, R.id.qib1);
        // The measuring page is built from the intent the tool grid started, and its controller is
        // kept for the lifecycle steps at the end.
        ActivityController<FbcsActivity> controller =
                Robolectric.buildActivity(FbcsActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        FbcsActivity fbcs = controller.get();
        click(fbcs, R.id.testBtn);
        // Before any measurement, the record list shows its empty image.
        assertEquals(View.VISIBLE, Ui.follow(fbcs, RecordActivity.class).findViewById(R.id.iv_empty).getVisibility());
        // The first run queues amplitudes 100, 1000 and 10; the second queues none. The first
        // row's expected 20, 60 and 40 match 20·log10 of 10, 1000 and 100, and the mean of those
        // three; the empty run gives zeros.
        String first = measure(fbcs, 100, 1000, 10);
        String second = measure(fbcs);
        click(fbcs, R.id.testBtn);
        RecordActivity records = Ui.follow(fbcs, RecordActivity.class);
        assertEquals(View.GONE, records.findViewById(R.id.iv_empty).getVisibility());
        RecyclerView list = records.findViewById(R.id.list1);
        assertEquals(2, list.getChildCount());
        List<String> newest = row(list.getChildAt(0)), oldest = row(list.getChildAt(1));
        // Rows are listed newest first. Each row's time text must match the pattern built by
        // measure, and the remaining three texts are the minimum, maximum and average.
        assertTrue(newest.remove(0).matches(second) && oldest.remove(0).matches(first));
        assertEquals(List.of("最小 0.0", "最大 0.0", "平均 0.0"), newest);
        assertEquals(List.of("最小 20.0", "最大 60.0", "平均 40.0"), oldest);

        // Leaving mid-measurement releases the microphone and ends the sampling.
        click(fbcs, R.id.startBtn);
        // The meter object is read before teardown, so its inner recorder field can still be
        // checked after destroy.
        Object meter = ReflectionHelpers.getField(fbcs, "recorder");
        controller.pause().stop().destroy();
        assertNull(ReflectionHelpers.getField(meter, "recorder"));
        // No message with that what value may stay queued on the sampling handler once the page is
        // gone.
        assertFalse(((Handler) ReflectionHelpers.getField(fbcs, "sampleHandler")).hasMessages(4097));
    }

    /** Returns a pattern of the row's time text: the clock is read before and after each click. */
    private static String measure(FbcsActivity fbcs, Integer... levels) {
        // Amplitudes are queued on the shared Recorder shadow for the sampler to consume.
        ToolJobsTest.Recorder.amplitudes.addAll(List.of(levels));
        String start = clickTimed(fbcs);
        assertEquals("停止测量", text(fbcs, R.id.startBtn));
        // Three seconds of main-looper time let the posted sampling steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String end = clickTimed(fbcs);
        assertEquals("开始测量", text(fbcs, R.id.startBtn));
        return start + " - " + end;
    }

    /**
     * The clock is read just before and just after the click and combined as "(a|b)", a regex
     * alternation, so the row time still matches if the second ticks over during the click. The
     * parentheses keep the alternation to that one time.
     */
    private static String clickTimed(FbcsActivity fbcs) {
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm:ss");
        String before = clock.format(new Date());
        click(fbcs, R.id.startBtn);
        return "(" + before + "|" + clock.format(new Date()) + ")";
    }

    /**
     * Collects a record row's time, minimum, maximum and average texts, in that order.
     */
    private static List<String> row(View row) {
        List<String> texts = new ArrayList<>();
        for (int id : new int[] {R.id.tv_time, R.id.tv_min, R.id.tv_max, R.id.tv_average}) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void settingScreensOpenFeedbackPrivacyAndSwitchRecommendations() {
        // The settings activity and the settings fragment are expected to behave alike, so each
        // check runs on both.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        FragmentActivity host = host(new SettingFragment());
        assertEquals("粤ICP备00000000号-1", text(host, R.id.tv_provider));
        for (Activity screen : new Activity[] {settings, host}) {
            for (int type = 0; type < 2; type++) {
                // The private row opens PrivacyActivity with type 0, and the user row opens it
                // with type 1.
                click(screen, type == 0 ? R.id.qib_private : R.id.qib_user);
                Intent privacy = shadowOf(screen).getNextStartedActivity();
                assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
                assertEquals(type, privacy.getIntExtra("type", -1));
            }
            ImageView icon = screen.findViewById(R.id.qib_user_notice);
            assertEquals(View.VISIBLE, icon.getVisibility());
            // Two taps turn recommendations off and back on, leaving the state as it started for
            // the next screen in the loop.
            for (String state : new String[] {"关闭", "开启"}) {
                click(screen, R.id.qib_user_notice);
                assertEquals("个性化推荐已" + state, ShadowToast.getTextOfLatestToast());
                assertEquals(state.equals("关闭") ? R.mipmap.icon_set_notice_close : R.mipmap.icon_set_notice_open,
                        shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
            // A blank description is refused; any one of the description, phone or QQ fields is
            // enough to submit and close.
            for (int field : new int[] {R.id.edit_des, R.id.edit_phone, R.id.edit_qq}) {
                click(screen, R.id.qib_advice);
                FeedbackActivity feedback = Ui.follow(screen, FeedbackActivity.class);
                ((EditText) feedback.findViewById(R.id.edit_des)).setText(" ");
                click(feedback, R.id.btnSubmit);
                assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
                ((EditText) feedback.findViewById(field)).setText("12345");
                click(feedback, R.id.btnSubmit);
                assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
                assertTrue(feedback.isFinishing());
            }
        }
    }

    @Test
    public void aboutShowsTheVersionAndItsIconCloses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V2.0.2", text(about, R.id.version));
        click(about, R.id.topbar_right_btn);
        assertTrue(about.isFinishing());
    }

    @Test
    public void entityRules() {
        EmotionEntity emotion = new EmotionEntity();
        emotion.setUid("42");
        // The file name is the uid plus an extension picked from the format. The gif format gives
        // .gif, both JPEG spellings give .jpg, and a format outside those, here webp, falls back
        // to .png.
        String[][] names = {{"image/gif", "42.gif"}, {"jpg", "42.jpg"}, {"image/jpeg", "42.jpg"}, {"webp", "42.png"}};
        for (String[] name : names) {
            emotion.setFormat(name[0]);
            assertEquals(name[1], emotion.getImgName());
        }
        HeadImgEntity head = new HeadImgEntity();
        head.setResId(7);
        // The head image name uses the resource id until an image id is set, which then takes its
        // place.
        assertEquals("7.png", head.getImgName());
        head.setImgid("a1");
        assertEquals("a1.png", head.getImgName());
        // Channel id 11 is the same value sent as channelId in the Mine tab's policy requests.
        assertEquals(Integer.valueOf(11), ChannelIdConfig.getValue());

        // The values cover each boxed primitive, a StringBuilder, a String, a Date, a Bundle, a
        // Uri, arrays of String, CharSequence, Uri and each primitive type, and null.
        Object[] values = {1, 2L, new StringBuilder("cs"), "s", 1.5f, 2.5, 'c', (short) 3, true, new Date(0), new Bundle(),
                Uri.parse("a:b"), new String[] {"x"}, new CharSequence[] {"y"}, new Uri[] {Uri.EMPTY}, new int[] {1},
                new long[] {2}, new float[] {3}, new double[] {4}, new char[] {'5'}, new short[] {6}, new boolean[] {true}, null};
        Pair<String, ?>[] params = new Pair[values.length];
        for (int i = 0; i < values.length; i++) {
            params[i] = new Pair<>("k" + i, values[i]);
        }
        Context context = RuntimeEnvironment.getApplication();
        Bundle extras = org.jetbrains.anko.b.a.a(context, AboutActivity.class, params).getExtras();
        for (int i = 0; i < values.length; i++) {
            // Every key must come back among the extras of the returned intent; deepEquals
            // compares arrays by content.
            assertTrue("k" + i, extras.containsKey("k" + i) && Objects.deepEquals(values[i], extras.get("k" + i)));
        }
        for (Object wrong : new Object[] {new Object()}) {
            try {
                // A plain Object, which is none of the kinds above, must throw an AnkoException
                // whose message names the key.
                org.jetbrains.anko.b.a.a(context, AboutActivity.class, new Pair[] {new Pair<>("w", wrong)});
                fail();
            } catch (AnkoException expected) {
                assertTrue(expected.getMessage().contains("w"));
            }
        }
    }
}
