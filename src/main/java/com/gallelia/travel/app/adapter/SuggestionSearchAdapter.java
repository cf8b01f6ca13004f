/*
 * Shows Baidu map search suggestions, one row per SuggestionInfo, with only its key field as the
 * row text; a tap forwards the view and row position to the supplied CustomOnItemClick.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.view.View;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.gallelia.travel.R;
import com.gallelia.travel.app.listener.CustomOnItemClick;

import java.util.List;

public class SuggestionSearchAdapter extends QuickRecyclerAdapter<SuggestionResult.SuggestionInfo> {

    CustomOnItemClick searchCustomOnItemClick;

    public SuggestionSearchAdapter(Context context, List<SuggestionResult.SuggestionInfo> list, int layout, CustomOnItemClick searchCustomOnItemClick) {
        super(context, list, layout);
        this.searchCustomOnItemClick = searchCustomOnItemClick;
    }

    @Override
    public void convert(ViewHolder holder, SuggestionResult.SuggestionInfo item, final int position) {
        holder.setText(R.id.tv_search_name, item.key);
        // Only the view and position reach the listener, not the SuggestionInfo, so the receiver
        // needs the same list to find the chosen suggestion.
        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchCustomOnItemClick.onClick(v, position);
            }
        });
    }
}
