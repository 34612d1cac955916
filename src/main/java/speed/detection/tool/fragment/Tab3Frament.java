/*
 * Shows a tools menu of five image buttons plus a top-bar button, each mapped to an action code
 * that opens one screen. A click stores the code in pendingAction and calls runPendingAction.
 * handlePendingAction then posts a runnable to the top bar that starts the matching activity and
 * resets the code to -1. The mapping is 0 for SettingActivity, 1 for FbcsActivity, 2 for
 * NetUtilActivity in mode 0, 3 for CompassActivity, 4 for TestRulerActivity and 5 for
 * GradienterActivity.
 */
package speed.detection.tool.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.activity.CompassActivity;
import speed.detection.tool.activity.FbcsActivity;
import speed.detection.tool.activity.GradienterActivity;
import speed.detection.tool.activity.NetUtilActivity;
import speed.detection.tool.activity.SettingActivity;
import speed.detection.tool.activity.TestRulerActivity;
import speed.detection.tool.ad.AdFragment;

import wsr.mzuav.hxtykh.R;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;
    @BindView(R.id.qib4)
    QMUIAlphaImageButton qib4;
    @BindView(R.id.qib5)
    QMUIAlphaImageButton qib5;
    /**
     * Package-visible and read by the posted runnable; -1 means nothing is queued.
     */
    int pendingAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        topbar.setTitle("小工具");
        topbar.addLeftImageButton(R.mipmap.ic_mine, R.id.topbar_right_btn).setOnClickListener(v -> {
            pendingAction = 0;
            runPendingAction();
        });
    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib5})
    public void onClick(View view) {
        // The local shadows the field, so a click on an unknown id returns before the field is
        // changed.
        int pendingAction = 0;
        switch (view.getId()) {
            case R.id.qib1:
                pendingAction = 1;
                break;
            case R.id.qib2:
                pendingAction = 2;
                break;
            case R.id.qib3:
                pendingAction = 3;
                break;
            case R.id.qib4:
                pendingAction = 4;
                break;
            case R.id.qib5:
                pendingAction = 5;
                break;
            default:
                return;
        }
        // Example: tapping qib3 stores 3, and the posted runnable then opens CompassActivity.
        this.pendingAction = pendingAction;
        runPendingAction();
    }

    @Override
    protected void handlePendingAction() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = null;
                // Read when the runnable runs, so the code set by the latest click before that
                // moment wins.
                switch (pendingAction) {
                    case 0:
                        intent = new Intent(activity, SettingActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(activity, FbcsActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        // NetUtilActivity is started through its own helper with argument 0
                        // instead of an Intent built here.
                        NetUtilActivity.start(activity, 0);
                        break;
                    case 3:
                        intent = new Intent(activity, CompassActivity.class);
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(activity, TestRulerActivity.class);
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(activity, GradienterActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
                // Reset even for unknown codes, so an old code cannot launch a screen on a later
                // call.
                pendingAction = -1;
            }
        });
    }
}
