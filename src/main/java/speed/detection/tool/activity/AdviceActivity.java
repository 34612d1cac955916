/*
 * Feedback screen with two text fields and a submit button. Submission passes when either field
 * holds any non-whitespace text, and the screen then shows a success toast and closes. Otherwise
 * it stays open and shows a prompt.
 */
package speed.detection.tool.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.ad.AdActivity;

import wsr.mzuav.hxtykh.R;

public class AdviceActivity extends AdActivity {

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContent2)
    EditText etContent2;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice;
    }

    @Override
    protected void initView() {
        topBar.setTitle("意见反馈").setTextColor(Color.BLACK);
        topBar.addLeftImageButton(R.mipmap.icon_black_back, R.id.topbar_right_btn).setOnClickListener(view -> {
            onBackClick(view);
        });
    }

    /**
     * Bound through ButterKnife to the single id btnSubmit, so the switch only receives that id
     * here.
     */
    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                String content = etContent.getText().toString();
                String content2 = etContent2.getText().toString();
                // Whitespace-only input counts as empty; for example, "  " in both fields triggers
                // the no-content toast. The text is used only for this check.
                if (content.trim().isEmpty() && content2.trim().isEmpty()) {
                    Toast.makeText(activity, "未输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
