package speed.detection.tool.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import net.lan.scan.LanScanner;
import net.lan.scan.device.DeviceInfo;

import java.util.ArrayList;

import speed.detection.tool.ad.AdActivity;
import speed.detection.tool.adapter.SbAdapter;
import speed.detection.tool.entity.sbModel;

import wsr.mzuav.hxtykh.R;

/**
 * Finds devices on the local network. The scan starts only after the ad shown by the start button
 * closes. Each device found adds a row and raises the count.
 */
public class CwjcActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.js)
    ImageView js;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.start)
    QMUIAlphaTextView start;

    SbAdapter adapter;
    /**
     * Changed only inside runnables posted to rv, so it is read and written on the UI thread.
     */
    int deviceCount = 0;

    /**
     * This only shows the ad. The list is cleared and the scan started in onAdClosed, or a running
     * scan stopped there.
     */
    @OnClick(R.id.start)
    public void onClick() {
        showAd();
    }

    private void startScan() {
        // The 0.5, 0.5 pivot relative to itself is the image centre. It spins until clearAnimation
        // in onScanFinished.
        RotateAnimation mRotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setFillAfter(true);
        mRotateAnimation.setDuration(1000L);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setInterpolator(new LinearInterpolator());

        js.startAnimation(mRotateAnimation);

        // Both callbacks post to rv, so adapter and text changes run on the UI thread whatever
        // thread the scanner calls from.
        LanScanner.getInstance().startScan(new LanScanner.ScanCallback() {
            @Override
            public void onScanFinished(ArrayList<DeviceInfo> list) {
                rv.post(new Runnable() {
                    @Override
                    public void run() {
                        js.clearAnimation();
                        start.setText("开始扫描");
                    }
                });
            }

            @Override
            public void onDeviceFound(DeviceInfo device) {
                rv.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.addData(new sbModel(device.name, device.ip));
                        deviceCount++;
                        num.setText(deviceCount + "个已连接的设备");
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cwjc;
    }

    @Override
    protected void initView() {
        topbar.setTitle("蹭网检测");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SbAdapter();
        rv.setAdapter(adapter);
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posted so the reset and scan run on the UI thread after the ad-close callback returns.
        // The list and count are cleared before scanning so old rows don't mix with new ones. While
        // a scan runs the button reads "停止扫描", and the tap stops it, keeping what it found.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if ("停止扫描".contentEquals(start.getText())) {
                    LanScanner.getInstance().stopScan();
                    js.clearAnimation();
                    start.setText("开始扫描");
                    return;
                }
                adapter.getData().clear();
                deviceCount = 0;
                start.setText("停止扫描");
                startScan();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The scanner outlives this screen, so its callbacks would still reach these views.
        LanScanner.getInstance().stopScan();
    }
}
