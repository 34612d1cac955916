/*
 * Binds FeedbackActivity's seven view fields under a root view, and sends debounced taps on the
 * submit view to onViewClick with that view. unbind clears the fields and the listener, so the
 * activity keeps no views through the binding afterwards.
 */
package speed.detection.tool.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wsr.mzuav.hxtykh.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View submitView;

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.editDes = Utils.findRequiredViewAsType(source, R.id.edit_des, "field 'editDes'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.editQq = Utils.findRequiredViewAsType(source, R.id.edit_qq, "field 'editQq'", EditText.class);
        target.rgAdvice = Utils.findRequiredViewAsType(source, R.id.rg_advice, "field 'rgAdvice'", RadioGroup.class);
        target.rbAdviceCheck = Utils.findRequiredViewAsType(source, R.id.rb_advice_check, "field 'rbAdviceCheck'", RadioButton.class);
        target.rbQuestionCheck = Utils.findRequiredViewAsType(source, R.id.rb_question_check, "field 'rbQuestionCheck'", RadioButton.class);

        // The submit view has no field in the activity; it is kept here only so unbind can detach
        // its listener.
        View submitView = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
        this.submitView = submitView;

        // The debouncing listener drops a rapid second tap, so a double tap calls onViewClick
        // once.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind returns without doing anything because the first call nulled target.
        if (target == null) {
            return;
        }
        this.target = null;

        target.topBar = null;
        target.editDes = null;
        target.editPhone = null;
        target.editQq = null;
        target.rgAdvice = null;
        target.rbAdviceCheck = null;
        target.rbQuestionCheck = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
