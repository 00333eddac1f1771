/*
 * Binds HomeBean items into item_home rows and forwards taps on a row's ll_home_item container to
 * one OnHomeClickListener set from outside. convert sets the title, image and bottom-section
 * visibility on every bind.
 */
package com.talvalix.ridesharehelper.fragment.Adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.ridesharehelper.R;
import com.talvalix.ridesharehelper.bean.HomeBean;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {

    public HomeAdapter(@Nullable List<HomeBean> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeBean homeBean) {
        holder.setText(R.id.tv_home_item_title, homeBean.getTitle());
        holder.setImageResource(R.id.iv_home_item, homeBean.getImg());
        // The bottom layout is visible exactly when isHide() returns true; HomeFragment passes
        // false for all three of its entries.
        holder.setVisible(R.id.ll_home_item_bottom, homeBean.isHide());
        // A new listener replaces the old one on each bind, so a recycled row reports the item it
        // currently shows.
        holder.findView(R.id.ll_home_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHomeClick(homeBean);
            }
        });
    }

    private OnHomeClickListener listener;

    public void setOnHomeClickListener(OnHomeClickListener listener) {
        this.listener = listener;
    }

    public interface OnHomeClickListener {
        void onHomeClick(HomeBean homeBean);
    }

}
