/*
 * Measures sound level in decibels from the microphone and saves each measuring session as a
 * DBmodel record. A start or test tap only stores the tapped view and shows an ad. When the ad
 * closes, the stored view is handled on the UI thread: it opens RecordActivity, stops and saves
 * the running session, or asks for record and storage permissions and then starts the recorder.
 * While recording is true, sampleHandler reposts itself every 100 ms to read the amplitude and
 * update the shown value and the min, max and average fields, which the stop path stores and
 * resets to zero.
 */
package speed.detection.tool.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.FileUtils;
import com.quexin.pickmedialib.util.PermissionUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import speed.detection.tool.App;
import speed.detection.tool.ad.AdActivity;
import speed.detection.tool.entity.DBmodel;
import speed.detection.tool.util.AudioRecorder2;

import wsr.mzuav.hxtykh.R;

public final class FbcsActivity extends AdActivity {
    /**
     * Tapped view waiting for the ad to close; handleButtonClick consumes it and sets it back to
     * null.
     */
    private View clickedView;
    /**
     * Filled by findViewCached, so each id is looked up with findViewById only until it is found
     * once.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private AudioRecorder2 recorder;
    /**
     * Last amplitude read from the recorder; each sample overwrites it before it is used.
     */
    private float soundLevel = 10000.0f;
    /**
     * True from a successful recorder start until stop or destroy. It gates the sampling chain and
     * tells a start tap whether to stop or to start.
     */
    private boolean recording;
    /**
     * Zero doubles as "no sample yet" for minVoice and maxVoice, so the first sample sets both.
     */
    private float maxVoice;
    private float minVoice;
    private float averageVoice;
    private final int sampleMessage = 4097;
    /**
     * Delay in milliseconds between samples, about ten readings a second.
     */
    private final int sampleInterval = 100;
    private String startTime;
    private String endTime;

    /**
     * 处理按钮点击事件
     */
    private static final void handleButtonClick(FbcsActivity activity) {
        // With no pending view, nothing is done, but clickedView is still cleared at the end.
        View view = activity.clickedView;
        if (view != null) {
            int id = view.getId();
            if (id != R.id.startBtn) {
                if (id == R.id.testBtn) {
                    activity.startActivity(new Intent(activity.context, RecordActivity.class));
                }
            } else if (activity.recording && activity.recorder != null) {
                activity.recording = false;
                activity.recorder.stop();
                activity.sampleHandler.removeMessages(activity.sampleMessage);

                ((TextView) activity.findViewCached(speed.detection.tool.R.id.startBtn)).setText("开始测量");

                // The record keeps the session's start and end clock times, and the min, max and
                // average as strings.
                DBmodel dBmodel = new DBmodel();

                long currentTimeMillis = System.currentTimeMillis();
                // "HH" is the 24-hour clock, so 13:05 and 01:05 stay apart.
                activity.endTime = new SimpleDateFormat("HH:mm:ss").format(currentTimeMillis);

                dBmodel.setStartTime(activity.startTime);
                dBmodel.setEndTime(activity.endTime);

                dBmodel.setMaxVoice(String.valueOf(activity.maxVoice));
                dBmodel.setMinVoice(String.valueOf(activity.minVoice));

                Log.d("TAG", "run1: " + activity.minVoice);
                // Each value is reset only after it is stored, so the next session starts from "no
                // sample yet".
                activity.minVoice = 0;
                activity.maxVoice = 0;
                Log.d("TAG", "run2: " + activity.minVoice);

                dBmodel.setAverageVoice(String.valueOf(activity.averageVoice));
                activity.averageVoice = 0;

                dBmodel.save();

                Glide.with(activity.context).load(R.mipmap.ic_jing)
                        .into((ImageView) activity.findViewCached(speed.detection.tool.R.id.voiceImage));
            } else {
                // Otherwise both permissions are requested, and recording starts only in the grant
                // callback.
                PermissionUtils.requestPermissions(activity.context, App.getInstance().getString(R.string.permission_record_storage),
                        () -> onPermissionGranted(activity),
                        "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }
        activity.clickedView = null;
    }

    private static final void onPermissionGranted(FbcsActivity activity) {
        activity.prepareRecording();
    }

    private static final void onBackClick(FbcsActivity activity, View view) {
        activity.finish();
    }

    private static final void onStartClick(FbcsActivity activity, View view) {
        activity.clickedView = view;
        activity.showAd();
    }

    private static final void onTestClick(FbcsActivity activity, View view) {
        activity.clickedView = view;
        activity.showAd();
    }

    private final void prepareRecording() {
        // Every session writes to the same temp.amr under the app temp path.
        File file = FileUtils.createFile(App.getInstance().getTempPath() + "/temp.amr");
        Log.v("Tag", "file = " + file.getAbsolutePath());
        startRecording(file);
    }

    // 录音期间定时采样音量，换算成分贝并更新最小、最大和平均值
    @SuppressLint("HandlerLeak")
    private final Handler sampleHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // This keeps a single chain: if another sample message is already queued, this one
            // does nothing, so a second scheduleSampling can't double the rate.
            if (!hasMessages(FbcsActivity.this.sampleMessage) && FbcsActivity.this.recording) {
                FbcsActivity.this.setSoundLevel(FbcsActivity.this.recorder.getMaxAmplitude());
                // Only amplitudes strictly between 0 and 1,000,000 are converted, since log10 of 0
                // is negative infinity. For example, an amplitude of 1000 gives 20 × log10(1000) =
                // 60, which is passed to updateDecibel and then read back from
                // AudioRecorder2.decibel.
                if (FbcsActivity.this.getSoundLevel() > 0.0f && FbcsActivity.this.getSoundLevel() < 1.0E6f) {
                    AudioRecorder2.updateDecibel((float) 20 * (float) Math.log10(FbcsActivity.this.getSoundLevel()));
                    ((TextView) findViewCached(speed.detection.tool.R.id.dbText)).setText(String.valueOf(AudioRecorder2.decibel));

                    // Example: samples of 60, then 45, then 70 leave min 45 and max 70. The
                    // average is their midpoint, (70 + 45) / 2 = 57.5.
                    if (FbcsActivity.this.minVoice == 0.0f || FbcsActivity.this.minVoice > AudioRecorder2.decibel) {
                        FbcsActivity.this.minVoice = AudioRecorder2.decibel;
                        Log.d("TAG", "minCount: " + FbcsActivity.this.minVoice);
                    }
                    if (FbcsActivity.this.maxVoice == 0.0f || FbcsActivity.this.maxVoice < AudioRecorder2.decibel) {
                        FbcsActivity.this.maxVoice = AudioRecorder2.decibel;
                        Log.d("TAG", "maxCount: " + FbcsActivity.this.maxVoice);
                    }
                    FbcsActivity.this.averageVoice = (FbcsActivity.this.maxVoice + FbcsActivity.this.minVoice) / 2;
                }
                // Rescheduled even when the reading is out of range, so one unusable sample
                // doesn't end the chain.
                sendEmptyMessageDelayed(FbcsActivity.this.sampleMessage, FbcsActivity.this.sampleInterval);
            }
        }
    };

    private final void scheduleSampling() {
        sampleHandler.sendEmptyMessageDelayed(sampleMessage, sampleInterval);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fbcs;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findViewCached(speed.detection.tool.R.id.topBar)).setTitle("分贝测试");
        ((QMUITopBarLayout) findViewCached(speed.detection.tool.R.id.topBar)).addLeftBackImageButton().setOnClickListener(view -> onBackClick(this, view));
        this.recorder = new AudioRecorder2();
        ((TextView) findViewCached(speed.detection.tool.R.id.startBtn)).setOnClickListener(view -> onStartClick(this, view));
        ImageView imageView = (ImageView) findViewCached(speed.detection.tool.R.id.testBtn);

        imageView.setOnClickListener(view -> onTestClick(this, view));
        showBanner((FrameLayout) findViewCached(speed.detection.tool.R.id.bannerView),
                (FrameLayout) findViewCached(speed.detection.tool.R.id.bannerView2));
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // The click stored by onStartClick or onTestClick is handled only now, after the ad.
        scheduleButtonCheck();
    }

    /**
     * Leaving while measuring releases the microphone and ends the sampling chain. That session
     * is not saved.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        recording = false;
        recorder.stop();
        sampleHandler.removeMessages(sampleMessage);
    }

    /**
     * A missing id returns null and is not cached, so a later call tries the lookup again.
     */
    public View findViewCached(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                this.viewCache.put(id, view);
            }
        }
        return view;
    }

    /**
     * Posted to the top bar so the stored click is handled on the UI thread after onAdClosed
     * returns.
     */
    public final void scheduleButtonCheck() {
        ((QMUITopBarLayout) findViewCached(speed.detection.tool.R.id.topBar)).post(new Runnable() {
            @Override
            public final void run() {
                FbcsActivity.handleButtonClick(FbcsActivity.this);
            }
        });
    }

    public final float getSoundLevel() {
        return this.soundLevel;
    }

    public final void setSoundLevel(float soundLevel) {
        this.soundLevel = soundLevel;
    }

    public final void startRecording(File file) {
        try {
            this.recorder.setOutputFile(file);
            // If start returns false, a failure toast is shown and recording stays false. An
            // exception, such as a busy recorder or a denied permission, shows a different toast.
            if (this.recorder.start()) {
                // Sampling is queued before recording is set. This works because the first message
                // runs on the UI thread only after 100 ms, after this method has already set
                // recording.
                scheduleSampling();

                long currentTimeMillis = System.currentTimeMillis();
                this.startTime = new SimpleDateFormat("HH:mm:ss").format(currentTimeMillis);
                this.recording = true;
                ((TextView) findViewCached(speed.detection.tool.R.id.startBtn)).setText("停止测量");
                Log.d("TAG", "maxCount: " + this.maxVoice);
                Glide.with(context).load(R.mipmap.ic_dong)
                        .into((ImageView) findViewCached(speed.detection.tool.R.id.voiceImage));
            } else {
                Toast.makeText(context, "启动录音失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, "录音机已被占用或录音权限被禁止", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
