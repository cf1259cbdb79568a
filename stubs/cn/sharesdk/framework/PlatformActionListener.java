// Stand-in for ShareSDK (cn.sharesdk), a share service that no registry serves: a plain stand-in
// that shares nothing. The callback a share reports its result to.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
