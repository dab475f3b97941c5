/*
 * Prepares each outgoing request action. It sets a 60-second HTTP timeout and adds the cached user
 * key, a fixed device name, and the app's version name and code. It then hands the action to the
 * base class.
 */
package com.obritor.common.quest;

import com.obritor.BuildConfig;
import com.obritor.common.CommonApp;
import com.brirevel.sunrunframwork.http.BaseRequestPreproccess;
import com.brirevel.sunrunframwork.http.NAction;
import com.brirevel.sunrunframwork.http.NetUtils;
import com.brirevel.sunrunframwork.utils.AppUtils;
import com.brirevel.sunrunframwork.utils.DateUtil;
import com.brirevel.sunrunframwork.utils.log.Logger;

public class GlobalActionProcess extends BaseRequestPreproccess {
    @Override
    public NAction proccess(NAction action) {
        NetUtils.getAsynHttpClient().setTimeout(60 * 1000);
        action.put("user_key", Config.getLoginInfo().user_key);
        action.put("device", "Android");
        action.put("version", AppUtils.getVersionName(CommonApp.getInstance()));
        action.put("version_code", CommonApp.getVersionCode());
        // Logs the build time as a date-time string; the request itself is not affected.
        Logger.D(" BUILD_TIME:  " + DateUtil.getStringByFormat(BuildConfig.BUILD_TIME, "yyyy-MM-dd HH:mm:ss"));
        return super.proccess(action);
    }
}
