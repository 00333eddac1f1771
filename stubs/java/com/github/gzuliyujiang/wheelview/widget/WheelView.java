// Stand-in for the wheel picker library (com.github.gzuliyujiang.wheelview): a single-choice list.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain single-choice ListView in this stub, not the library's drawn, scrolling wheel.
 */
public class WheelView extends ListView {
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
    }

    public void setData(List<?> data) {
        setAdapter(new ArrayAdapter<Object>(getContext(), android.R.layout.simple_list_item_single_choice, new ArrayList<Object>(data)));
        if (!data.isEmpty()) setItemChecked(0, true);
    }

    public Object getCurrentItem() {
        int position = getCheckedItemPosition();
        return position == INVALID_POSITION ? null : getItemAtPosition(position);
    }
}
