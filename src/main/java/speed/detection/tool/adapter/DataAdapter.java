/*
 * Binds decibel records to item_record rows, one record a row with its time span and three levels;
 * the list given to the constructor becomes the adapter's data.
 */
package speed.detection.tool.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import speed.detection.tool.entity.DBmodel;

import wsr.mzuav.hxtykh.R;

/**
 * Decibel records: times and the min, max and average dB a row.
 */
public class DataAdapter extends BaseQuickAdapter<DBmodel, BaseViewHolder> {
    public DataAdapter(List<DBmodel> data) {
        super(R.layout.item_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DBmodel item) {
        // Start and end are joined with " - "; values show exactly as stored, and a null field
        // prints as "null".
        holder.setText(R.id.tv_time, item.getStartTime() + " - " + item.getEndTime());
        holder.setText(R.id.tv_min, "最小 " + item.getMinVoice());
        holder.setText(R.id.tv_max, "最大 " + item.getMaxVoice());
        holder.setText(R.id.tv_average, "平均 " + item.getAverageVoice());
    }
}
