/*
 * Shows a list of entries in a RecyclerView, one quanshou_item row each, with a round photo from
 * ImageUtils.getCirclePic and a label built from the name, a slash, the weight and "kg". For
 * example, name "A" and weight "60" give "A/60kg". A null list passed to the constructor is
 * replaced by an empty one, so getItemCount then returns 0 and nothing is bound. Rows have no
 * click handling.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.QuanshouBean;
import com.bradetor.blackbears.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class QSAdapter extends RecyclerView.Adapter<QSAdapter.ViewHolder> {

    private final Context context;
    private final List<QuanshouBean.DataEntity> dataList;
    /**
     * pic, name and weight are scratch fields rewritten on every bind; they carry nothing from one
     * row to the next.
     */
    private String pic;
    private String name;
    private String weight;

    public QSAdapter(List<QuanshouBean.DataEntity> list,Context context) {
        this.context = context;
        if (list==null){
            dataList=new ArrayList<>();
        }else {
            dataList=list;
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.quanshou_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // After the constructor's null check dataList is never null here; the emptiness check
        // matters only if the list is emptied after the adapter has reported its count.
        if (dataList!=null&&!dataList.isEmpty()) {
            name = dataList.get(position).getName();
            pic = dataList.get(position).getPhoto();
            weight = dataList.get(position).getWeight();

            holder.tv_name.setText(name + "/" + weight + "kg");
            ImageUtils.getCirclePic(pic, holder.player_icon, context);

            Log.d("asd", name + position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView player_icon;
        public TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            player_icon = (ImageView) view.findViewById(R.id.iv_player_icon);
            tv_name=(TextView)view.findViewById(R.id.tv_name);
        }

        @Override
        public void onClick(View view) {


        }
    }
}
