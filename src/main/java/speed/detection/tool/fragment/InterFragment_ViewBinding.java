/*
 * Binds InterFragment's views by id from the inflated layout into its fields and routes startBtn
 * clicks to onClick. findRequiredView fails with the given description when an id is missing from
 * the layout.
 */
package speed.detection.tool.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wsr.mzuav.hxtykh.R;

public class InterFragment_ViewBinding implements Unbinder {
    @UiThread
    public InterFragment_ViewBinding(final InterFragment target, View source) {
        View view = Utils.findRequiredView(source, R.id.startBtn, "field 'startBtn' and method 'onClick'");
        target.startBtn = Utils.castView(view, R.id.startBtn, "field 'startBtn'", TextView.class);
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // toggles the test only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining views need only a typed lookup because they have no click handler.
        target.upSpeed = Utils.findRequiredViewAsType(source, R.id.upSpeed, "field 'upSpeed'", TextView.class);
        target.downSpeed = Utils.findRequiredViewAsType(source, R.id.downSpeed, "field 'downSpeed'", TextView.class);
        target.averageSpeed = Utils.findRequiredViewAsType(source, R.id.averageSpeed, "field 'averageSpeed'", TextView.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.needle = Utils.findRequiredViewAsType(source, R.id.iv_needle, "field 'needle'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
