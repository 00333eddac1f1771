/*
 * Shows ValuationBean.RowsDTO rows in item_valuation, each with a "city-time" name and a
 * start-price line. Three tap targets per row, the whole row, an edit icon and a delete icon, go
 * to one OnValuationClickListener. Only the row's id is passed back, so the listener has to look
 * the row up itself.
 */
package com.talvalix.ridesharehelper.fragment.Adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.ridesharehelper.R;
import com.talvalix.ridesharehelper.bean.ValuationBean;

import java.util.List;

public class ValuationAdapter extends BaseQuickAdapter<ValuationBean.RowsDTO, BaseViewHolder> {

    public ValuationAdapter(@Nullable List<ValuationBean.RowsDTO> data) {
        super(R.layout.item_valuation, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ValuationBean.RowsDTO item) {
        holder.setText(R.id.tv_valuation_item_name, item.getCity() + "-" + item.getTime());
        // For a row whose getStartPrice() is 12, the text reads "起步价  12元", with two spaces after
        // the label.
        holder.setText(R.id.tv_valuation_item_price, "起步价  " + item.getStartPrice() + "元");
        holder.findView(R.id.rl_valuation_item).setOnClickListener(view -> {
            listener.onItemClick(item.getId());
        });
        holder.findView(R.id.iv_valuation_item_edit).setOnClickListener(view -> {
            listener.onEditClick(item.getId());
        });
        holder.findView(R.id.iv_valuation_item_delete).setOnClickListener(view -> {
            listener.onDeleteClick(item.getId());
        });
    }

    private OnValuationClickListener listener;

    public void setOnValuationClickListener(OnValuationClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives item.getId() from the bound row; the listener read is the one set
     * most recently, even if it was set after binding.
     */
    public interface OnValuationClickListener {
        void onItemClick(int id);

        void onEditClick(int id);

        void onDeleteClick(int id);
    }

}
