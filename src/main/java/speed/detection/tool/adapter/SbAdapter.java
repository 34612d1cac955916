/*
 * Binds found devices to item_device rows, one name and ip a row, with items added through the
 * base adapter's list methods.
 */
package speed.detection.tool.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import speed.detection.tool.entity.sbModel;

import wsr.mzuav.hxtykh.R;

/**
 * Devices found on the local network: name and ip a row.
 */
public class SbAdapter extends BaseQuickAdapter<sbModel, BaseViewHolder> {
    /**
     * The no-argument constructor starts with no data.
     */
    public SbAdapter() {
        super(R.layout.item_device);
    }

    @Override
    protected void convert(BaseViewHolder holder, sbModel item) {
        holder.setText(R.id.tv_name, item.name);
        holder.setText(R.id.tv_ip, item.ip);
    }
}
