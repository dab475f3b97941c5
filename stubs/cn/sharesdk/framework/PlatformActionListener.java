// Stand-in for MobTech ShareSDK (cn.sharesdk, not served by Maven Central): told how an action on
// a platform (e.g. a share) ended.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
