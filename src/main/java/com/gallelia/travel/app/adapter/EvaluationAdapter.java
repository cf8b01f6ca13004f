/*
 * Keeps up to msxSize evaluation pictures in the list it shares with the base adapter. An entry
 * with tag 0 shows its resId image and hides the clear button, while any other tag loads imgUrl
 * from the image server and shows it. addPic fills the last entry and the clear button removes
 * one, each then refreshing the whole list. getUrls collects imgUrl from every entry whose tag is
 * not 0.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ailen.core.data.CoreConfig;
import com.gallelia.travel.R;
import com.gallelia.travel.app.listener.CustomOnClick;
import com.gallelia.travel.app.model.EvaluationPic;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:评价添加图片适配器
 */
public class EvaluationAdapter extends QuickRecyclerAdapter<EvaluationPic>{
    //最多图片数
    private int msxSize  =3;
    private Context mContext;
    private List<EvaluationPic> listData;
    CustomOnClick customOnClick;

    public EvaluationAdapter(List<EvaluationPic> listData, Context context,CustomOnClick onclick) {
        super(context, listData, R.layout.item_validatemug_smart);
        this.mContext = context;
        customOnClick   =onclick;
        this.listData   =listData;
    }

    @Override
    public void convert(ViewHolder holder, EvaluationPic item, int position) {
        ImageView img=(ImageView) holder.getView(R.id.iv_picture);
        if (item.tag==0){
            Picasso.with(mContext).load(item.resId).into(img);
            holder.setViewVisibility(R.id.iv_clear,View.GONE);
        }else {
            Picasso.with(mContext).load(CoreConfig.imageServer()+item.imgUrl).into(img);

            holder.setViewVisibility(R.id.iv_clear,View.VISIBLE);
        }

        holder.getView(R.id.iv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listData.remove(item);

                // An emptied list gets one new entry. Then, if the tail holds a picture, a new
                // entry is appended after it, so three pictures with one cleared become two
                // pictures plus a new tail entry.
                if (listData.isEmpty()){
                    listData.add(new EvaluationPic());
                }
                int index=listData.size() -1 ;
                if (listData.get(index).tag!=0){
                    listData.add(new EvaluationPic());
                }
                notifyDataSetChanged();
            }
        });

        holder.getView(R.id.iv_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customOnClick.onClick("",position);
            }
        });
    }

    public void addPic(String img_url){
        // With msxSize 3, [picture, new] has size 2, so index 1 is filled and a new entry is
        // appended. The next call sees size 3, overwrites index 2 and appends nothing. The list
        // must hold at least one entry, or index is -1.
        if (listData.size()==msxSize){
            listData.get(msxSize-1).imgUrl =img_url;
            listData.get(msxSize-1).tag =1;
        }else {
            int index=listData.size() -1 ;
            listData.get(index).imgUrl =img_url ;
            listData.get(index).tag =1 ;
            listData.add(new EvaluationPic());
        }
        notifyDataSetChanged();
    }

    /**
     * 已添加图片的url列表
     * @return
     */
    public List<String> getUrls(){
        List<String> urls=new ArrayList<>();
        urls.clear();
        for (EvaluationPic pic: listData) {
            if (pic.tag!=0){
                urls.add(pic.imgUrl);
            }
        }
        return urls;
    }

}
