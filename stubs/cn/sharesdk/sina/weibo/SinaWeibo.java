// Stand-in for MobTech ShareSDK (cn.sharesdk, not served by Maven Central): the Sina Weibo share target.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }
}
