/*
 * Fills rows of an AdapterView from three parallel string lists, using each index for one row's
 * picture URL, name and grade text, inflated from hotcompetition_item. getCount reads PicList
 * only, so the name and grade lists need at least as many items. A recycled row is reused with the
 * holder kept in its tag. The grade's integer part and dot are drawn at 20dp converted to pixels.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.UIUtils;

import java.util.List;

public class HotSaishiAdapter extends BaseAdapter {

	/**
	 * Reassigned on every getView call to the current row's holder, either a new one or the one
	 * taken from the tag.
	 */
	private ViewHolder vh1 = null;

	private final Context context;
	private final List<String> nameList;

	private final List<String> PicList;

	private final List<String> gradeList;

	public HotSaishiAdapter(Context context, List<String> PicList,
                            List<String> nameList, List<String> gradeList) {
		this.context = context;
		this.nameList = nameList;
		this.PicList = PicList;
		this.gradeList = gradeList;
	}

	@Override
	public int getCount() {
		return PicList.size();
	}

	/**
	 * Gives back the position itself as an Integer rather than a list element.
	 */
	@Override
	public Object getItem(int position) {

		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A view is inflated only when none is reused; a reused view gets its holder back from
		// the tag. Row contents are set on every call.
		if (convertView == null) {

			vh1 = new ViewHolder();
			convertView = View.inflate(context, R.layout.hotcompetition_item,
					null);

			vh1.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
			vh1.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			vh1.tv_fenshu = (TextView) convertView.findViewById(R.id.tv_fenshu);
			convertView.setTag(vh1);
		} else {
			vh1 = (ViewHolder) convertView.getTag();
		}

		ImageUtils.getPic(PicList.get(position), vh1.iv_pic, context);
		vh1.tv_name.setText(nameList.get(position));
		// "12.75" splits into ["12","75"], and the span ends at index 3, sizing "12.". A string
		// with no dot such as "7" yields one part, and min(2, 1) ends the span at 1.
		String[] split = gradeList.get(position).split("\\.");
		SpannableString ss = new SpannableString(gradeList.get(position));
		if (split != null && split.length > 0) {
			// enlarge the integer part and the decimal point, but never past the end of the text
			ss.setSpan(new AbsoluteSizeSpan(UIUtils.dip2px(context, 20)), 0, Math.min(split[0].length()+1, ss.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			vh1.tv_fenshu.setText(ss);
		} else {
			vh1.tv_fenshu.setText("");
		}

		return convertView;

	}

	private static class ViewHolder {
		public ImageView iv_pic;
		public TextView tv_name;
		public TextView tv_fenshu;

	};
}
