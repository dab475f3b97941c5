// Stand-in for MobTech ShareSDK (cn.sharesdk, not served by Maven Central): the QQ zone share target.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    @Override
    public String getName() {
        return NAME;
    }
}
