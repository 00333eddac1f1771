/*
 * Renders TutorialBean items as item_knowledge rows showing only title and description; it adds no
 * click handling, so any tap behavior comes from listeners the owner sets on the BaseQuickAdapter.
 */
package com.talvalix.ridesharehelper.fragment.Adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.ridesharehelper.R;
import com.talvalix.ridesharehelper.bean.TutorialBean;

import java.util.List;

public class KnowledgeAdapter extends BaseQuickAdapter<TutorialBean, BaseViewHolder> {

    public KnowledgeAdapter(@Nullable List<TutorialBean> data) {
        super(R.layout.item_knowledge, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TutorialBean item) {
        helper.setText(R.id.tv_knowledge_item_title, item.getTitle());
        helper.setText(R.id.tv_knowledge_item_des, item.getDes());
    }

}
