/*
 * RecyclerView that calls a LoadMoreListener when a downward scroll leaves the last adapter item
 * visible. Only LinearLayoutManager and its subclasses are handled.
 */
package com.library.weiget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 自动加载更多的列表：向下滚动到最后一项时回调 loadMore
 */
public class AutoLoadRecyclerView extends RecyclerView {

    private LoadMoreListener loadMoreListener;

    public AutoLoadRecyclerView(Context context) {
        this(context, null);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // An upward or zero scroll, a missing listener, or another layout manager type returns
        // here.
        if (dy <= 0 || loadMoreListener == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        int count = manager.getItemCount();
        // Partly visible counts as visible. The check repeats on each scroll step while the last
        // item shows, so the listener may be called several times and should ignore calls during a
        // load. count > 0 blocks the empty case, where both sides would be -1.
        if (count > 0 && manager.findLastVisibleItemPosition() == count - 1) {
            loadMoreListener.loadMore();
        }
    }

    /**
     * 加载更多回调
     */
    public interface LoadMoreListener {
        void loadMore();
    }
}
