/*
 * Binds item_line_map rows. Each row gets an image URI on its SimpleDraweeView and a price label
 * styled by textString. A click listener forwards the view and the bound position to the supplied
 * CustomOnItemClick.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gallelia.travel.R;
import com.gallelia.travel.app.listener.CustomOnItemClick;
import com.gallelia.travel.app.model.LineMapModel;

import java.util.List;

public class LineMapAdapter extends QuickRecyclerAdapter<LineMapModel> {
     CustomOnItemClick customOnItemClick;
    TextView menu_name,menu_introduce;
    LinearLayout ll_item;
    public LineMapAdapter(Context context, List<LineMapModel> listData,CustomOnItemClick customOnItemClick) {
        super(context, listData, R.layout.item_line_map);
        this.customOnItemClick = customOnItemClick;
    }

    @Override
    public void convert(ViewHolder holder, LineMapModel item, int position) {
        SimpleDraweeView line_map_image = (SimpleDraweeView) holder.getView(R.id.line_map_image);
        line_map_image.setImageURI("http://pic44.nipic.com/20140716/8716187_010828140000_2.jpg");
        textString("¥4500 起",(TextView) holder.getView(R.id.line1_map_price));

        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customOnItemClick.onClick(v,position);
            }
        });

    }


    /**
     * Sizes the text in three spans, in dp because the second AbsoluteSizeSpan argument is true:
     * first character 18, middle 28, last character 18. For "¥4500 起" (7 characters) the ¥ is 18,
     * "4500 " at indices 1 to 5 is 28, and 起 at index 6 is 18. The text needs at least two
     * characters, since shorter text gives a span that ends before its start or past the end.
     */
    private void textString(String textString,TextView ts){
        SpannableString spanString=new SpannableString(textString);
//需要设置几号字体就写多大。书写格式（字体大小（格式），开始下标，结束下标，标记）
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(18, true);
        spanString.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(28, true);
        spanString.setSpan(absoluteSizeSpan1, 1, spanString.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(18, true);
        spanString.setSpan(absoluteSizeSpan2, spanString.length()-1,spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ts.setText(spanString);
    }

}
