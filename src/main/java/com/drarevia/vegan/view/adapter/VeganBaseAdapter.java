/*
 * Subclasses supply getView, using the inherited inflater, context and item list. The setter,
 * clear and remove methods replace or edit the list and then tell the attached list view to
 * redraw.
 */
package com.drarevia.vegan.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the app's list adapters: holds the rows' items; each change of them refreshes the list.
 * A null list counts as empty.
 */
public abstract class VeganBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> itemList;

    public VeganBaseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public T getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an item's id changes when rows before it are
        // removed.
        return position;
    }

    public List<T> getItemList() {
        return itemList;
    }

    public void setItems(List<T> items) {
        // The caller's list is kept as is, so removeItem later edits that same list.
        itemList = items;
        notifyDataSetChanged();
    }

    public void clearItems() {
        itemList = null;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Throws if no list is set or the position is out of range; the list given to setItems
        // must allow removal.
        itemList.remove(position);
        notifyDataSetChanged();
    }
}
