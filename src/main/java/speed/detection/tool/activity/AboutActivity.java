/*
 * About screen that shows a titled top bar with a back button and a fixed version label.
 */
package speed.detection.tool.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.base.BaseActivity;

import wsr.mzuav.hxtykh.R;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        // The back button reuses the topbar_right_btn id, and clicking it finishes the activity.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view1 -> {
            onBackClick(view1);
        });
        // The version text is a literal, so changing it means editing this line.
        version.setText("V2.0.2");
    }
}
