/*
 * Holds app-wide string constants and one helper that describes the device in a single line.
 */
package com.bradetor.blackbears.utils;

import android.content.Context;

import com.bradetor.common.utils.DeviceUtils;

public class Constants {

    public final static String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";//微信

    public final static String USER_ID = "user_ID";// 用户id
    public final static String USER_LOGIN_KEY = "user_login_key";// 用户唯key
    /**
     * Unlike the final keys, WX_biaoshi and the keys below are plain static fields, so any code
     * can reassign them at runtime.
     */
    public static String WX_biaoshi = "1";
    public static final String REMOTE_IP = "203.0.113.10";  //主播小服ip、端口
    public static final String REMOTE_PORT = "9500";

    public static String FIRST_LOGIN = "firstLogin";
    public static String IS_FIRST = "is_first";//第一次
    public static String USER_ICON = "USER_icon";//登录用户的头像
    public static String USER_Name = "USER_name";//登录用户的用户名
    public static String USER_PHONE = "USER_phone";//登录用户的手机号
    public static String HERO_MONEY = "HERO_money";//英雄币

    public static String IS_CHECK_VERSION = "isCheckVersion";//版本更新检测标识

    public static final String biaoshi = "haha";//标识字段

    //获取手机的一些参数
    public static String getPhoneParams(Context ctx){
        // Puts brand and device name together with no separator between them. The Android release,
        // IMEI and app version name follow, each behind a Chinese label, with commas between the
        // parts.
        String params = "手机型号:"+ DeviceUtils.getBrand()+DeviceUtils.getDeviceName()+",Android版本:"+DeviceUtils.getRelease()+
                ",IMEI号:"+DeviceUtils.getIMEI(ctx)+",黑熊版本:"+ AppUtils.getVersionName(ctx);
        return params;
    }
}
