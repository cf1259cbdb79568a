/*
 * Binds a list of ZixunListBean.DataEntity items into RecyclerView rows that show a title, two
 * counts and one image. Each row also shows either the poster's circular avatar and nickname or a
 * time text. The biaoji string fixed at construction picks between those two layouts for every
 * row. onCreateViewHolder inflates heixiong_item and the ViewHolder looks up its views once;
 * onBindViewHolder then fills them for each position. Taps on a row's ll_bg are passed, with the
 * bound position, to the listener set through setOnItemClickListener.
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
import com.bradetor.blackbears.bean.ZixunListBean;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.view.GlideCircleTransform;
import com.bradetor.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HeixiongAdapter extends RecyclerView.Adapter<HeixiongAdapter.ViewHolder> {

	/**
	 * Never null after construction: a null argument is replaced by an empty list, so getItemCount
	 * returns 0 instead of failing.
	 */
	private final List<ZixunListBean.DataEntity> dataList;
	
	private final Context context;
	
	private final String biaoji;
	
	public HeixiongAdapter(List<ZixunListBean.DataEntity> dataList, Context context,
			String biaoji) {
		this.context = context;
		this.biaoji = biaoji;
		if (dataList == null) {
            dataList = new ArrayList<ZixunListBean.DataEntity>();
        }
		this.dataList = dataList;
	}

	@Override
	public HeixiongAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
		View view = View.inflate(context, R.layout.heixiong_item, null);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(HeixiongAdapter.ViewHolder holder,
                                 final int position) {
		if (dataList == null || dataList.isEmpty()) {
			return;
		}
		holder.tv_title.setText(dataList.get(position).getTitle());
		holder.tv_pinglun.setText(""+dataList.get(position).getHuifu_times());
		holder.tv_dianzan.setText(""+dataList.get(position).getOpen_times());

		// The cover image wins. Otherwise the first non-empty img_contents entry is used. If
		// neither exists, pic_1 is left empty.
		holder.pic_1.setImageDrawable(null);
		if(!StringUtils.isEmpty(dataList.get(position).getFengmiantu())){
			ImageUtils.getPic(dataList.get(position).getFengmiantu(), holder.pic_1, context);
		}else if (dataList.get(position).getImg_contents() != null && !dataList.get(position).getImg_contents().isEmpty()) {
			// Scans in order and stops at the first non-empty URL, so for entries ["", "a.jpg",
			// "b.jpg"] only a.jpg is loaded.
			for (int i = 0; i < dataList.get(position).getImg_contents().size(); i++) {
				if(!StringUtils.isEmpty(dataList.get(position).getImg_contents().get(i))){
					ImageUtils.getPic(dataList.get(position).getImg_contents().get(i), holder.pic_1, context);
					break;
				}
			}
		}

		// Only the exact value "Heixionghao" shows the avatar and nickname. Null or any other
		// value hides the avatar with GONE, so it takes no space, and shows the formatted time
		// instead.
		if(biaoji!=null && biaoji.equals("Heixionghao")){
			holder.user_icon.setVisibility(View.VISIBLE);
			// 加载圆形图片imageview
			Glide.with(context)
					.load(dataList.get(position).getHuser().getHead_url())
					.transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
					.into(holder.user_icon);
			holder.tv_time.setText(""+dataList.get(position).getHuser().getNickname());
		}else{
			holder.user_icon.setVisibility(View.GONE);
			holder.tv_time.setText(""+dataList.get(position).getFormat_time());
		}



		// A new listener is attached on each bind, replacing the one left from the row's previous
		// data, and it reports the position passed to this bind.
		holder.ll_bg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onItemClickListener!=null){
					onItemClickListener.myOnItemClickListener(v,position);
				}
			}
		});
		
	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

		public LinearLayout ll_bg;

		public TextView tv_title;

		public TextView tv_time;

		public TextView tv_pinglun;

		public TextView tv_dianzan;

		public ImageView pic_1;

		public ImageView user_icon;
		
		/**
		 * Resolves every child view once per holder, so binding avoids repeated findViewById
		 * lookups.
		 */
		public ViewHolder(View view) {
			super(view);
			ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
			tv_title = (TextView) view.findViewById(R.id.tv_title);
			user_icon  = (ImageView) view.findViewById(R.id.user_icon);
			pic_1 = (ImageView) view.findViewById(R.id.pic_1);
			tv_time = (TextView) view.findViewById(R.id.tv_time);
			tv_pinglun = (TextView) view.findViewById(R.id.tv_pinglun);
			tv_dianzan = (TextView) view.findViewById(R.id.tv_dianzan);
		}

		@Override
		public void onClick(View v) {

		}
	}


	/**
	 * Null until setOnItemClickListener is called; row taps are ignored while it is null.
	 */
	public onItemClickListener onItemClickListener;

	public void setOnItemClickListener(onItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public interface onItemClickListener {
		void myOnItemClickListener(View v, int position);
	}
}
