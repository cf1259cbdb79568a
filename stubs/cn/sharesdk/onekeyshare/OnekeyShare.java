// Stand-in for ShareSDK (cn.sharesdk), a share service that no registry serves: a plain stand-in
// that shares nothing. show() tells the callback, on the main thread, that WeChat is not here.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Nothing is shared, unlike ShareSDK, which shares to the chosen platform: show() only logs and
 * always posts onError to the callback on the main thread, with a null platform for any name but
 * the three WeChat targets.
 */
public class OnekeyShare {
    private static final String TAG = "OnekeyShare";
    private static final int ACTION_SHARE = 1;

    private String platform;
    private String title;
    private String titleUrl;
    private String text;
    private String url;
    private String imageUrl;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Log.d(TAG, "share to " + platform + ": " + title + " " + url + " (" + titleUrl + ", "
                + imageUrl + ", " + text + "): WeChat is not here");
        final Platform target = platformOf(platform);
        final PlatformActionListener l = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onError(target, ACTION_SHARE,
                            new IllegalStateException("WeChat is not installed"));
                }
            }
        });
    }

    private static Platform platformOf(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        } else if (WechatFavorite.NAME.equals(name)) {
            return new WechatFavorite();
        }
        return null;
    }
}
