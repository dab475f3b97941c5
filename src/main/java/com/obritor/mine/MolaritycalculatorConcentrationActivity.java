/*
 * Computes a molar concentration from the values in editQuality (pg to kg), editVolume (nL to L)
 * and editMolecular, and shows it in editConcentration, scaled to a fitting unit from fM to M.
 * Each unit label keeps the index of its chosen unit as an Integer tag. Parallel label and
 * exponent arrays turn that index into text and a power of ten. A text or focus change in any of
 * the three inputs, or a pick in the unit dialog, reruns tryCalculator. tryCalculator leaves the
 * shown result untouched while any input reads as zero.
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

public class MolaritycalculatorConcentrationActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.editConcentration)
    TextView editConcentration;
    @BindView(R.id.tvConcentrationUnit)
    TextView tvConcentrationUnit;
    @BindView(R.id.editVolume)
    EditText editVolume;
    @BindView(R.id.tvVolumeUnit)
    TextView tvVolumeUnit;
    @BindView(R.id.layVolumeUnit)
    LinearLayout layVolumeUnit;
    @BindView(R.id.editMolecular)
    EditText editMolecular;
    @BindView(R.id.tvMolecularUnit)
    TextView tvMolecularUnit;
    @BindView(R.id.layMolecularUnit)
    LinearLayout layMolecularUnit;
    @BindView(R.id.editQuality)
    EditText editQuality;
    @BindView(R.id.tvQualityUnit)
    TextView tvQualityUnit;
    @BindView(R.id.layQualityUnit)
    LinearLayout layQualityUnit;

    CollectLogic collectLogic;
    CollectEventLogic collectEventLogic;

    /**
     * Labels and exponents are parallel arrays: unit i scales by 10^val[i] relative to M. For
     * example, index 4 is mM with 10^-3.
     */
    CharSequence[] mConcentrationUnits = {"fM", "pM", "nM", "uM", "mM", "M"};
    int[] mConcentrationUnitsVal = {-15, -12, -9, -6, -3, 0};


    /**
     * Volume exponents are relative to L, so index 2 (mL) contributes 10^-3.
     */
    CharSequence[] mVolumeUnits = {"nL", "uL", "mL", "L"};
    int[] mVolumeUnitsVal = {-9, -6, -3, 0};

    /**
     * Mass exponents are relative to g: index 3 (mg) gives 10^-3 and kg gives 10^3.
     */
    CharSequence[] mQualityUnits = {"pg", "ng", "ug", "mg", "g", "kg"};
    int[] mQualityUnitsVal = {-12, -9, -6, -3, 0, 3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_molaritycalculator_concentration);

        collectLogic = new CollectLogic(getSession());
        collectEventLogic =new CollectEventLogic(collectLogic);

        // The starting tags are indices into the arrays above: mM for concentration, mL for volume
        // and mg for mass.
        tvConcentrationUnit.setTag(4);
        tvVolumeUnit.setTag(2);
        tvQualityUnit.setTag(3);


    }

    /**
     * Fires when focus enters or leaves an input, because the binding ignores the focus flag.
     */
    @OnFocusChange({R.id.editVolume, R.id.editMolecular, R.id.editQuality})
    public void onEditFocusChange(View view) {
        tryCalculator();
    }

    /**
     * Runs on every keystroke. An emptied field reads as 0, and tryCalculator then keeps the last
     * result.
     */
    @OnTextChanged({R.id.editVolume, R.id.editMolecular, R.id.editQuality})
    public void onEditTextChanged(CharSequence s, int start, int before, int count) {
        tryCalculator();
    }

    @OnClick({R.id.tvConcentrationUnit, R.id.tvVolumeUnit, R.id.tvMolecularUnit, R.id.tvQualityUnit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvVolumeUnit:
                showUnitDialog(mVolumeUnits, (TextView) view);
                break;
            case R.id.tvQualityUnit:
                showUnitDialog(mQualityUnits, (TextView) view);
                break;

        }
    }

    /**
     * Example: 5 mg, 10 mL and 50 give 5e-3 / (1e-2 * 50) = 0.01. getResultUnitIndex picks mM, and
     * 0.01 / 1e-3 = 10 is formatted as "10.0000" before trimming.
     */
    void tryCalculator(){

        float mQuality =getInput(editQuality);
        float mVolume =getInput(editVolume);
        float mMolecular =getInput(editMolecular);

        // A zero volume or molecular value would divide by zero; returning here also keeps the
        // previous result and unit on screen.
        if (mQuality==0 || mVolume==0 || mMolecular==0) return;

        double mQualityUnit = Math.pow(10, getCheckUnit(mQualityUnitsVal, tvQualityUnit));
        double mVolumeUnit = Math.pow(10, getCheckUnit(mVolumeUnitsVal, tvVolumeUnit));

        double mConcentrat = mQuality * mQualityUnit / (mVolume * mVolumeUnit*mMolecular);
        int resultUnitIndex= getResultUnitIndex(mConcentrat, mConcentrationUnitsVal.length-1);

        double mConcentrationUnit = Math.pow(10, mConcentrationUnitsVal[resultUnitIndex]);
        tvConcentrationUnit.setText(mConcentrationUnits[resultUnitIndex]);
        // The tag is updated together with the text, so later reads of this label agree with the
        // unit shown.
        tvConcentrationUnit.setTag(resultUnitIndex);

        // Locale.US fixes the decimal separator as the "." later passed to trimEnd, and %.04f
        // rounds to four decimals.
        String calculatorResult =String.format(Locale.US, "%.04f", mConcentrat / mConcentrationUnit);

        editConcentration.setText(MolaritycalculatorActivity.trimEnd(MolaritycalculatorActivity.trimEnd(calculatorResult, "0"), ".")+" "+ tvConcentrationUnit.getText());
        // Uniform auto-size, from 1 to 60 sp in 1 sp steps, lets long results shrink to fit the
        // field. It is reapplied on each calculation.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(editConcentration, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(editConcentration, 1, 60, 1, TypedValue.COMPLEX_UNIT_SP);

    }

    /**
     * Preselects the currently tagged index. A pick stores its label and index on tvShow,
     * recalculates with the new unit and closes the dialog. items is captured by the listener, so
     * it must stay effectively final.
     */
    public void showUnitDialog(CharSequence[] items, final TextView tvShow){
        int checkItem =getCheckItem( tvShow);
        DialogInterface.OnClickListener dialogListener= new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvShow.setText(items[which]);
                tvShow.setTag(which);
                tryCalculator();
                dialog.cancel();
            }
        };

        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("单位选择")
                .setSingleChoiceItems(items, checkItem,dialogListener )
                .create();
        alertDialog.show();
    }

    /**
     * Returns 0 when EmptyDeal.isEmpy reports the field empty; otherwise it parses the text,
     * passing 0f as the fallback.
     */
    float getInput(EditText edit){
        return EmptyDeal.isEmpy(edit)?0: Utils.valueOf( edit.getText().toString(), 0f);
    }

    /**
     * Dividing by 10^3 puts each threshold three decades below the unit it selects, which keeps
     * the scaled value roughly in [1, 1000). For example, 0.5 M gives a factor of 5e-4, index 4,
     * shown as 500 mM, and 2 M gives 2e-3, index 5. Values of 1000 M or more also map to 5, and
     * Math.min keeps the index at or below maxIndex.
     */
    int getResultUnitIndex(double resultVal, int maxIndex){
        int index =0;
        double factor= resultVal / Math.pow(10, 3);

        if (factor < 1e-15) index =0;
        else if (factor < 1e-12) index =1;
        else if (factor < 1e-9) index =2;
        else if (factor < 1e-6) index =3;
        else if (factor < 0.001) index =4;
        else if (factor < 1) index =5;
        else index =5;

        return Math.min(index, maxIndex);
    }


    /**
     * A tag outside the array would throw, but the dialog only stores indices from label arrays of
     * the same length as the matching exponent arrays.
     */
    int getCheckUnit(int[] UnitsVal,  TextView tvShow){
       return UnitsVal[getCheckItem( tvShow)];
    }

    /**
     * A missing or non-Integer tag falls back to index 0, the smallest unit in each array.
     */
    int getCheckItem( TextView tvShow){
        return tvShow.getTag() instanceof Integer?(int)tvShow.getTag():0;
    }
}
