/*
 * Shows a home screen with five tool buttons and a two-column grid of articles read from the local
 * LitePal database. Neither kind of tap opens anything directly. Each records its target in
 * selectedType, plus selectedPosition for articles, and then calls showAd. openSelectedPage runs
 * later from onLazyLoad, posted to flFeed's queue.
 */
package speed.detection.tool.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import org.litepal.LitePal;

import speed.detection.tool.activity.ArticleDetailActivity;
import speed.detection.tool.activity.CwjcActivity;
import speed.detection.tool.activity.PasswordActivtiy;
import speed.detection.tool.activity.WifijsActivity;
import speed.detection.tool.activity.WifiqaActivity;
import speed.detection.tool.ad.AdFragment;
import speed.detection.tool.adapter.ZxAdapter;
import speed.detection.tool.decoration.GridSpaceItemDecoration;
import speed.detection.tool.entity.NetzixunModel;

import wsr.mzuav.hxtykh.R;

public class HomeFrament extends AdFragment {
  @BindView(R.id.rv)
  RecyclerView rv;
  @BindView(R.id.fl_feed)
  FrameLayout flFeed;
  ZxAdapter adapter = new ZxAdapter();
  int selectedType = -1;
  int selectedPosition = -1;
  @Override
  protected int getLayoutId() {
    return R.layout.fragment_home_ui;
  }

  @Override
  protected void init() {
    showFeedAd(flFeed);
    rv.setLayoutManager(new GridLayoutManager(activity, 2));
    rv.addItemDecoration(new GridSpaceItemDecoration(  2,
        QMUIDisplayHelper.dp2px(context, 20),
        QMUIDisplayHelper.dp2px(context, 15)));
    rv.setAdapter(adapter);
    // Reads NetzixunModel rows whose content contains "img", skips the first 30 matches and keeps
    // at most 100.
    adapter.setList(
        LitePal.where("content like ?","%img%").offset(30).limit(100).find(NetzixunModel.class)
    );
    adapter.setOnItemClickListener(this::onItemClick);
  }

  @OnClick({R.id.qib1,R.id.qib2,R.id.qib3, R.id.qib4, R.id.qib5})
  public void onClick(View view){
    // qib1 through qib5 map in order to types 0 through 4, and openSelectedPage turns each type
    // into a screen.
    switch (view.getId()) {
      case R.id.qib1:
        selectedType = 0;
        break;
      case R.id.qib2:
        selectedType = 1;
        break;
      case R.id.qib3:
        selectedType = 2;
        break;
      case R.id.qib4:
        selectedType = 3;
        break;
      case R.id.qib5:
        selectedType = 4;
        break;
    }

    showAd();
  }

  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    selectedType = 5;
    selectedPosition = position;
    showAd();
  }

  private void openSelectedPage(){
    Intent intent;
    // Types 1, 2 and 5 launch through their own start helpers and return, while 0, 3 and 4 build
    // an Intent for startActivity. The initial -1 reaches default and opens nothing. For example,
    // tapping qib3 stores 2, which starts WifijsActivity with argument 2.
    switch (selectedType){
      case 0:
        intent = new Intent(activity, CwjcActivity.class);
        break;
      case 1:
        WifijsActivity.start(activity, 1);
        return;
      case 2:
        WifijsActivity.start(activity, 2);
        return;
      case 3:
        intent = new Intent(activity, PasswordActivtiy.class);
        break;
      case 4:
        intent = new Intent(activity, WifiqaActivity.class);
        break;
      case 5:
        // The item is looked up again here, so selectedPosition must still be a valid adapter
        // position when this runs.
        ArticleDetailActivity.start(
            activity,
            adapter.getItem(selectedPosition).title,
            adapter.getItem(selectedPosition).content
        );
        return;
      default:
        return;
    }
    startActivity(intent);
  }

  @Override
  protected void onLazyLoad() {
    super.onLazyLoad();
    flFeed.post(this::openSelectedPage);
  }
}
