/*
 * Drives the first-start agreement and the hand-off chain in Robolectric: StartActivity shows a
 * dialog, and its positive button finishes the activity and starts LauncherActivity.
 * LauncherActivity then starts MainActivity, whose tab segment must hold five titles in a fixed
 * order. The same test builds StartActivity a second time and expects no dialog and a direct start
 * of LauncherActivity, so the agreement must persist between builds. Refusing must finish the
 * activity without starting anything.
 */
package speed.detection.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import speed.detection.tool.activity.LauncherActivity;
import speed.detection.tool.activity.StartActivity;

import wsr.mzuav.hxtykh.R;

/**
 * The agreement on first start, the main screen's tabs, and later starts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Builds StartActivity through create, start and resume, presses the given button of the
     * dialog it showed, then idles the main looper so work queued by the click handler runs before
     * callers check finishing and started intents.
     */
    private static StartActivity startAndAnswer(int button) {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // getLatestAlertDialog gives null when no dialog was shown, so a missing dialog fails here
        // with a NullPointerException.
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return start;
    }

    @Test
    public void agreeingReachesTheMainScreenWithFiveTabs() {
        StartActivity start = startAndAnswer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(start.isFinishing());
        Intent launcher = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        LauncherActivity launcherActivity = Robolectric.buildActivity(LauncherActivity.class, launcher).setup().get();
        Intent main = shadowOf(launcherActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        QMUITabSegment tabs = mainActivity.findViewById(R.id.tabs);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Puts " | " before every title but the first, so five tabs give four separators.
            titles.append(i == 0 ? "" : " | ").append(tabs.getTab(i).getText());
        }
        System.out.println("Main screen tabs: " + titles);
        assertEquals("首页 | 工具库 | 指南针 | 测速 | 我的", titles.toString());

        // A later start skips the dialog.
        ShadowAlertDialog.reset();
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The reset above drops the dialog recorded by the first start, so null here can only mean
        // this start showed none.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingCloses() {
        StartActivity start = startAndAnswer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(start.isFinishing());
        // Null means the negative button started no activity at all.
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
