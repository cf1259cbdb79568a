/*
 * Lists post images by URL and sizes each row so the image fills the screen width minus 20dp, with
 * its height scaled to keep the bitmap's aspect ratio. Glide loads each URL as a bitmap. Its
 * callback checks that the row still shows the same position before it resizes the ImageView and
 * sets the bitmap, so a reused row ignores late results from earlier positions.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.utils.ScreenUtils;

import java.util.List;

public class TieziTetailsPicAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> dataList;
    /**
     * Target width in pixels: the display width minus 20dp, read once in the constructor.
     */
    private int m_ScreenWidth;
    private String pic;
    /**
     * picWidth and picHeight are shared by all rows and overwritten in each callback, so they hold
     * only the size of the last bitmap loaded.
     */
    private int picWidth;
    private int picHeight;
    private TieziTetailsPicAdapter.ViewHolder vh1;

    public TieziTetailsPicAdapter(List<String> dataList, Context context) {
        this.context = context;
        this.dataList = dataList;
        //屏幕宽度
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕宽度
        m_ScreenWidth = wm.getDefaultDisplay().getWidth() - ScreenUtils.dip2px(context, 20);
    }


    @Override
    public int getCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        if (view == null) {
            vh1 = new TieziTetailsPicAdapter.ViewHolder();
            view = View.inflate(context, R.layout.fatie_details_pic, null);
            vh1.fatie_img = (ImageView) view.findViewById(R.id.fatie_img);
            view.setTag(vh1);
        } else {
            vh1 = (TieziTetailsPicAdapter.ViewHolder) view.getTag();
        }
        final TieziTetailsPicAdapter.ViewHolder holder = vh1;
        // Stamps the holder with the position it is now bound to; the Glide callback compares
        // against this value.
        holder.position = position;
        pic = dataList.get(position);
        // Asks Glide for a bitmap sized for an m_ScreenWidth square target and shows the more_user
        // placeholder until it arrives.
        Glide.with(context).load(pic).asBitmap().placeholder(R.drawable.more_user).into(new SimpleTarget<Bitmap>(m_ScreenWidth, m_ScreenWidth) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                //resource: 获取回调回来的Bitmap
                if (holder.position != position) {
                    // The row was rebound to another position before this load finished, so the
                    // bitmap must not be shown there.
                    return;
                }

                picHeight = resource.getHeight();
                picWidth = resource.getWidth();
                Log.d("5555555", "position=" + position + "width=" + resource.getWidth() + "height=" + resource.getHeight());
                ViewGroup.LayoutParams para = holder.fatie_img.getLayoutParams();
                // Scale factor from bitmap width to target width; with a 1000px target and a
                // 500x300 bitmap it is 0.5, so the new height is 300 / 0.5 = 600px.
                float manyHei = ((float) picWidth / m_ScreenWidth);
                float newHeight = picHeight / manyHei;
                // Only the height is set; the width stays as the layout defines it.
                para.height = (int) newHeight;
                holder.fatie_img.setLayoutParams(para);
                Log.d("5555555", "position=" + position + "newHeight....." + newHeight);
                holder.fatie_img.setImageBitmap(resource);
            }
        });

        return view;
    }

    private static class ViewHolder {
        public ImageView fatie_img;
        public int position;
    }
}
