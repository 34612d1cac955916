/*
 * Collects a description, phone and QQ number along with an advice or question choice. After a
 * submit tap it closes the screen if any of the three text fields has non-whitespace content. The
 * submit click arrives through the ButterKnife binding; the back button and radio listener are set
 * up in initView.
 */
package speed.detection.tool.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.ad.AdActivity;

import wsr.mzuav.hxtykh.R;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.edit_des)
    EditText editDes;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_qq)
    EditText editQq;
    @BindView(R.id.rg_advice)
    RadioGroup rgAdvice;
    @BindView(R.id.rb_advice_check)
    RadioButton rbAdviceCheck;
    @BindView(R.id.rb_question_check)
    RadioButton rbQuestionCheck;

    /**
     * 返回
     */
    private void onBackClick(View view) {
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("问题反馈");
        topBar.addLeftImageButton(R.mipmap.icon_white_back, R.id.topbar_right_btn).setOnClickListener(view -> onBackClick(view));
        // When the group reports a checked id, the matching button is marked checked; other ids
        // change nothing.
        rgAdvice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_advice_check:
                        rbAdviceCheck.setChecked(true);
                        break;
                    case R.id.rb_question_check:
                        rbQuestionCheck.setChecked(true);
                        break;
                }
            }
        });
    }


    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        // Only btnSubmit is bound to this method, so the switch has one case.
        switch (view.getId()) {
            case R.id.btnSubmit:
                String des = editDes.getText().toString();
                String qq = editQq.getText().toString();
                String phone = editPhone.getText().toString();
                // Rejected only when all three are blank after trim. For example, description "
                // " with phone "123" is accepted.
                if (des.trim().isEmpty() && qq.trim().isEmpty() && phone.trim().isEmpty()) {
                    Toast.makeText(context, "未输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    // The entered text is not read beyond this check; success only shows the toast
                    // and finishes.
                    Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }
}
