/*
 * Lists up to 30 stored articles whose HTML content contains "img", read from the LitePal table on
 * the main thread when the screen opens. Tapping a row opens the detail screen with that row's
 * title and content.
 */
package speed.detection.tool.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.litepal.LitePal;

import speed.detection.tool.ad.AdActivity;
import speed.detection.tool.adapter.ZxAdapter;
import speed.detection.tool.entity.NetzixunModel;

import wsr.mzuav.hxtykh.R;

/**
 * Wi-Fi questions and answers: the first 30 articles of the query that the home grid offsets by
 * 30. A tap opens the article.
 */
public class WifiqaActivity extends AdActivity {
  private final ZxAdapter adapter = new ZxAdapter();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_wifiqa;
  }

  @Override
  protected void initView() {
    QMUITopBarLayout topbar = findViewById(R.id.topbar);
    topbar.setTitle("WiFi问答");
    topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
    RecyclerView rv = findViewById(R.id.rv);
    rv.setLayoutManager(new LinearLayoutManager(this));
    rv.setAdapter(adapter);
    // The % on both sides matches "img" anywhere in the content; limit caps the list at 30 rows,
    // and no order is given.
    adapter.setList(LitePal.where("content like ?", "%img%").limit(30).find(NetzixunModel.class));
    adapter.setOnItemClickListener((a, view, position) ->
        ArticleDetailActivity.start(this, adapter.getItem(position).title, adapter.getItem(position).content));
  }
}
