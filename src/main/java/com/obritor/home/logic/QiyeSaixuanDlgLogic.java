/*
 * Drives a company-search filter panel whose qualification picker is a chain of tags, one per
 * level of a category tree. attatchAct inflates the panel into the given container and binds its
 * views, so it must run before any other method. A tag click looks up the child list for the level
 * above it in selecCache, or requests it through CommonSlideGetApt. The reply comes back through
 * nofityUpdate, which caches the list and re-runs the pending click. A finished chain can be added
 * to ziZhiAddSet, whose size is shown in tvZizhiNum and whose codes getUserAptCode joins.
 */
package com.obritor.home.logic;

import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obritor.R;
import com.obritor.common.dialog.SaixuanInfoShowDialog;
import com.obritor.common.logic.LoginStatusLogic;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.TestTool;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.dialog.view.ManyStyleChooseDialog;
import com.obritor.mine.mode.CompanyApt;
import com.obritor.zhaobiao.adapters.SaixuanSpinnerTagAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.NetRequestHandler;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.Utils;
import com.brirevel.sunrunframwork.weight.SpanTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QiyeSaixuanDlgLogic implements View.OnClickListener {

	@BindView(R.id.tagZizhi)
	TagFlowLayout tagZizhi;
	@BindView(R.id.editJianzao)
	public
	EditText editJianzao;
	@BindView(R.id.editZhongbiao)
	public
	EditText editZhongbiao;
	@BindView(R.id.btnReset)
	QMUIRoundButton btnReset;
	@BindView(R.id.btnOK)
	QMUIRoundButton btnOK;
	@Nullable
	@BindView(R.id.tvAddZizhi)
	TextView tvAddZizhi;
	@Nullable
	@BindView(R.id.tvZizhiShow)
	TextView tvZizhiShow;
	@Nullable
	@BindView(R.id.tvZizhiNum)
	TextView tvZizhiNum;
	CheckBox tvSaixuan;

	View dlgSaixuan;

	/**
	 * Current chain of picked tags: index 0 is the top level and the last entry is the deepest
	 * choice or a placeholder.
	 */
	List<CompanyApt> ziZhiSet = new ArrayList<>();
	/**
	 * Completed chains the user has added as filter conditions; the reset button clears it.
	 */
	List<CompanyApt> ziZhiAddSet = new ArrayList<>();

	private SaixuanSpinnerTagAdapter spinnerTagAdapter;
	/**
	 * Child option lists keyed by String.valueOf(parent id).hashCode(), so the top level with a
	 * null id is stored under the hash of "null".
	 */
	SparseArray<List<CompanyApt>> selecCache = new SparseArray<>();
	NetRequestHandler netRequestHandler;
	private TagFlowLayout.OnTagClickListener onTagClickListener;
	int clickIndex = 0;
	String mPid = null;


	/**
	 * Must be called once the host view exists, because every bound field and the tag adapter are
	 * created here.
	 */
	public void attatchAct(NetRequestHandler requestHandler, ViewGroup dlgSaixuan, CheckBox tvSaixuan, CheckBox tvPaiXu) {
		this.netRequestHandler = requestHandler;
		switchQiye(dlgSaixuan, tvPaiXu, tvSaixuan);
	}

	private void switchQiye(ViewGroup dlgSaixuanGroup, CheckBox tvPaiXu, CheckBox tvSaixuan) {
		dlgSaixuanGroup.removeAllViews();
		this.tvSaixuan = tvSaixuan;
		View.inflate(dlgSaixuanGroup.getContext(), R.layout.include_dlg_qiye_saixuan, dlgSaixuanGroup);
		dlgSaixuan = dlgSaixuanGroup.findViewById(R.id.dlgSaixuan);
		ButterKnife.bind(this, dlgSaixuan);
		// ziZhiSet survives a re-attach, so a placeholder is seeded only when the chain is empty.
		if (ziZhiSet.isEmpty()) {
			ziZhiSet.add(new CompanyApt("请选择"));
		}
		spinnerTagAdapter = new SaixuanSpinnerTagAdapter(dlgSaixuanGroup.getContext(), ziZhiSet);
		tagZizhi.setAdapter(spinnerTagAdapter);
		onTagClickListener = new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, final int position, FlowLayout parent) {
				// Position 0 has no parent tag and queries with a null pid; position p uses the id
				// of the tag at p-1. For example, clicking position 2 loads the children of
				// ziZhiSet[1].
				String pid = null;
				if (position - 1 >= 0) {
					pid = ziZhiSet.get(position - 1).id;
					mPid = pid;
				} else {
					mPid = null;
				}
				final List<CompanyApt> companyApts = selecCache.get(String.valueOf(mPid).hashCode());
				clickIndex = position;
				// Re-arms the field so that nofityUpdate can replay this click once a missing list
				// arrives.
				onTagClickListener = this;
				if (companyApts == null) {
					UIUtils.showLoadDialog(dlgSaixuanGroup.getContext(), "获取中..");
					BaseQuestStart.CommonSlideGetApt(netRequestHandler, pid);
				} else {
					List<String> list = TestTool.list2StringList(companyApts);
					new ManyStyleChooseDialog(view.getContext(), list, new OnItemClickListener() {
						@Override
						public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int chooseIndex) {
							CompanyApt companyApt = companyApts.get(chooseIndex);
							// Replaces the clicked tag and drops every deeper tag. For example,
							// choosing at index 1 of [A, B, C] leaves [A, choice].
							ziZhiSet.set(clickIndex, companyApt);
							List<CompanyApt> tmpSet = new ArrayList<>(ziZhiSet.subList(0, clickIndex + 1));
							ziZhiSet.clear();
							ziZhiSet.addAll(tmpSet);
							spinnerTagAdapter.notifyDataChanged();
							// Clearing the listener stops the child request below from popping a
							// dialog when it returns; it only extends the chain.
							onTagClickListener = null;
							mPid = companyApt.id;
							if (!EmptyDeal.isEmpy(companyApt.id)) {
								BaseQuestStart.CommonSlideGetApt(netRequestHandler, companyApt.id);
							}
						}
					});
				}
				return true;
			}
		};
		tagZizhi.setOnTagClickListener(onTagClickListener);
		// The sort toggle is hidden while this panel is attached.
		tvPaiXu.setVisibility(View.GONE);
		tvSaixuan.setOnClickListener(this);
		dlgSaixuanGroup.setOnClickListener(this);
		dlgSaixuanGroup.setOnClickListener(this);
		tvAddZizhi.setOnClickListener(this);
		tvZizhiShow.setOnClickListener(this);
		showSaixuan(false);
		tryReCalZizhiNum();
	}

	/**
	 * Replies are dropped while the tag view is unbound or off screen, and only status 1 is
	 * handled.
	 */
	public void nofityUpdate(int requestCode, BaseBean bean) {
		if (tagZizhi == null || !tagZizhi.isShown()) {
			return;
		}
		switch (requestCode) {
			// response to CommonSlideGetApt
			case BaseQuestConfig._COMMON_SLIDE_GET_APT_CODE:
				if (bean.status == 1) {
					List<CompanyApt> data = bean.Data();
					// A non-empty mPid makes room for one more level by appending a placeholder
					// tag.
					if (!EmptyDeal.isEmpy(mPid)) {
						ziZhiSet.add(new CompanyApt("请选择"));
					}
					if (!EmptyDeal.isEmpy(data)) {
						// The list is given a leading placeholder entry before it is cached under
						// mPid.
						data.add(0,new CompanyApt("请选择"));
						spinnerTagAdapter.notifyDataChanged();
						selecCache.put(String.valueOf(mPid).hashCode(), data);
						// A non-null listener means the request came from a tag click that had no
						// cached list, so the click is replayed to open the chooser.
						if (onTagClickListener != null) {
							onTagClickListener.onTagClick(tagZizhi, clickIndex, tagZizhi);
						}
					} else {
						ziZhiSet.remove(new CompanyApt());
						spinnerTagAdapter.notifyDataChanged();
					}
				}
				break;
		}
	}

	/**
	 * 显示筛选栏
	 */
	public void showSaixuan(boolean isShow) {
		// Opening is refused when the search-status check fails; the toggle is unchecked and the
		// visibility is left as it was.
		if (isShow && !LoginStatusLogic.checkSearchStatus()) {
			tvSaixuan.setChecked(false);
			return;
		}
		tvSaixuan.setChecked(isShow);
		dlgSaixuan.setVisibility(isShow ? View.VISIBLE : View.GONE);
		((View) dlgSaixuan.getParent()).setVisibility(dlgSaixuan.getVisibility());
	}

	/**
	 * Joins the apt_code of every added condition with commas.
	 */
	public String getUserAptCode() {
		return Utils.listToString(ziZhiAddSet, new Utils.DefaultToString<CompanyApt>(",") {
			@Override
			public String getString(CompanyApt companyApt) {
				return companyApt.apt_code;
			}
		});
	}

	/**
	 * Returns the deepest tag only when its apt_code is set; null tells tvAddZizhi the chain is
	 * incomplete.
	 */
	public CompanyApt getUserApt() {
		CompanyApt retVal = null;
		if (!ziZhiSet.isEmpty()) {
			CompanyApt companyApt = ziZhiSet.get(ziZhiSet.size() - 1);
			if (companyApt.apt_code != null) {
				retVal = companyApt;
			}
		}
		return retVal;
	}

	/**
	 * The annotation binds only the reset and OK buttons; the other cases are reached through the
	 * listeners set in switchQiye.
	 */
	@Override
	@OnClick({R.id.btnReset, R.id.btnOK})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnReset:
				editJianzao.getText().clear();
				editZhongbiao.getText().clear();
				resetZizhi();
				ziZhiAddSet.clear();
				tryReCalZizhiNum();
				break;
			case R.id.btnOK:
				showSaixuan(false);
				EventBus.getDefault().post("SearchQiyeInfoActivity_refresh");
				break;

			case R.id.tvAddZizhi: {
				CompanyApt userApt = getUserApt();
				if (userApt == null) {
					UIUtils.shortM("请选择全部条件");
					return;
				}
				// Repeats are detected with CompanyApt.equals.
				if (ziZhiAddSet.contains(userApt)) {
					UIUtils.shortM("条件重复!");
					return;
				}
				// Stores the labels of the whole chain so the condition can be shown later.
				userApt.linkPathInfo = TestTool.list2StringList(ziZhiSet);
				ziZhiAddSet.add(userApt);
				tryReCalZizhiNum();
				resetZizhi();
			}
			break;

			case R.id.tvSaixuan: {
				showSaixuan(tvSaixuan.isChecked());
			}
			break;

			case R.id.tvZizhiShow: {
				// Requires the view's context to be a BaseActivity, because the dialog needs its
				// fragment manager.
				BaseActivity context = (BaseActivity) v.getContext();
				SaixuanInfoShowDialog.newInstance().setDataRefresh(new SaixuanInfoShowDialog.DataRefresh() {
					@Override
					public void onListRefresh(List ziZhiAddSet) {
						tryReCalZizhiNum();
					}
				}).setZiZhiAddSet(ziZhiAddSet).show(context.getSupportFragmentManager(), "SaixuanInfoShowDialog");
			}
			break;


		}
	}

	private void resetZizhi() {
		ziZhiSet.clear();
		ziZhiSet.add(new CompanyApt("请选择"));
		spinnerTagAdapter.notifyDataChanged();
	}

	/**
	 * Writes the count and colours its digits. For example, 3 added conditions give "已选择3项条件" with
	 * "3" highlighted.
	 */
	private void tryReCalZizhiNum() {
		SpanTextView.SpanEditable spanEditable = new SpanTextView.SpanEditable(String.format("已选择%d项条件", ziZhiAddSet.size()));
		spanEditable.setColorSpanAll("" + ziZhiAddSet.size(), tvZizhiNum.getResources().getColor(R.color.main_button_color));
		tvZizhiNum.setText(spanEditable.commit());
	}

}
