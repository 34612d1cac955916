/*
 * Lists saved DBmodel test records, newest first, with an empty-state image and banner ads.
 * initView queries all rows once, ordered by id descending, and sets the empty image's visibility
 * from that list. It then hands the same list to a DataAdapter; this class does not reload it
 * later.
 */
package speed.detection.tool.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import org.litepal.LitePal;

import speed.detection.tool.ad.AdActivity;
import speed.detection.tool.adapter.DataAdapter;
import speed.detection.tool.entity.DBmodel;

import wsr.mzuav.hxtykh.R;

public class RecordActivity extends AdActivity {
  private List<DBmodel> records;
  private DataAdapter adapter;

  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;

  @BindView(R.id.list1)
  RecyclerView list1;

  @BindView(R.id.iv_empty)
  ImageView iv_empty;

  @BindView(R.id.bannerView)
  FrameLayout bannerView;

  public RecordActivity() {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_record;
  }

  @Override
  protected void initView() {
    topBar.setTitle("测试记录");
    topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

    list1.setLayoutManager(new LinearLayoutManager(RecordActivity.this.activity));
    // Descending id puts the most recently inserted record at the top.
    records = LitePal.order("id desc").find(DBmodel.class);
    updateEmptyView();
    adapter = new DataAdapter(records);
    list1.setAdapter(adapter);

    showBannerAd(bannerView, findViewById(R.id.bannerView2));

  }

  private void updateEmptyView() {
    // The image is visible only when the query returned zero records.
    iv_empty.setVisibility(records.size() > 0 ? View.GONE : View.VISIBLE);
  }

  private void onBackClick(View v) {
    finish();
  }
}
