/*
 * Collects filter values for bid results and returns them to the screen that started it. The
 * values are a keyword, a minimum and maximum amount, a city chosen on a separate screen and a
 * date from a picker. The city comes back through onActivityResult and is kept in cityId. OK
 * checks the amount range, copies the inputs into the starting intent and finishes with RESULT_OK.
 * Reset sets the same layout again and clears cityId.
 */
package com.obritor.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.model.CityInfo;
import com.obritor.common.widget.BoxLayout;
import com.obritor.commonui.utils.SelectHelperUtils;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.DateUtil;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.Utils;

import java.util.Date;

/**
* 中标-筛选
**/

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class ZhongbiaoSaixuanPageActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.editKeyword)
    EditText editKeyword;
    @BindView(R.id.editMinMoney)
    EditText editMinMoney;
    @BindView(R.id.editMaxMoney)
    EditText editMaxMoney;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.itemDiqu)
    LinearLayout itemDiqu;
    @BindView(R.id.itemTime)
    LinearLayout itemTime;
    @BindView(R.id.layContent)
    BoxLayout layContent;
    @BindView(R.id.btnReset)
    QMUIRoundButton btnReset;
    @BindView(R.id.btnOK)
    QMUIRoundButton btnOK;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The reset button sets this same layout again to blank the inputs.
		setContentView(R.layout.activity_zhongbiao_info_saixuan);
	}

    @OnClick({R.id.itemTime, R.id.btnReset, R.id.btnOK, R.id.itemDiqu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itemDiqu:
                // The city screen's answer is handled in onActivityResult, which reads request
                // code 3.
                CommonIntent.startSaixuanCityPageActivty(this);
                break;
            case R.id.itemTime:
                // The picker's bounds and start come from SelectHelperUtils.getCalendar with
                // offsets -30 and 0. The start is getCalendar(0), and 1024 is passed as is.
                SelectHelperUtils.selectTimePickerView(this, "中标时间", SelectHelperUtils.getCalendar(-30), SelectHelperUtils.getCalendar(0),
                        SelectHelperUtils.getCalendar(0), 1024, new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // The picked date is shown as yyyy-MM-dd, for example
                                // "2021-03-05". That text is what OK sends as bid_date. The Date
                                // kept in the tag is not read in this class.
                                tvDate.setText(DateUtil.getStringByFormat(date,"yyyy-MM-dd"));
                                tvDate.setTag(date);
                            }
                        });
                break;
            case R.id.btnReset:
                // rebuild the layout to clear all inputs
                unbindView();
                setContentView(R.layout.activity_zhongbiao_info_saixuan);
                // cityId lives in the activity, not in the layout, so the fresh layout does not
                // clear it.
                cityId = null;
                break;
            case R.id.btnOK:
                // The range check runs only when both amounts are filled in; if either is empty,
                // OK goes on without comparing. For example, min "500" and max "200" give 200 <
                // 500, so the toast shows and the screen stays open. 0 is the fallback value
                // passed to Utils.valueOf.
                if(!(EmptyDeal.isEmpy(editMinMoney)||EmptyDeal.isEmpy(editMaxMoney))){
                    float min= Utils.valueOf(editMinMoney.getText().toString(),0f);
                    float max= Utils.valueOf(editMaxMoney.getText().toString(),0f);
                    if(max<min){
                        UIUtils.shortM("最高金额不能低于最低金额");
                        return;
                    }
                }
                // Reuses the starting intent, so any extras it already carried go back along with
                // these.
                Intent intent=getIntent();
                intent.putExtra("keyword",editKeyword.getText().toString());
                intent.putExtra("min_price",editMinMoney.getText().toString());
                intent.putExtra("max_price",editMaxMoney.getText().toString());
                // Null when no city was chosen or after reset. Blank text fields are sent as empty
                // strings.
                intent.putExtra("city_id",cityId);
                intent.putExtra("bid_date",tvDate.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    // Written only in onActivityResult and cleared by reset.
    String cityId;//搜索城市Id
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result other than RESULT_OK leaves the area and cityId unchanged.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 3:
                    // Expects the result to carry a CityInfo under "cityinfo".
                    CityInfo cityinfo= (CityInfo) data.getSerializableExtra("cityinfo");
                    tvArea.setText(cityinfo.getTitle());
                    cityId=cityinfo.getId();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
