/*
 * Fixed page labels passed to the analytics calls, one constant for each tracked screen or
 * sub-screen.
 */
package com.bradetor.blackbears.utils;

/** Page names reported to the analytics service with StatService.onPageStart and onPageEnd. */
public class PageMtjConstants {
    /**
     * The values are the exact strings the analytics calls receive, so changing one changes the
     * label those calls report. The constant names can be renamed without that effect.
     */
    public static final String FIRST_TOUTIAO = "首页-头条";
    public static final String FIRST_VIDEO = "首页-视频";
    public static final String FIRST_TUJI = "首页-图集";
    public static final String FIRST_HEIXIONGHAO = "首页-黑熊号";
    public static final String FIRST_SAISHI = "首页-赛事";
    public static final String FIRST_QUANSHOU = "首页-拳手";
    public static final String LIVE = "直播";
    public static final String LIVE_DETAILS = "直播详情";
    /**
     * These three values are the LIVE_DETAILS value plus a hyphen and a suffix. The FIRST_ and
     * SAISHI_ groups use the same prefix-and-hyphen form with a shared prefix of their own.
     */
    public static final String LiveData = "直播详情-数据";
    public static final String LiveGuess = "直播详情-竞猜";
    public static final String LiveWangqi = "直播详情-往期";
    public static final String GUESS = "竞猜";
    public static final String JINGCAIJILU_PAGE = "竞猜记录";
    public static final String SAISHI_SAICHENG = "赛事-赛程";
    public static final String SAISHI_SHIPIN = "赛事-视频";
    public static final String SAISHI_ZIXUN = "赛事-资讯";
    public static final String SAISHI_QUANWANGBANG = "赛事-全网榜";
    public static final String QUANSHOU_DETAILS = "拳手详情";
    public static final String JULEBU_DETAILS = "俱乐部详情";
    public static final String SHEQU_PAGE = "社区";
    public static final String QUANZI_PAGE = "圈子";
    public static final String QUANZI_DETAILS = "圈子详情";
    public static final String RETIE_PAGE = "热帖";
    public static final String TIEZI_DETAILS = "帖子详情";
    public static final String WODETIEZI = "我的帖子";
    public static final String HAOZIXUN_DETAILS = "黑熊号资讯详情";
    public static final String HAOTUJI_DETAILS = "黑熊号图集详情";
    public static final String VIDEO_DETAILS = "视频详情";
    public static final String ZHUANTI_LIST = "专题列表";
    public static final String XIAOXITONGZHI = "消息通知";
    public static final String ZILIAOXIUGAI = "资料修改";
    public static final String CHONGZHI_PAGE = "充值";
    public static final String JINRIJIANGLI_PAGE = "今日奖励";
    public static final String LIPINDUIHUAN_PAGE = "礼品兑换";
}
