/*
 * Binds item_menu rows with a name and an introduction, styles each row by its isSelect flag, and
 * forwards row clicks with the view and the bound position.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallelia.travel.R;
import com.gallelia.travel.app.listener.CustomOnItemClick;
import com.gallelia.travel.app.model.MenuModel;

import java.util.List;

public class MenuAdapter extends QuickRecyclerAdapter<MenuModel> {

    CustomOnItemClick customOnItemClick;
    /**
     * These fields are reassigned on every bind, so they hold only the views of the row bound
     * last.
     */
    TextView menu_name,menu_introduce;
    LinearLayout ll_item;
    public MenuAdapter(Context context, List<MenuModel> listData,CustomOnItemClick customOnItemClick) {
        super(context, listData, R.layout.item_menu);
        this.customOnItemClick = customOnItemClick;
    }

    @Override
    public void convert(ViewHolder holder, MenuModel item, int position) {
        menu_name = (TextView) holder.getView(R.id.menu_name);
        ll_item = (LinearLayout) holder.getView(R.id.ll_item);
        menu_introduce = (TextView) holder.getView(R.id.menu_introduce);
        menu_name.setText(item.getName());
        menu_introduce.setText(item.getIntroduce());
        // Both branches set both text colors and the background, so a recycled row takes this
        // item's state. convert never changes isSelect, so the highlight moves only when the flag
        // is changed elsewhere and the row is rebound.
        if (item.isSelect()){
            menu_name.setTextColor(mContext.getResources().getColor(R.color.white));
            menu_introduce.setTextColor(mContext.getResources().getColor(R.color.white));
            ll_item.setBackground(mContext.getResources().getDrawable(R.mipmap.label));
        }else {
            menu_name.setTextColor(mContext.getResources().getColor(R.color.color_c33));
            menu_introduce.setTextColor(mContext.getResources().getColor(R.color.text_color_ab));
            ll_item.setBackground(mContext.getResources().getDrawable(R.mipmap.wihte_label));
        }

        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customOnItemClick.onClick(v,position);
            }
        });
    }

}
