/*
 * A generic RecyclerView base: every row inflates the same layout id, and each bind passes the
 * item at that position to the subclass's convert. Subclasses only implement convert and read
 * mContext and mInflater as needed.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class QuickRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * The list is held by reference, and both the item count and binding read it directly. Changes
     * the caller makes to it show only after a notify call.
     */
    protected List<T> listData;
    private int mLayoutId;

    public QuickRecyclerAdapter(Context context, List<T> listData, int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.listData = listData;
        this.mLayoutId = layoutId;
    }

    /**
     * 重新设置，填充数据源数据
     *
     * @param listData 新的数据源
     */
    public void setListData(List<T> listData) {
        // Replaces the reference and then refreshes every row, since no finer change information
        // is available.
        this.listData = listData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = mInflater.inflate(mLayoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = listData.get(position);
        convert(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Called for each bind with the list item and its position. Holders are reused, so
     * implementations must set every view state they change.
     */
    public abstract void convert(ViewHolder helper, T item, int position);
}
