/*
 * Builds and sends the app's HTTP calls to its backend. Nearly every static method takes a
 * NetRequestHandler and gets an NAction from Config.UAction(). It sets a URL and a request code,
 * adds form parameters, and often attaches a Gson TypeToken or Class that describes the expected
 * reply. It then passes the action to requestAsynGet or requestAsynPost. No request method returns
 * a response; results reach whatever the handler delivers them to. The city string stored in
 * NetSession is turned by getRegion into the region parameter for the home page and the search
 * calls, while RegisterGetVerify sends nothing and only returns a formatted URL string.
 */
package com.obritor.common.quest;

import com.obritor.common.CommonApp;
import com.obritor.common.model.ApkVersion;
import com.obritor.common.model.CityInfo;
import com.obritor.common.model.LoginInfo;
import com.obritor.common.model.PageBean;
import com.obritor.guanzhu.mode.GuanZhuBean;
import com.obritor.home.mode.ChenxingBean;
import com.obritor.home.mode.CompanyBaseInfoBean;
import com.obritor.home.mode.CompanyZhongbiaoBean;
import com.obritor.home.mode.CompanyZiZhiBean;
import com.obritor.home.mode.HistoryInfoBean;
import com.obritor.home.mode.HomeBean;
import com.obritor.home.mode.HotCityBean;
import com.obritor.home.mode.JianzaoBaseInfo;
import com.obritor.home.mode.JianzaoBiangeng;
import com.obritor.home.mode.JianzaoBuliang;
import com.obritor.home.mode.RongYuBean;
import com.obritor.home.mode.SearchInfoBean;
import com.obritor.home.mode.SearchType;
import com.obritor.home.mode.SusongBean;
import com.obritor.home.mode.ZhongBiaoDetails;
import com.obritor.home.mode.ZhuceRenPageBean;
import com.obritor.mine.mode.AccountBindStatus;
import com.obritor.mine.mode.BalanceBean;
import com.obritor.mine.mode.BalanceTipBean;
import com.obritor.mine.mode.BindDeviceInfo;
import com.obritor.mine.mode.CompanyApt;
import com.obritor.mine.mode.DingyueInfo;
import com.obritor.mine.mode.FeedBackType;
import com.obritor.mine.mode.SelfInfoBean;
import com.obritor.mine.mode.UploadInfo;
import com.obritor.mine.mode.VipInfoBean;
import com.obritor.mine.mode.VipRecordBean;
import com.obritor.mine.mode.WithdrawInfoBean;
import com.obritor.mine.mode.YaoQingInfo;
import com.obritor.tongzhi.mode.TongZhiBean;
import com.obritor.tongzhi.mode.TongZhiDetails;
import com.obritor.tongzhi.mode.TongZhiType;
import com.obritor.zhaobiao.mode.ZhaobiaoInfo;
import com.google.gson.reflect.TypeToken;
import com.brirevel.sunrunframwork.http.NAction;
import com.brirevel.sunrunframwork.http.NetRequestHandler;
import com.brirevel.sunrunframwork.http.cache.NetSession;
import com.brirevel.sunrunframwork.utils.AppUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

import java.util.List;

public class BaseQuestStart extends BaseQuestConfig {

	/**
	 * 生成页面 - 账号登录
	 */
	public static void accountLogin(NetRequestHandler requestHandler, Object nickname, Object password) {
		// Starts from the NAction supplied by Config.UAction(). Every request method in this class
		// begins the same way, then configures this one object through the fluent setters before
		// handing it to the handler.
		final NAction request = Config.UAction();

		// Password login posts nickname and password. LoginInfo.class is passed as a plain Class,
		// which is enough because that reply type has no generic parameters. LoginIndex further
		// down posts the same two fields but attaches no reply type.
		requestHandler.requestAsynPost(request.setUrl(V1_LOGIN_INDEX).setRequestCode(V1_LOGIN_INDEX_CODE).put("nickname",
				nickname).put("password", password).setTypeToken(LoginInfo.class));
	}

	/**
	 * 生成页面 - 手机号登录
	 */
	public static void mobileLogin(NetRequestHandler requestHandler, Object mobile, Object verify) {
		final NAction request = Config.UAction();

		// Mobile login posts the phone number with the received code and expects a LoginInfo reply
		// like accountLogin. LoginMobileLogin below posts the same two fields under its own URL
		// constant without a reply type.
		requestHandler.requestAsynPost(request.setUrl(V1_LOGIN_MOBILE_LOGIN).setRequestCode(V1_LOGIN_MOBILE_LOGIN_CODE).put("mobile",
				mobile).put("verify", verify).setTypeToken(LoginInfo.class));
	}

	/**
	 * 生成页面 - 注册
	 */
	public static void register(NetRequestHandler requestHandler, Object mobile, Object verify, Object password,
			Object is_agree) {
		final NAction request = Config.UAction();

		// Posts the registration form with no reply type set. is_agree is forwarded exactly as
		// passed, and this method does not inspect its value.
		requestHandler.requestAsynPost(request.setUrl(V1_REGISTER_INDEX_APP).setRequestCode(V1_REGISTER_INDEX_APP_CODE).put(
				"mobile", mobile).put("verify", verify).put("password", password).put("is_agree", is_agree));
	}

	/**
	 * 搜索 - 类型
	 */
	public static void CommonSlideSearchType(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		// The empty braces create an anonymous TypeToken subclass, the Gson idiom that keeps the
		// full generic List<SearchType> type available at runtime. A plain List.class would lose
		// the element type, and the list items could not be parsed into SearchType.
		requestHandler.requestAsynGet(request.setUrl(_COMMON_SLIDE_SEARCH_TYPE_).setRequestCode(_COMMON_SLIDE_SEARCH_TYPE_CODE)
				.setTypeToken(new TypeToken<List<SearchType>>() {
				}));
	}


	/**
	 * vip 中心
	 */
	public static void VipShowVip(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		// Takes no parameters and parses the reply as one VipInfoBean object rather than a list.
		requestHandler.requestAsynGet(request.setUrl(_VIP_SHOW_VIP_).setRequestCode(_VIP_SHOW_VIP_CODE)
				.setTypeToken(new TypeToken<VipInfoBean>() {}));
	}

	/**
	 * 创建订单
	 */
	public static void VipCreateOrder(NetRequestHandler requestHandler, Object id, Object pay_type) {
		final NAction request = Config.UAction();

		// Posts the chosen package id together with pay_type. No reply model is attached to this
		// request, unlike the VIP reads around it.
		requestHandler.requestAsynPost(request.setUrl(_VIP_CREATE_ORDER_).setRequestCode(_VIP_CREATE_ORDER_CODE)
				.put("id", id).put("pay_type", pay_type));
	}


	/**
	 * vip 订单页面
	 */
	public static void VipIndex(NetRequestHandler requestHandler, Object p) {
		final NAction request = Config.UAction();

		// Paged order list: p is sent as given, and the reply is expected to be a bare list of
		// VipRecordBean for that page.
		requestHandler.requestAsynGet(request.setUrl(_VIP_INDEX_).setRequestCode(_VIP_INDEX_CODE)
				.setTypeToken(new TypeToken<List<VipRecordBean>>() {})
				.put("p", p)
		);
	}


	/**
	 * vip 订单详情
	 */
	public static void VipDetail(NetRequestHandler requestHandler, Object order_id) {
		final NAction request = Config.UAction();

		// Reuses VipRecordBean, the element type of the VipIndex list, as the shape of one order
		// looked up by order_id.
		requestHandler.requestAsynGet(request.setUrl(_VIP_DETAIL_).setRequestCode(_VIP_DETAIL_CODE)
				.setTypeToken(new TypeToken<VipRecordBean>() {})

				.put("order_id", order_id)
		)
		;
}

	/**
	 * 生成页面 - 关注列表
	 */
	public static void FocusIndex(NetRequestHandler requestHandler, Object page) {
		final NAction request = Config.UAction();

		// The method parameter is named page but is sent under the key "p", the same key the other
		// paged calls use.
		requestHandler.requestAsynGet(request.setUrl(_FOCUS_INDEX_).setRequestCode(_FOCUS_INDEX_CODE).
				put("p", page)

				.setTypeToken(new TypeToken<List<GuanZhuBean>>() {}));
	}

	/**
	 * 生成页面 - 取消关注
	 */
	public static void FocusRemove(NetRequestHandler requestHandler, Object id) {
		final NAction request = Config.UAction();

		// Unfollowing posts only the id. FocusAddFollow posts the same single key to a different
		// URL.
		requestHandler.requestAsynPost(request.setUrl(_FOCUS_REMOVE_).setRequestCode(_FOCUS_REMOVE_CODE).put("id",
				id));
	}

	/**
	 * 生成页面 - 更换头像
	 */
	public static void UserUpdateHeadImg(NetRequestHandler requestHandler, Object headimg) {
		final NAction request = Config.UAction();

		// The profile setters from here through UserUpdateSex each post exactly one field named
		// after the attribute being changed, and none of them attaches a reply type.
		requestHandler.requestAsynPost(request.setUrl(_USER_UPDATE_HEAD_IMG_).setRequestCode(_USER_UPDATE_HEAD_IMG_CODE).put("headimg", headimg));
	}

	/**
	 * 生成页面 - 更换名字
	 */
	public static void UserUpdateNickname(NetRequestHandler requestHandler, Object nickname) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynPost(request.setUrl(_USER_UPDATE_NICKNAME_).setRequestCode(_USER_UPDATE_NICKNAME_CODE).put("nickname", nickname));
	}

	/**
	 * 生成页面 - 更换姓名
	 */
	public static void UserUpdateRealname(NetRequestHandler requestHandler, Object realname) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynPost(request.setUrl(_USER_UPDATE_REALNAME_).setRequestCode(_USER_UPDATE_REALNAME_CODE).put("realname", realname));
	}

	/**
	 * 生成页面 - 更换公司
	 */
	public static void UserUpdateClaimCompany(NetRequestHandler requestHandler, Object claim_company) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynPost(request.setUrl(_USER_UPDATE_CLAIM_COMPANY_).setRequestCode(_USER_UPDATE_CLAIM_COMPANY_CODE).put("claim_company", claim_company));
	}

	/**
	 * 生成页面 - 更换性别
	 */
	public static void UserUpdateSex(NetRequestHandler requestHandler, Object sex) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynPost(request.setUrl(_USER_UPDATE_SEX_).setRequestCode(_USER_UPDATE_SEX_CODE).put("sex", sex));
	}

	/**
	 * 生成页面 - 绑定手机
	 */
	public static void UserBindMobile(NetRequestHandler requestHandler, Object mobile, Object verify) {
		final NAction request = Config.UAction();

		// Binding a phone posts the same mobile and verify pair as mobile login, but to the user
		// endpoint and with no reply type.
		requestHandler.requestAsynPost(request.setUrl(_USER_BIND_MOBILE_).setRequestCode(_USER_BIND_MOBILE_CODE).put("mobile", mobile).put("verify", verify));
	}

	/**
	 * 生成页面 - 修改密码
	 */
	public static void UserChangePassword(NetRequestHandler requestHandler, Object old_password, Object password, Object re_password) {
		final NAction request = Config.UAction();

		// Sends old_password, password and re_password as three separate fields. This method does
		// not compare the two new values with each other.
		requestHandler.requestAsynPost(request.setUrl(_USER_CHANGE_PASSWORD_).setRequestCode(_USER_CHANGE_PASSWORD_CODE).put("old_password", old_password).put("password", password).put("re_password", re_password));
	}

	/**
	 * 生成页面 - 个人中心
	 */
	public static void UserIndex(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		// Parses into SelfInfoBean, the same model that UserGetInfo fills from a different URL.
		requestHandler.requestAsynGet(request.setUrl(_USER_INDEX_).setRequestCode(_USER_INDEX_CODE).setTypeToken(new
				TypeToken<SelfInfoBean>() {
		}));
	}

	/**
	 * 生成页面 - 个人认证、公司认证
	 */
	public static void UserAuth(NetRequestHandler requestHandler, Object member_type, Object identity_front, Object identity_back, Object realname,

								Object representative, Object address, Object province, Object city, Object area, Object un_credit_code,

								Object constructor_image) {
		final NAction request = Config.UAction();

		// URL and code are set as a separate statement here instead of in one chain, because the
		// parameters that follow are added conditionally.
		request.setUrl(_USER_AUTH_).setRequestCode(_USER_AUTH_CODE);

		// member_type is added before the branch, so it is sent in both cases.
		request.put("member_type", member_type);

		// String.valueOf accepts member_type as either the Integer 3 or the String "3". A null
		// member_type becomes "null" and takes the else branch instead of throwing.
		if (String.valueOf(member_type).equals("3")) {
			request.put("company_name", realname); // 名字和公司名字共用一个字段
		} else {
			// Any other member_type sends the identity images and the full personal field set. In
			// the "3" branch all of those arguments are ignored and only company_name is added.
			request.put("identity_front", identity_front);

			request.put("identity_back", identity_back);

			request.put("realname", realname).put("representative", representative)

					.put("address", address).put("province", province).put("city", city).put("area", area).put("un_credit_code", un_credit_code)

					.put("constructor_image", constructor_image);
		}

		// The request is posted only after the branch has finished adding fields, so either
		// variant goes out complete.
		requestHandler.requestAsynPost(request);
	}

	/**
	 * 生成页面 - 余额明细
	 */
	public static void UserDetailed(NetRequestHandler requestHandler, Object p) {
		final NAction request = Config.UAction();

		// Balance detail parses a whole BalanceBean. Its nested ListBean is also the element type
		// that UserRecord uses.
		requestHandler.requestAsynGet(request.setUrl(_USER_DETAILED_).setRequestCode(_USER_DETAILED_CODE).setTypeToken(new TypeToken<BalanceBean>() {
		}).put("p", p));
	}

	/**
	 * 生成页面 - 提现提示
	 */
	public static void ConfigDetailedConfig(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynGet(request.setUrl(_CONFIG_DETAILED_CONFIG_).setTypeToken(new TypeToken<BalanceTipBean>() {
		}).setRequestCode(_CONFIG_DETAILED_CONFIG_CODE));
	}

	/**
	 * 生成页面 - 提现
	 */
	public static void UserForward(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynGet(request.setUrl(_USER_FORWARD_).setRequestCode(_USER_FORWARD_CODE).setTypeToken(new TypeToken<WithdrawInfoBean>() {
		}));
	}

	/**
	 * 生成页面 - 提现记录
	 */
	public static void UserRecord(NetRequestHandler requestHandler, Object p) {
		final NAction request = Config.UAction();
		// Unlike UserDetailed, this paged call expects a bare list of BalanceBean.ListBean items
		// for page p, not the wrapping BalanceBean.
		requestHandler.requestAsynGet(request.setUrl(_USER_RECORD_).put("p", p).setTypeToken(new TypeToken<List<BalanceBean.ListBean>>() {}).setRequestCode(_USER_RECORD_CODE));
	}

	/**
	 * 生成页面 - 意见反馈
	 */
	public static void UserFeedback(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		// This is the GET half of feedback and only fetches the FeedBackType list. The submission
		// itself is UserFeedback1, which posts to a separate URL constant.
		requestHandler.requestAsynGet(request.setUrl(_USER_FEEDBACK_).setRequestCode(_USER_FEEDBACK_CODE).setTypeToken(new TypeToken<List<FeedBackType>>() {}));
	}

	/**
	 * 生成页面 - 提交意见反馈
	 */
	public static void UserFeedback1(NetRequestHandler requestHandler, Object content, Object type, Object image, Object mobile) {
		final NAction request = Config.UAction();

		// All four fields are put on every call, including any that a caller passes as null. How
		// NAction handles such values is decided inside NAction, not here.
		requestHandler.requestAsynPost(request.setUrl(_USER_FEEDBACK_1).setRequestCode(_USER_FEEDBACK_1CODE).put("content", content).put("type", type).put("image", image).put("mobile", mobile));
	}

	/**
	 * 生成页面 - 获取个人信息
	 */
	public static void UserGetInfo(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		// Parses into the same SelfInfoBean as UserIndex, so both calls fill one model type from
		// different URLs.
		requestHandler.requestAsynGet(request.setUrl(_USER_GET_INFO_).setRequestCode(_USER_GET_INFO_CODE).setTypeToken(new TypeToken<SelfInfoBean>() {
		}));
	}

	/**
	 * 生成页面 - 获取个人分享链接
	 */
	public static void UserShare(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		// A parameterless GET with no reply type attached.
		requestHandler.requestAsynGet(request.setUrl(_USER_SHARE_).setRequestCode(_USER_SHARE_CODE));
	}

	/**
	 * 生成页面 - 解除支付宝绑定
	 */
	public static void UserAlipayRemove(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		// Unbinding Alipay and unbinding WeChat are both parameterless POSTs. Their status checks,
		// UserIsAlipay and UserIsWechat, are GETs that both parse into AccountBindStatus.
		requestHandler.requestAsynPost(request.setUrl(_USER_ALIPAY_REMOVE_).setRequestCode(_USER_ALIPAY_REMOVE_CODE));
	}

	/**
	 * 生成页面 - 解除微信绑定
	 */
	public static void UserWechatRemove(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynPost(request.setUrl(_USER_WECHAT_REMOVE_).setRequestCode(_USER_WECHAT_REMOVE_CODE));
	}

	/**
	 * 生成页面 - 是否绑定支付宝
	 */
	public static void UserIsAlipay(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynGet(request.setUrl(_USER_IS_ALIPAY_).setRequestCode(_USER_IS_ALIPAY_CODE).setTypeToken(new TypeToken<AccountBindStatus>() {
		}));
	}

	/**
	 * 生成页面 - 是否绑定微信
	 */
	public static void UserIsWechat(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynGet(request.setUrl(_USER_IS_WECHAT_).setRequestCode(_USER_IS_WECHAT_CODE).setTypeToken(new TypeToken<AccountBindStatus>() {
		}));
	}

	/**
	 * 生成页面 - 邀请
	 */
	public static void UserTeam(NetRequestHandler requestHandler, Object type, Object time_type, Object p) {
		final NAction request = Config.UAction();

		// The invitation page takes type, time_type and page p together. It parses the whole page
		// into one YaoQingInfo rather than into a list.
		requestHandler.requestAsynGet(request.setUrl(_USER_TEAM_).setRequestCode(_USER_TEAM_CODE).put("type", type).put("time_type", time_type).put("p", p)
				.setTypeToken(new TypeToken<YaoQingInfo>() {
				}));
	}

	/**
	 * 生成页面 - 获取验证码
	 */
	public static String RegisterGetVerify(Object account, Object type) {
		// The current time in milliseconds is appended before formatting, so a time of 123456 adds
		// "&time=123456". Calls made in different milliseconds therefore produce different
		// strings. Because the digits hold no % sign, they pass through String.format unchanged as
		// part of the pattern.
		String s = _REGISTER_GET_VERIFY_ + "&time=" + System.currentTimeMillis();

		// String.format substitutes account and then type into the constant's format specifiers in
		// order. Unlike every other method here, this one sends nothing and returns the URL string
		// to the caller.
		return String.format(s, account, type);
	}

	/**
	 * 生成页面 - app检查版本
	 */
	public static void IndexCheckVersion(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		// Sends the installed version name, read from the app instance on each call, together with
		// a fixed app_type of "10". The reply is parsed as ApkVersion.
		requestHandler.requestAsynGet(request.setUrl(_INDEX_CHECK_VERSION_).setRequestCode(_INDEX_CHECK_VERSION_CODE).setTypeToken(new TypeToken<ApkVersion>() {
		}).put("version", AppUtils.getVersionName(CommonApp.getInstance())).put("app_type", "10"));
	}

	/**
	 * 生成页面 - 验证码
	 */
	public static void RegisterGetMobileCodeApp(NetRequestHandler requestHandler, Object account, Object type, Object verify) {
		final NAction request = Config.UAction();

		// Requests the code with a GET that carries account, type and verify as parameters. No
		// reply type is attached.
		requestHandler.requestAsynGet(request.setUrl(_REGISTER_GET_MOBILE_CODE_APP_).setRequestCode(_REGISTER_GET_MOBILE_CODE_APP_CODE).put("account", account).put("type", type).put("verify", verify));
	}

	/**
	 * 生成页面 - 城市
	 */
	public static void CommonSlideGetArea(NetRequestHandler requestHandler, Object pid) {
		final NAction request = Config.UAction();

		// Returns the area list for the given pid, parsed into the same CityInfo element type that
		// CommonSlideGetProvince and CompanyAchievementSearchArea use.
		requestHandler.requestAsynGet(request.setUrl(_COMMON_SLIDE_GET_AREA_).setRequestCode(_COMMON_SLIDE_GET_AREA_CODE).put("pid", pid).setTypeToken(new TypeToken<List<CityInfo>>() {
		}));
	}

	/**
	 * 上传文件
	 */
	public static void ConfigUploadfile(NetRequestHandler requestHandler, Object files) {
		final NAction request = Config.UAction();

		// The upload is a POST whose files value is handed to NAction unchanged. The reply is
		// parsed into UploadInfo.
		requestHandler.requestAsynPost(request.setUrl(_CONFIG_UPLOADFILE_).setRequestCode(_CONFIG_UPLOADFILE_CODE).put("files", files)
				.setTypeToken(new TypeToken<UploadInfo>() {}));
	}

	/**
	 * 生成页面 - apt
	 */
	public static void CommonSlideGetApt(NetRequestHandler requestHandler, Object pid) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynGet(request.setUrl(_COMMON_SLIDE_GET_APT_).setRequestCode(_COMMON_SLIDE_GET_APT_CODE).setTypeToken(new TypeToken<List<CompanyApt>>() {
		}).put("pid", pid));
	}

	/**
	 * 生成页面 - user_apt
	 */
	public static void CommonSlideGetUserApt(NetRequestHandler requestHandler, Object pid) {
		final NAction request = Config.UAction();

		// Uses the same pid key and CompanyApt list type as CommonSlideGetApt, but a different URL
		// and a request code written as a literal instead of a named constant.
		requestHandler.requestAsynGet(request.setUrl(_COMMON_SLIDE_GET_USER_APT_).setRequestCode(-857744877).setTypeToken(new TypeToken<List<CompanyApt>>() {
		}).put("pid", pid));
	}

	/**
	 * 生成页面 - 省份
	 */
	public static void CommonSlideGetProvince(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynGet(request.setUrl(_COMMON_SLIDE_GET_PROVINCE_).setRequestCode(_COMMON_SLIDE_GET_PROVINCE_CODE).setTypeToken(new TypeToken<List<CityInfo>>() {
		}));
	}

	/**
	 * 生成页面 - 消息类型
	 */
	public static void MessageType(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		// Message types come back as a TongZhiType list. MessageIndex then sends a type value
		// together with page p.
		requestHandler.requestAsynGet(request.setUrl(_MESSAGE_TYPE_).setRequestCode(_MESSAGE_TYPE_CODE).setTypeToken(new TypeToken<List<TongZhiType>>() {}));
	}

	/**
	 * 生成页面 - 消息列表
	 */
	public static void MessageIndex(NetRequestHandler requestHandler, Object type, Object p) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynGet(request.setUrl(_MESSAGE_INDEX_).setRequestCode(_MESSAGE_INDEX_CODE).put("type", type).put("p", p).
				setTypeToken(new TypeToken<List<TongZhiBean>>() {
				}));
	}

	/**
	 * 生成页面 - 删除消息
	 */
	public static void MessageRemove(NetRequestHandler requestHandler, Object id) {
		final NAction request = Config.UAction();

		// Deleting a message uses GET, whereas the other removals in this class (follows,
		// keywords, areas, apt, history, devices) all use POST.
		requestHandler.requestAsynGet(request.setUrl(_MESSAGE_REMOVE_).setRequestCode(_MESSAGE_REMOVE_CODE).put("id", id));
	}

	/**
	 * 生成页面 - 添加关键词
	 */
	public static void SubscribeAjaxAddKey(NetRequestHandler requestHandler, Object keyword) {
		final NAction request = Config.UAction();

		// The subscription setters from here on each post a single value with no reply type.
		// Adding and removing keywords, and adding and removing areas, use separate URLs with the
		// same key.
		requestHandler.requestAsynPost(request.setUrl(_SUBSCRIBE_AJAX_ADD_KEY_).setRequestCode(_SUBSCRIBE_AJAX_ADD_KEY_CODE).put("keyword", keyword));
	}

	/**
	 * 生成页面 - 删除关键词
	 */
	public static void SubscribeAjaxRemoveKey(NetRequestHandler requestHandler, Object keyword) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynPost(request.setUrl(_SUBSCRIBE_AJAX_REMOVE_KEY_).setRequestCode(_SUBSCRIBE_AJAX_REMOVE_KEY_CODE).put("keyword", keyword));
	}

	/**
	 * 生成页面 - 添加地区
	 */
	public static void SubscribeAjaxAddArea(NetRequestHandler requestHandler, Object mes_citys) {
		final NAction request = Config.UAction();

		// mes_citys is forwarded exactly as passed; this method does no joining or splitting of
		// it.
		requestHandler.requestAsynPost(request.setUrl(_SUBSCRIBE_AJAX_ADD_AREA_).setRequestCode(_SUBSCRIBE_AJAX_ADD_AREA_CODE).put("mes_citys", mes_citys));
	}

	/**
	 * 生成页面 - 删除地区
	 */
	public static void SubscribeAjaxRemoveArea(NetRequestHandler requestHandler, Object mes_citys) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynPost(request.setUrl(_SUBSCRIBE_AJAX_REMOVE_AREA_).setRequestCode(_SUBSCRIBE_AJAX_REMOVE_AREA_CODE).put("mes_citys", mes_citys));
	}

	/**
	 * 生成页面 - 分类订阅
	 */
	public static void SubscribeSetCid(NetRequestHandler requestHandler, Object cid_1) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynPost(request.setUrl(_SUBSCRIBE_SET_CID_).setRequestCode(_SUBSCRIBE_SET_CID_CODE).put("cid_1", cid_1));
	}

	/**
	 * 生成页面 - 资质订阅
	 */
	public static void SubscribeSetCompanyApt(NetRequestHandler requestHandler, Object company_apt) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynPost(request.setUrl(_SUBSCRIBE_SET_COMPANY_APT_).setRequestCode(_SUBSCRIBE_SET_COMPANY_APT_CODE).put("company_apt", company_apt));
	}

	/**
	 * 生成页面 - 删除资质
	 */
	public static void SubscribeAjaxRemoveCompanyApt(NetRequestHandler requestHandler, Object company_apt) {
		final NAction request = Config.UAction();

		// SubscribeSetCompanyApt and this removal post the same company_apt key to different URLs.
		requestHandler.requestAsynPost(request.setUrl(_SUBSCRIBE_AJAX_REMOVE_COMPANY_APT_).setRequestCode(_SUBSCRIBE_AJAX_REMOVE_COMPANY_APT_CODE).put("company_apt", company_apt));
	}

	/**
	 * 生成页面 - 精确时间
	 */
	public static void SubscribeAjaxBindSendTimeType(NetRequestHandler requestHandler, Object send_time_type) {
		final NAction request = Config.UAction();

		// The send time type and the send time text are set by two separate calls, so changing
		// both needs both requests.
		requestHandler.requestAsynPost(request.setUrl(_SUBSCRIBE_AJAX_BIND_SEND_TIME_TYPE_).setRequestCode(_SUBSCRIBE_AJAX_BIND_SEND_TIME_TYPE_CODE).put("send_time_type",
				send_time_type));
	}

	/**
	 * 生成页面 - 时间
	 */
	public static void SubscribeAjaxBindSendTimeText(NetRequestHandler requestHandler, Object send_time_text) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynPost(request.setUrl(_SUBSCRIBE_AJAX_BIND_SEND_TIME_TEXT_).setRequestCode(_SUBSCRIBE_AJAX_BIND_SEND_TIME_TEXT_CODE).put("send_time_text", send_time_text));
	}

	/**
	 * 生成页面 - 注册
	 */
	public static void RegisterIndexApp(NetRequestHandler requestHandler, Object mobile, Object verify, Object password, Object is_agree) {
		final NAction request = Config.UAction();

		// Posts the same four fields as register, but uses the underscore-named constants instead
		// of V1_REGISTER_INDEX_APP. Neither method sets a reply type.
		requestHandler.requestAsynPost(request.setUrl(_REGISTER_INDEX_APP_).setRequestCode(_REGISTER_INDEX_APP_CODE).put("mobile", mobile).put("verify", verify).put("password", password).put(
				"is_agree", is_agree));
	}

	/**
	 * 生成页面 - 登录
	 */
	public static void LoginIndex(NetRequestHandler requestHandler, Object nickname, Object password) {
		final NAction request = Config.UAction();

		// Same fields as accountLogin under the underscore-named constants, but no LoginInfo type
		// is attached here.
		requestHandler.requestAsynPost(request.setUrl(_LOGIN_INDEX_).setRequestCode(_LOGIN_INDEX_CODE).put("nickname", nickname).put("password", password));
	}

	/**
	 * 生成页面 - 手机号登录
	 */
	public static void LoginMobileLogin(NetRequestHandler requestHandler, Object mobile, Object verify) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynPost(request.setUrl(_LOGIN_MOBILE_LOGIN_).setRequestCode(_LOGIN_MOBILE_LOGIN_CODE).put("mobile", mobile).put("verify", verify));
	}

	/**
	 * 生成页面 - 忘记密码
	 */
	public static void RegisterForgotPassword(NetRequestHandler requestHandler, Object mobile, Object verify, Object password) {
		final NAction request = Config.UAction();

		// Password reset sends mobile, verify and the new password. It has no confirmation field,
		// unlike UserChangePassword.
		requestHandler.requestAsynPost(request.setUrl(_REGISTER_FORGOT_PASSWORD_).setRequestCode(_REGISTER_FORGOT_PASSWORD_CODE).put("mobile", mobile).put("verify", verify).put("password", password));
	}

	/**
	 * 生成页面 - 注册协议
	 */
	public static void RegisterService(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynGet(request.setUrl(_REGISTER_SERVICE_).setRequestCode(_REGISTER_SERVICE_CODE));
	}

	/**
	 * 生成页面 - 获取绑定设备列表
	 */
	public static void UserTerminal(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		// Bound devices come back as a BindDeviceInfo list. UserTerminalRemove unbinds one device
		// by posting a single id.
		requestHandler.requestAsynGet(request.setUrl(_USER_TERMINAL_).setRequestCode(_USER_TERMINAL_CODE).setTypeToken(new TypeToken<List<BindDeviceInfo>>() {
		}));
	}

	/**
	 * 生成页面 - 解绑设备
	 */
	public static void UserTerminalRemove(NetRequestHandler requestHandler, Object id) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynPost(request.setUrl(_USER_TERMINAL_REMOVE_).setRequestCode(_USER_TERMINAL_REMOVE_CODE).put("id", id));
	}

	/**
	 * 生成页面 - 个推设置
	 */
	public static void UserPush(NetRequestHandler requestHandler, Object is_push) {
		final NAction request = Config.UAction();

		// UserPush posts the is_push setting. UserPush1 reads the setting with a GET and no reply
		// type.
		requestHandler.requestAsynPost(request.setUrl(_USER_PUSH_).setRequestCode(_USER_PUSH_CODE).put("is_push", is_push));
	}

	/**
	 * 生成页面 - 获取个推
	 */
	public static void UserPush1(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynGet(request.setUrl(_USER_PUSH_1).setRequestCode(_USER_PUSH_1CODE));
	}

	/**
	 * 生成页面 - 首页
	 */
	public static void Index(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		// The home page is one of only two calls here marked cachePriority(true); the other is
		// CompanyDetail. Its region comes from getRegion, so it follows whatever city is stored at
		// call time.
		requestHandler.requestAsynGet(request.setUrl(_INDEX_).setRequestCode(_INDEX_CODE).put("region", getRegion
		()).cachePriority(true).setTypeToken(HomeBean.class));
	}

	/**
	 * 生成页面 - 搜索历史
	 */
	public static void CompanySearchHistory(NetRequestHandler requestHandler, Object type) {
		final NAction request = Config.UAction();

		// Search history and view history share HistoryInfoBean and a type filter. Their removals
		// each post an id to a separate URL.
		requestHandler.requestAsynGet(request.setUrl(_COMPANY_SEARCH_HISTORY_).setRequestCode(_COMPANY_SEARCH_HISTORY_CODE).setTypeToken(new
																								TypeToken<List<HistoryInfoBean>>() {
		}).put("type", type));
	}

	/**
	 * 生成页面 - 浏览历史
	 */
	public static void CompanyViewHistory(NetRequestHandler requestHandler, Object type) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynGet(request.setUrl(_COMPANY_VIEW_HISTORY_).setRequestCode(_COMPANY_VIEW_HISTORY_CODE).setTypeToken(new
																								TypeToken<List<HistoryInfoBean>>() {
		}).put("type", type));
	}

	/**
	 * 生成页面 - 删除搜索历史
	 */
	public static void CompanyRemoveSearchHistory(NetRequestHandler requestHandler, Object id) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynPost(request.setUrl(_COMPANY_REMOVE_SEARCH_HISTORY_).setRequestCode(_COMPANY_REMOVE_SEARCH_HISTORY_CODE).put("id", id));
	}

	/**
	 * 生成页面 - 删除浏览历史
	 */
	public static void CompanyRemoveViewHistory(NetRequestHandler requestHandler, Object id) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynPost(request.setUrl(_COMPANY_REMOVE_VIEW_HISTORY_).setRequestCode(_COMPANY_REMOVE_VIEW_HISTORY_CODE).put("id", id));
	}

	/**
	 * 获取城市
	 * @return 去掉市后的城市text
	 */
	public static String getRegion() {
		// Reads the value under key "cityStr" from the NetSession of the app instance on every
		// call, so a newly stored city takes effect on the next request.
		String cityStr = NetSession.instance(CommonApp.getInstance()).getString("cityStr");
		// When EmptyDeal.isEmpy reports the stored value as empty, the fixed default 合肥 is used
		// instead.
		if (EmptyDeal.isEmpy(cityStr)) {
			cityStr = "合肥";
		} else {
			// String.replace drops every 市 character, not only a trailing one. "合肥市" becomes "合肥",
			// and a name with 市 in the middle would lose that character too.
			cityStr = cityStr.replace("市", "");
		}
		return cityStr;
	}

	/**
	 * 搜索页面1
	 */
	public static void SearchIndex(NetRequestHandler requestHandler, int type, Object p, Object from, Object user_apt_code, Object keywords,
								   Object constructor, Object project) {
		final NAction request = Config.UAction();

		// Every search parameter is put regardless of its value. type is an int here, unlike the
		// Object type taken by the other search methods.
		request.setUrl(_SEARCH_INDEX_).setRequestCode(_SEARCH_INDEX_CODE)
				.put("type", type)
				.put("p", p)
				.put("user_apt_code", user_apt_code)
				.put("keywords", keywords)
				.put("constructor", constructor)
				.put("project", project)
				.put("from", from).put("region", getRegion());
		// Only type 1 attaches a reply type, SearchInfoBean of HomeBean.CompanyBean. For any other
		// int no token is set, and the request is still sent.
		switch (type) {
			case 1:
				request.setTypeToken(new TypeToken<SearchInfoBean<HomeBean.CompanyBean>>() {});
				break;
		}

		requestHandler.requestAsynGet(request);
	}

	/**
	 * 搜索页面2
	 */
	public static void SearchIndex1(NetRequestHandler requestHandler, Object type, Object member_type, Object keywords, Object p, Object user_apt_code,
									Object city_id) {
		final NAction request = Config.UAction();

		// Parses into SearchInfoBean of HomeBean.UsersBean. It adds member_type, user_apt_code and
		// city_id to the common keywords, page and region.
		requestHandler.requestAsynGet(request.setUrl(_SEARCH_INDEX_1).setRequestCode(_SEARCH_INDEX_1CODE).setTypeToken(new TypeToken<SearchInfoBean<HomeBean.UsersBean
				>>() {
		  }).put("type", type).put("member_type", member_type).put("keywords", keywords)
				.put("user_apt_code", user_apt_code).put("city_id", city_id).put("p", p).put("region", getRegion()));
	}

	/**
	 * 搜索页面3
	 */
	public static void SearchIndex2(NetRequestHandler requestHandler, Object type, Object member_type, Object keywords,

									Object p, Object min_price, Object max_price, Object user_apt_code, Object city_id, Object sort) {
		final NAction request = Config.UAction();

		// Adds a price range and a sort order to the filters. min_price and max_price are
		// forwarded as two separate keys without being compared.
		requestHandler.requestAsynGet(request.setUrl(_SEARCH_INDEX_2).setRequestCode(_SEARCH_INDEX_2CODE).setTypeToken(new TypeToken<SearchInfoBean<HomeBean.BidBean>>() {
		}).put("type", type).put("member_type", member_type).put("keywords", keywords).put("max_price", max_price).put("min_price", min_price).put(
				"user_apt_code", user_apt_code).put("city_id", city_id).put("sort", sort).put("p", p).put("region", getRegion()));
	}

	/**
	 * 搜索页面4
	 */
	public static void SearchIndex3(NetRequestHandler requestHandler, Object type, Object member_type, Object keywords,

									Object p, Object min_price, Object max_price, Object city_id, Object sort, Object bid_date) {
		final NAction request = Config.UAction();

		// Adds bid_date to the price, city and sort filters, and parses into SearchInfoBean of
		// HomeBean.AchievementBean.
		requestHandler.requestAsynGet(request.setUrl(_SEARCH_INDEX_3).setRequestCode(_SEARCH_INDEX_3CODE).setTypeToken(new TypeToken<SearchInfoBean<HomeBean.AchievementBean>>() {
		}).put("type", type).put("keywords", keywords).put("max_price", max_price).put("min_price", min_price).put("city_id", city_id).put("sort", sort).put
				("bid_date", bid_date).put("p", p).put("region", getRegion()));
	}

	/**
	 * 企业数据 - 基本信息
	 */
	public static void CompanyDetail(NetRequestHandler requestHandler, Object mid) {
		final NAction request = Config.UAction();

		// Loads company detail by mid and is marked cachePriority(true) like Index. CompanyReport
		// and CompanyPay use the same mid key.
		requestHandler.requestAsynGet(request.setUrl(_COMPANY_DETAIL_).setRequestCode(_COMPANY_DETAIL_CODE).cachePriority(true).setTypeToken(new TypeToken<CompanyBaseInfoBean>() {
		}).put("mid", mid));
	}

	/**
	 * 企业数据 - 资质
	 */
	public static void CompanyAptitude(NetRequestHandler requestHandler, Object id, Object p) {
		final NAction request = Config.UAction();

		// The paged calls for one company (aptitude, achievement, honor, negative, judicial risk)
		// wrap their items in PageBean. The constructor calls further down expect bare lists
		// instead.
		requestHandler.requestAsynGet(request.setUrl(_COMPANY_APTITUDE_).setRequestCode(_COMPANY_APTITUDE_CODE).setTypeToken(new TypeToken<PageBean<CompanyZiZhiBean>>() {
		}).put("id", id).put("p", p));
	}

	/**
	 * 企业数据 - 业绩
	 */
	public static void CompanyAchievement(NetRequestHandler requestHandler, Object id, Object p, Object pro, Object min_price,

										  Object max_price, Object city_id, Object bid_date) {
		final NAction request = Config.UAction();

		// put is called for all seven values on every request: id, page p, pro, both price bounds,
		// city_id and bid_date.
		requestHandler.requestAsynGet(request.setUrl(_COMPANY_ACHIEVEMENT_).setRequestCode(_COMPANY_ACHIEVEMENT_CODE).setTypeToken(new TypeToken<PageBean<CompanyZhongbiaoBean>>() {
		}).put("id", id).put("p", p).put("pro", pro).put("min_price", min_price).put("max_price", max_price).put("city_id", city_id).put("bid_date", bid_date));
	}

	/**
	 * 生成页面 - 业绩详细
	 */
	public static void CompanyAchievementDetail(NetRequestHandler requestHandler, Object id) {
		final NAction request = Config.UAction();

		// CompanyAchievementDetail and BidwinningAchievementDetail both parse a ZhongBiaoDetails
		// by id, but from different URLs.
		requestHandler.requestAsynGet(request.setUrl(_COMPANY_ACHIEVEMENT_DETAIL_).setRequestCode(_COMPANY_ACHIEVEMENT_DETAIL_CODE).setTypeToken(new TypeToken<ZhongBiaoDetails>() {
		}).put("id", id));
	}

	/**
	 * 生成页面 - 业绩地区搜索
	 */
	public static void CompanyAchievementSearchArea(NetRequestHandler requestHandler, Object title) {
		final NAction request = Config.UAction();

		// Looks up areas by a title string instead of a pid, and returns the same CityInfo list
		// type as the area pickers.
		requestHandler.requestAsynGet(request.setUrl(_COMPANY_ACHIEVEMENT_SEARCH_AREA_).setRequestCode(_COMPANY_ACHIEVEMENT_SEARCH_AREA_CODE).setTypeToken(new TypeToken<List<CityInfo>>() {
		}).put("title", title));
	}

	/**
	 * 生成页面 - 荣誉
	 */
	public static void CompanyHonor(NetRequestHandler requestHandler, Object id, Object p, Object keywords, Object release_time) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynGet(request.setUrl(_COMPANY_HONOR_).setRequestCode(_COMPANY_HONOR_CODE).
				setTypeToken(new TypeToken<PageBean<RongYuBean>>() {
				}).
				put("id", id).put("p", p).put("keywords", keywords).put("release_time", release_time));
	}

	/**
	 * 生成页面 - 失信信息
	 */
	public static void CompanyNegative(NetRequestHandler requestHandler, Object id, Object p, Object d_date) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynGet(request.setUrl(_COMPANY_NEGATIVE_).setRequestCode(_COMPANY_NEGATIVE_CODE)
				.setTypeToken(new TypeToken<PageBean<ChenxingBean>>() {}).
				put("id", id).put("p", p).put("d_date", d_date));
	}

	/**
	 * 生成页面 - 成员
	 */
	public static void CompanyMember(NetRequestHandler requestHandler, Object id, Object page, Object member_type) {
		final NAction request = Config.UAction();

		// The member list uses its own ZhuceRenPageBean page type. The page argument goes out
		// under "p", and member_type is added alongside it.
		requestHandler.requestAsynGet(request.setUrl(_COMPANY_MEMBER_).setRequestCode(_COMPANY_MEMBER_CODE).setTypeToken(new TypeToken<ZhuceRenPageBean>() {
		}).put("id", id).put("p", page).put("member_type", member_type));
	}

	/**
	 * 生成页面 - 被执行人
	 */
	public static void CompanyJudicialRisk(NetRequestHandler requestHandler, Object id, Object p) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynGet(request.setUrl(_COMPANY_JUDICIAL_RISK_).setRequestCode(_COMPANY_JUDICIAL_RISK_CODE).setTypeToken(new TypeToken<PageBean<SusongBean>>() {
		}).put("p", p).put("id", id));
	}

	/**
	 * 生成页面 - 企业认领
	 */
	public static void CompanyClaimEntrust(NetRequestHandler requestHandler, Object card_1, Object card_2, Object business_license, Object company_id, Object proxy_book) {
		final NAction request = Config.UAction();

		// The entrusted claim posts the same four fields as CompanyClaim plus proxy_book, to its
		// own URL.
		requestHandler.requestAsynPost(request.setUrl(_COMPANY_CLAIM_ENTRUST_).setRequestCode(_COMPANY_CLAIM_ENTRUST_CODE).put("card_1", card_1).
				put(
						"card_2", card_2).put("business_license", business_license).put("company_id", company_id).put("proxy_book", proxy_book));
	}

	/**
	 * 生成页面 - 企业认领
	 */
	public static void CompanyClaim(NetRequestHandler requestHandler, Object card_1, Object card_2, Object business_license, Object company_id) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynPost(request.setUrl(_COMPANY_CLAIM_).setRequestCode(_COMPANY_CLAIM_CODE).put("card_1", card_1).
				put(
						"card_2", card_2).put("business_license", business_license).put("company_id", company_id));
	}

	/**
	 * 生成页面 - 建造师负面行为
	 */
	public static void CompanyuserNegative(NetRequestHandler requestHandler, Object id, Object page) {
		final NAction request = Config.UAction();

		// Negative behavior and good behavior share the JianzaoBuliang list type and differ only
		// in URL. Both send id and page p.
		requestHandler.requestAsynGet(request.setUrl(_COMPANYUSER_NEGATIVE_).setRequestCode(_COMPANYUSER_NEGATIVE_CODE).setTypeToken(new TypeToken<List<JianzaoBuliang>>() {
		}).put("p", page).put("id", id));
	}

	/**
	 * 生成页面 - 建造师良好行为
	 */
	public static void CompanyuserGoodBehavior(NetRequestHandler requestHandler, Object id, Object page) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynGet(request.setUrl(_COMPANYUSER_GOOD_BEHAVIOR_).setRequestCode(_COMPANYUSER_GOOD_BEHAVIOR_CODE).setTypeToken(new TypeToken<List<JianzaoBuliang>>() {
		}).put("id", id).put("p", page));
	}

	/**
	 * 生成页面 - 建造师数据 - 变更记录
	 */
	public static void CompanyuserRecord(NetRequestHandler requestHandler, Object id, Object p) {
		final NAction request = Config.UAction();

		// Change records and CompanyuserAchievement expect bare lists, JianzaoBiangeng and
		// CompanyZhongbiaoBean, rather than a PageBean wrapper.
		requestHandler.requestAsynGet(request.setUrl(_COMPANYUSER_RECORD_).setRequestCode(_COMPANYUSER_RECORD_CODE).setTypeToken(new TypeToken<List<JianzaoBiangeng>>() {
		}).put("id", id).put("p", p));
	}

	/**
	 * 生成页面 - 业绩
	 */
	public static void CompanyuserAchievement(NetRequestHandler requestHandler, Object id, Object p) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynGet(request.setUrl(_COMPANYUSER_ACHIEVEMENT_).setRequestCode(_COMPANYUSER_ACHIEVEMENT_CODE).setTypeToken(new TypeToken<List<CompanyZhongbiaoBean>>() {
		}).put("id", id).put("p", p));
	}

	/**
	 * 生成页面 - 建造师详情
	 */
	public static void CompanyuserDetail(NetRequestHandler requestHandler, Object id) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynGet(request.setUrl(_COMPANYUSER_DETAIL_).setRequestCode(_COMPANYUSER_DETAIL_CODE).setTypeToken(new TypeToken<JianzaoBaseInfo>() {
		}).put("id", id));
	}

	/**
	 * 生成页面 - 招投详情
	 */
	public static void BidBidDetail(NetRequestHandler requestHandler, Object id) {
		final NAction request = Config.UAction();

		// The tender detail is fetched by id and parsed into ZhaobiaoInfo.
		requestHandler.requestAsynGet(request.setUrl(_BID_BID_DETAIL_).setRequestCode(_BID_BID_DETAIL_CODE).put("id", id).setTypeToken(new TypeToken<ZhaobiaoInfo>() {
		}));
	}

	/**
	 * 生成页面 - 热门城市
	 */
	public static void CommonSlideGetHotCity(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		// Hot cities and history cities (MessageGetHistoryCity) share the HotCityBean list type.
		requestHandler.requestAsynGet(request.setUrl(_COMMON_SLIDE_GET_HOT_CITY_).setTypeToken(new TypeToken<List<HotCityBean>>() {
		}).setRequestCode(_COMMON_SLIDE_GET_HOT_CITY_CODE));
	}

	/**
	 * 生成页面 - 公共 - 记录城市
	 */
	public static void CommonSlideRecordCity(NetRequestHandler requestHandler, Object city_id) {
		final NAction request = Config.UAction();

		// Recording a city is done with GET. This method sends only city_id, while
		// MessageRecordHistoryCity also sends city_title.
		requestHandler.requestAsynGet(request.setUrl(_COMMON_SLIDE_RECORD_CITY_).setRequestCode(_COMMON_SLIDE_RECORD_CITY_CODE).put("city_id", city_id));
	}

	/**
	 * 生成页面 - 获取历史城市
	 */
	public static void MessageGetHistoryCity(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynGet(request.setUrl(_MESSAGE_GET_HISTORY_CITY_).setTypeToken(new TypeToken<List<HotCityBean>>() {
		}).setRequestCode(_MESSAGE_GET_HISTORY_CITY_CODE));
	}

	/**
	 * 生成页面 - 记录选择的城市
	 */
	public static void MessageRecordHistoryCity(NetRequestHandler requestHandler, Object city_id, Object city_title) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynGet(request.setUrl(_MESSAGE_RECORD_HISTORY_CITY_).setRequestCode(_MESSAGE_RECORD_HISTORY_CITY_CODE).put("city_id", city_id).put("city_title",
				city_title));
	}

	/**
	 * 生成页面 - 中标详情
	 */
	public static void BidwinningAchievementDetail(NetRequestHandler requestHandler, Object id) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynGet(request.setUrl(_BIDWINNING_ACHIEVEMENT_DETAIL_).setRequestCode(_BIDWINNING_ACHIEVEMENT_DETAIL_CODE).setTypeToken(new TypeToken<ZhongBiaoDetails>() {
		}).put("id", id));
	}

	/**
	 * 生成页面 - 购买报告
	 */
	public static void CompanyReport(NetRequestHandler requestHandler, Object mid) {
		final NAction request = Config.UAction();

		// Fetches the report information for mid with no reply type. The order itself is created
		// by CompanyPay.
		requestHandler.requestAsynGet(request.setUrl(_COMPANY_REPORT_).setRequestCode(_COMPANY_REPORT_CODE).put("mid", mid));
	}

	/**
	 * 生成页面 - 创建企业报告订单
	 */
	public static void CompanyPay(NetRequestHandler requestHandler, Object select_content, Object mid, Object email, Object pay_type) {
		final NAction request = Config.UAction();

		// Posts select_content, mid, email and pay_type together. This method applies no format
		// check to email.
		requestHandler.requestAsynPost(request.setUrl(_COMPANY_PAY_).setRequestCode(_COMPANY_PAY_CODE).put("select_content", select_content).put("mid", mid).put(
				"email", email).put("pay_type", pay_type));
	}

	/**
	 * 生成页面 - 关注企业
	 */
	public static void FocusAddFollow(NetRequestHandler requestHandler, Object id) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynPost(request.setUrl(_FOCUS_ADD_FOLLOW_).setRequestCode(_FOCUS_ADD_FOLLOW_CODE).put("id", id));
	}

	/**
	 * 生成页面 - 订阅信息
	 */
	public static void SubscribeInfo(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		// SubscribeInfo parses DingyueInfo. SubscribeGetSubscribe calls a different URL with no
		// reply type, and SubscribeSetSubscribe posts is_subscribe.
		requestHandler.requestAsynGet(request.setUrl(_SUBSCRIBE_).setRequestCode(_SUBSCRIBE_CODE).setTypeToken(new TypeToken<DingyueInfo>() {
		}));
	}

	/**
	 * 生成页面 - 获取订阅
	 */
	public static void SubscribeGetSubscribe(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynGet(request.setUrl(_SUBSCRIBE_GET_SUBSCRIBE_).setRequestCode(_SUBSCRIBE_GET_SUBSCRIBE_CODE));
	}

	/**
	 * 生成页面 - 设置订阅
	 */
	public static void SubscribeSetSubscribe(NetRequestHandler requestHandler, Object is_subscribe) {
		final NAction request = Config.UAction();

		requestHandler.requestAsynPost(request.setUrl(_SUBSCRIBE_SET_SUBSCRIBE_).setRequestCode(_SUBSCRIBE_SET_SUBSCRIBE_CODE).put("is_subscribe", is_subscribe));
	}

	/**
	 * 授权回调
	 */
	public static void LoginCodeCallback(NetRequestHandler requestHandler, Object code, Object device_name, Object device_code) {
		final NAction request = Config.UAction();

		// Posts the authorization code with the device name and device code. device_type is fixed
		// at 1 by this method, whatever the caller passes.
		requestHandler.requestAsynPost(request.setUrl(_LOGIN_CODE_CALLBACK_).setRequestCode(_LOGIN_CODE_CALLBACK_CODE).put("code", code).put(
				"device_name", device_name).put("device_code", device_code).put("device_type", 1));
	}

	/**
	 * 生成页面 - 消息详情
	 */
	public static void MessageMessageDetail(NetRequestHandler requestHandler, Object id) {
		final NAction request = Config.UAction();

		// Loads one message by id and parses it into TongZhiDetails.
		requestHandler.requestAsynGet(request.setUrl(_MESSAGE_MESSAGE_DETAIL_).setRequestCode(_MESSAGE_MESSAGE_DETAIL_CODE).put("id", id).setTypeToken(new
																															  TypeToken<TongZhiDetails
																																	  >
																																	  () {
		}));
	}

	/**
	 * 生成页面 - 最新标讯 (replies under the tender search code, as a plain list)
	 */
	public static void message_bid_list(NetRequestHandler requestHandler, Object id, Object p) {
		final NAction request = Config.UAction();

		// Sends id and page p and parses a bare list of HomeBean.BidBean. The request code is a
		// literal rather than a named constant.
		requestHandler.requestAsynGet(request.setUrl(_MESSAGE_BID_LIST_).setRequestCode(640474).put("id", id).put("p", p).setTypeToken(new TypeToken<List<HomeBean.BidBean>>() {
		}));
	}

	/**
	 * 生成页面 - company_apt
	 */
	public static void getCompanyapt(NetRequestHandler requestHandler) {
		final NAction request = Config.UAction();

		// Takes no pid, unlike CommonSlideGetApt and CommonSlideGetUserApt, but parses the same
		// CompanyApt list type. Its request code is also a literal.
		requestHandler.requestAsynGet(request.setUrl(_COMMON_SLIDE_GET_COMPANY_APT_).setRequestCode(-320110421).setTypeToken(new TypeToken<List<CompanyApt>>() {
		}));
	}
}
