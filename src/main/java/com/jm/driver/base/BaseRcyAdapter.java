/*
 * Wraps a List<T> for RecyclerView, with an optional header at position 0 and an optional footer
 * in the last slot, chosen by mode. getItemCount, getItemViewType and onBindViewHolder all use the
 * same offset: header modes shift list indices by one. Example with MODE_BOTH and 3 items: the
 * count is 5, position 0 is the header, position 4 is the footer, and positions 1 to 3 bind list
 * indices 0 to 2. Subclasses supply item holders and binding, and override the header and footer
 * hooks when their mode uses them.
 */
package com.jm.driver.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRcyAdapter<T> extends RecyclerView.Adapter {

    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Starts as an empty ArrayList. setList replaces it with the caller's own list object.
     */
    protected List<T> list;
    /**
     * 四种模式 正常模式 头部，尾巴, 头尾 含多item
     */
    public static final int MODE_NORMAL = 1;
    public static final int MODE_HEADER = 2;
    public static final int MODE_FOOTER = 3;
    public static final int MODE_BOTH = 4;
    /**
     * Header or footer modes depend on the subclass overriding getHeaderViewHolder or
     * getFooterViewHolder, because the defaults return null.
     */
    protected int mode = MODE_NORMAL;

    /**
     * onCreateViewHolder sends types 6 and 7 to the header and footer hooks, so
     * getItemViewTypeItem overrides should not return those values for ordinary rows.
     */
    public static final int TYPE_ITEM = 5;
    public static final int TYPE_HEADER = 6;
    public static final int TYPE_FOOTER = 7;

    public BaseRcyAdapter(Context c) {
        this.context = c;
        this.inflater = LayoutInflater.from(c);
        list = new ArrayList<>();
    }

    public void appendList(List<T> list_add) {
        // count ends up equal to list.size() before the insert, and becomes the first new adapter
        // position.
        int count = 0;
        if (list.size() > 0) {
            count = list.size();
        }
        if (list != null && list.size() >= 0) {
            list.addAll(list_add);
        }
        // Header modes add 1. For example, in MODE_HEADER with 3 items, appending 2 notifies an
        // insert at position 4, count 2. In footer modes the new rows go in ahead of the footer.
        notifyItemRangeInserted(mode == MODE_HEADER || mode == MODE_BOTH ? count + 1 : count, list_add.size());
    }

    public void add(T t) {
        int count = 0;
        if (list.size() > 0) {
            count = list.size();
        }
        if (list != null && list.size() >= 0) {
            list.add(t);
        }
        // Same offset as appendList, for a single row.
        notifyItemRangeInserted(mode == MODE_HEADER || mode == MODE_BOTH ? count + 1 : count, 1);
    }

    /**
     * Unlike replace, this one adds totalList without a null check.
     */
    public void replaceList(List<T> totalList) {
        if (list != null)
            list.clear();
        list.addAll(totalList);
        notifyDataSetChanged();
    }

    /**
     * A null totalList simply leaves the list empty.
     */
    public void replace(List<T> totalList) {
        list.clear();
        if (totalList != null) {
            list.addAll(totalList);
        }
        notifyDataSetChanged();
    }

    /**
     * 不覆写不显示
     *
     * @return
     */
    public int getItemViewTypeItem(int position) {
        return TYPE_ITEM;
    }

    /**
     * 没有不显示
     *
     * @return
     */
    public RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    /**
     * 没有不显示
     *
     * @return
     */
    public RecyclerView.ViewHolder getFooterViewHolder(ViewGroup viewGroup) {
        return null;
    }

    public abstract RecyclerView.ViewHolder getItemViewHolder(ViewGroup viewGroup, int viewType);

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder viewHolder) {
    }

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The view type from getItemViewType decides which factory is called. Every other type
        // goes to getItemViewHolder.
        if (viewType == TYPE_FOOTER) {
            viewHolder = getFooterViewHolder(viewGroup);
        } else if (viewType == TYPE_HEADER) {
            viewHolder = getHeaderViewHolder(viewGroup);
        } else {
            viewHolder = getItemViewHolder(viewGroup, viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (mode == MODE_HEADER) {
            if (i == 0) {
                onBindHeaderViewHolder(viewHolder);
                return;
            }
        } else if (mode == MODE_FOOTER) {
            // The footer is recognised by being the last adapter position, so it moves as items
            // are added.
            if (i == getItemCount() - 1) {
                onBindFooterViewHolder(viewHolder);
                return;
            }
        } else if (mode == MODE_BOTH) {
            if (i == 0) {
                onBindHeaderViewHolder(viewHolder);
                return;
            } else if (i == getItemCount() - 1) {
                onBindFooterViewHolder(viewHolder);
                return;
            }
        }
        // Header and footer positions have already returned above, so position here is always a
        // valid list index.
        int position = mode == MODE_HEADER || mode == MODE_BOTH ? i - 1 : i;
        onBindItemViewHolder(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        int count = list.size();
        if (mode == MODE_FOOTER || mode == MODE_HEADER) {
            count += 1;
        } else if (mode == MODE_BOTH) {
            count += 2;
        }
        return count;
    }

    /**
     * For the header slot in header modes, this gives -1.
     */
    public int getItemPosition(int position) {
        return mode == MODE_BOTH || mode == MODE_HEADER ? position - 1
                : position;
    }

    @Override
    public int getItemViewType(int position) {
        if (mode == MODE_HEADER) {
            if (position == 0) {
                return TYPE_HEADER;
            }
        } else if (mode == MODE_FOOTER) {
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
        } else if (mode == MODE_BOTH) {
            if (position == 0) {
                return TYPE_HEADER;
            } else if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
        }
        // The same mapping as in onBindViewHolder, so the type and the bind see the same list
        // index.
        position = mode == MODE_HEADER || mode == MODE_BOTH ? position - 1
                : position;
        return getItemViewTypeItem(position);
    }

    public List<T> getList() {
        return list;
    }

    /**
     * The reference is kept as-is. Later add and appendList calls change the caller's list, and a
     * null list makes getItemCount throw a NullPointerException.
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
