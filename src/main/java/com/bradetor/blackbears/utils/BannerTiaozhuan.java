/*
 * Opens the screen that a banner's type code points to, passing the banner's id string under the
 * extra key that screen reads. The code is matched as an exact string, so "01" or " 1" matches
 * nothing. Codes 15 to 17 ignore the id and open the main screen at a fixed page index. Codes 4,
 * 5, 10 and 13, and any code without a case, return without starting anything.
 */
package com.bradetor.blackbears.utils;

import android.content.Context;
import android.content.Intent;

import com.bradetor.blackbears.ClubDetailActivity;
import com.bradetor.blackbears.DetailActivity;
import com.bradetor.blackbears.DuobaoDetilsActivity;
import com.bradetor.blackbears.HaoTujiDetailActivity;
import com.bradetor.blackbears.HaoZixunDetailActivity;
import com.bradetor.blackbears.HotPlayerDetailActivity;
import com.bradetor.blackbears.HotSaishiDetailActivity;
import com.bradetor.blackbears.MainActivity;
import com.bradetor.blackbears.NormalDuihuanDetailActivity;
import com.bradetor.blackbears.TodayBiduiDetailActivity;
import com.bradetor.blackbears.ZhuanTiNewsListActivity;

/**
 * 轮播图跳转
 */
public class BannerTiaozhuan {
    /**
     * Starts at most one activity per call and returns nothing, so callers cannot tell whether a
     * screen opened. A null bannerType throws NullPointerException at the switch, because a string
     * switch calls hashCode on it. A null ids is simply stored as a null extra.
     */
    public static void doBanner(String bannerType, String ids, Context m_Context) {
        switch (bannerType) {
            case "1": {//热赛事详情
                Intent intent = new Intent(m_Context, HotSaishiDetailActivity.class);
                intent.putExtra("id", ids);
                m_Context.startActivity(intent);
                break;
            }
            case "2": {//俱乐部首页
                Intent intent = new Intent(m_Context, ClubDetailActivity.class);
                intent.putExtra("id", ids);
                intent.putExtra("name", "");
                m_Context.startActivity(intent);
                break;
            }
            case "3": {//选手详情
                Intent intent = new Intent(m_Context, HotPlayerDetailActivity.class);
                intent.putExtra("id", ids);
                intent.putExtra("name", "");
                m_Context.startActivity(intent);
                break;
            }
            case "4": {//直播详情

                break;
            }
            case "5": {//回顾详情

                break;
            }
            case "6": {//夺宝详情
                Intent intent = new Intent(m_Context, DuobaoDetilsActivity.class);
                // Unlike most cases, the id goes under a screen-specific key (duobaoid here, and
                // jinriBiduiid, duihuanid and zhuantiId below). Renaming one of these keys means
                // changing where the target screen reads it.
                intent.putExtra("duobaoid", ids);
                m_Context.startActivity(intent);
                break;
            }
            case "7": {//浩动态详情
                Intent intent = new Intent(m_Context, TodayBiduiDetailActivity.class);
                intent.putExtra("jinriBiduiid", ids);
                m_Context.startActivity(intent);
                break;
            }
            case "8": {//兑换商品详情
                Intent intent = new Intent(m_Context, NormalDuihuanDetailActivity.class);
                intent.putExtra("duihuanid", ids);
                m_Context.startActivity(intent);
                break;
            }
            case "9": {//热门资讯详情
                Intent intent = new Intent(m_Context, DetailActivity.class);
                intent.putExtra("id", ids);
                m_Context.startActivity(intent);
                break;
            }
            case "10": {//随心看列表页
                break;
            }
            case "11": {//浩资讯详情
                Intent intent = new Intent(m_Context, HaoZixunDetailActivity.class);
                intent.putExtra("id", ids);
                m_Context.startActivity(intent);
                break;
            }
            case "12": {//浩图集详情
                Intent intent = new Intent(m_Context, HaoTujiDetailActivity.class);
                intent.putExtra("id", ids);
                m_Context.startActivity(intent);
                break;
            }
            case "13": {//浩赛事列表页

                break;
            }
            case "14": {//专题详情
                Intent intent = new Intent(m_Context, ZhuanTiNewsListActivity.class);
                intent.putExtra("zhuantiId", ids);
                m_Context.startActivity(intent);
                break;
            }
            case "15": {//兑宝排行榜
                // Codes 15 and 16 build identical intents, so both land on page index 4 of the
                // main screen, while code 17 uses index 3. The index is an int extra, so the
                // receiver must read it as an int.
                Intent intent = new Intent(m_Context, MainActivity.class);
                intent.putExtra("fragId", 4);
                m_Context.startActivity(intent);
                break;
            }
            case "16": {//兑换排行榜
                Intent intent = new Intent(m_Context, MainActivity.class);
                intent.putExtra("fragId", 4);
                m_Context.startActivity(intent);
                break;
            }
            case "17": {//夺宝
                Intent intent = new Intent(m_Context, MainActivity.class);
                intent.putExtra("fragId", 3);
                m_Context.startActivity(intent);
                break;
            }
        }
    }
}
