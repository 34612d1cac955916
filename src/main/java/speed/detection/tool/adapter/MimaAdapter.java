/*
 * Binds saved accounts to item_mima rows and passes a row's id out through OnDeleteListener when
 * its delete view is tapped; removing the row is left to the listener.
 */
package speed.detection.tool.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import speed.detection.tool.entity.PasswordInfo;

import wsr.mzuav.hxtykh.R;

/**
 * Saved accounts: account, password and a delete button that reports the row's id.
 */
public class MimaAdapter extends BaseQuickAdapter<PasswordInfo, BaseViewHolder> {
    public interface OnDeleteListener {
        void onDelete(long id);
    }

    private OnDeleteListener onDeleteListener;

    public MimaAdapter() {
        super(R.layout.item_mima);
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, PasswordInfo item) {
        holder.setText(R.id.tv_account, item.getName());
        holder.setText(R.id.tv_password, item.getPsw());
        // This is set again on every bind because row views are recycled, so a click reports the
        // item bound last.
        holder.getView(R.id.tv_delete).setOnClickListener(v -> {
            // With no listener set, taps do nothing.
            if (onDeleteListener != null) {
                onDeleteListener.onDelete(item.getId());
            }
        });
    }
}
