/*
 * Shows a non-cancelable first-run dialog whose message links to the privacy policy and the user
 * agreement. It stores the agreement in the private "agreement" preferences and reports the choice
 * through Callback.
 */
package speed.detection.tool.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import speed.detection.tool.activity.PrivacyActivity;

import wsr.mzuav.hxtykh.R;

/**
 * The first-run agreement. Agreeing is stored, so the dialog shows only until the user agrees.
 */
public class AgreementDialog {
    public interface Callback {
        void onAgree();

        void onRefuse();
    }

    private static final String KEY = "agreed";

    /**
     * Returns false, showing nothing, when the user has agreed before.
     */
    public static boolean showIfNeeded(Activity activity, Callback callback) {
        SharedPreferences prefs = activity.getSharedPreferences("agreement", Context.MODE_PRIVATE);
        // An unset flag reads as false, so the dialog shows until the user agrees.
        if (prefs.getBoolean(KEY, false)) {
            return false;
        }
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + activity.getString(R.string.app_name)
                + "！请您阅读并同意");
        appendLink(text, activity, "《隐私政策》", 0);
        text.append("和");
        appendLink(text, activity, "《用户协议》", 1);
        text.append("后开始使用。");
        // Because it is not cancelable, only a button closes it, and refusing stores nothing, so
        // the dialog returns on the next showIfNeeded. The message view exists only after show, so
        // the movement method that makes the spans tappable is set after it.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    // The flag is stored before the callback, so it is in place whatever the
                    // callback does next.
                    prefs.edit().putBoolean(KEY, true).apply();
                    callback.onAgree();
                })
                .setNegativeButton("不同意", (d, which) -> callback.onRefuse())
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        return true;
    }

    private static void appendLink(SpannableStringBuilder text, Activity activity, String label, int type) {
        // The span covers only the label's characters; EXCLUSIVE_EXCLUSIVE keeps text appended
        // later, such as "和", out of the link.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The label's type is passed on: 0 for the privacy link, 1 for the agreement link.
                PrivacyActivity.start(activity, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
