/*
 * Binds CwjcActivity's view fields to views found under a given root, and sends taps on the start
 * view to the activity's onClick through a debouncing listener. The constructor fills every field
 * at once. Later, unbind nulls those fields and detaches the listener, so the binding holds no
 * views.
 */
package speed.detection.tool.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wsr.mzuav.hxtykh.R;

public class CwjcActivity_ViewBinding implements Unbinder {
    private CwjcActivity target;

    /**
     * Kept so unbind can remove the listener from the same view after the target's fields are
     * cleared.
     */
    private View startView;

    @UiThread
    public CwjcActivity_ViewBinding(final CwjcActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.js = Utils.findRequiredViewAsType(source, R.id.js, "field 'js'", ImageView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // Fetched as a plain View first because this one view serves both the start field and the
        // click listener; the cast follows separately.
        View startView = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
        target.start = Utils.castView(startView, R.id.start, "field 'start'", QMUIAlphaTextView.class);
        this.startView = startView;

        startView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        CwjcActivity target = this.target;
        // A second call returns quietly, since the first call cleared target.
        if (target == null) {
            return;
        }
        this.target = null;

        target.topbar = null;
        target.js = null;
        target.num = null;
        target.rv = null;
        target.bannerView = null;
        target.start = null;

        startView.setOnClickListener(null);
        startView = null;
    }
}
