/*
 * Measures download throughput by streaming a file from ApiConfig.speedTestUrl and shows the rate
 * on three labels and a rotating needle. startTest resets the shared Info object and starts two
 * threads. DownloadTask reads the stream and keeps the byte count and current rate in Info, while
 * SpeedSampler reads Info once a second and sends samples to handler, which updates the views.
 * onClick only toggles testing and shows an ad; the runnable posted in setupListeners reads
 * clickedView and testing to start or stop. The running flag is the stop signal shared by both
 * threads.
 */
package speed.detection.tool.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;

import speed.detection.tool.ad.AdFragment;
import speed.detection.tool.entity.ApiConfig;
import speed.detection.tool.entity.Info;
import speed.detection.tool.entity.SpeedInfo;

import wsr.mzuav.hxtykh.R;

public class InterFragment extends AdFragment implements View.OnClickListener {


    private InterFragment.DownloadTask downloadTask;

    /**
     * Written by DownloadTask and read by SpeedSampler; it is created in initData, so initData
     * must run before startTest.
     */
    private Info info;
    /**
     * Needle angles in degrees: rotateGauge animates from currentAngle to targetAngle and then
     * makes the target the new start.
     */
    private int currentAngle = 0;
    private int targetAngle;

    private SpeedSampler speedSampler;

    /**
     * Cleared on stop, on a download error and in onDestroy; both worker loops check it, and
     * handler drops rate samples while it is false.
     */
    private boolean running;

    /**
     * Flipped by each click: true makes the posted check start a test and false makes it stop one;
     * handler also clears it when a test finishes or fails.
     */
    private boolean testing;

    private View clickedView;

    @BindView(R.id.startBtn)
    TextView startBtn;
    @BindView(R.id.upSpeed)
    TextView upSpeed;
    @BindView(R.id.downSpeed)
    TextView downSpeed;
    @BindView(R.id.averageSpeed)
    TextView averageSpeed;
    @BindView(R.id.fl_feed) FrameLayout flFeed;
    @BindView(R.id.iv_needle) ImageView needle;

    /**
     * Receives messages from both worker threads on the looper of the thread that created the
     * fragment, so all view updates happen here. 0x123 carries a SpeedInfo sample, 0x100 ends a
     * completed test, 0x101 ends a failed test with zeroed labels and a tip, and 0x102 only zeroes
     * the labels.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x123 && running) {
                SpeedInfo speedInfo = (SpeedInfo) msg.obj;
                downSpeed.setText(formatDownSpeed(speedInfo.getNowSpeed()));
                averageSpeed.setText(formatDownSpeed(speedInfo.getAveSpeed()));
                upSpeed.setText(formatUpSpeed(speedInfo.getNowSpeed()));
                // The cast binds before the divisions, so the rate in bytes per second becomes
                // whole MiB/s; for example, 15728640 gives 15.
                int real_val = (int) speedInfo.getNowSpeed() / 1024 / 1024;
                rotateGauge(real_val);
            }
            if (msg.what == 0x100) {
                testing = false;
                startBtn.setText("开始测速");
            }
            if (msg.what == 0x101) {
                testing = false;
                startBtn.setText("开始测速");
                downSpeed.setText("0.00");
                averageSpeed.setText("0.00");
                upSpeed.setText("0.00");
                showTip(flFeed,"网络连接失败，请重试！");
            }
            if (msg.what == 0x102) {
                downSpeed.setText("0.00");
                averageSpeed.setText("0.00");
                upSpeed.setText("0.00");
            }
        }
    };

    /**
     * Maps MB/s to degrees piecewise-linearly, 30 degrees per band, with bands growing wider; at
     * shared edges the first matching band wins. For example, 25 gives 90 + 5 * 30 / 10 = 105.
     * Values below 0 or above 600 give 360.
     */
    private int speedToAngle(double speed) {
        if (speed >= 0 && speed <= 5) {
            // 0-5M/s 映射到 0-30度
            return (int) (speed * 30 / 5);
        } else if (speed >= 5 && speed <= 10) {
            // 5-10M/s 映射到 30-60度
            return (int) (30 + (speed - 5) * 30 / 5);
        } else if (speed >= 10 && speed <= 20) {
            // 10-20M/s 映射到 60-90度
            return (int) (60 + (speed - 10) * 30 / 10);
        } else if (speed >= 20 && speed <= 30) {
            // 20-30M/s 映射到 90-120度
            return (int) (90 + (speed - 20) * 30 / 10);
        } else if (speed >= 30 && speed <= 50) {
            // 30-50M/s 映射到 120-150度
            return (int) (120 + (speed - 30) * 30 / 20);
        } else if (speed >= 50 && speed <= 100) {
            // 50-100M/s 映射到 150-180度
            return (int) (150 + (speed - 50) * 30 / 50);
        } else if (speed >= 100 && speed <= 150) {
            // 100-150M/s 映射到 180-210度
            return (int) (180 + (speed - 100) * 30 / 50);
        } else if (speed >= 150 && speed <= 300) {
            // 150-300M/s 映射到210-240度
            return (int) (210 + (speed - 150) * 30 / 150);
        } else if (speed >= 300 && speed <= 400) {
            // 300-400M/s 映射到 240-270度
            return (int) (240 + (speed - 300) * 30 / 100);
        } else if (speed >= 400 && speed <= 500) {
            // 400-500M/s 映射到 270-300度
            return (int) (270 + (speed - 400) * 30 / 100);
        } else if (speed >= 500 && speed <= 600) {
            // 500-600M/s 映射到 300-330度
            return (int) (300 + (speed - 500) * 30 / 100);
        } else {
            // 超出范围
            return 360;
        }
    }



    /**
     * Converts bytes per second to MiB/s with two decimals; for example, 10485760 gives "10.00".
     */
    private String formatDownSpeed(double speed) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(speed / 1024 /1024);
    }

    /**
     * Same conversion with an extra division by 10, so 10485760 gives "1.00".
     */
    private String formatUpSpeed(double speed) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(speed / 1024 /1024/10);
    }

    class DownloadTask extends Thread { //下载任务
        @Override
        public void run() {
            try {
                // The first connection only supplies the content length, which is -1 when the
                // server sends none; the bytes come from a second stream opened by url.openStream.
                URL url = new URL(ApiConfig.speedTestUrl);
                URLConnection connection = url.openConnection();
                connection.connect();
                info.totalByte = connection.getContentLength();
                InputStream inputStream = new BufferedInputStream(url.openStream());
                byte data[] = new byte[1024];
                int read;
                info.hadfinishByte = 0;
                long startTime = System.currentTimeMillis();
                long endTime;
                while ((read = inputStream.read(data)) != -1) {
                    // A stop interrupts this task and leaving the screen clears running. A socket
                    // read ignores both, so they are seen here after each read.
                    if (isInterrupted() || !running) throw new InterruptedIOException();
                    endTime = System.currentTimeMillis();
                    info.hadfinishByte += read;
                    long costTime = endTime - startTime;
                    // Skipping a zero elapsed time avoids dividing by zero when a read completes
                    // within the first millisecond.
                    if (costTime != 0) {
                        // Bytes per millisecond times 1000 gives bytes per second; for example,
                        // 5000000 bytes after 2000 ms gives 2500000.
                        long sp = ((long) (info.hadfinishByte / costTime) * 1000L);
                        info.speed = sp;
                    }
                }
                inputStream.close();
            } catch (Exception e) {
                // An interrupt from stopping the test resets the labels silently; the stop already
                // cleared running, and a test started since then keeps it. Any other error ends the
                // test and shows a failure tip.
                if (e instanceof InterruptedIOException) {
                    handler.sendEmptyMessage(0x102);
                } else {
                    running = false;
                    handler.sendEmptyMessage(0x101);
                }
            }


        }
    }


    /**
     * Once a second, while bytes remain and running is set, adds the current rate to a sum and
     * sends the current and mean rate to handler. The mean is over samples, so rates 2, 4 and 6
     * give 4. An interrupt during sleep ends the thread through the catch.
     */
    class SpeedSampler extends Thread { //速度采样
        @Override
        public void run() {
            try {
                double ave_speed = 0;
                double sum_speed = 0;
                int count = 0;
                while (info.hadfinishByte < info.totalByte && running == true) {
                    Thread.sleep(1000);
                    SpeedInfo speedInfo = new SpeedInfo();
                    count++;
                    sum_speed += info.speed;
                    ave_speed = sum_speed / count;
                    double cur_speed = info.speed;
                    Log.e("Test", "cur_speed:" + cur_speed + "KB/S" + " " + "ave_speed:" + ave_speed);
                    speedInfo.setNowSpeed(info.speed);
                    speedInfo.setAveSpeed(ave_speed);
                    Message msg = new Message();
                    msg.obj = speedInfo;
                    msg.arg2 = (int) ave_speed;
                    msg.what = 0x123;
                    handler.sendMessage(msg);
                }
                //测试完成
                if (info.hadfinishByte == info.totalByte && running == true) {
                    handler.sendEmptyMessage(0x100);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets Info before starting the threads so the sampler never sees the last test's numbers.
     * totalByte starts at 1024 so the sampler's loop condition, 0 < 1024, holds until DownloadTask
     * stores the real length.
     */
    private void startTest() {
        running = true;
        currentAngle = 0;
        targetAngle = 0;
        info.hadfinishByte = 0;
        info.speed = 0;
        info.totalByte = 1024;

        downloadTask = new InterFragment.DownloadTask();
        speedSampler = new InterFragment.SpeedSampler();
        downloadTask.start();
        speedSampler.start();

    }


    /**
     * Animates the needle about its own centre over one second; setFillAfter keeps it at the
     * target angle, which becomes the start of the next animation.
     */
    private void rotateGauge(int spd) {
        targetAngle = speedToAngle(spd);
        RotateAnimation an = new RotateAnimation(currentAngle, targetAngle, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        an.setFillAfter(true);
        an.setDuration(1000);
        needle.startAnimation(an);
        currentAngle = targetAngle;
    }



    public InterFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inter;
    }

    @Override
    protected void initData() {
        info = new Info();
        showFeedAd(flFeed);
    }



    @OnClick(R.id.startBtn)
    @Override
    public void onClick(View v) {
        // Records the click and flips testing; the runnable posted by setupListeners acts on these
        // two fields.
        clickedView = v;
        testing = !testing;
        showAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends both loops: the download checks running after each read, and the sampler checks it
        // before each sample.
        running = false;
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();
        // Runs once per setupListeners call and acts only if the last recorded click was the start
        // button; clearing clickedView afterwards keeps the same click from being handled twice.
        flFeed.post(new Runnable() {
            @Override public void run() {
                if (clickedView != null && clickedView.getId() == R.id.startBtn) {
                    if (!testing) {
                        // Clearing running first means the sampler reports no completion and
                        // handler ignores late samples.
                        running = false;
                        if(downloadTask != null){
                            downloadTask.interrupt();
                        }
                        if(speedSampler != null){
                            speedSampler.interrupt();
                        }
                        startBtn.setText("开始测速");
                    } else {
                        startBtn.setText("停止测速");
                        startTest();
                    }
                }
                clickedView = null;
            }
        });

    }
}
