/*
 * Form for entering an account and a password, with a top bar holding back and save buttons, and
 * two ad banners. Saving either stores the pair as a PasswordInfo record or, when the activity was
 * started with extra type equal to 1, passes the pair as text to RdewmActivity. Views are found
 * through a small cache keyed by id.
 */
package speed.detection.tool.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.anko.b.a;

import speed.detection.tool.ad.AdActivity;
import speed.detection.tool.entity.PasswordInfo;

import wsr.mzuav.hxtykh.R;

public final class AddMimaActivity extends AdActivity {
   // Views already looked up, keyed by id
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   @Override
   protected int getLayoutId() {
      return R.layout.activity_add_mima;
   }

   @Override
   protected void initView() {
      int topBarId = speed.detection.tool.R.id.topBar;
      ((QMUITopBarLayout) this.findCachedViewById(topBarId)).setTitle("添加");
      ((QMUITopBarLayout) this.findCachedViewById(topBarId)).addLeftBackImageButton().setOnClickListener((view) -> {
         this.finish();
      });
      ((QMUITopBarLayout) this.findCachedViewById(topBarId)).addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener((view) -> {
         this.save();
      });
      super.showBanners((FrameLayout) this.findCachedViewById(speed.detection.tool.R.id.bannerView),
            (FrameLayout) this.findCachedViewById(speed.detection.tool.R.id.bannerView2));
   }

   private void save() {
      // Both fields are trimmed, so input made only of spaces counts as empty; for example, "  abc
      // " becomes "abc".
      String psw = StringsKt.trim(((EditText) this.findCachedViewById(speed.detection.tool.R.id.etPassword)).getText().toString()).toString();
      String account = StringsKt.trim(((EditText) this.findCachedViewById(speed.detection.tool.R.id.etAccount)).getText().toString()).toString();
      // The account is checked before the password, so when both are empty only the account prompt
      // appears, and the screen stays open.
      if (account.length() == 0) {
         Toast.makeText(super.activity, "请输入账号", Toast.LENGTH_LONG).show();
      } else if (psw.length() == 0) {
         Toast.makeText(super.activity, "请输入密码", Toast.LENGTH_LONG).show();
      } else {
         // Type 1 skips the database and opens RdewmActivity with "address" set to the account and
         // password joined with their labels. Any other type, including a missing one (which
         // defaults to 0), saves the record.
         if (this.getIntent().getIntExtra("type", 0) == 1) {
            Pair[] params = new Pair[1];
            params[0] = TuplesKt.to("address", "账号：" + account + "密码：" + psw);
            a.c(this, RdewmActivity.class, params);
         } else {
            PasswordInfo info = new PasswordInfo();
            info.setName(account);
            info.setPsw(psw);
            info.save();
            Toast.makeText(super.activity, "保存成功", Toast.LENGTH_LONG).show();
            // Set only on the save path, not when RdewmActivity is opened.
            this.setResult(RESULT_OK);
         }

         // Reached on both success paths, closing the form after saving or after starting
         // RdewmActivity.
         this.finish();
      }
   }

   /**
    * Looks up a view once and caches it. A null result is not cached, so a missing id is searched
    * again on every call.
    */
   public View findCachedViewById(int viewId) {
      Map<Integer, View> cache = this.viewCache;
      View view = cache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         if (view != null) {
            cache.put(viewId, view);
         }
      }

      return view;
   }
}
