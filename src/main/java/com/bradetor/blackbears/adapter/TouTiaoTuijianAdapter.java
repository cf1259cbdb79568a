/*
 * Base adapter for a two-section list: the first getZhiBoViewCount positions are zhibo rows and
 * the next getDuiZhenViewCount positions are duizhen rows. It maps each position to a view type
 * and, in the second section, to an index counted from the start of that section. Subclasses
 * supply the counts and create and bind the holders. A TuiJianCallBack can be stored for
 * subclasses to call.
 */
package com.bradetor.blackbears.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class TouTiaoTuijianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public static final int TYPE_ZHIBO = 0;
    public static final int TYPE_DUIZHEN = 1;
    /**
     * Public and nullable; this class only stores it.
     */
    public TuiJianCallBack detalisCallBack;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        // The cases use the literals 0 and 1, so they must stay equal to TYPE_ZHIBO and
        // TYPE_DUIZHEN; any other type leaves holder null.
        switch (viewType){
            case 0:
                holder=onCreateZhiBoViewHolder(parent,viewType);
                break;
            case 1:
                holder=onCreateDuiZhenViewHolder(parent, viewType);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int zhiBoViewCount = getZhiBoViewCount();
        int duiZhenViewCount = getDuiZhenViewCount();
        // Each case casts the holder, so the class a subclass creates for a type must match what
        // it is bound as.
        int itemViewType = getItemViewType(position);
        switch (itemViewType){
            case 0:
                onBindZhiBoViewHolder((TouTiaoTuijianZhiBoViewHolder) holder,position);
                break;
            case 1:
                // Turns the adapter position into an index within the duizhen section; with 2
                // zhibo rows, position 4 binds duizhen index 2, while zhibo rows keep their
                // adapter position unchanged.
                int endPosition = position-zhiBoViewCount;
                onBindDuiZhenViewHolder((TouTiaoTuijianDuiZhenViewHolder)holder,endPosition);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int zhiBoViewCount = getZhiBoViewCount();
        // Positions below the zhibo count are TYPE_ZHIBO and all others TYPE_DUIZHEN; a count of 0
        // makes every row duizhen.
        return position <zhiBoViewCount?TYPE_ZHIBO:TYPE_DUIZHEN;
    }

    @Override
    public int getItemCount() {
        // Subclass counts must not change between this call and binding, because the position
        // mapping calls getZhiBoViewCount again each time.
        return getZhiBoViewCount()+getDuiZhenViewCount();
    }

    public abstract void onBindZhiBoViewHolder(TouTiaoTuijianZhiBoViewHolder holder, int position);
    public abstract int getZhiBoViewCount();
    public abstract TouTiaoTuijianZhiBoViewHolder onCreateZhiBoViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindDuiZhenViewHolder(TouTiaoTuijianDuiZhenViewHolder holder, int position);
    public abstract int getDuiZhenViewCount();
    public abstract TouTiaoTuijianDuiZhenViewHolder onCreateDuiZhenViewHolder(ViewGroup parent, int viewType);
    /**
     * 进入下级界面的回调
     */
    public  interface TuiJianCallBack{
        void getDetalisData(int type,int position);
    }
    public void setDetalisCallBack(TouTiaoTuijianAdapter.TuiJianCallBack detalisCallBack) {
        this.detalisCallBack = detalisCallBack;
    }
}
