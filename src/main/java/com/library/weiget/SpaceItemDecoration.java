/*
 * Gives every RecyclerView item the same four-sided gap. The gap is recomputed from the stored
 * values through DensityUtils.dip2px on each getItemOffsets call.
 */
package com.library.weiget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.utils.DensityUtils;

/**
 * 列表项间距（单位 dp），参数顺序：左、右、上、下
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int right;
    private final int top;
    private final int bottom;

    /**
     * Arguments arrive as left, right, top, bottom, while Rect.set takes left, top, right, bottom;
     * the call below reorders them.
     */
    public SpaceItemDecoration(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Nothing is cached, so each layout pass converts all four values again using the list's
        // context.
        outRect.set(DensityUtils.dip2px(parent.getContext(), left), DensityUtils.dip2px(parent.getContext(), top),
                DensityUtils.dip2px(parent.getContext(), right), DensityUtils.dip2px(parent.getContext(), bottom));
    }
}
