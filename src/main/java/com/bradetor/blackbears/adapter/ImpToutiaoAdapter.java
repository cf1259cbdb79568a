/*
 * Feeds a sectioned home-page list from one MainPageTuiJianBean. The sections are a network-loaded
 * banner, an optional horizontal recommendation strip, topic rows, news rows, and video and
 * gallery rows, which are counted as zero. setData stores the bean and aliases its news list into
 * newsBeanList, which the news count, loadNextPageData and getNewsData share. Bind methods read
 * the bean again on each call. Row clicks go to the inherited detalisCallBack with a section code,
 * and video play taps go to the VideoListener.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.MainPageTuiJianBean;
import com.bradetor.blackbears.bean.ShouyeBanner;
import com.bradetor.blackbears.utils.BannerTiaozhuan;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.TimeUtiles;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.common.utils.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements each section hook of BaseToutiaoAdapter; every count and bind relies on setData
 * having supplied a MainPageTuiJianBean first.
 */
public class ImpToutiaoAdapter extends BaseToutiaoAdapter {

    private static final String TAG = "ImpToutiaoAdapter";
    /**
     * Used for image loading, for the nested recommendation adapter and for banner navigation, so
     * it must outlive the list.
     */
    private Context m_Context;
    /**
     * Null until setData receives a MainPageTuiJianBean; most create, count and bind methods
     * return early or yield 0 while it is null.
     */
    private MainPageTuiJianBean mainPageTuiJianBean;
    /**
     * Overwritten from the bean in the topic create and bind methods, so it always reflects the
     * bean's latest topic list.
     */
    private List<MainPageTuiJianBean.DataBean.ZhuantiBean> zhuantiBeanList;
    /**
     * Shared news list. setData and the news, video and gallery create methods reassign it from
     * the bean; the news count and loadNextPageData work on it directly.
     */
    private List<MainPageTuiJianBean.DataBean.NewsBean> newsBeanList;
    /**
     * Optional; the video play button does nothing while this is null.
     */
    private VideoListener videoListener;
    /**
     * Last parsed banner response, kept so the banner click handler can index into its data2 list.
     */
    private ShouyeBanner bannerBean;
    /**
     * Items handed to the banner as images; GlideImageLoader casts each one back to Data2Entity.
     */
    private List<ShouyeBanner.Data2Entity> data2EntityList;
    private int titleCount;

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * Implemented by the host to play a video inside a given container, or to open a video's
     * details by id.
     */
    public interface VideoListener {
        void playVideo(String url, RelativeLayout relativeLayout);

        void openVideoDetails(String id);
    }

    public ImpToutiaoAdapter(Context m_Context) {
        this.m_Context = m_Context;
    }

    @Override
    public TouTiaoBannerViewHolder onCreateBannerViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_toutiao_banner, null);
        TouTiaoBannerViewHolder viewHolder = new TouTiaoBannerViewHolder(view);
        return viewHolder;
    }

    /**
     * Always exactly one banner row, whether or not banner data has loaded.
     */
    @Override
    public int getBannerViewCount() {
        return 1;
    }

    /**
     * Each bind starts a fresh banner request through dobanner, so rebinding this row fetches the
     * banner again.
     */
    @Override
    public void onBindBannerViewHolder(final TouTiaoBannerViewHolder holder, final int position) {
        dobanner(holder.banner);

        // Reports banner clicks as section 0 with the clicked position; once the request succeeds,
        // dobanner's response handler sets a different listener on the same banner.
        holder.banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                detalisCallBack.getDetalisData(0, 0, position);
            }
        });


    }

    @Override
    public TouTiaoTuijianViewHolder onCreateTouTiaoTuiJianViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_toutiao_tuijian, null);
        TouTiaoTuijianViewHolder viewHolder = new TouTiaoTuijianViewHolder(view);
        return viewHolder;
    }

    /**
     * Returns 1 only when live and matchup entries together number more than one, otherwise 0. For
     * example, 1 live and 0 matchups gives 0, while 1 and 1 gives 1.
     */
    @Override
    public int getTouTiaoTuiJianViewCount() {
        int count = 0;
        if (null != mainPageTuiJianBean) {
            int countZhibo = 0;//直播
            int countDuizhen = 0;//对阵

            List<MainPageTuiJianBean.DataBean.ZhiboBean> zhiboBeanList = mainPageTuiJianBean.getData().getZhibo();
            List<MainPageTuiJianBean.DataBean.DuizhenBean> duizhenBeanList = mainPageTuiJianBean.getData().getDuizhen();
            if (zhiboBeanList != null && !zhiboBeanList.isEmpty()) {
                countZhibo = zhiboBeanList.size();
            }
            if (duizhenBeanList != null && !duizhenBeanList.isEmpty()) {
                countDuizhen = duizhenBeanList.size();
            }

            // A null or empty list adds 0 here, so a missing list never throws.
            int tempCount = countZhibo + countDuizhen;

            if (tempCount > 1) {
                count = 1;
            } else {
                count = 0;
            }
        }
        return count;
    }

    /**
     * Builds a new horizontal child adapter over the whole bean on every bind instead of reusing
     * one.
     */
    @Override
    public void onBindTouTiaoTuiJianViewHolder(TouTiaoTuijianViewHolder holder, int position) {
        TouTiaoTuijianAdapter adapter = new ImpTouTiaoTuiJianAdapter(mainPageTuiJianBean, m_Context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(m_Context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.recyclerView.setAdapter(adapter);

        // Forwards child taps as section 1, keeping the child's viewType and list id. Only child
        // types 0 and 1 are passed on; any other type is dropped.
        adapter.setDetalisCallBack(new TouTiaoTuijianAdapter.TuiJianCallBack() {
            @Override
            public void getDetalisData(int viewType, int listId) {
                switch (viewType) {
                    case 0:
                        detalisCallBack.getDetalisData(1, viewType, listId);
                        break;
                    case 1:
                        detalisCallBack.getDetalisData(1, viewType, listId);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Returns null when the bean is missing or has no topics; the count method returns 0 in the
     * same cases.
     */
    @Override
    public TouTiaoZhuanTiViewHolder onCreateTouTiaoZhuanTiViewHolder(ViewGroup parent, int viewType) {
        if (mainPageTuiJianBean != null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Refreshes the cached field so binds read the same list the holder was created for.
            zhuantiBeanList = mainPageTuiJianBean.getData().getZhuanti();
            if (zhuantiBeanList != null && !zhuantiBeanList.isEmpty()) {
                View view = inflater.inflate(R.layout.item_toutiao_zhuanti, null);
                TouTiaoZhuanTiViewHolder viewHolder = new TouTiaoZhuanTiViewHolder(view);
                return viewHolder;
            }
        }
        return null;
    }

    /**
     * Reads the topic list straight from the bean. Any exception, such as a null getData(), yields
     * 0.
     */
    @Override
    public int getTouTiaoZhuanTiViewCount() {
        try {
            if (mainPageTuiJianBean != null) {
                List<MainPageTuiJianBean.DataBean.ZhuantiBean> zhuantiBeanList = mainPageTuiJianBean.getData().getZhuanti();
                if (zhuantiBeanList != null && !zhuantiBeanList.isEmpty()) {
                    return zhuantiBeanList.size();
                }
            }
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Binds topic title, time and image, and reports clicks as section 2 with the adapter
     * position.
     */
    @Override
    public void onBindTouTiaoZhuanTiViewHolder(TouTiaoZhuanTiViewHolder holder, int position) {
        if (mainPageTuiJianBean != null) {
            zhuantiBeanList = mainPageTuiJianBean.getData().getZhuanti();
            // Appending an empty string turns a null title into the text "null" instead of
            // throwing.
            holder.tv_title.setText(zhuantiBeanList.get(position).getTitle() + "");
            // The time label is set only when a time string is present; otherwise the recycled
            // view keeps its previous text.
            if (!StringUtils.isEmpty(zhuantiBeanList.get(position).getTime())) {
                holder.tv_time.setText(TimeUtiles.getTimes(zhuantiBeanList.get(position).getTime()));
            }
            // Trims the image URL and passes an empty string when it is null.
            ImageUtils.getPic(zhuantiBeanList.get(position).getImg() != null ? zhuantiBeanList.get(position).getImg().trim() : "", holder.pic_1, m_Context);
            holder.llyt_toutiao_zhuanti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    detalisCallBack.getDetalisData(2, 2, position);
                }
            });
        }
    }

    /**
     * Ignores any object that is not a MainPageTuiJianBean, and refreshes every section once one
     * is stored.
     */
    @Override
    public void setData(Object data) {
        if (data instanceof MainPageTuiJianBean) {
            this.mainPageTuiJianBean = (MainPageTuiJianBean) data;
            // Aliases the bean's news list so the news count and paging work on the same list
            // object.
            newsBeanList = mainPageTuiJianBean.getData().getNews();
            notifyDataSetChanged();
        }
    }

    /**
     * Posts to the home banner endpoint and configures the banner asynchronously in the callback.
     * Nothing is shown until a response with status "ok" arrives.
     */
    private void dobanner(final Banner banner) {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.HOME_PAGE_BANNER)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d(TAG, "00000" + e);
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d(TAG, "00000" + response);
                        try {
                            Gson gson = new Gson();
                            // Parse or configuration failures are caught by the surrounding try
                            // block and only print a stack trace.
                            bannerBean = gson.fromJson(response, ShouyeBanner.class);
                            if (bannerBean != null) {
                                if (bannerBean.getStatus() != null) {
                                    // Any status other than exactly "ok", or a null status, leaves
                                    // the banner untouched.
                                    if (bannerBean.getStatus().equals("ok")) {
                                        data2EntityList = bannerBean.getData2();
                                        // Style 5 combined with the title list below shows one
                                        // caption per image.
                                        banner.setBannerStyle(5);
                                        banner.setImageLoader(new GlideImageLoader());
                                        banner.setImages(data2EntityList);
                                        List<String> titleList = getTitleList(data2EntityList);
                                        banner.setBannerTitles(titleList);
                                        banner.setBannerAnimation(Transformer.Default);
                                        banner.isAutoPlay(true);
                                        // With auto-play on, the banner advances every 3000 ms.
                                        banner.setDelayTime(3000);
                                        banner.start();

                                        // Replaces the section-0 listener from
                                        // onBindBannerViewHolder with direct navigation through
                                        // BannerTiaozhuan.
                                        banner.setOnBannerClickListener(new OnBannerClickListener() {
                                            @Override
                                            public void OnBannerClick(int position) {
                                                // Subtracts one from the reported position before
                                                // indexing, so position 1 reads data2 entry 0.
                                                String ids = bannerBean.getData2().get(position - 1).getRedirect_bankuai();
                                                String bannerType = bannerBean.getData2().get(position - 1).getRedirect_about_id();
                                                BannerTiaozhuan.doBanner(ids, bannerType, m_Context);
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    //用于获取轮询图的标题
    private List<String> getTitleList(List<ShouyeBanner.Data2Entity> bannerList) {
        // Builds one title per banner entry, in the same order as the images; a null input gives
        // an empty list and null titles are kept.
        List<String> _titleList = new ArrayList<>();
        if (bannerList != null) {
            for (int i = 0; i < bannerList.size(); i++) {
                _titleList.add(bannerList.get(i).getTitle());
            }
        }
        return _titleList;
    }

    /**
     * Returns null when the bean is missing or has no news, and also resets the shared
     * newsBeanList from the bean.
     */
    @Override
    public TouTiaoNewsViewHolder onCreateTouTiaoNewsViewHolder(ViewGroup parent, int viewType) {
        if (mainPageTuiJianBean != null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            newsBeanList = mainPageTuiJianBean.getData().getNews();
            if (newsBeanList != null && !newsBeanList.isEmpty()) {
                View view = inflater.inflate(R.layout.item_toutiao_news, null);
                TouTiaoNewsViewHolder viewHolder = new TouTiaoNewsViewHolder(view);
                return viewHolder;
            }
        }
        return null;
    }

    /**
     * Counts the shared field, so rows added through loadNextPageData are counted without reading
     * the bean again.
     */
    @Override
    public int getTouTiaoNewsViewCount() {
        try {
            if (newsBeanList != null && !newsBeanList.isEmpty()) {
                return newsBeanList.size();
            }
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Binds one news row. Any exception, such as an out-of-range position, is caught and printed,
     * leaving the row partly bound.
     */
    @Override
    public void onBindTouTiaoNewsViewHolder(final TouTiaoNewsViewHolder holder, final int position) {

        try {
            if (mainPageTuiJianBean != null) {
                List<MainPageTuiJianBean.DataBean.NewsBean> newsBeanList = mainPageTuiJianBean.getData().getNews();
                if (newsBeanList != null && !newsBeanList.isEmpty()) {
                    // Reads the bean's own news list by position, not the shared field.
                    final MainPageTuiJianBean.DataBean.NewsBean newsBean = newsBeanList.get(position);
                    holder.tv_title.setText(newsBean.getTitle() + "");
                    // Shows open_times in tv_pinglun and huifu_times in tv_dianzan.
                    holder.tv_pinglun.setText(newsBean.getOpen_times() + "");
                    holder.tv_dianzan.setText(newsBean.getHuifu_times() + "");
                    holder.tv_time.setText(newsBean.getFormat_time() + "");
                    // Marks the holder non-recyclable so this row's image and labels are not
                    // reused by another position.
                    holder.setIsRecyclable(false);

                    // Prefers the cover image. Otherwise it loads the first non-empty entry of
                    // img_contents; for example, with entries "", "a", "b" it loads "a".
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

                    // Reports the tap as section 5 with the adapter position.
                    holder.llyt_toutiao_news.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            detalisCallBack.getDetalisData(5, 5, position);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null when the bean has no news and resets the shared newsBeanList like the news
     * create method.
     */
    @Override
    public TouTiaoVedioViewHolder onCreateTouTiaoVedioViewHolder(ViewGroup parent, int viewType) {
        if (mainPageTuiJianBean != null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            newsBeanList = mainPageTuiJianBean.getData().getNews();
            if (newsBeanList != null && !newsBeanList.isEmpty()) {
                View view = inflater.inflate(R.layout.item_toutiao_vedio, null);
                TouTiaoVedioViewHolder viewHolder = new TouTiaoVedioViewHolder(view);
                return viewHolder;
            }
        }
        return null;
    }

    /**
     * Returns 0, so no video rows are counted for this section.
     */
    @Override
    public int getTouTiaoVedioViewCount() {
        return 0;
    }

    /**
     * Binds a video row from the bean's news list. The select flag decides whether the player
     * container or the cover image is shown.
     */
    @Override
    public void onBindTouTiaoVedioViewHolder(final TouTiaoVedioViewHolder holder, final int position) {
        if (mainPageTuiJianBean != null) {
            List<MainPageTuiJianBean.DataBean.NewsBean> newsBeanList = mainPageTuiJianBean.getData().getNews();
            if (newsBeanList != null && !newsBeanList.isEmpty()) {
                final MainPageTuiJianBean.DataBean.NewsBean newsBean = newsBeanList.get(position);
                holder.tv_coutent.setText(newsBean.getTitle() + "");
                // Shows huifu_times in tv_pinglun and open_times in tv_dianzan.
                holder.tv_pinglun.setText(newsBean.getHuifu_times() + "");
                holder.tv_dianzan.setText(newsBean.getOpen_times() + "");
                holder.tv_time.setText(newsBean.getFormat_time() + "");
                ImageUtils.getPic(newsBean.getImg(), holder.pic_1, m_Context);
                ImageUtils.getCirclePic(newsBean.getHuser().getHead_url(), holder.user_icon, m_Context);
                // Keeps the player visible only if this item is selected and the container was not
                // already hidden.
                if (newsBeanList.get(position).isSelect() && holder.videoContainer.getVisibility() != View.GONE) {
                    holder.ll_picbg.setVisibility(View.GONE);
                    holder.videoContainer.setVisibility(View.VISIBLE);
                } else {
                    // For a row that is not playing, clears any player views left in a recycled
                    // container before showing the cover again.
                    holder.videoContainer.removeAllViews();
                    holder.videoContainer.setVisibility(View.GONE);
                    holder.ll_picbg.setVisibility(View.VISIBLE);
                }
                holder.llyt_toutiao_vedio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        detalisCallBack.getDetalisData(3, 3, position);
                    }
                });
                // Play taps swap the cover for the container and hand the video URL to the
                // listener. Only this item is then flagged as selected, so later binds hide the
                // player in every other row.
                holder.iv_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != videoListener) {
                            holder.ll_picbg.setVisibility(View.GONE);
                            holder.videoContainer.setVisibility(View.VISIBLE);
                            // Throws if getVideos() returns null, because the URL is read without
                            // a check.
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
     * Returns null when the bean has no news and resets the shared newsBeanList from the bean.
     */
    @Override
    public TouTiaoPicGalleryViewHolder onCreateTouTiaoPicGalleryViewHolder(ViewGroup parent, int viewType) {
        if (mainPageTuiJianBean != null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            newsBeanList = mainPageTuiJianBean.getData().getNews();
            if (newsBeanList != null && !newsBeanList.isEmpty()) {
                View view = inflater.inflate(R.layout.item_toutiao_picgallery, null);
                TouTiaoPicGalleryViewHolder viewHolder = new TouTiaoPicGalleryViewHolder(view);
                return viewHolder;
            }
        }
        return null;
    }

    /**
     * Returns 0, so no gallery rows are counted for this section.
     */
    @Override
    public int getTouTiaoPicGalleryViewCount() {
        return 0;
    }

    /**
     * Binds a gallery row: text counters, up to three thumbnails, and a section-4 click.
     */
    @Override
    public void onBindTouTiaoPicGalleryViewHolder(TouTiaoPicGalleryViewHolder holder, final int position) {
        if (mainPageTuiJianBean != null) {
            List<MainPageTuiJianBean.DataBean.NewsBean> newsBeanList = mainPageTuiJianBean.getData().getNews();
            if (newsBeanList != null && !newsBeanList.isEmpty()) {
                MainPageTuiJianBean.DataBean.NewsBean newsBean = newsBeanList.get(position);
                holder.tv_coutent.setText(newsBean.getTitle() + "");
                // Shows open_times in tv_pinglun and huifu_times in tv_dianzan.
                holder.tv_pinglun.setText(newsBean.getOpen_times() + "");
                holder.tv_dianzan.setText(newsBean.getHuifu_times() + "");
                holder.tv_time.setText(newsBean.getFormat_time() + "");

                List<MainPageTuiJianBean.DataBean.NewsBean.ImgsBean> imgsBeanList = newsBean.getImgs();
                if (imgsBeanList != null && !imgsBeanList.isEmpty()) {
                    // With three or more images, shows the first three and the total count; for
                    // example, 5 images show pics 1 to 3 and the text "5张". With 2 or 1 image, the
                    // spare slots are hidden.
                    if (imgsBeanList.size() >= 3) {
                        holder.pic_1.setVisibility(View.VISIBLE);
                        holder.pic_2.setVisibility(View.VISIBLE);
                        holder.pic_3.setVisibility(View.VISIBLE);
                        ImageUtils.getPic(imgsBeanList.get(0).getUrl(), holder.pic_1, m_Context);
                        ImageUtils.getPic(imgsBeanList.get(1).getUrl(), holder.pic_2, m_Context);
                        ImageUtils.getPic(imgsBeanList.get(2).getUrl(), holder.pic_3, m_Context);
                        holder.piv_num.setText(imgsBeanList.size() + "张");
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
                // When imgs is null or empty, thumbnail visibility is left as it was; the click is
                // reported as section 4 with the position.
                holder.llyt_toutiao_tuji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        detalisCallBack.getDetalisData(4, 4, position);
                    }
                });
            }
        }
    }


    /**
     * Returns the stored bean, or null before setData.
     */
    @Override
    public MainPageTuiJianBean getData() {
        return mainPageTuiJianBean;
    }

    /**
     * Replaces the contents of the shared news list in place with the given page and refreshes the
     * list; it does nothing if no news list has been set.
     */
    @Override
    public void loadNextPageData(List<MainPageTuiJianBean.DataBean.NewsBean> data) {
        if (newsBeanList != null) {
            newsBeanList.clear();
            newsBeanList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the shared list object itself, so changes made by the caller show up in the adapter.
     */
    @Override
    public List<MainPageTuiJianBean.DataBean.NewsBean> getNewsData() {
        return newsBeanList;
    }

    /**
     * Only defers to the superclass; no per-holder cleanup is done here.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * 首页banner图轮播实现类
     */
    public class GlideImageLoader extends ImageLoader {
        /**
         * Receives each Data2Entity given to setImages and loads its img field, stretched to fill
         * the view.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageUtils.getPic(((ShouyeBanner.Data2Entity) path).getImg(), imageView, context);
        }
    }


}
