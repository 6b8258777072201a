/*
 * Draws a thin separator after each RecyclerView item. getItemOffsets reserves a strip of
 * dividerSize pixels below the item (orientation 1) or to its right (any other value). onDraw then
 * paints that same strip for every attached child. Both methods read the same two final fields, so
 * the painted rectangle always falls inside the reserved gap.
 */
package com.library.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线，orientation：0 横向列表（竖线），1 纵向列表（横线）
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only this value selects horizontal lines; 0, or any other number, gives vertical lines.
     */
    private static final int VERTICAL_LIST = 1;

    private final int orientation;
    private final int dividerSize;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // Density is truncated to an int and floored at one pixel: 1.5 gives 1, 3.0 gives 3, and
        // 0.75 gives 0, which is raised to 1.
        this.dividerSize = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFFE0E0E0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL_LIST) {
            // The gap is added on one side only, so every item, the last included, gets a divider
            // after it.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL_LIST) {
                // The strip starts just past the child's bottom margin, which is where
                // RecyclerView places the bottom offset reserved above.
                int top = child.getBottom() + params.bottomMargin;
                // The line spans the list's width minus its horizontal padding.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerSize, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerSize, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
