/*
 * Renders TutorialBean items as item_tutorial rows with title, description, image and a matter
 * text whose fixed label prefixes are bolded. convert wraps getMatter() in a SpannableString,
 * applies setBoldText once per label, then hands the styled text to the view.
 */
package com.talvalix.ridesharehelper.fragment.Adapter;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.ridesharehelper.R;
import com.talvalix.ridesharehelper.bean.TutorialBean;

import java.util.List;

public class TutorialAdapter extends BaseQuickAdapter<TutorialBean, BaseViewHolder> {

    public TutorialAdapter(@Nullable List<TutorialBean> data) {
        super(R.layout.item_tutorial, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TutorialBean item) {
        helper.setText(R.id.tv_tutorial_item_title, item.getTitle());
        helper.setText(R.id.tv_tutorial_item_des, item.getDes());
        helper.setImageResource(R.id.iv_tutorial_item, item.getImg());
        // A fresh SpannableString per bind means spans from an earlier item never carry over to a
        // recycled row.
        SpannableString spannableString = new SpannableString(item.getMatter());
        setBoldText(spannableString, "年龄限制：");
        setBoldText(spannableString, "驾照要求：");
        setBoldText(spannableString, "车辆条件：");
        setBoldText(spannableString, "其他要求：");
        helper.setText(R.id.tv_tutorial_item_matter, spannableString);
    }

    /**
     * Bolds only the first occurrence of matcher; when it is absent, indexOf returns -1 and the
     * text is left as is. For example, a five-character label found at index 5 is bolded over [5,
     * 10), and the exclusive flags keep text inserted at either edge unbolded.
     */
    private void setBoldText(SpannableString spannableString, String matcher) {
        int matcherIndex = spannableString.toString().indexOf(matcher);
        if (matcherIndex != -1) {
            int end = matcherIndex + matcher.length();
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), matcherIndex, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

}
