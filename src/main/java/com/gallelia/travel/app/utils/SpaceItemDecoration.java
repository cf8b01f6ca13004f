package com.gallelia.travel.app.utils;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps between the cells of a grid: leftRight between columns, topBottom between rows, and edge
 * (all in pixels) on the outer side of the first and last column.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int topBottom;
    private int edge;

    public SpaceItemDecoration(int leftRight, int topBottom, int edge) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int column = position % spanCount;
        outRect.left = column == 0 ? edge : leftRight / 2;
        outRect.right = column == spanCount - 1 ? edge : leftRight / 2;
        outRect.top = position < spanCount ? 0 : topBottom;
        outRect.bottom = 0;
    }
}
