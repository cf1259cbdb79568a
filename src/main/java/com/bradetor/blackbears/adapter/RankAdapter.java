/*
 * Feeds an AdapterView with a ranked list of entries, one item_ranking_listview row each, showing
 * a round head image, a nickname and a gold value. Positions 0, 1 and 2 each get their own
 * background drawable on iv_mingci at wrap_content size and hide the number text. Later rows show
 * their 1-based rank and return iv_mingci to the size recorded from the layout when the row was
 * first inflated. Child views are cached in a ViewHolder kept as each row's tag.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.Jingcai;
import com.bradetor.blackbears.utils.ImageUtils;

import java.util.List;

//实现排位适配器
public class RankAdapter extends BaseAdapter{

	private Context context;
	List<Jingcai.DataBean> mlist;
	/**
	 * Holder of the row most recently handled by getView; it is reassigned on every call.
	 */
	private ViewHolder holder;

	public RankAdapter(Context context, List<Jingcai.DataBean> list) {
		mlist = list;
		this.context=context;
	}

	@Override
	public int getCount() {
		
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			holder=new ViewHolder();
			convertView = View.inflate(context, R.layout.item_ranking_listview, null);
			holder.iv_mingci = (ImageView) convertView.findViewById(R.id.iv_mingci);
			// The inflated size of iv_mingci is saved before any bind changes it, so rows from
			// position 3 on can restore it after a recycled top-three row has set wrap_content.
			ViewGroup.LayoutParams mingciLp = holder.iv_mingci.getLayoutParams();
			holder.mingciWidth = mingciLp.width;
			holder.mingciHeight = mingciLp.height;
			holder.user_icon = (ImageView) convertView.findViewById(R.id.user_icon);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_yingli = (TextView) convertView.findViewById(R.id.tv_yingli);
			holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);

			convertView.setTag(holder);
		}else{
			//获取现有的载体
			holder = (ViewHolder) convertView.getTag();
		}
		ImageUtils.getCirclePic(mlist.get(position).getHead_url(),holder.user_icon,context);
		holder.tv_name.setText(mlist.get(position).getNickname());
		holder.tv_yingli.setText(mlist.get(position).getZ_gold());

		// Every branch sets the number's visibility and iv_mingci's size and background, because a
		// recycled row may arrive with any earlier position's settings. For example, a row first
		// used at position 0 and reused at position 5 gets its number shown again and its size
		// restored.
		if (position==0){
			holder.tv_number.setVisibility(View.GONE);
			ViewGroup.LayoutParams lp = holder.iv_mingci.getLayoutParams();
			lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
			lp.width=ViewGroup.LayoutParams.WRAP_CONTENT;
			holder.iv_mingci.setLayoutParams(lp);
			holder.iv_mingci.setBackgroundResource(R.drawable.guangjun);
		}else  if (position == 1){
			holder.tv_number.setVisibility(View.GONE);
			ViewGroup.LayoutParams lp = holder.iv_mingci.getLayoutParams();
			lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
			lp.width=ViewGroup.LayoutParams.WRAP_CONTENT;
			holder.iv_mingci.setLayoutParams(lp);
			holder.iv_mingci.setBackgroundResource(R.drawable.yajun);
		}else  if (position == 2){
			holder.tv_number.setVisibility(View.GONE);
			ViewGroup.LayoutParams lp = holder.iv_mingci.getLayoutParams();
			lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
			lp.width=ViewGroup.LayoutParams.WRAP_CONTENT;
			holder.iv_mingci.setLayoutParams(lp);
			holder.iv_mingci.setBackgroundResource(R.drawable.jijun);
		}else{
			holder.tv_number.setVisibility(View.VISIBLE);
			// Ranks are 1-based, so position 3 shows "4".
			holder.tv_number.setText((position+1)+"");
			ViewGroup.LayoutParams lp = holder.iv_mingci.getLayoutParams();
			lp.height=holder.mingciHeight;
			lp.width=holder.mingciWidth;
			holder.iv_mingci.setLayoutParams(lp);
			holder.iv_mingci.setBackgroundResource(R.drawable.touxiang_img);
		}
		return convertView;
	}

	public class ViewHolder {

		public ImageView iv_mingci;
		public ImageView user_icon;
		public TextView tv_name;
		public TextView tv_yingli;
		public TextView tv_number;
		int mingciWidth;
		int mingciHeight;
	}
}
