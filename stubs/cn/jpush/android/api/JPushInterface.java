// Stand-in for the JPush SDK (cn.jpush, not served by Maven Central), a push service that can't
// be had here: setAlias records (in the app's preferences "jpush_stand_in", key "alias") and
// logs (tag "JPush") the alias the device is to be pushed under.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
        Log.i("JPush", "alias " + sequence + ": " + alias);
    }
}
