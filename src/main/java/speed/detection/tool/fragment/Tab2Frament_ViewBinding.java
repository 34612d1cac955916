/*
 * Fills Tab2Frament's six view fields from the inflated layout and sends taps on the start button
 * to its onClick. Each required lookup throws if its id is missing and names the field in the
 * message, so the layout and these fields must stay in step. The constructor is marked for the UI
 * thread and runs after the layout exists.
 */
package speed.detection.tool.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wsr.mzuav.hxtykh.R;

public class Tab2Frament_ViewBinding implements Unbinder {

    @UiThread
    public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.ip = Utils.findRequiredViewAsType(source, R.id.ip, "field 'ip'", AppCompatEditText.class);
        // start is both a field and a click source, so it is found once, cast, and then given a
        // listener that drops rapid repeat taps.
        View view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
        target.start = Utils.castView(view, R.id.start, "field 'start'", QMUIAlphaImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // result and scrollView are bound last; queryIp writes into result.
        target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    /**
     * Unbinding leaves the fields and the listener in place.
     */
    @Override
    public void unbind() {
    }
}
