package com.obritor.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.obritor.games.GameSnackActivity;
import com.obritor.games.GameTetrisActivity;
import com.obritor.games.GameTictactoeActivity;
import com.obritor.home.ChenxinSaixuanPageActivity;
import com.obritor.home.CompanyBaogaoActivity;
import com.obritor.home.CompanyInfoActivity;
import com.obritor.home.CompanyRenlingActivity;
import com.obritor.home.GameActivity;
import com.obritor.home.PeopleInfoActivity;
import com.obritor.home.QrLoginCofirmPageActivity;
import com.obritor.home.RongyuSaixuanPageActivity;
import com.obritor.home.SaixuanCityPageActivty;
import com.obritor.home.ScanQRActivity;
import com.obritor.home.SearchActivity;
import com.obritor.home.SearchQiyeInfoActivity;
import com.obritor.home.SelectCityPageActivty;
import com.obritor.home.SelectProvincePageActivty;
import com.obritor.home.VisitorClientActivity;
import com.obritor.home.ZhongbiaoInfoPageActivity;
import com.obritor.home.ZhongbiaoSaixuanPageActivity;
import com.obritor.home.ZhuceSaixuanPageActivity;
import com.obritor.main.FoundpasswordActivity;
import com.obritor.main.NavigatorActivity;
import com.obritor.main.RegisterActivity;
import com.obritor.mine.AboutWebActivity;
import com.obritor.mine.AccountBindListActivity;
import com.obritor.mine.MolaritycalculatorActivity;
import com.obritor.mine.MolaritycalculatorConcentrationActivity;
import com.obritor.mine.MolaritycalculatorMolActivity;
import com.obritor.mine.MolaritycalculatorVolumeActivity;
import com.obritor.mine.SequenceAlignmentActivity;
import com.obritor.mine.SequenceAlignmentResultActivity;
import com.obritor.mine.SequenceAlignmentStep2Activity;
import com.obritor.mine.VipOrderDetailsActivity;
import com.obritor.mine.WithdrawPageActivity;
import com.obritor.mine.YaoqingRecordActivity;
import com.obritor.tongzhi.TongzhiDetailsActivity;
import com.obritor.tongzhi.TongzhiMessageActivity;
import com.obritor.tongzhi.ZhaobiaoTongzhiMessageActivity;
import com.obritor.zhaobiao.ZhaobiaoDetailsActivity;
import com.obritor.zhaobiao.ZhongbiaoDetailsActivity;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.utils.BaseStartIntent;

/**
 * Static launchers for the app's screens. Each one fixes the target class, the extra keys and, for
 * result screens, the request code. Targets read extras by these exact key strings, so renaming a
 * key here needs the same change in the target.
 */
public class CommonIntent extends BaseStartIntent {

    //项目query Intent路由
    public static String activity2Url(Activity activity) {
        // Uses the runtime class, so a subclass instance yields the subclass name.
        return activity2Url(activity.getClass());
    }

    public static String activity2Url(Class<?> cls) {
        String className = cls.getName();
        Uri uri = Uri.parse("activity://turntoactivity");
        return uri.buildUpon().appendQueryParameter("name", className).build().toString();
    }

    public static void startNavigatorActivity(Activity that) {
        Intent intent = new Intent(that, NavigatorActivity.class);
        that.startActivity(intent);
    }

    public static void startAboutWebActivity(Activity that, String url) {
        Intent intent = new Intent(that, AboutWebActivity.class);
        intent.putExtra("url", url);
        // The title extra is always set, so the target never reads a missing title from this
        // overload.
        intent.putExtra("title", "");
        that.startActivity(intent);
    }

    public static void startAboutWebActivity(Activity that, String url, String title) {
        Intent intent = new Intent(that, AboutWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        that.startActivity(intent);
    }

    public static void startAboutWebActivity(Activity that, String url, String title, String desc) {
        Intent intent = new Intent(that, AboutWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // Only this overload adds "desc"; the other overloads leave it absent, so the target reads
        // null.
        intent.putExtra("desc", desc);
        that.startActivity(intent);
    }


    public static void startMolaritycalculatorActivity(Activity that) {
        Intent intent = new Intent(that, MolaritycalculatorActivity.class);
        that.startActivity(intent);
    }


    //打开Game页面
    public static void startGameActivity(Activity that) {
        Intent intent = new Intent(that, GameActivity.class);
        that.startActivity(intent);
    }

    //启动TicTacToe
    public static void startGameTictactoeActivity(BaseActivity that) {
        Intent intent = new Intent(that, GameTictactoeActivity.class);
        that.startActivity(intent);
    }

    //启动Snack
    public static void startGameSnackActivity(BaseActivity that) {
        Intent intent = new Intent(that, GameSnackActivity.class);
        that.startActivity(intent);
    }

    //启动Tetris
    public static void startGameTetrisActivity(BaseActivity that) {
        Intent intent = new Intent(that, GameTetrisActivity.class);
        that.startActivity(intent);
    }

    //启动扫码
    public static void startScanQRActivity(Activity that) {
        Intent intent = new Intent(that, ScanQRActivity.class);
        // The result returns to that activity's onActivityResult with request code 16, and the
        // handler must test that same number.
        that.startActivityForResult(intent, 16);
    }

    public static void startSearchActivity(Activity that, String keywords, int searchType) {
        Intent intent = new Intent(that, SearchActivity.class);
        intent.putExtra("keywords", keywords);
        // Put as an int extra, so the target must read it with getIntExtra. The key is "keywords",
        // unlike "keyword" in startSearchQiyeInfoActivity.
        intent.putExtra("searchType", searchType);
        that.startActivity(intent);
    }

    public static void startSequenceAlignmentActivity(Activity that) {
        Intent intent = new Intent(that, SequenceAlignmentActivity.class);
        that.startActivity(intent);
    }

    public static void startSequenceAlignmentStep2Activity(BaseActivity that, String sequence1, String sequence2) {
        Intent intent = new Intent(that, SequenceAlignmentStep2Activity.class);
        intent.putExtra("sequence1", sequence1);
        intent.putExtra("sequence2", sequence2);
        that.startActivity(intent);
    }

    public static void startSequenceAlignmentResultActivity(BaseActivity that, String result) {
        Intent intent = new Intent(that, SequenceAlignmentResultActivity.class);
        intent.putExtra("result", result);
        that.startActivity(intent);
    }

    public static void startMolaritycalculatorVolumeActivity(Activity that) {
        Intent intent = new Intent(that, MolaritycalculatorVolumeActivity.class);
        that.startActivity(intent);
    }

    public static void startMolaritycalculatorMolActivity(Activity that) {
        Intent intent = new Intent(that, MolaritycalculatorMolActivity.class);
        that.startActivity(intent);
    }

    public static void startMolaritycalculatorConcentrationActivity(Activity that) {
        Intent intent = new Intent(that, MolaritycalculatorConcentrationActivity.class);
        that.startActivity(intent);
    }


    //启动客服页面
    public static void startVisitorClient(Activity that) {
        // Put as ints, so VisitorClientActivity must read them with getIntExtra.
        int siteId = 0;
        int planId = 0;
        String chatServer = "https://chatserver.comm100.com";
        Intent intent = new Intent(that, VisitorClientActivity.class);
        intent.putExtra("site_id", siteId);
        intent.putExtra("plan_id", planId);
        intent.putExtra("chat_server", chatServer);
        that.startActivity(intent);
    }

    //启动消息列表页面
    public static void startTongzhiMessageActivity(Activity that, String type, String title) {
        Intent intent = new Intent(that, TongzhiMessageActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        // setFlags replaces any flags already on the intent rather than adding to them. NEW_TASK
        // applies here even though the caller is an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        that.startActivity(intent);
    }

    //启动企业搜索页面
    public static void startSearchQiyeInfoActivity(Context that, String keyword, int searchType) {
        Intent intent = new Intent(that, SearchQiyeInfoActivity.class);
        intent.putExtra("searchType", searchType);
        intent.putExtra("keyword", keyword);
        that.startActivity(intent);
    }

    public static void startCompanyInfoActivity(Activity that, String id, String mid) {
        Intent intent = new Intent(that, CompanyInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("mid", mid);
        that.startActivity(intent);
    }

    public static void startCompanyBaogaoActivity(Activity that, String id) {
        Intent intent = new Intent(that, CompanyBaogaoActivity.class);
        intent.putExtra("id", id);
        that.startActivity(intent);
    }

    public static void startCompanyRenlingActivity(Activity that, String id) {
        Intent intent = new Intent(that, CompanyRenlingActivity.class);
        intent.putExtra("id", id);
        that.startActivity(intent);
    }

    public static void startPeopleInfoActivity(Activity that, String id) {
        Intent intent = new Intent(that, PeopleInfoActivity.class);
        intent.putExtra("id", id);
        that.startActivity(intent);
    }


    /**
     * In this fragment overload the result goes to the fragment's onActivityResult, not the
     * host's. The fragment must be attached, because getContext is used to build the intent.
     */
    public static void startSelectCityPageActivty(Fragment that) {
        Intent intent = new Intent(that.getContext(), SelectCityPageActivty.class);
        that.startActivityForResult(intent, 2);
    }

    public static void startSelectCityPageActivty(Activity that) {
        Intent intent = new Intent(that, SelectCityPageActivty.class);
        // Uses the same request code 2 as the fragment overload, so callers handle a single code.
        that.startActivityForResult(intent, 2);
    }

    public static void startSelectProvincePageActivty(Activity that) {
        Intent intent = new Intent(that, SelectProvincePageActivty.class);
        // Request code 3 is shared with startSaixuanCityPageActivty, so a screen that opens both
        // cannot tell their results apart by code alone.
        that.startActivityForResult(intent, 3);
    }

    public static void startSelectProvincePageActivty(Activity that, String from) {
        Intent intent = new Intent(that, SelectProvincePageActivty.class);
        intent.putExtra("from", from);
        that.startActivityForResult(intent, 3);
    }

    public static void startSaixuanCityPageActivty(Activity that) {
        Intent intent = new Intent(that, SaixuanCityPageActivty.class);
        that.startActivityForResult(intent, 3);
    }

    public static void startRegisterActivity(Activity that) {
        Intent intent = new Intent(that, RegisterActivity.class);
        // The register result returns with request code 25.
        that.startActivityForResult(intent, 25);
    }

    public static void startFoundpasswordActivity(Activity that) {
        Intent intent = new Intent(that, FoundpasswordActivity.class);
        that.startActivity(intent);
    }

    public static void startWithdrawPageActivity(Activity that, String s) {
        Intent intent = new Intent(that, WithdrawPageActivity.class);
        that.startActivity(intent);
    }

    public static void startVipOrderDetailsActivity(Activity that, String order_id) {
        Intent intent = new Intent(that, VipOrderDetailsActivity.class);
        intent.putExtra("order_id", order_id);
        that.startActivity(intent);
    }


    public static void startZhaobiaoDetailsActivity(Context that, String id) {
        Intent intent = new Intent(that, ZhaobiaoDetailsActivity.class);
        intent.putExtra("id", id);
        // The caller may be a non-Activity Context such as a service or receiver, and starting an
        // activity from one needs NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        that.startActivity(intent);
    }

    public static void startZhongbiaoDetailsActivity(Activity that, String id) {
        Intent intent = new Intent(that, ZhongbiaoDetailsActivity.class);
        intent.putExtra("id", id);
        that.startActivity(intent);
    }

    public static void startTongzhiDetailsActivity(Context that, String id) {
        Intent intent = new Intent(that, TongzhiDetailsActivity.class);
        intent.putExtra("id", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        that.startActivity(intent);
    }

    public static void startZhaobiaoTongzhiMessageActivity(Activity that, String id) {
        Intent intent = new Intent(that, ZhaobiaoTongzhiMessageActivity.class);
        intent.putExtra("id", id);
        that.startActivity(intent);
    }

    public static void startZhongbiaoInfoPageActivity(Activity that, String id) {
        Intent intent = new Intent(that, ZhongbiaoInfoPageActivity.class);
        intent.putExtra("id", id);
        that.startActivity(intent);
    }

    public static void startAccountBindListActivity(Activity that) {
        Intent intent = new Intent(that, AccountBindListActivity.class);
        that.startActivity(intent);
    }

    public static void startYaoqingRecordActivity(Activity that) {
        Intent intent = new Intent(that, YaoqingRecordActivity.class);
        that.startActivity(intent);
    }

    /**
     * Reuses the caller's intent so its extras carry over to the filter page. setClass replaces
     * any component already set. All four filter launchers use request code 4, and the fragment
     * must be attached for getContext.
     */
    public static void startZhongbiaoSaixuanPageActivity(Fragment fragment, Intent intent) {
        intent.setClass(fragment.getContext(), ZhongbiaoSaixuanPageActivity.class);
        fragment.startActivityForResult(intent, 4);
    }

    public static void startRongyuSaixuanPageActivity(Fragment fragment, Intent intent) {
        intent.setClass(fragment.getContext(), RongyuSaixuanPageActivity.class);
        fragment.startActivityForResult(intent, 4);
    }

    public static void startChenxinSaixuanPageActivity(Fragment fragment, Intent intent) {
        intent.setClass(fragment.getContext(), ChenxinSaixuanPageActivity.class);
        fragment.startActivityForResult(intent, 4);
    }

    public static void startZhuceSaixuanPageActivity(Fragment fragment, Intent intent) {
        intent.setClass(fragment.getContext(), ZhuceSaixuanPageActivity.class);
        fragment.startActivityForResult(intent, 4);
    }

    /**
     * Opens the same page as startZhuceSaixuanPageActivity but overwrites any title and label
     * extras the caller set. The result comes back with request code 4.
     */
    public static void startDingyueSelectPageActivity(Activity activity, Intent intent) {
        intent.setClass(activity, ZhuceSaixuanPageActivity.class);
        intent.putExtra("title", "添加企业资质");
        intent.putExtra("labtxt", "企业资质");
        activity.startActivityForResult(intent, 4);
    }

    public static void startQrLoginCofirmPageActivity(BaseActivity that, String result) {
        Intent intent = new Intent(that, QrLoginCofirmPageActivity.class);
        // The scanned text is passed under the key "code", not "result".
        intent.putExtra("code", result);
        that.startActivity(intent);
    }


}
