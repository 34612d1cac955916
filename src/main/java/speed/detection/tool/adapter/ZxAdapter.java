/*
 * Binds articles to item_article rows showing only the title; the content stays in the item for
 * click handlers such as WifiqaActivity's to read.
 */
package speed.detection.tool.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import speed.detection.tool.entity.NetzixunModel;

import wsr.mzuav.hxtykh.R;

/**
 * Article list: one title a row.
 */
public class ZxAdapter extends BaseQuickAdapter<NetzixunModel, BaseViewHolder> {
    public ZxAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder holder, NetzixunModel item) {
        holder.setText(R.id.tv_title, item.title);
    }
}
