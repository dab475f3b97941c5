/*
 * Works out the mass of solute for a solution as concentration times volume times molecular
 * weight, after scaling concentration to mol/L and volume to L by powers of ten. Each unit
 * TextView keeps the index of its selected unit in its tag, and the exponent arrays, kept in the
 * same order as the name arrays, turn that index into a power of ten. Any edit, focus change or
 * unit pick reruns tryCalculator. The mass unit is picked from the size of the result, and
 * trailing zeros are trimmed from the shown number.
 */
package com.obritor.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.home.logic.CollectEventLogic;
import com.obritor.home.logic.CollectLogic;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.Utils;

import java.util.Locale;

/**
 * 摩尔浓度
 */
public class MolaritycalculatorActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.editConcentration)
    EditText editConcentration;
    @BindView(R.id.layConcentrationUnit)
    LinearLayout layConcentrationUnit;
    @BindView(R.id.tvConcentrationUnit)
    TextView tvConcentrationUnit;
    @BindView(R.id.editVolume)
    EditText editVolume;
    @BindView(R.id.layVolumeUnit)
    LinearLayout layVolumeUnit;
    @BindView(R.id.tvVolumeUnit)
    TextView tvVolumeUnit;
    @BindView(R.id.editMolecular)
    EditText editMolecular;
    @BindView(R.id.layMolecularUnit)
    LinearLayout layMolecularUnit;
    @BindView(R.id.tvMolecularUnit)
    TextView tvMolecularUnit;
    @BindView(R.id.editQuality)
    TextView editQuality;
    @BindView(R.id.layQualityUnit)
    LinearLayout layQualityUnit;
    @BindView(R.id.tvQualityUnit)
    TextView tvQualityUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_molaritycalculator_quality);
        collectLogic = new CollectLogic(getSession());
        collectEventLogic = new CollectEventLogic(collectLogic);
        // Default unit indexes: concentration 4 is mM, volume 2 is mL and mass 3 is mg; the
        // molecular-weight label gets no tag, and its unit plays no part in the calculation.
        tvConcentrationUnit.setTag(4);
        tvVolumeUnit.setTag(2);
        tvQualityUnit.setTag(3);
    }

    CollectEventLogic collectEventLogic;
    CollectLogic collectLogic;
    //浓度单位
    CharSequence[] mConcentrationUnits = {"fM", "pM", "nM", "uM", "mM", "M"};
    /**
     * Each exponent sits at the same index as its unit name, so mM at index 4 scales by 10^-3; the
     * volume and mass arrays follow the same pairing.
     */
    int[] mConcentrationUnitsVal = {-15, -12, -9, -6, -3, 0};
    //体积单位
    CharSequence[] mVolumeUnits = {"nL", "uL", "mL", "L"};
    int[] mVolumeUnitsVal = {-9, -6, -3, 0};
    //质量单位
    CharSequence[] mQualityUnits = {"pg", "ng", "ug", "mg", "g", "kg"};
    int[] mQualityUnitsVal = {-12, -9, -6, -3, 0, 3};

    @OnFocusChange({R.id.editConcentration, R.id.editVolume, R.id.editMolecular})
    public void onEditFocusChange(View view) {
        tryCalculator();
    }

    @OnTextChanged({R.id.editConcentration, R.id.editVolume, R.id.editMolecular})
    public void onEditTextChanged(CharSequence s, int start, int before, int count) {
        tryCalculator();
    }

    @OnClick({R.id.tvVolumeUnit, R.id.tvConcentrationUnit, R.id.tvMolecularUnit, R.id.tvQualityUnit})
    public void onClick(View view) {
        switch (view.getId()) {
            // The mass and molecular-weight labels open no picker, because the mass unit is set by
            // each calculation and the molecular weight is taken as g/mol.
            case R.id.tvQualityUnit:
                break;
            case R.id.tvMolecularUnit:
                break;
            case R.id.tvVolumeUnit:
                showUnitDialog(mVolumeUnits, (TextView) view);
                break;
            case R.id.tvConcentrationUnit:
                showUnitDialog(mConcentrationUnits, (TextView) view);
                break;
        }
    }


    void tryCalculator() {
        float mConcentrat = getInput(editConcentration);
        float mVolume = getInput(editVolume);
        float mMolecular = getInput(editMolecular);
        // getInput yields 0 for an empty field and passes 0f as the fallback to Utils.valueOf, so
        // such inputs stop here and the previous result stays on screen.
        if (mConcentrat == 0 || mVolume == 0 || mMolecular == 0) {
            return;
        }
        //传入单位转换成浓度mol/L,体积L,分子量g/mol
        double mConcentrationUnit = Math.pow(10, getCheckUnit(mConcentrationUnitsVal, tvConcentrationUnit));
        double mVolumeUnit = Math.pow(10, getCheckUnit(mVolumeUnitsVal, tvVolumeUnit));
        // The result is in grams; for example, 10 mM, 5 mL and 58.44 g/mol give 10×10^-3 × 5×10^-3
        // × 58.44 = 0.002922 g.
        double mQualityVal = mConcentrat * mConcentrationUnit * mVolume * mVolumeUnit * mMolecular;
        //根据结果找到最合适的单位
        int resultUnitIndex = getResultUnitIndex(mQualityVal);
        double mQualityUnit = Math.pow(10, mQualityUnitsVal[resultUnitIndex]);
        tvQualityUnit.setText(mQualityUnits[resultUnitIndex]);
        tvQualityUnit.setTag(resultUnitIndex);
        // Locale.US keeps a dot as the decimal separator, which the trimming below relies on; the
        // example prints 0.002922 / 10^-3 as "2.9220".
        String calculatorResult = String.format(Locale.US, "%.04f", mQualityVal / mQualityUnit);
        //自动删除末尾0
        calculatorResult = calculatorResult.replaceAll("0+?$", "");//去掉多余的0
        calculatorResult = trimEnd(calculatorResult, ".");
        editQuality.setText(calculatorResult + " " + tvQualityUnit.getText());
        // The text resizes uniformly between 1 and 60 sp, in steps of 1 sp, so that long results
        // fit.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(editQuality, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(editQuality, 1, 60, 1, TypedValue.COMPLEX_UNIT_SP);

    }

    public void showUnitDialog(final CharSequence[] items, final TextView tvShow) {
        int checkItem = getCheckItem(tvShow);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvShow.setText(items[which]);
                // The tag stores the index that getCheckUnit turns into an exponent, and the
                // result is recalculated before the dialog closes.
                tvShow.setTag(which);
                tryCalculator();
                dialog.cancel();
            }
        };
        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("单位选择").setSingleChoiceItems(items, checkItem, listener).create();
        alertDialog.show();
    }

    float getInput(EditText edit) {
        float value = 0;
        if (!EmptyDeal.isEmpy(edit)) {
            value = Utils.valueOf(edit.getText().toString(), 0f);
        }
        return value;
    }

    //按结果的数量级选择质量单位的下标
    int getResultUnitIndex(double resultVal) {
        // Dividing by 10^3 makes index i the first unit in which the gram value is below
        // 10^(e_i+3), so the shown number stays under 1000 except in kg: 0.002922 / 10^3 =
        // 2.922×10^-6 is not below 10^-6 but is below 10^-3, which gives index 3 (mg).
        resultVal = resultVal / Math.pow(10, mQualityUnitsVal[mQualityUnitsVal.length - 1]);
        if (resultVal < Math.pow(10, mQualityUnitsVal[0])) {
            return 0;
        } else if (resultVal < Math.pow(10, mQualityUnitsVal[1])) {
            return 1;
        } else if (resultVal < Math.pow(10, mQualityUnitsVal[2])) {
            return 2;
        } else if (resultVal < Math.pow(10, mQualityUnitsVal[3])) {
            return 3;
        } else if (resultVal < Math.pow(10, mQualityUnitsVal[4])) {
            return 4;
        } else {
            return 5;
        }
    }

    int getCheckUnit(int[] UnitsVal, TextView tvShow) {
        return UnitsVal[getCheckItem(tvShow)];
    }

    int getCheckItem(TextView tvShow) {
        // A label without an Integer tag counts as index 0, the first unit in its list.
        return (tvShow.getTag() instanceof Integer) ? ((Integer) tvShow.getTag()) : 0;
    }


    //删除指定的末尾字符串
    public static String trimEnd(String text, String suffix) {
        // Recursion removes repeated suffixes, so "3.." becomes "3"; text that does not end with
        // the suffix is returned unchanged.
        if (text.endsWith(suffix)) {
            return trimEnd(text.substring(0, text.lastIndexOf(suffix)), suffix);
        }
        return text;
    }
}
