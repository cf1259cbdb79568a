/*
 * Feeds a RecyclerView with one header row for a GzhInfo account, followed by one row per news
 * item from a MainPageTuiJianBean, through the create, count and bind hooks overridden from
 * BaseToutiaoAdapter. setData and setGzhInfo store the two data sources and trigger a full
 * refresh. The bind methods then read the news list back from the stored bean by position. Row
 * clicks go to the inherited detalisCallBack with a type code per row kind, the header's back
 * button goes to an OnReturnListener, and video playback is handed to a VideoListener. Video and
 * gallery hooks are implemented, but their counts are fixed at 0.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.GzhInfo;
import com.bradetor.blackbears.bean.MainPageTuiJianBean;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.common.utils.StringUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ImpHeiXiongMxListAdapter extends BaseToutiaoAdapter {

    private static final String TAG = "ImpToutiaoAdapter";
    /**
     * Context used for every image load and for the blurred header cover; it is supplied once, in
     * the constructor.
     */
    private Context m_Context;
    /**
     * Account info for the header row; until setGzhInfo is called, the header's texts and images
     * are not filled.
     */
    private GzhInfo m_GzhInfo;
    /**
     * Receives the header back-button click; set through setOnreturnListener.
     */
    private OnReturnListener mOnreturnListener;

    /**
     * Only iv_start clicks in video rows use this listener; while it is null, the play button does
     * nothing.
     */
    public void setVideoListener(ImpToutiaoAdapter.VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    private ImpToutiaoAdapter.VideoListener videoListener;

    public ImpHeiXiongMxListAdapter(Context context) {
        m_Context = context;
    }
    public OnReturnListener getmOnreturnListener() {
        return mOnreturnListener;
    }

    public void setOnreturnListener(OnReturnListener mOnreturnListener) {
        this.mOnreturnListener = mOnreturnListener;
    }
    private List<MainPageTuiJianBean.DataBean.ZhuantiBean> zhuantiBeanList;

    /**
     * Points at the news list of the latest bean; it is refreshed by setData and by each onCreate
     * hook, and read by getTouTiaoNewsViewCount, loadNextPageData and getNewsData.
     */
    private List<MainPageTuiJianBean.DataBean.NewsBean> newsBeanList;

    private MainPageTuiJianBean mainPageTuiJianBean; //用来接收tuiJianBean
    @Override
    public void setData(Object object) {
        // Any argument that is not a MainPageTuiJianBean, null included, is ignored and triggers
        // no refresh.
        if(object instanceof MainPageTuiJianBean) {
            mainPageTuiJianBean = (MainPageTuiJianBean) object;
            newsBeanList = mainPageTuiJianBean.getData().getNews();

            notifyDataSetChanged();
        }
    }

    public void setGzhInfo(GzhInfo gzhInfo) {
        m_GzhInfo = gzhInfo;
        notifyDataSetChanged();
    }

    @Override
    public TouTiaoBannerViewHolder onCreateBannerViewHolder(ViewGroup parent, int position) {
        // Inflated with a null parent, so the layout params of the XML root are not applied to the
        // header view.
        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_heixionghao_news_list_header, null
        );
        HeiXiongMxHeaderViewHolder mxHeaderViewHolder = new HeiXiongMxHeaderViewHolder(view1);
        return mxHeaderViewHolder;
    }

    @Override
    public int getBannerViewCount() {
        // The header row is always counted, even before any data arrives.
        return 1;
    }

    @Override
    public void onBindBannerViewHolder(TouTiaoBannerViewHolder holder, int position) {
        super.onBindBannerViewHolder(holder, position);
        HeiXiongMxHeaderViewHolder hholder= (HeiXiongMxHeaderViewHolder) holder;
        // Both the GzhInfo and its data must be present; otherwise the header views keep whatever
        // they held before.
        if (m_GzhInfo != null && m_GzhInfo.getData() != null) {
            ImageUtils.getPic(m_GzhInfo.getData().getHead_url(), hholder.tiezi_touxiang, m_Context);
            // Glide loads the cover with a BlurTransformation of radius 25, giving a blurred
            // background behind the avatar.
            Glide.with(m_Context).load(m_GzhInfo.getData().getFengmiantu()).bitmapTransform(new BlurTransformation(m_Context, 25)).into(((HeiXiongMxHeaderViewHolder) holder).iv_bg);
            // Appending an empty string turns a null nickname into the text "null".
            hholder.tv_tiezi_name.setText(m_GzhInfo.getData().getNickname() + "");
            hholder.tv_tiezi_num.setText("文章:" + m_GzhInfo.getData().getNews_num());
        }
        // The back button is wired on every bind, whether or not account info is present.
        hholder.title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnreturnListener.onReturn();
            }
        });

    }


    /**
     * 头条新闻
     */
    @Override
    public TouTiaoNewsViewHolder onCreateTouTiaoNewsViewHolder(ViewGroup parent, int position) {
        // Returns null when no bean is set or its news list is null or empty; as a side effect, it
        // re-reads newsBeanList from the bean.
        TouTiaoNewsViewHolder touTiaoNewsViewHolder = null;
        if (mainPageTuiJianBean != null) {
            LayoutInflater inflate = LayoutInflater.from(parent.getContext());
            newsBeanList = mainPageTuiJianBean.getData().getNews();
            if (newsBeanList != null && !newsBeanList.isEmpty()) {
                View view1 = inflate.inflate(R.layout.item_toutiao_news, null);
                touTiaoNewsViewHolder = new TouTiaoNewsViewHolder(view1);
            }
        }
        return touTiaoNewsViewHolder;
    }

    @Override
    public int getTouTiaoNewsViewCount() {
        // The row count equals the news list size; for example, a list of 10 items gives 10 rows,
        // and a null or empty list gives 0.
        try {
            if (newsBeanList != null && !newsBeanList.isEmpty()) {
                return newsBeanList.size();
            }
        } catch (Exception e) {
        }
        return 0;
    }


    @Override
    public void onBindTouTiaoNewsViewHolder(final TouTiaoNewsViewHolder holder, final int position) {
        try {
            if (mainPageTuiJianBean != null) {
                // Reads the list from the stored bean rather than from the newsBeanList field.
                List<MainPageTuiJianBean.DataBean.NewsBean> newsBeanList = mainPageTuiJianBean.getData().getNews();

                if (newsBeanList != null && !newsBeanList.isEmpty()) {

                    // position indexes the news list directly; any exception while binding, such
                    // as an out-of-range index, is caught below and printed.
                    final MainPageTuiJianBean.DataBean.NewsBean newsBean = newsBeanList.get(position);
                    holder.tv_title.setText("" + newsBean.getTitle());
                    holder.tv_pinglun.setText("" + newsBean.getOpen_times());
                    holder.tv_dianzan.setText("" + newsBean.getHuifu_times());
                    holder.tv_time.setText("" + newsBean.getFormat_time());
                    // Marks this holder non-recyclable, so RecyclerView does not hand it to
                    // another position while the runnable posted below still acts on its views.
                    holder.setIsRecyclable(false);
                    Log.d("lloopp", "" + newsBean.getOpen_times());
                    // The thumbnail comes from the cover image if it is non-empty, otherwise from
                    // the first non-empty entry of img_contents; for example, contents ["", "b"]
                    // load "b". With neither, iv_pic is left untouched.
                    if (!StringUtils.isEmpty(newsBean.getFengmiantu())) {
                        ImageUtils.getPic(newsBean.getFengmiantu(), holder.iv_pic, m_Context);
                    } else {
                        if (newsBean.getImg_contents() != null && !newsBean.getImg_contents().isEmpty()) {
                            for (int i = 0; i < newsBean.getImg_contents().size(); i++) {
                                if (!StringUtils.isEmpty(newsBean.getImg_contents().get(i))) {
                                    ImageUtils.getPic(newsBean.getImg_contents().get(i), holder.iv_pic, m_Context);
                                    break;
                                }
                            }
                        }
                    }
                    // Posted so that it runs after the title has been laid out, because
                    // getLineCount only reflects the wrapped text once the TextView has a width.
                    holder.tv_title.post(new Runnable() {
                        @Override
                        public void run() {

                            // A title that wraps to exactly two lines hides the summary; a title
                            // of one line, or of three or more, shows title_contents.
                            if (holder.tv_title.getLineCount() == 2) {
                                holder.tv_coutent.setVisibility(View.GONE);
                            } else {
                                holder.tv_coutent.setVisibility(View.VISIBLE);
                                holder.tv_coutent.setText("" + newsBean.getTitle_contents());

                            }
                        }
                    });
                    holder.llyt_toutiao_news.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Type code 5 marks news rows; position is passed as the index into
                            // the news list.
                            ImpHeiXiongMxListAdapter.this.detalisCallBack.getDetalisData(5, 5, position);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * --------------视频：
     */

    @Override
    public TouTiaoVedioViewHolder onCreateTouTiaoVedioViewHolder(ViewGroup parent, int position) {
        // Follows the same pattern as the news hook: it returns null unless the bean has a
        // non-empty news list.
        TouTiaoVedioViewHolder viewHolder = null;
        if (mainPageTuiJianBean != null) {
            LayoutInflater inflate = LayoutInflater.from(parent.getContext());
            newsBeanList = mainPageTuiJianBean.getData().getNews();

            if (newsBeanList != null && !newsBeanList.isEmpty()) {
                View view1 = inflate.inflate(R.layout.item_toutiao_vedio, null);
                viewHolder = new TouTiaoVedioViewHolder(view1);
            }
        }
        return viewHolder;
    }


    @Override
    public int getTouTiaoVedioViewCount() {
        // Fixed at 0, so this adapter counts no video rows.
        return 0;
    }

    @Override
    public void onBindTouTiaoVedioViewHolder(final TouTiaoVedioViewHolder holder, final int position) {

        if (mainPageTuiJianBean != null) {
            final List<MainPageTuiJianBean.DataBean.NewsBean> newsBeanList = mainPageTuiJianBean.getData().getNews();
            if (newsBeanList != null && !newsBeanList.isEmpty()) {
                final MainPageTuiJianBean.DataBean.NewsBean newsBean = newsBeanList.get(position);
                // In this row, the comment counter shows huifu_times and the like counter shows
                // open_times, the reverse of the news and gallery rows.
                holder.tv_coutent.setText("" + newsBean.getTitle());
                holder.tv_pinglun.setText("" + newsBean.getHuifu_times());
                holder.tv_dianzan.setText("" + newsBean.getOpen_times());
                holder.tv_time.setText("" + newsBean.getFormat_time());
                ImageUtils.getPic(newsBean.getImg(), holder.pic_1, m_Context);
                // The player stays visible only for the selected item whose container is still
                // shown. Every other bind removes any player views and brings back the thumbnail,
                // so a reused holder shows no other item's video.
                if (newsBeanList.get(position).isSelect() && holder.videoContainer.getVisibility() != View.GONE) {
                    holder.ll_picbg.setVisibility(View.GONE);
                    holder.videoContainer.setVisibility(View.VISIBLE);

                } else {
                    holder.videoContainer.removeAllViews();
                    holder.videoContainer.setVisibility(View.GONE);
                    holder.ll_picbg.setVisibility(View.VISIBLE);
                }
                holder.llyt_toutiao_vedio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImpHeiXiongMxListAdapter.this.detalisCallBack.getDetalisData(3, 3, position);
                    }
                });
                // With a VideoListener set, this hides the thumbnail and passes the URL and
                // container to playVideo. It then clears every item's select flag and sets only
                // this one, so at most one item is marked as playing.
                holder.iv_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != videoListener) {
                            holder.ll_picbg.setVisibility(View.GONE);
                            holder.videoContainer.setVisibility(View.VISIBLE);
                            videoListener.playVideo(newsBean.getVideos().getUrl(), holder.videoContainer);
                            for (int i = 0; i < newsBeanList.size(); i++) {
                                newsBeanList.get(i).setSelect(false);
                            }
                            newsBeanList.get(position).setSelect(true);
                        }
                    }
                });
            }
        }
    }


    /**
     * 图集：
     */


    @Override
    public TouTiaoPicGalleryViewHolder onCreateTouTiaoPicGalleryViewHolder(ViewGroup parent, int position) {
        // Returns null unless the bean has a non-empty news list, like the other create hooks.
        TouTiaoPicGalleryViewHolder viewHolder = null;
        if (mainPageTuiJianBean != null) {
            LayoutInflater inflate = LayoutInflater.from(parent.getContext());
            newsBeanList = mainPageTuiJianBean.getData().getNews();
            if (newsBeanList != null && !newsBeanList.isEmpty()) {
                View view1 = inflate.inflate(R.layout.item_toutiao_picgallery, null);
                viewHolder = new TouTiaoPicGalleryViewHolder(view1);
            }
        }
        return viewHolder;
    }


    @Override
    public int getTouTiaoPicGalleryViewCount() {
        // Fixed at 0, so this adapter counts no gallery rows.
        return 0;
    }

    @Override
    public void onBindTouTiaoPicGalleryViewHolder(final TouTiaoPicGalleryViewHolder holder, final int position) {
        if (mainPageTuiJianBean != null) {
            List<MainPageTuiJianBean.DataBean.NewsBean> newsBeanList =
                    mainPageTuiJianBean.getData().getNews();
            if (newsBeanList != null && !newsBeanList.isEmpty()) {
                // position indexes the news list directly, and here no exception is caught.
                MainPageTuiJianBean.DataBean.NewsBean newsBean = newsBeanList.get(position);
                holder.tv_coutent.setText("" + newsBean.getTitle());
                holder.tv_pinglun.setText("" + newsBean.getOpen_times());
                holder.tv_dianzan.setText("" + newsBean.getHuifu_times());
                holder.tv_time.setText("" + newsBean.getFormat_time());
                // Up to three images are shown, one per pic slot; for example, 5 images fill all
                // three slots with the first 3, and 2 images fill pic_1 and pic_2 and hide pic_3.
                // A null or empty list leaves the slots' visibility as it was.
                List<MainPageTuiJianBean.DataBean.NewsBean.ImgsBean> imgsBeanList = newsBean.getImgs();
                if (imgsBeanList != null && !imgsBeanList.isEmpty()) {
                    if (imgsBeanList.size() >= 3) {
                        holder.pic_1.setVisibility(View.VISIBLE);
                        holder.pic_2.setVisibility(View.VISIBLE);
                        holder.pic_3.setVisibility(View.VISIBLE);
                        ImageUtils.getPic(imgsBeanList.get(0).getUrl(), holder.pic_1, m_Context);
                        ImageUtils.getPic(imgsBeanList.get(1).getUrl(), holder.pic_2, m_Context);
                        ImageUtils.getPic(imgsBeanList.get(2).getUrl(), holder.pic_3, m_Context);
                    } else if (imgsBeanList.size() == 2) {
                        holder.pic_1.setVisibility(View.VISIBLE);
                        holder.pic_2.setVisibility(View.VISIBLE);
                        holder.pic_3.setVisibility(View.GONE);
                        ImageUtils.getPic(imgsBeanList.get(0).getUrl(), holder.pic_1, m_Context);
                        ImageUtils.getPic(imgsBeanList.get(1).getUrl(), holder.pic_2, m_Context);
                    } else if (imgsBeanList.size() == 1) {
                        holder.pic_1.setVisibility(View.VISIBLE);
                        holder.pic_2.setVisibility(View.GONE);
                        holder.pic_3.setVisibility(View.GONE);
                        ImageUtils.getPic(imgsBeanList.get(0).getUrl(), holder.pic_1, m_Context);
                    } else if (imgsBeanList.size() == 0) {
                        holder.pic_1.setVisibility(View.GONE);
                        holder.pic_2.setVisibility(View.GONE);
                        holder.pic_3.setVisibility(View.GONE);
                    }

                }

                holder.llyt_toutiao_tuji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type code 4 marks gallery rows.
                        ImpHeiXiongMxListAdapter.this.detalisCallBack.getDetalisData(4, 4, position);
                    }
                });
            }

        }
    }

    @Override
    public MainPageTuiJianBean getData() {
        return mainPageTuiJianBean;
    }

    @Override
    public void loadNextPageData(List<MainPageTuiJianBean.DataBean.NewsBean> news) {
        // Replaces the current contents with the given page instead of appending to them; it does
        // nothing until setData has supplied a list.
        if (newsBeanList != null) {
            newsBeanList.clear();
            newsBeanList.addAll(news);
            notifyDataSetChanged();
        }
    }

    @Override
    public List<MainPageTuiJianBean.DataBean.NewsBean> getNewsData() {
        // Returns the field itself, so callers that change this list change what the rows show.
        return newsBeanList;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Callback for the header's back button.
     */
    public interface OnReturnListener {

        void onReturn();
    }


}
