/*
 * Shows the signed-in user's profile page and routes its menu rows to other screens. On view
 * creation it registers for events and calls refreshUserInfo directly, which starts two requests.
 * Any UserUpdateEvent posted later starts the same two requests again. nofityUpdate dispatches
 * responses by integer request code: one fills the header and rows through setPageData, one stores
 * data in the session, and one opens a share dialog. A tap on the share row sends the share
 * request; every other row starts an activity.
 */
package com.obritor.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseFragment;
import com.obritor.common.boxing.GlideMediaLoader;
import com.obritor.common.event.UserUpdateEvent;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.quest.Config;
import com.obritor.common.util.TestTool;
import com.obritor.mine.BalanceListActivity;
import com.obritor.mine.DeviceBindListActivity;
import com.obritor.mine.EditUserPageActivity;
import com.obritor.mine.MoreSettingActivity;
import com.obritor.mine.RenzhengActivity;
import com.obritor.mine.VipPageActivity;
import com.obritor.mine.ZhaobiaoDIngyuePageActivity;
import com.obritor.mine.dialogs.ShareDialogFragment;
import com.obritor.mine.mode.SelfInfoBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.JsonDeal;
import com.brirevel.sunrunframwork.view.ItemView;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class MineFragment extends LBaseFragment {


    @BindView(R.id.imgPersonIcon)
    RoundedImageView imgPersonIcon;
    @BindView(R.id.itemRenzhen)
    ItemView itemRenzhen;
    @BindView(R.id.itemBangding)
    ItemView itemBangding;
    @BindView(R.id.itemYaoqing)
    ItemView itemYaoqing;
    @BindView(R.id.itemYue)
    ItemView itemYue;
    @BindView(R.id.itemVip)
    ItemView itemVip;
    @BindView(R.id.itemDevice)
    ItemView itemDevice;
    @BindView(R.id.itemDingyue)
    ItemView itemDingyue;
    @BindView(R.id.itemFenxiang)
    ItemView itemFenxiang;
    @BindView(R.id.itemMore)
    ItemView itemMore;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvGrade)
    TextView tvGrade;
    Unbinder unbinder;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEventBus();
        // A fresh event object is passed only to trigger the first load, and refreshUserInfo never
        // reads it.
        refreshUserInfo(new UserUpdateEvent());
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_mine;
    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // share info result
            case 2064453922:
                if (bean.status == 1) {
                    // Data() is converted to a string and parsed as JSON. optString returns an
                    // empty string for a missing "title" or "url" instead of throwing.
                    JSONObject jsonObj = JsonDeal.createJsonObj(bean.Data().toString());
                    ShareDialogFragment.newInstance()
                            .setShareContent(jsonObj.optString("title"))
                            .setShareUrl(jsonObj.optString("url"))
                            .show(getChildFragmentManager(), "ShareDialogFragment");
                } else {
                    // Only the share branch reports a failure to the user; failures in the other
                    // two branches are ignored silently.
                    UIUtils.shortM(bean);
                }

                break;
            // notification settings result
            case -1940455698:
                if (bean.status == 1) {
                    // The data is cached in the session under a per-user key built by Config.UKEY.
                    getSession().put(Config.UKEY("notify"), bean.Data());
                }
                break;
            // user info result
            case 304601103:
                if (bean.status == 1) {
                    // The cast assumes that this code's payload is a SelfInfoBean; any other type
                    // would throw ClassCastException.
                    setPageData((SelfInfoBean) bean.Data());
                }
                break;

        }
        super.nofityUpdate(requestCode, bean);
    }

    private void setPageData(SelfInfoBean data) {
        // A result can arrive after the fragment has detached, and this guard skips updating its
        // views in that case.
        if (isDetached()) {
            return;
        }
        // The profile is cached through Config before the views are filled.
        Config.putUserInfo(data);
        GlideMediaLoader.load(this, imgPersonIcon, data.headimgurl, R.drawable.ic_launcher);
        itemRenzhen.setRightText(data.getTypeTxt());
        // Constant-first equals makes a null member_type count as "not 0". Every value except "0"
        // removes the click listener, so the verification row stops opening RenzhengActivity.
        if (!"0".equals(data.member_type)) {
            itemRenzhen.setOnClickListener(null);
        }
        // The display name is picked from nickname, realname and the login mobile by
        // TestTool.vaildVal.
        String Name = TestTool.vaildVal(data.nickname, data.realname, Config.getLoginInfo().mobile);
        tvNickname.setText(Name);
        tvGrade.setText(String.format("等级: %s", data.vip_text));
        // The expiry text is set only when vip_type is "2"; for other types the row keeps whatever
        // right text it had before.
        if ("2".equals(data.vip_type)) {
            itemVip.setRightText(String.format("VIP到期时间: %s", data.vip_end_date));
        }
    }

    @OnClick({R.id.layHead, R.id.imgPersonIcon, R.id.itemRenzhen, R.id.itemBangding, R.id.itemYaoqing, R.id.itemYue, R.id.itemVip, R.id.itemDevice, R.id.itemDingyue, R.id.itemFenxiang,
            R.id.itemMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layHead:
            // A tap on the header layout and a tap on the avatar both open the same edit page.
            case R.id.imgPersonIcon:
                CommonIntent.startActivity(that, EditUserPageActivity.class);
                break;
            case R.id.itemRenzhen:
                CommonIntent.startActivity(that, RenzhengActivity.class);
                break;
            case R.id.itemBangding:
                CommonIntent.startAccountBindListActivity(that);
                break;
            case R.id.itemYaoqing:
                CommonIntent.startYaoqingRecordActivity(that);
                break;
            case R.id.itemYue:
                CommonIntent.startActivity(that, BalanceListActivity.class);
                break;
            case R.id.itemVip:
                CommonIntent.startActivity(that, VipPageActivity.class);
                break;
            case R.id.itemDevice:
                CommonIntent.startActivity(that, DeviceBindListActivity.class);
                break;
            case R.id.itemDingyue:
                CommonIntent.startActivity(that, ZhaobiaoDIngyuePageActivity.class);
                break;
            case R.id.itemFenxiang:
                UIUtils.showLoadDialog(that, "获取分享信息");
                // The dialog opened here is left for the share result branch in nofityUpdate to
                // follow up on.
                BaseQuestStart.UserShare(this);
                break;
            case R.id.itemMore:
                CommonIntent.startActivity(that, MoreSettingActivity.class);
                break;
        }
    }

    /**
     * The argument bundle is empty because this fragment reads no arguments.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called both directly from onViewCreated and by the event bus for every UserUpdateEvent. The
     * two requests are sent one after the other without waiting.
     */
    @Subscribe
    public void refreshUserInfo(UserUpdateEvent event) {
        BaseQuestStart.UserPush1(this);
        BaseQuestStart.UserIndex(this);
    }
}
