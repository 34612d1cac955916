/*
 * Base screen: a subclass gives a layout id and an initView, and can show one loading dialog at a
 * time through showLoading and hideLoading.
 */
package speed.detection.tool.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the layout from getLayoutId, binds its views, then calls initView.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity activity;
    protected Context context;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are set before setContentView so that initView can already use them.
        activity = this;
        context = this;
        setContentView(getLayoutId());
        // Binding needs the content view, so it follows setContentView and comes before initView.
        ButterKnife.bind(this);
        initView();
    }

    public void showLoading(String message) {
        // Any dialog still showing is dismissed first, so a second call does not leave the old one
        // unreachable.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Nulling the field makes repeat calls harmless.
            loadingDialog = null;
        }
    }

    /**
     * Called by screens whose own back control needs more than finish.
     */
    protected void doOnBackPressed() {
    }
}
