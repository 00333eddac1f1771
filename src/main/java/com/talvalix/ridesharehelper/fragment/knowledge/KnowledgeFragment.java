/*
 * Shows a fixed list of six rideshare knowledge topics in a vertical RecyclerView and opens
 * KnowledgeActivity for the tapped topic. initView finds the list, and initData builds the
 * HomeBean items, attaches the adapter and layout manager, and registers the click listener that
 * passes each item's title and type to the activity.
 */
package com.talvalix.ridesharehelper.fragment.knowledge;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hfd.common.base.BaseFragment;
import com.talvalix.ridesharehelper.R;
import com.talvalix.ridesharehelper.bean.HomeBean;
import com.talvalix.ridesharehelper.fragment.Adapter.HomeAdapter;

import java.util.ArrayList;

public class KnowledgeFragment extends BaseFragment {

    private RecyclerView rvKnowledge;
    private HomeAdapter adapter;
    private ArrayList<HomeBean> list;

    @Override
    protected int setLayout() {
        return R.layout.fragment_knowledge;
    }

    @Override
    protected void initView() {
        rvKnowledge=fvbi(R.id.rv_fr_knowledge);
    }


    @Override
    protected void initData() {
        // Each item's third argument is its type, numbered 0 to 5 in list order. The click
        // listener sends it as the "type" extra alongside the title.
        list = new ArrayList<>();
        list.add(new HomeBean("如何成为顺风车主", R.mipmap.img_kn_1,0,true));
        list.add(new HomeBean("平台的注意和使用说明", R.mipmap.img_kn_2,1,true));
        list.add(new HomeBean("顺风车相关问题", R.mipmap.img_kn_3,2,true));
        list.add(new HomeBean("顺风车注册", R.mipmap.img_kn_4,3,true));
        list.add(new HomeBean("出行前的五大要点！", R.mipmap.img_kn_5,4,true));
        list.add(new HomeBean("事故保险的理赔问题！", R.mipmap.img_kn_6,5,true));

        adapter = new HomeAdapter(list);
        // Relies on initView having set rvKnowledge before this runs; otherwise these calls throw.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvKnowledge.setLayoutManager(layoutManager);
        rvKnowledge.setAdapter(adapter);
        adapter.setOnHomeClickListener(new HomeAdapter.OnHomeClickListener() {
            @Override
            public void onHomeClick(HomeBean bean) {
                Intent intent=new Intent(mContext, KnowledgeActivity.class);
                intent.putExtra("title",bean.getTitle());
                intent.putExtra("type",bean.getType());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initClick() {

    }
}
