/*
 * Measures sound level with AudioRecorder2 and shows the current, minimum and maximum decibels. A
 * tap on button h checks the record-audio permission, then toggleRecording either stops the
 * recorder or creates temp.amr and starts it. While recording, sampleHandler reposts one message
 * every sampleDelay ms on the main looper and updates labels v, x and y on each tick. The
 * recording flag is the shared switch: clearing it in toggleRecording, stopRun or onDestroy ends
 * the loop on its next tick.
 */
package speed.detection.tool.fragment;

import android.Manifest;
import android.os.Handler;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.quexin.pickmedialib.FileUtils;
import com.quexin.pickmedialib.permission.PermissionHelper;

import d.c.a.j0;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import speed.detection.tool.App;
import speed.detection.tool.ad.AdFragment;
import speed.detection.tool.util.AudioRecorder2;
import speed.detection.tool.entity.StopEvent;

import wsr.mzuav.hxtykh.R;

public final class FbFragment extends AdFragment {
  private final int sampleMessage=4097;
  private final long sampleDelay = 100;
  private final Handler sampleHandler;
  private AudioRecorder2 recorder = new AudioRecorder2();
  private float amplitude = 10000.0f;
  private boolean recording;
  /**
   * Zero means not yet set, so the first in-range reading fills both. Both values carry over
   * between stop and start within one fragment instance.
   */
  private float minDb,maxDb;

  public Map<Integer, View> views;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_fb;
  }

  @Override
  protected void initViews() {
    super.initViews();
    showFeedAd((FrameLayout) findCachedView(R.id.f));
    QMUIAlphaTextView exam = (QMUIAlphaTextView) findCachedView(R.id.h);
    exam.setText("立即测试");
    exam.setOnClickListener(v -> checkRecordPermission());
  }

  // Registered for the fragment's whole life, not per view: the pager destroys and rebuilds views.
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // Stops the recorder if the fragment goes away mid-test. The sampling loop then ends on its
    // next tick because recording is false. The view is gone by now, so it is left alone.
    if (recording) {
      recording = false;
      recorder.stop();
    }
  }

  private void checkRecordPermission(){
    // If j0.f passes for RECORD_AUDIO the toggle runs at once. Otherwise PermissionHelper asks,
    // and onRecordPermissionGranted toggles after the grant.
    if (j0.f(context, Manifest.permission.RECORD_AUDIO)){
      toggleRecording();
    }else {
      PermissionHelper.request(activity, "分贝测试", this::onRecordPermissionGranted, Manifest.permission.RECORD_AUDIO);
    }
  }

  private void onRecordPermissionGranted(){
    toggleRecording();
  }

  private void toggleRecording(){
    if (recording){
      recording = false;
      recorder.stop();
      QMUIAlphaTextView exam = (QMUIAlphaTextView)findCachedView(R.id.h);
      exam.setText("立即测试");
    }else {
      // The same temp.amr path is reused on every start. A null file means it could not be
      // created, and recording is not attempted.
      File file = FileUtils.createFile(App.getInstance()
          .getTempPath() + "/temp.amr");
      if (file!=null){
        startRecording(file);
      }else{
        showMessage("创建文件失败");
      }
    }
  }

  private void startRecording(File file){
    try {
      recorder.setOutputFile(file);
      // recording becomes true only after start succeeds, and the first tick is posted sampleDelay
      // ms later. A failed or throwing start leaves the loop idle and the button text unchanged.
      if (recorder.start()){
        sampleHandler.sendEmptyMessageDelayed(sampleMessage, sampleDelay);
        recording = true;
        QMUIAlphaTextView exam = (QMUIAlphaTextView)findCachedView(R.id.h);
        exam.setText("停止测试");
      }else {
        showTip((QMUIAlphaTextView)findCachedView(R.id.h), "启动录音失败");
      }
    } catch (Exception e) {
      showTip((QMUIAlphaTextView)findCachedView(R.id.h), "录音机已被占用或录音权限被禁止");
      e.printStackTrace();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }

  /**
   * EventBus delivers this on the main thread. It does nothing unless a recording is running, so
   * posting StopEvent while idle has no effect.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void stopRun(StopEvent event){
    if (recording) {
      recording = false;
      recorder.stop();
      QMUIAlphaTextView exam = (QMUIAlphaTextView)findCachedView(R.id.h);
      exam.setText("立即测试");
    }
  }

  public FbFragment() {
    views = new LinkedHashMap<>();
    // While recording, samples the recorder every sampleDelay ms and updates the min, max and current decibel labels.
    sampleHandler= new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        // The hasMessages check keeps a single repost chain: if another sample message is already
        // queued, this tick exits without reposting. The chain also ends once recording is false.
        if (!hasMessages(sampleMessage) && recording) {
          amplitude = recorder.getMaxAmplitude();
          // Zero is skipped because log10(0) is negative infinity. For example, an amplitude of
          // 1000 passes 20 × 3 = 60 to updateDecibel. The labels show AudioRecorder2.decibel cut
          // down by the int cast, so 59.9 reads as 59.
          if (amplitude > 0.0f && amplitude < 1000000.0f) {
            AudioRecorder2.updateDecibel((float)20* (float) Math.log10(amplitude));
            if (minDb == 0f || minDb > AudioRecorder2.decibel){
              minDb = AudioRecorder2.decibel;
              TextView min = (TextView)findCachedView(R.id.x);
              min.setText(String.valueOf((int) minDb));
            }
            if (maxDb == 0f || maxDb<AudioRecorder2.decibel){
              maxDb = AudioRecorder2.decibel;
              TextView max = (TextView)findCachedView(R.id.y);
              max.setText(String.valueOf((int) maxDb));
            }
            TextView real = (TextView)findCachedView(R.id.v);
            real.setText(String.valueOf((int) AudioRecorder2.decibel));
          }
          // The repost also happens after an out-of-range reading, so one bad sample does not end
          // the loop.
          sendEmptyMessageDelayed(sampleMessage, sampleDelay);
        }
      }
    };
  }

  public void clearViewCache() {
    views.clear();
  }

  /**
   * Returns the view for this id from the current view hierarchy and caches each view it finds. It
   * returns null when the fragment has no view or the id is absent, and a miss is not cached.
   */
  public View findCachedView(int id) {
    View v = views.get(id);
    if (v==null){
      View view = getView();
      if (view!=null){
        v = view.findViewById(id);
        if (v != null){
          views.put(id, v);
        }
      }
    }
    return v;
  }

}
