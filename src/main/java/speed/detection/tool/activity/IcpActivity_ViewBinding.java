/*
 * Binds IcpActivity's top bar and web view fields under a root view and clears both on unbind; it
 * sets no listeners.
 */
package speed.detection.tool.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.view.ProgressWebView;

import wsr.mzuav.hxtykh.R;

public class IcpActivity_ViewBinding implements Unbinder {
    private IcpActivity target;

    @UiThread
    public IcpActivity_ViewBinding(IcpActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
        IcpActivity target = this.target;
        // An already unbound binding returns here, so unbind can be called more than once.
        if (target == null) {
            return;
        }
        this.target = null;

        target.topBar = null;
        target.webView = null;
    }
}
