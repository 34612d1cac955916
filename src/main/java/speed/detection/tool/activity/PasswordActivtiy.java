/*
 * Shows stored PasswordInfo records in a one-column list with add and delete actions, plus banner
 * ads. initView wires the top bar, the adapter's delete listener and the RecyclerView. onResume
 * then reloads every record from LitePal, so entries added in AddMimaActivity appear on return. A
 * delete goes through a confirmation dialog whose confirm action removes the row by id and reloads
 * the full list into the same adapter. Views are found through findCachedViewById, which stores
 * findViewById results in cachedViews.
 */
package speed.detection.tool.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import org.litepal.LitePal;

import speed.detection.tool.ad.AdActivity;
import speed.detection.tool.adapter.MimaAdapter;
import speed.detection.tool.decoration.GridSpaceItemDecoration;
import speed.detection.tool.entity.PasswordInfo;

import wsr.mzuav.hxtykh.R;

public final class PasswordActivtiy extends AdActivity {
  private final MimaAdapter adapter = new MimaAdapter();
  /**
   * Keyed by view id. Only non-null lookups are stored, so a missing id is searched again on each
   * call.
   */
  public Map<Integer, View> cachedViews  = new LinkedHashMap<>();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_password;
  }

  @Override
  protected void initView() {
    ((QMUITopBarLayout) findCachedViewById(speed.detection.tool.R.id.topbar)).setTitle("密码查询");
    ((QMUITopBarLayout) findCachedViewById(speed.detection.tool.R.id.topbar)).addLeftBackImageButton().setOnClickListener(view -> onBackClick(this, view));
    ((QMUITopBarLayout) findCachedViewById(speed.detection.tool.R.id.topbar)).addRightTextButton("添加", R.id.topbar_right_btn)
        .setOnClickListener(view -> onAddClick(this, view));

    // The adapter reports the id of the row to delete, and the confirmation dialog decides whether
    // that row is removed.
    adapter.setOnDeleteListener(id -> showDeleteConfirm(this, id));
    ((RecyclerView) findCachedViewById(speed.detection.tool.R.id.recyclerView)).addItemDecoration(new GridSpaceItemDecoration(1, QMUIDisplayHelper.dp2px(this.activity, 12), QMUIDisplayHelper.dp2px(this.activity, 12)));
    ((RecyclerView) findCachedViewById(speed.detection.tool.R.id.recyclerView)).setLayoutManager(new GridLayoutManager(this.activity, 1));
    ((RecyclerView) findCachedViewById(speed.detection.tool.R.id.recyclerView)).setAdapter(adapter);
    showBannerAd((FrameLayout) findCachedViewById(speed.detection.tool.R.id.bannerView), (FrameLayout) findCachedViewById(speed.detection.tool.R.id.bannerView2));
  }


  @Override
  protected void onResume() {
    super.onResume();
    // Reloading on every resume, rather than once in initView, makes rows saved by AddMimaActivity
    // show up after returning.
    adapter.setList(LitePal.findAll(PasswordInfo.class));
    adapter.setEmptyView(R.layout.empty_ps_ui);
  }

  private static final void onBackClick(PasswordActivtiy host, View view) {
    host.finish();
  }

  private static final void onAddClick(PasswordActivtiy host, View view) {
    host.startActivity(new Intent(host.activity, AddMimaActivity.class));
  }

  /**
   * Nothing is deleted until the second action is chosen; the first action only closes the dialog.
   */
  private static final void showDeleteConfirm(PasswordActivtiy host, long id) {
    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(host.activity);
    builder.setMessage( "确定要删除吗？");
    builder.addAction( "取消", (dialog, index) -> dismissDialog(dialog, index));
    builder.addAction( "确定", (dialog, index) -> confirmDelete(id, host, dialog, index));
    builder.show();
  }

  private static final void dismissDialog(QMUIDialog dialog, int index) {
    dialog.dismiss();
  }

  private static final void confirmDelete(long id, PasswordActivtiy host, QMUIDialog dialog, int index) {
    dialog.dismiss();
    // Dismiss first, then delete by primary key and refetch all rows, so the adapter matches the
    // table.
    LitePal.delete(PasswordInfo.class, id);
    host.adapter.setList(LitePal.findAll(PasswordInfo.class));
  }

  public View findCachedViewById(int id) {
    View cached = this.cachedViews.get(id);
    if (cached == null) {
      cached = this.findViewById(id);
      if (cached != null) {
        this.cachedViews.put(id, cached);
      }
    }

    return cached;
  }
}
