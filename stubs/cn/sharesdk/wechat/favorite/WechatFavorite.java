// Stand-in for ShareSDK (cn.sharesdk), a share service that no registry serves: a plain stand-in
// that shares nothing. The WeChat share target WechatFavorite.
package cn.sharesdk.wechat.favorite;

import cn.sharesdk.framework.Platform;

public class WechatFavorite extends Platform {
    public static final String NAME = "WechatFavorite";

    public WechatFavorite() {
        super(NAME);
    }
}
