/*
 * Lets the user pick a qualification level by level and returns the deepest pick. ziZhiSet holds
 * the chain shown as tags in tagZizhi. Tapping a tag lists the children of the tag before it.
 * These are fetched through BaseQuestStart.CommonSlideGetApt and handled in nofityUpdate, which
 * caches them per parent id and repeats the tap once they are loaded. clickIndex, mPid and
 * onTagClickListener carry state from the tap to the response, so a tap sets them before its
 * request goes out.
 */
package com.obritor.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.TestTool;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.dialog.view.ManyStyleChooseDialog;
import com.obritor.mine.mode.CompanyApt;
import com.obritor.zhaobiao.adapters.SaixuanSpinnerTagAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
* 注册人-筛选
**/

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class ZhuceSaixuanPageActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tvLeibieLab)
    TextView tvLeibieLab;
    @BindView(R.id.btnReset)
    QMUIRoundButton btnReset;
    @BindView(R.id.btnOK)
    QMUIRoundButton btnOK;
    @BindView(R.id.tagZizhi)
    TagFlowLayout tagZizhi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhuceren_info_saixuan);
		// Title, label and the already-chosen list are read only when the caller passes "title".
		// Otherwise selected keeps its empty default and the duplicate check on OK never matches.
		if (getIntent().hasExtra("title")) {
			String title = getIntent().getStringExtra("title");
			titleBar.setTitle(title);
			tvLeibieLab.setText(getIntent().getStringExtra("labtxt"));
            // A missing "selected" extra gives null, which is replaced by an empty list below.
            selected= (ArrayList<CompanyApt>) getIntent().getSerializableExtra("selected");
            if(selected==null){
                selected=new ArrayList<>();
            }
		}
        // The chain starts from one placeholder tag so there is something to tap.
        if(ziZhiSet.isEmpty()){
            ziZhiSet.add(new CompanyApt("请选择"));
        }
        spinnerTagAdapter = new SaixuanSpinnerTagAdapter(tagZizhi.getContext(), ziZhiSet);
        tagZizhi.setAdapter(spinnerTagAdapter);
        onTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(final View view, final int position, FlowLayout parent) {
                final CompanyApt apt = ziZhiSet.get(position);
                String pid = null;
                // The first tag has no tag before it, so its options are the top level, fetched
                // with a null pid.
                if (position - 1 >= 0) {
                    pid = mPid=ziZhiSet.get(position - 1).id;
                }else {
                    mPid=null;
                }
                // The cache key is the hash of the parent id's text; for the first tag mPid is
                // null and the key is "null".hashCode().
                final  List<CompanyApt> companyApts = (List<CompanyApt>) selecCache.get(String.valueOf(mPid).hashCode());
                clickIndex = position;
                // Keeping this listener lets nofityUpdate call onTagClick again once the fetch
                // ends, which then finds the list cached and opens the dialog.
                onTagClickListener = this;
                if (companyApts == null) {
                    UIUtils.showLoadDialog(tagZizhi.getContext(), "获取中..");
                    // On a cache miss the dialog waits for the response handled in nofityUpdate.
                    BaseQuestStart.CommonSlideGetApt(that, pid);
                } else {
                    List<String> list = TestTool.list2StringList(companyApts);
                    new ManyStyleChooseDialog(view.getContext(), list, new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int chooseIndex) {
                            CompanyApt item = companyApts.get(chooseIndex);
                            // The pick replaces the tapped tag and every tag after it is dropped.
                            // For example, with the chain [A, B, C], tapping index 1 and picking D
                            // gives [A, D].
                            ziZhiSet.set(clickIndex, item);
                            List<CompanyApt> list = new ArrayList<>(ziZhiSet.subList(0, clickIndex + 1));
                            ziZhiSet.clear();
                            ziZhiSet.addAll(list);
                            spinnerTagAdapter.notifyDataChanged();
                            // Cleared so the children fetch below only extends the chain and the
                            // cache, and does not open a dialog itself.
                            onTagClickListener = null;
                            mPid=item.id;
                            // A pick with an empty id ends the chain and no further fetch is made.
                            if (!EmptyDeal.isEmpy(item.id)) {
                                BaseQuestStart.CommonSlideGetApt(that, item.id);
                            }
                        }
                    });
                }
                return true;
            }
        };
        tagZizhi.setOnTagClickListener(onTagClickListener);
	}
    private TagFlowLayout.OnTagClickListener onTagClickListener;
	@Override
	public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode){
            case BaseQuestConfig._COMMON_SLIDE_GET_APT_CODE:
                if (bean.status == 1) {
                    List<CompanyApt> data=bean.Data();
                    // A non-empty mPid means a level under a pick was loaded, so a placeholder tag
                    // is appended for the next level; at the top level the first placeholder
                    // already exists.
                    if(!EmptyDeal.isEmpy(mPid)){
                        ziZhiSet.add(new CompanyApt("请选择"));
                    }
                    if(!EmptyDeal.isEmpy(data)){
                        // The placeholder heads the options, so dialog index 0 is the placeholder
                        // and real options start at 1.
                        data.add(0,new CompanyApt("请选择"));
                        spinnerTagAdapter.notifyDataChanged();
                        selecCache.put(String.valueOf(mPid).hashCode(), data);
                        // Non-null only on the tap path. Example: the chain is [placeholder] and
                        // tag 0 is tapped. The top level [A, B] loads and is cached as
                        // [placeholder, A, B], then the dialog opens. Picking index 1 makes the
                        // chain [A], and A's children are fetched.
                        if (onTagClickListener != null) {
                            onTagClickListener.onTagClick(tagZizhi, clickIndex, tagZizhi);
                        }
                    }else {
                        // With no children, the first entry equal to a blank CompanyApt, as
                        // CompanyApt.equals decides, is removed.
                        ziZhiSet.remove(new CompanyApt());
                        spinnerTagAdapter.notifyDataChanged();
                    }
                }
                break;
        }
	}
    /**
     * 所有选择
     */
    List<CompanyApt> ziZhiSet = new ArrayList<>();
    private SaixuanSpinnerTagAdapter spinnerTagAdapter;
    // Maps the hash of a parent id's text to its child options, placeholder first; reset does not
    // clear it.
    SparseArray selecCache = new SparseArray<>();
    // Index of the tag last tapped, read again when the dialog returns a pick.
    int clickIndex = 0;
    // Parent id of the level last tapped or picked; null stands for the top level.
    String mPid = null;

    // Returns the apt_code of the last tag, or null when the chain is empty.
    public String getUserAptCode() {
        String s = null;
        if (!ziZhiSet.isEmpty()) {
            CompanyApt companyApt = ziZhiSet.get(ziZhiSet.size() - 1);
            s = companyApt.apt_code;
        }
        return s;
    }

    // The last tag counts as a choice only if its id is non-null.
    public CompanyApt getUserApt() {
        CompanyApt companyApt = null;
        if (!ziZhiSet.isEmpty()) {
            companyApt = ziZhiSet.get(ziZhiSet.size() - 1);
            if (companyApt.id == null) {
                companyApt = null;
            }
        }
        return companyApt;
    }

    @OnClick({ R.id.btnReset, R.id.btnOK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnReset:
                // Only the chain is reset; cached options and mPid stay as they were.
                ziZhiSet.clear();
                ziZhiSet.add(new CompanyApt("请选择"));
                spinnerTagAdapter.notifyDataChanged();
                break;
            case R.id.btnOK:
                CompanyApt userApt = getUserApt();
                if(userApt==null){
                    UIUtils.shortM("请选择全部条件");
                    return;
                }
                // contains compares by CompanyApt.equals against the list passed in by the caller.
                if(selected.contains(userApt)){
                    UIUtils.shortM("已有该项");
                    return;
                }
                // Returns in the starting intent, with member_type holding the apt code and addApt
                // the chosen CompanyApt.
                Intent intent=getIntent();
                intent.putExtra("member_type",getUserAptCode());
                intent.putExtra("addApt",userApt);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
    ArrayList<CompanyApt> selected=new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
