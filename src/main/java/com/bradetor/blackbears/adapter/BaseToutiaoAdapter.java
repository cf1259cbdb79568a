/*
 * Abstract multi-section RecyclerView adapter for a recommendation feed. The list is laid out as
 * consecutive blocks of banner, recommended, topic and then news rows, and an overridable count
 * hook sizes each block. A position is mapped to a section by comparing it with the running sums
 * of those counts. Creation and binding are then dispatched to per-section hooks, whose defaults
 * create null and count zero. Inside the news block, the row type is refined to news, gallery or
 * video from the type string of the matching entry in getNewsData(). Subclasses supply data
 * through setData, loadNextPageData, getData and getNewsData, and override the hooks for the
 * sections they show.
 */
package com.bradetor.blackbears.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bradetor.blackbears.bean.MainPageTuiJianBean;

import java.util.List;

public abstract class BaseToutiaoAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**banner条目类型*/
	public static final int TYPE_BANNER= 0;
	/**推荐条目类型*/
	public static final int TYPE_TOUTIAO_TUIJIAN = 1;
	/**头条专题条目类型*/
	public static final int TYPE_TOUTIAO_ZHUANTI = 2;
	/**视频条目类型*/
	public static final int TYPE_VEDIO = 3;
	/**图集条目类型*/
	public static final int  TYPE_TUJI= 4;
	/**新闻条目类型*/
	public static final int  TYPE_NEWS= 5;

	/**推荐填充数据*/
	public abstract void setData(Object dataBean);
	/**推荐分页数据获取*/
	public abstract void loadNextPageData( List<MainPageTuiJianBean.DataBean.NewsBean>  dataBean);
	/**推荐列表数据获取*/
    public abstract MainPageTuiJianBean getData();
	/**
	 * Must return entries in news-block order. getItemViewType indexes this list by the position
	 * minus the three preceding block counts.
	 */
	public abstract List<MainPageTuiJianBean.DataBean.NewsBean> getNewsData();

	/**
	 * 创建ViewHolder
	 * */
	public TouTiaoBannerViewHolder onCreateBannerViewHolder(ViewGroup parent,
			int viewType) {
		// Returning null is harmless only while getBannerViewCount stays 0, because no banner
		// position is ever produced then.
		return null;
	}
	/**
	 * 获取banner的个数
	 * */
	public int getBannerViewCount() {
		return 0;
	}
	/**
	 * 数据绑定
	 * */
	public void onBindBannerViewHolder(TouTiaoBannerViewHolder holder,
			int position) {

	}
	/**
	 * 创建头条推荐的ViewHolder
	 * */
	public TouTiaoTuijianViewHolder onCreateTouTiaoTuiJianViewHolder(
			ViewGroup parent, int viewType) {
		return null;
	}
	/**
	 * 获取头条推荐的条目个数
	 * */
	public int getTouTiaoTuiJianViewCount() {
		return 0;
	}
	/**
	 * 头条推荐数据绑定
	 * */
	public void onBindTouTiaoTuiJianViewHolder(
			TouTiaoTuijianViewHolder holder, int position) {

	}

	/**
	 * 创建头条专题的ViewHolder
	 * */
	public TouTiaoZhuanTiViewHolder onCreateTouTiaoZhuanTiViewHolder(
			ViewGroup parent, int viewType) {
		return null;
	}
	/**
	 * 获取头条专题的条目个数
	 * */
	public int getTouTiaoZhuanTiViewCount() {
		return 0;
	}
	/**
	 * 头条专题数据绑定
	 * */
	public void onBindTouTiaoZhuanTiViewHolder(
			TouTiaoZhuanTiViewHolder holder, int position) {

	}

	/**
	 * 创建新闻的ViewHolder
	 * */
	public TouTiaoNewsViewHolder onCreateTouTiaoNewsViewHolder(
			ViewGroup parent, int viewType) {
		return null;
	}
	/**
	 * 获取新闻条目个数
	 * */
	public int getTouTiaoNewsViewCount() {
		return 0;
	}

	/**
	 * 新闻数据绑定
	 * */
	public void onBindTouTiaoNewsViewHolder(
			TouTiaoNewsViewHolder holder, int position) {

	}

	/**
	 * 创建视频的ViewHolder
	 * */
	public TouTiaoVedioViewHolder onCreateTouTiaoVedioViewHolder(
			ViewGroup parent, int viewType) {
		return null;
	}
	/**
	 * 获取视频条目个数
	 * */
	public int getTouTiaoVedioViewCount() {
		// This count is not read by getItemCount or getItemViewType. Video and gallery rows sit
		// inside the news block and must be counted by getTouTiaoNewsViewCount.
		return 0;
	}
	/**
	 * 视频数据绑定
	 * */
	public void onBindTouTiaoVedioViewHolder(
			TouTiaoVedioViewHolder holder, int position) {

	}

	/**
	 * 创建图集的ViewHolder
	 * */
	public TouTiaoPicGalleryViewHolder onCreateTouTiaoPicGalleryViewHolder(
			ViewGroup parent, int viewType) {
		return null;
	}
	/**
	 * 获取图集条目个数
	 * */
	public int getTouTiaoPicGalleryViewCount() {
		return 0;
	}

	/**
	 * 图集数据绑定
	 * */
	public void onBindTouTiaoPicGalleryViewHolder(
			TouTiaoPicGalleryViewHolder holder, int position) {

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		RecyclerView.ViewHolder holder;
		// The default branch also creates a news holder, so any type id outside 0 to 5 gets one.
		switch (viewType) {
		case TYPE_BANNER:
			holder = onCreateBannerViewHolder(parent,viewType);
			break;
		case TYPE_TOUTIAO_TUIJIAN:
			holder = onCreateTouTiaoTuiJianViewHolder(parent,viewType);
			break;
		case TYPE_TOUTIAO_ZHUANTI:
			holder = onCreateTouTiaoZhuanTiViewHolder(parent,viewType);
			break;

			case TYPE_VEDIO:
				holder = onCreateTouTiaoVedioViewHolder(parent,viewType);
				break;
		case TYPE_TUJI:
			holder = onCreateTouTiaoPicGalleryViewHolder(parent,viewType);
			break;

		case TYPE_NEWS:
			holder = onCreateTouTiaoNewsViewHolder(parent,viewType);
			break;

		default:
			holder = onCreateTouTiaoNewsViewHolder(parent,viewType);
			break;

		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
			int position) {
		// The counts are read so the adapter position can be turned into an index within its own
		// block.
		int bannerCount = getBannerViewCount();
		int tuijianCount = getTouTiaoTuiJianViewCount();
		int zhuantiCount = getTouTiaoZhuanTiViewCount();
		getItemCount();

		int type = getItemViewType(position);
		switch (type) {
		case TYPE_BANNER:
			onBindBannerViewHolder((TouTiaoBannerViewHolder) holder, position);
			break;
		case TYPE_TOUTIAO_TUIJIAN:

			// Recommended rows are indexed from the end of the banner block. With 2 banners,
			// position 3 binds recommended item 1.
			onBindTouTiaoTuiJianViewHolder((TouTiaoTuijianViewHolder) holder, position
                    - bannerCount);

			break;
		case TYPE_TOUTIAO_ZHUANTI:
			onBindTouTiaoZhuanTiViewHolder((TouTiaoZhuanTiViewHolder) holder, position
					- bannerCount - tuijianCount);
			break;


		case TYPE_VEDIO:
			// Video, gallery and news rows share one index space after the first three blocks, so
			// this index is the entry's position in getNewsData().
			onBindTouTiaoVedioViewHolder((TouTiaoVedioViewHolder) holder, position
					- bannerCount - tuijianCount-zhuantiCount);
			break;

		case TYPE_TUJI:
			onBindTouTiaoPicGalleryViewHolder((TouTiaoPicGalleryViewHolder) holder, position
					- bannerCount - tuijianCount-zhuantiCount);
			break;
			case TYPE_NEWS:

				onBindTouTiaoNewsViewHolder((TouTiaoNewsViewHolder) holder, position
						- bannerCount - tuijianCount - zhuantiCount);

				break;
		default:

			break;

		}
	}

	@Override
	public int getItemViewType(int position) {
		int bannerCount = getBannerViewCount();
		int tuijianCount = getTouTiaoTuiJianViewCount();
		int zhuantiCount = getTouTiaoZhuanTiViewCount();
		getTouTiaoNewsViewCount();

		// In the news section, stays TYPE_NEWS if the news lookup throws or the entry's type
		// matches none of the known strings.
		int viewType = TYPE_BANNER;
		// Worked example: with 1 banner, 2 recommended and 1 topic, position 0 is banner, 1 to 2
		// are recommended, 3 is topic, and 4 onward are news with entry index position minus 4.
		if (position < bannerCount) {
			viewType = TYPE_BANNER;
		} else if (position >= bannerCount
				&& position < tuijianCount + bannerCount) {
			viewType = TYPE_TOUTIAO_TUIJIAN;
		} else if (position >= tuijianCount + bannerCount
				&& position < zhuantiCount + tuijianCount + bannerCount) {
			viewType = TYPE_TOUTIAO_ZHUANTI;
		}
	    else{
			viewType = TYPE_NEWS;
			try {
				List<MainPageTuiJianBean.DataBean.NewsBean> newsBeanList = getNewsData();
				// A null or empty news list keeps TYPE_NEWS without indexing into it.
				if (newsBeanList!= null&&!newsBeanList.isEmpty()){
					// This is the same index the bind step uses, so the chosen type and the bound
					// data refer to one entry.
					MainPageTuiJianBean.DataBean.NewsBean newsBean = newsBeanList.get(position-bannerCount-tuijianCount-zhuantiCount);
					// Calling equals on the literal tolerates a null type. The comparisons are
					// exact and case-sensitive.
					if ("news".equals(newsBean.getType_())){
						viewType = TYPE_NEWS;
					}else if ("tuji".equals(newsBean.getType_())){
						viewType = TYPE_TUJI;
					}else if ("video".equals(newsBean.getType_())){
						viewType = TYPE_VEDIO;
					}
				}
			}catch (Exception e){

			}
        }

		return viewType;
	}

	@Override
	public int getItemCount() {
		// Only four counts are summed. Gallery and video rows count toward the total only through
		// the news count.
		int count = getBannerViewCount() + getTouTiaoTuiJianViewCount()
				+ getTouTiaoZhuanTiViewCount() + getTouTiaoNewsViewCount();
		return count;
	}
	/**
	 * Holds the listener given to setDetalisCallBack, and is null until one is set.
	 */
	public    DetalisCallBack detalisCallBack;
	public interface DetalisCallBack{
		void getDetalisData(int type ,int id,int newsid);
	}

	public void setDetalisCallBack(DetalisCallBack detalisCallBack) {
		this.detalisCallBack = detalisCallBack;
	}

	@Override
	public long getItemId(int position) {
		// Delegates to RecyclerView's default, which returns NO_ID.
		return super.getItemId(position);
	}


}
