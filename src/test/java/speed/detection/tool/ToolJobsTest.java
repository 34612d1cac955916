/*
 * Drives MainActivity's tool library pages, compass tab and speed test in Robolectric through
 * clicks and real tab taps from Ui. Hardware is faked: the Recorder shadow replays queued
 * amplitudes, and camera and sensor services are fed through Robolectric shadows. Network
 * endpoints are local HttpServers whose addresses go into ApiConfig's static URL fields, which are
 * restored in finally blocks. Background results are awaited by advancing the main looper's clock
 * or by polling with Ui.waitFor.
 */
package speed.detection.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static speed.detection.tool.Ui.text;
import static speed.detection.tool.Ui.click;

import android.Manifest;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.tools.ip.IpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import speed.detection.tool.entity.ApiConfig;
import speed.detection.tool.fragment.ToolFragment;

import wsr.mzuav.hxtykh.R;

/** The tool library's pages, the compass tab and the speed test, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ToolJobsTest.Recorder.class)
public class ToolJobsTest {

    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        static final Deque<Integer> amplitudes = new ArrayDeque<>();

        @Implementation
        protected int getMaxAmplitude() {
            Integer a = amplitudes.poll();
            return a == null ? 0 : a;
        }
    }

    /** Opens the tool library tab and taps a button of its menu; returns the tool library's view. */
    private static View toolPage(MainActivity main, int menuButton) {
        Ui.tapTab(main, 1);
        // get throws if no fragment is a ToolFragment, and requireView throws if it has no view
        // yet.
        View tool = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ToolFragment).findFirst().get().requireView();
        click(tool, menuButton);
        return tool;
    }

    private static void sample() {
        // Advances the main looper's clock by 100 ms and runs what falls due; the decibel test
        // expects one new reading per call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void decibelMeterShowsLiveMinMaxAndStops() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View tool = toolPage(main, R.id.qib1);
        click(tool, R.id.h);
        // Without RECORD_AUDIO the first click must only request that permission and keep the idle
        // label.
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertEquals("立即测试", text(tool, R.id.h));

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Recorder.amplitudes.addAll(Arrays.asList(1000, 100));
        click(tool, R.id.h);
        assertEquals("停止测试", text(tool, R.id.h));
        sample();
        // The figures match 20·log10 of the queued amplitude: 1000 gives 60, then 100 gives 40, so
        // x keeps the minimum and y the maximum.
        assertEquals("60", text(tool, R.id.v));
        sample();
        assertEquals("40", text(tool, R.id.v));
        assertEquals("40", text(tool, R.id.x));
        assertEquals("60", text(tool, R.id.y));
        click(tool, R.id.h);
        assertEquals("立即测试", text(tool, R.id.h));

        click(tool, R.id.h);
        assertEquals("停止测试", text(tool, R.id.h));
        // Leaving for the compass tab must stop a running measurement.
        Ui.tapTab(main, 2);
        assertEquals("立即测试", text(tool, R.id.h));

        Ui.tapTab(main, 1);
        click(tool, R.id.h);
        // Reads, by reflection, the field named recorder of the fragment owning the button; after
        // teardown that object's own recorder field must be null.
        Object meter = ReflectionHelpers.getField(FragmentManager.findFragment(tool.findViewById(R.id.h)), "recorder");
        controller.pause().stop().destroy();
        assertNull(ReflectionHelpers.getField(meter, "recorder"));
    }

    @Test
    public void menuSwitchesPagesAndHighlightsOnlyTheTappedIcon() {
        int[] buttons = {R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib5};
        int[] on = {R.mipmap.tab2_menu1s, R.mipmap.tab2_menu2s, R.mipmap.tab2_menu3s, R.mipmap.tab2_menu5s};
        int[] off = {R.mipmap.tab2_menu1u, R.mipmap.tab2_menu2u, R.mipmap.tab2_menu3u, R.mipmap.tab2_menu5u};
        View tool = toolPage(Ui.main(), R.id.qib1);
        ViewPager pager = tool.findViewById(R.id.pager);
        for (int i = 0; i < 4; i++) {
            click(tool, buttons[i]);
            // Pages follow button order, so qib5, the fourth entry, selects item 3.
            assertEquals(i, pager.getCurrentItem());
            for (int j = 0; j < 4; j++) {
                // Drawables from one resource share a cached ConstantState, so assertSame tells
                // which resource each button shows: the on image for the tapped one and the off
                // image for the rest.
                assertSame(tool.getContext().getDrawable(i == j ? on[j] : off[j]).getConstantState(),
                        ((ImageView) tool.findViewById(buttons[j])).getDrawable().getConstantState());
            }
        }
    }

    @Test
    public void flashlightTurnsTheTorchOnAndOff() {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Camera "0" reports a flash unit, and CAMERA is granted first so the click toggles the
        // torch rather than asking for the permission.
        shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", camera);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        View tool = toolPage(Ui.main(), R.id.qib2);
        ImageView button = tool.findViewById(R.id.i);
        click(tool, R.id.i);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(View.VISIBLE, tool.findViewById(R.id.m).getVisibility());
        // Drawable level 1 marks the torch on and level 2 marks it off; view m shows only while
        // the torch is on.
        assertEquals(1, button.getDrawable().getLevel());
        click(tool, R.id.i);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(View.GONE, tool.findViewById(R.id.m).getVisibility());
        assertEquals(2, button.getDrawable().getLevel());
    }

    @Test
    public void ipLookupShowsTheMatchedPartHintAndRetryTip() throws Exception {
        // The URL field is static, so it is saved here and restored in finally for later tests.
        String saved = ApiConfig.ipLookupUrl;
        // The trimmed result must equal the li text alone, even though other markup comes before
        // the list.
        HttpServer server = Ui.serve("text/html", "<p>x</p><ul class=\"list-unstyled mt-3\"><li>Beijing Unicom</li></ul>".getBytes("UTF-8"));
        try {
            View tool = toolPage(Ui.main(), R.id.qib3);
            TextView ip = tool.findViewById(R.id.et_ip);
            assertEquals(IpUtils.getLocalAddress() == null ? "" : IpUtils.getLocalAddress().getHostAddress(), ip.getText().toString());
            // Set only after the page opened, so the app must read the URL when search is clicked.
            ApiConfig.ipLookupUrl = Ui.base(server);
            ip.setText("1.2.3.4");
            click(tool, R.id.qib_search);
            Ui.waitFor(() -> text(tool, R.id.tv_result).trim().equals("Beijing Unicom"));

            ip.setText("");
            click(tool, R.id.qib_search);
            Ui.waitFor(() -> "请输入IP地址".equals(ShadowToast.getTextOfLatestToast()));
            // Nothing listens there, so the connection fails and the retry toast must show.
            ApiConfig.ipLookupUrl = Ui.closedPort();
            ip.setText("1.2.3.4");
            click(tool, R.id.qib_search);
            Ui.waitFor(() -> "查询失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiConfig.ipLookupUrl = saved;
            server.stop(0);
        }
    }

    private static Sensor sensor(int type) {
        // Each test registers its sensors before opening the screen that listens to them.
        Sensor s = ShadowSensor.newInstance(type);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class)).addSensor(s);
        return s;
    }

    private static void send(Sensor s, float... values) {
        // Delivers one reading to every registered listener, then idles so queued view updates
        // apply before the assertions.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(s).setValues(values).setTimestamp(1).build());
        Ui.idle();
    }

    @Test
    public void spyDetectorShowsFieldStrengthAndVerdict() {
        Sensor magnet = sensor(Sensor.TYPE_MAGNETIC_FIELD);
        View tool = toolPage(Ui.main(), R.id.qib5);
        send(magnet, 0, 0, 40);
        // Strength is the vector length: (0, 0, 40) gives 40.0, which is normal, and (90, 0, -120)
        // gives √22500 = 150.0, which is flagged, so the threshold lies between the two.
        assertEquals("40.0 μT", text(tool, R.id.tv_value));
        assertEquals("未发现异常", text(tool, R.id.tv_status));
        send(magnet, 90, 0, -120);
        assertEquals("150.0 μT", text(tool, R.id.tv_value));
        assertEquals("发现可疑设备", text(tool, R.id.tv_status));
    }

    @Test
    public void compassShowsHeadingAndDirection() {
        Sensor gravity = sensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnet = sensor(Sensor.TYPE_MAGNETIC_FIELD);
        MainActivity main = Ui.main();
        Ui.tapTab(main, 2);
        View screen = main.getWindow().getDecorView();
        // With gravity on +z only, the phone lies flat. A horizontal field along -x must read 90°
        // east, with the dial turned -90° within 1°. A field along +y must read 0° north.
        send(gravity, 0, 0, 9.81f);
        send(magnet, -20, 0, -40);
        assertEquals("90°", text(screen, R.id.tv_degree));
        assertEquals("东", text(screen, R.id.tv_direction));
        assertEquals(-90f, screen.findViewById(R.id.iv_dial).getRotation(), 1f);
        send(magnet, 0, 20, -40);
        assertEquals("0°", text(screen, R.id.tv_degree));
        assertEquals("北", text(screen, R.id.tv_direction));
    }

    @Test
    public void speedTestShowsFiguresStopsAndReportsFailure() throws Exception {
        String saved = ApiConfig.speedTestUrl;
        // A cached pool runs each exchange on its own thread; with HttpServer's default single
        // dispatcher thread, the blocked /stall request would hold up the next request to /.
        ExecutorService pool = Executors.newCachedThreadPool();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(pool);
        server.createContext("/", ex -> {
            // 32 << 17 = 4,194,304 bytes, matching 32 writes of 1 << 17 = 131,072. With 80 ms
            // between writes a download lasts about 2.6 s, within waitFor's ten seconds.
            ex.sendResponseHeaders(200, 32 << 17);
            try (OutputStream out = ex.getResponseBody()) {
                for (int i = 0; i < 32; i++) {
                    out.write(new byte[1 << 17]);
                    out.flush();
                    Thread.sleep(80);
                }
            } catch (Exception ignored) {
            }
        });
        CountDownLatch gate = new CountDownLatch(1);
        // Sends one block, then keeps the client's next read pending until the gate opens.
        server.createContext("/stall", ex -> {
            ex.sendResponseHeaders(200, 32 << 17);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(new byte[1 << 17]);
                out.flush();
                gate.await();
                out.write(new byte[1 << 17]);
            } catch (Exception ignored) {
            }
        });
        server.start();
        try {
            ApiConfig.speedTestUrl = Ui.base(server);
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            Ui.tapTab(main, 3);
            View screen = main.getWindow().getDecorView();
            click(screen, R.id.startBtn);
            assertEquals("停止测速", text(screen, R.id.startBtn));
            Ui.waitFor(() -> !text(screen, R.id.downSpeed).equals("0.00"));
            assertFalse(text(screen, R.id.averageSpeed).equals("0.00"));
            assertTrue(screen.findViewById(R.id.iv_needle).getAnimation() instanceof RotateAnimation);
            // The run must end by itself and restore the start label.
            Ui.waitFor(() -> text(screen, R.id.startBtn).equals("开始测速"));

            click(screen, R.id.startBtn);
            Thread.sleep(1200);
            Ui.idle();
            click(screen, R.id.startBtn);
            assertEquals("开始测速", text(screen, R.id.startBtn));
            Ui.waitFor(() -> text(screen, R.id.downSpeed).equals("0.00"));
            Thread.sleep(1500);
            Ui.idle();
            // Checked 1.5 s after stopping, so no late update from the stopped download may set an
            // average.
            assertEquals("0.00", text(screen, R.id.averageSpeed));

            // Started again at once, the new test runs to its end though the stopped download
            // returns from its read later.
            ApiConfig.speedTestUrl = Ui.base(server) + "stall";
            // This run stalls after one block and is stopped 300 ms later, while it is still
            // waiting in its read.
            click(screen, R.id.startBtn);
            Thread.sleep(300);
            click(screen, R.id.startBtn);
            ApiConfig.speedTestUrl = Ui.base(server);
            click(screen, R.id.startBtn);
            // The gate opens only after the new run has started, so the old read returns during
            // the new run.
            gate.countDown();
            Ui.waitFor(() -> text(screen, R.id.startBtn).equals("开始测速"));
            assertFalse(text(screen, R.id.averageSpeed).equals("0.00"));

            ApiConfig.speedTestUrl = Ui.closedPort();
            click(screen, R.id.startBtn);
            Ui.waitFor(() -> "网络连接失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("开始测速", text(screen, R.id.startBtn));
            assertEquals("0.00", text(screen, R.id.downSpeed));

            // Leaving the screen ends a running download at its next read.
            ApiConfig.speedTestUrl = Ui.base(server);
            click(screen, R.id.startBtn);
            Thread.sleep(300);
            Thread download = ReflectionHelpers.getField(FragmentManager.findFragment(screen.findViewById(R.id.startBtn)), "downloadTask");
            controller.pause().stop().destroy();
            // Blocks come 80 ms apart, so the next read returns well within the one-second join.
            download.join(1000);
            assertFalse(download.isAlive());
        } finally {
            ApiConfig.speedTestUrl = saved;
            server.stop(0);
            // shutdownNow interrupts handler threads still sleeping between blocks or waiting on
            // the gate.
            pool.shutdownNow();
        }
    }
}
