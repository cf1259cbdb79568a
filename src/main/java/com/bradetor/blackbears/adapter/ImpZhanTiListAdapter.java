/*
 * Fills the news rows of a feed list from one MainPageTuiJianBean, implementing the base adapter's
 * news, video and gallery hooks. setData stores the bean, caches its news list in newsBeanList and
 * refreshes the list. The create hooks read that list again and return null until the bean holds
 * at least one item. The bind hooks fetch the list from the bean and take the item at the given
 * position. Only the news count follows the data, because the video and gallery counts are fixed
 * at zero. Row taps go to detalisCallBack with a code for each row kind, and loadNextPageData
 * replaces the items in place.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.MainPageTuiJianBean;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.common.utils.StringUtils;

import java.util.List;

public class ImpZhanTiListAdapter extends BaseToutiaoAdapter {
    private static final String TAG = "ImpToutiaoAdapter";
    /**
     * Context passed to ImageUtils.getPic in the bind methods.
     */
    private Context m_Context;
    public ImpZhanTiListAdapter(Context context) {
        m_Context = context;
    }
    /**
     * Latest bean given to setData; until then it is null, and every create and bind method
     * returns early.
     */
    private MainPageTuiJianBean mainPageTuiJianBean;
    /**
     * News list cached from the bean by setData and by each create method; the news count,
     * loadNextPageData and getNewsData work on it, while the bind methods fetch the list from the
     * bean instead.
     */
    private List<MainPageTuiJianBean.DataBean.NewsBean> newsBeanList;

    @Override
    public void setData(Object beandata_obj) {
        // Any other type is ignored, so the previous data and the shown rows stay as they were.
        if (beandata_obj instanceof MainPageTuiJianBean) {
            mainPageTuiJianBean = (MainPageTuiJianBean) beandata_obj;
            // Precondition: the bean's getData() is non-null, since it is dereferenced here
            // without a check.
            newsBeanList = mainPageTuiJianBean.getData().getNews();
            notifyDataSetChanged();
        }
    }

    @Override
    public TouTiaoNewsViewHolder onCreateTouTiaoNewsViewHolder(ViewGroup parent, int position) {
        TouTiaoNewsViewHolder viewHolder = null;
        // Returns null instead of a holder while no bean is set or while its news list is null or
        // empty.
        if (mainPageTuiJianBean == null) {
            return viewHolder;
        }
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        newsBeanList = mainPageTuiJianBean.getData().getNews();
        if (newsBeanList == null || newsBeanList.isEmpty()) {
            return viewHolder;
        }
        // The layout is inflated without a parent, so layout_ attributes on its root are not
        // applied.
        View rootview = from.inflate(R.layout.item_toutiao_news,null,false);
        viewHolder = new TouTiaoNewsViewHolder(rootview);
        return viewHolder;
    }

    @Override
    public int getTouTiaoNewsViewCount() {
        // Returns the cached list's size, or 0 when the list is null or empty; for example, 7
        // cached items give 7.
        try {
            if (newsBeanList != null && !newsBeanList.isEmpty()) {
                return newsBeanList.size();
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onBindTouTiaoNewsViewHolder(final TouTiaoNewsViewHolder holder, final int position) {
        try {
            if (mainPageTuiJianBean == null) return;
            // The list is read from the bean rather than the field, and position must fall inside
            // it, or get throws and the catch below absorbs the exception.
            List<MainPageTuiJianBean.DataBean.NewsBean> newsBeanList = mainPageTuiJianBean.getData().getNews();
            if (newsBeanList == null || newsBeanList.isEmpty()) {
                return;
            }
            final MainPageTuiJianBean.DataBean.NewsBean newsBean = newsBeanList.get(position);
            if (newsBean != null) {
                // Concatenating with "" turns numbers and other values into text before they are
                // shown.
                holder.tv_title.setText("" + newsBean.getTitle());
                holder.tv_pinglun.setText("" + newsBean.getOpen_times());
                holder.tv_dianzan.setText("" + newsBean.getHuifu_times());
                holder.tv_time.setText("" + newsBean.getFormat_time());
                // Marking the holder non-recyclable keeps RecyclerView from reusing this row's
                // views for other positions.
                holder.setIsRecyclable(false);

                // The cover URL takes priority; otherwise the first non-empty entry of
                // img_contents is loaded, so ["", "b.jpg"] loads "b.jpg". With neither, iv_pic is
                // not touched.
                if (!StringUtils.isEmpty(newsBean.getFengmiantu())) {
                    ImageUtils.getPic(newsBean.getFengmiantu(), holder.iv_pic, m_Context);
                } else if(newsBean.getImg_contents() != null && !newsBean.getImg_contents().isEmpty()){
                    for (int i = 0; i < newsBean.getImg_contents().size(); i++) {
                        if (!StringUtils.isEmpty(newsBean.getImg_contents().get(i))) {
                            ImageUtils.getPic(newsBean.getImg_contents().get(i), holder.iv_pic, m_Context);
                            break;
                        }
                    }
                }

                // Posting delays the check until the title has been laid out, when getLineCount
                // gives a real value; read during binding, it can still be 0.
                holder.tv_title.post(new Runnable() {
                    @Override
                    public void run() {
                        // Exactly two title lines hide the summary, while one line or three or
                        // more lines show title_contents.
                        if (holder.tv_title.getLineCount() == 2) {
                            holder.tv_coutent.setVisibility(View.GONE);
                        } else {
                            holder.tv_coutent.setVisibility(View.VISIBLE);
                            holder.tv_coutent.setText("" + newsBean.getTitle_contents());
                        }
                    }
                });
                // 设置单击跳转
                holder.llyt_toutiao_news.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // News taps report code 5 twice, together with the position captured at
                        // bind time.
                        detalisCallBack.getDetalisData(5,5,position);
                    }
                });
            }

        } catch (Exception e) {
            // A failure during binding, such as a missing data object or an out-of-range position,
            // is printed and leaves the row partly filled.
            e.printStackTrace();
        }
    }

    @Override
    public TouTiaoVedioViewHolder onCreateTouTiaoVedioViewHolder(ViewGroup parent, int position) {
        // Uses the same guards as the news holder: it returns null until the bean has news items.
        TouTiaoVedioViewHolder viewHolder = null;
        if (mainPageTuiJianBean == null) {
            return viewHolder;
        }
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        newsBeanList = mainPageTuiJianBean.getData().getNews();
        if (newsBeanList == null || newsBeanList.isEmpty()) {
            return viewHolder;
        }
        View rootview = from.inflate(R.layout.item_toutiao_vedio,null,false);
        viewHolder = new TouTiaoVedioViewHolder(rootview);
        return viewHolder;
    }

    @Override
    public int getTouTiaoVedioViewCount() {
        // Fixed at zero whatever the data holds.
        return 0;
    }

    @Override
    public void onBindTouTiaoVedioViewHolder(TouTiaoVedioViewHolder holder, final int position) {
        if (mainPageTuiJianBean == null) return;
        List<MainPageTuiJianBean.DataBean.NewsBean> newsBeanList = mainPageTuiJianBean.getData().getNews();
        if (newsBeanList == null || newsBeanList.isEmpty()) {
            return;
        }
        // Unlike the news bind, this code has no try/catch, so an out-of-range position or a
        // missing data object propagates to the caller.
        MainPageTuiJianBean.DataBean.NewsBean newsBean = newsBeanList.get(position);
        if (newsBean != null) {
            holder.tv_coutent.setText(""+newsBean.getTitle_contents());
            holder.tv_pinglun.setText("" + newsBean.getHuifu_times());
            holder.tv_dianzan.setText("" + newsBean.getZan_times());
            holder.tv_time.setText("" + newsBean.getFormat_time());
            // Loads img without checking it for emptiness first, unlike the news row.
            ImageUtils.getPic(newsBean.getImg(), holder.pic_1, m_Context);
            holder.llyt_toutiao_vedio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Video taps report code 3.
                    detalisCallBack.getDetalisData(3,3,position);
                }
            });
        }
    }

    @Override
    public TouTiaoPicGalleryViewHolder onCreateTouTiaoPicGalleryViewHolder(ViewGroup parent, int position) {

        TouTiaoPicGalleryViewHolder viewHolder = null;
        if (mainPageTuiJianBean == null) {
            return viewHolder;
        }
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        newsBeanList = mainPageTuiJianBean.getData().getNews();
        if (newsBeanList == null || newsBeanList.isEmpty()) {
            return viewHolder;
        }
        View rootview = from.inflate(R.layout.item_toutiao_picgallery,null,false);
        viewHolder = new TouTiaoPicGalleryViewHolder(rootview);
        return viewHolder;
    }

    @Override
    public int getTouTiaoPicGalleryViewCount() {
        // Fixed at zero, like the video count.
        return 0;
    }

    @Override
    public void onBindTouTiaoPicGalleryViewHolder(TouTiaoPicGalleryViewHolder holder, final int position) {
        if (mainPageTuiJianBean == null) return;
        List<MainPageTuiJianBean.DataBean.NewsBean> newsBeanList = mainPageTuiJianBean.getData().getNews();
        if (newsBeanList == null || newsBeanList.isEmpty()) {
            return;
        }
        MainPageTuiJianBean.DataBean.NewsBean newsBean = newsBeanList.get(position);
        if (newsBean != null) {
            holder.tv_coutent.setText(""+newsBean.getTitle());
            holder.tv_pinglun.setText("" + newsBean.getHuifu_times());
            holder.tv_dianzan.setText("" + newsBean.getZan_times());
            holder.tv_time.setText("" + newsBean.getFormat_time());

            // Shows up to three images, depending on the count: 3 or more fill all three slots
            // from the first three URLs, 2 hides pic_3, and 1 hides pic_2 and pic_3. A null or
            // empty list leaves visibility as it was.
            List<MainPageTuiJianBean.DataBean.NewsBean.ImgsBean> imgsBeanList = newsBean.getImgs();
            if (imgsBeanList == null || imgsBeanList.isEmpty()) {

            } else if(imgsBeanList.size() >= 3){
                holder.pic_1.setVisibility(View.VISIBLE);
                holder.pic_2.setVisibility(View.VISIBLE);
                holder.pic_3.setVisibility(View.VISIBLE);
                ImageUtils.getPic(imgsBeanList.get(0).getUrl(), holder.pic_1, m_Context);
                ImageUtils.getPic(imgsBeanList.get(1).getUrl(), holder.pic_2, m_Context);
                ImageUtils.getPic(imgsBeanList.get(2).getUrl(), holder.pic_3, m_Context);
            }else if(imgsBeanList.size() == 2){
                holder.pic_1.setVisibility(View.VISIBLE);
                holder.pic_2.setVisibility(View.VISIBLE);
                holder.pic_3.setVisibility(View.GONE);
                ImageUtils.getPic(imgsBeanList.get(0).getUrl(), holder.pic_1, m_Context);
                ImageUtils.getPic(imgsBeanList.get(1).getUrl(), holder.pic_2, m_Context);
            }else if(imgsBeanList.size() == 1){
                holder.pic_1.setVisibility(View.VISIBLE);
                holder.pic_2.setVisibility(View.GONE);
                holder.pic_3.setVisibility(View.GONE);
                ImageUtils.getPic(imgsBeanList.get(0).getUrl(), holder.pic_1, m_Context);
            }else if(imgsBeanList.size() == 0){
                holder.pic_1.setVisibility(View.GONE);
                holder.pic_2.setVisibility(View.GONE);
                holder.pic_3.setVisibility(View.GONE);
            }

            holder.llyt_toutiao_tuji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Gallery taps report code 4.
                    detalisCallBack.getDetalisData(4,4,position);
                }
            });

        }
    }

    @Override
    public MainPageTuiJianBean getData() {
        return mainPageTuiJianBean;
    }

    @Override
    public void loadNextPageData(List<MainPageTuiJianBean.DataBean.NewsBean> newsBean_list) {
        // Does nothing until a list has been cached. Otherwise it clears and refills that same
        // list object, so anyone holding the list sees the new page, then it refreshes every row.
        if (newsBeanList != null) {
            newsBeanList.clear();
            newsBeanList.addAll(newsBean_list);
            notifyDataSetChanged();
        }
    }

    @Override
    public List<MainPageTuiJianBean.DataBean.NewsBean> getNewsData() {
        // Returns the cached list itself, which loadNextPageData later changes in place.
        return newsBeanList;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
