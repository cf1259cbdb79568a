package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for the ListView adapters that keep their rows in one list. Subclasses build each row in
 * getExView; the list changes below refresh the view themselves.
 */
public abstract class AFinalAdapter<T> extends BaseAdapter {
    protected Context m_Context;
    private final List<T> m_List = new ArrayList<T>();

    public AFinalAdapter(Context ctx) {
        m_Context = ctx;
    }

    protected abstract View getExView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getExView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        return m_List.size();
    }

    @Override
    public T getItem(int position) {
        return m_List.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getList() {
        return m_List;
    }

    public void clear() {
        m_List.clear();
        notifyDataSetChanged();
    }

    /** Adds the items after the current ones; a null list adds nothing. */
    public void appendToList(List<T> list) {
        if (list != null) {
            m_List.addAll(list);
        }
        notifyDataSetChanged();
    }
}
