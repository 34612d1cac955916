package speed.detection.tool.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wsr.mzuav.hxtykh.R;

/**
 * Binds topBar and the two text fields by id, and routes btnSubmit clicks to onViewClick. A new
 * case in onViewClick also needs a listener here.
 */
public class AdviceActivity_ViewBinding implements Unbinder {
  @UiThread
  public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
    target.topBar = c.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.etContent = c.c(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etContent2 = c.c(source, R.id.etContent2, "field 'etContent2'", EditText.class);
    c.b(source, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new b() {
      @Override
      public void a(View view) {
        target.onViewClick(view);
      }
    });
  }
}
