/*
 * Shows one row per HaoListBean.DataEntity with the entry's nickname and its head_url image, which
 * Glide loads through GlideCircleTransform into a circle. onCreateViewHolder inflates
 * hottuijian_item, the ViewHolder finds the three views once, and onBindViewHolder fills them for
 * each position. A tap on ll_all calls the listener registered with setOnItemClickListener and
 * passes the bound position.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.HaoListBean;
import com.bradetor.blackbears.view.GlideCircleTransform;

import java.util.List;

public class HotTuijianAdapter extends RecyclerView.Adapter<HotTuijianAdapter.ViewHolder> {

	/**
	 * Stored as given with no null replacement, so the caller must pass a list; getItemCount calls
	 * size on it directly.
	 */
	private final List<HaoListBean.DataEntity> dataList;
	
	private final Context context;
	
	
	public HotTuijianAdapter(List<HaoListBean.DataEntity> dataList, Context context) {
		this.context = context;
		this.dataList = dataList;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent,
										 int viewType) {
		View view = View.inflate(context, R.layout.hottuijian_item, null);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder,
                                 final int position) {
		holder.tv_name.setText(dataList.get(position).getNickname());

		// 加载圆形图片imageview
		Glide.with(context)
				.load(dataList.get(position).getHead_url())
				.transform(new BitmapTransformation[] { new GlideCircleTransform(context)})
				.into(holder.user_icon);

		// Re-registered on every bind so a recycled row reports its new position; taps do nothing
		// until a listener is set.
		holder.ll_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onItemClickListener!=null){
					onItemClickListener.myOnItemClickListener(v,position);
				}
			}
		});
		
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

		public ImageView user_icon;
		public TextView tv_name;
		public LinearLayout ll_all;

		
		public ViewHolder(View view) {
			super(view);
			user_icon  = (ImageView) view.findViewById(R.id.user_icon);
			tv_name  = (TextView) view.findViewById(R.id.tv_name);
			ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
		}

		@Override
		public void onClick(View v) {
			
		}
	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}

	/**
	 * Public and settable directly as well as through setOnItemClickListener. The click handler
	 * reads this field when a tap happens, so a listener set later still applies to rows already
	 * on screen.
	 */
	public onItemClickListener onItemClickListener;

	public void setOnItemClickListener(onItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public interface onItemClickListener {
		void myOnItemClickListener(View v, int position);
	}
}
