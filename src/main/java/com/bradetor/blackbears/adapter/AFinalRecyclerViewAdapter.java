package com.bradetor.blackbears.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for the RecyclerView adapters that keep their rows in one list. Subclasses create and bind
 * their own holders; the list changes below refresh the view themselves.
 */
public abstract class AFinalRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    protected Context m_Context;
    protected LayoutInflater m_Inflater;
    /** The Activity the adapter was made with, or null when it was given another Context. */
    protected Activity m_Activity;
    protected OnItemClickListener<T> mOnItemClickListener;
    private final List<T> m_List = new ArrayList<T>();

    public AFinalRecyclerViewAdapter(Context ctx) {
        m_Context = ctx;
        m_Inflater = LayoutInflater.from(ctx);
        if (ctx instanceof Activity) {
            m_Activity = (Activity) ctx;
        }
    }

    protected abstract BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position);

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateCustomerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        onBindCustomerViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return m_List.size();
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

    /** Adds the items before the current ones, keeping their order; a null list adds nothing. */
    public void appendToTopList(List<T> list) {
        if (list != null) {
            m_List.addAll(0, list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T model);

        void onItemLongClick(View view, int position, T model);
    }
}
