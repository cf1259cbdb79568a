// Stand-in for ShareSDK (cn.sharesdk), a share service that no registry serves: a plain stand-in
// that shares nothing. The WeChat share target Wechat.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
