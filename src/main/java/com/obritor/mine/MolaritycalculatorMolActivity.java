/*
 * Works out a molecular weight from three typed inputs: quality (pg to kg), concentration (fM to
 * M) and volume (nL to L). The result is quality in grams divided by concentration in M times
 * volume in L, and it is shown in editMolecular. Each unit TextView keeps its chosen index as an
 * Integer tag, and the parallel *UnitsVal arrays turn that index into a power-of-ten exponent. A
 * text change, a focus change or a unit pick reruns tryCalculator, which does nothing until all
 * three inputs are non-zero.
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

public class MolaritycalculatorMolActivity extends LBaseActivity {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.editConcentration)
    EditText editConcentration;
    @BindView(R.id.tvConcentrationUnit)
    TextView tvConcentrationUnit;
    @BindView(R.id.layConcentrationUnit)
    LinearLayout layConcentrationUnit;
    @BindView(R.id.editVolume)
    EditText editVolume;
    @BindView(R.id.tvVolumeUnit)
    TextView tvVolumeUnit;
    @BindView(R.id.layVolumeUnit)
    LinearLayout layVolumeUnit;
    @BindView(R.id.editMolecular)
    TextView editMolecular;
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

    /**
     * Labels and exponents are parallel arrays: the label at index i of mConcentrationUnits has
     * exponent mConcentrationUnitsVal[i], so both must keep the same length and order; the same
     * holds for the volume and quality pairs.
     */
    CharSequence[] mConcentrationUnits = {"fM", "pM", "nM", "uM", "mM", "M"};
    int[] mConcentrationUnitsVal = {-15, -12, -9, -6, -3, 0};

    CharSequence[] mVolumeUnits = {"nL", "uL", "mL", "L"};
    int[] mVolumeUnitsVal = {-9, -6, -3, 0};

    CharSequence[] mQualityUnits = {"pg", "ng", "ug", "mg", "g", "kg"};
    int[] mQualityUnitsVal = {-12, -9, -6, -3, 0, 3};
    CollectLogic collectLogic;
    CollectEventLogic collectEventLogic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_molaritycalculator_mol);
        collectLogic = new CollectLogic(getSession());
        collectEventLogic = new CollectEventLogic(collectLogic);
        // Starting indices are mM (4), mL (2) and mg (3); without a tag, getCheckItem would fall
        // back to index 0, the smallest unit of each list.
        tvConcentrationUnit.setTag(4);
        tvVolumeUnit.setTag(2);
        tvQualityUnit.setTag(3);

    }


    /**
     * Runs on both gaining and losing focus, so leaving a field also recalculates.
     */
    @OnFocusChange({R.id.editConcentration, R.id.editVolume, R.id.editQuality})
    public void onEditFocusChange(View v) {
        tryCalculator();
    }

    @OnTextChanged({R.id.editConcentration, R.id.editVolume, R.id.editQuality})
    public void onEditTextChanged(CharSequence s, int start, int before, int count) {
        tryCalculator();
    }

    @OnClick({R.id.tvConcentrationUnit, R.id.tvVolumeUnit, R.id.tvMolecularUnit, R.id.tvQualityUnit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConcentrationUnit:
                showUnitDialog(mConcentrationUnits, (TextView) view);
                break;
            case R.id.tvVolumeUnit:
                showUnitDialog(mVolumeUnits, (TextView) view);
                break;
            // Clicking the result's unit opens nothing, and tryCalculator never reads
            // tvMolecularUnit.
            case R.id.tvMolecularUnit:
                break;
            case R.id.tvQualityUnit:
                showUnitDialog(mQualityUnits, (TextView) view);
                break;
        }
    }

    void tryCalculator() {
        float mConcentrat = getInput(editConcentration);
        float mQuality = getInput(editQuality);
        float mVolume = getInput(editVolume);

        // A zero or empty input stops here, which also avoids dividing by zero; the last shown
        // result is left on screen rather than cleared.
        if (mQuality == 0 || mConcentrat == 0 || mVolume == 0) {
            return;
        }
        double mConcentrationUnit = Math.pow(10, getCheckUnit(mConcentrationUnitsVal, tvConcentrationUnit));
        double mQualityUnit = Math.pow(10, getCheckUnit(mQualityUnitsVal, tvQualityUnit));
        double mVolumeUnit = Math.pow(10, getCheckUnit(mVolumeUnitsVal, tvVolumeUnit));

        // Every input is brought to base units first. With the default units, 5 mg, 10 mM and 2 mL
        // give 5e-3 / (10e-3 × 2e-3) = 250.
        double mMolecular = (mQuality * mQualityUnit) / (mConcentrat * mConcentrationUnit * mVolume * mVolumeUnit);


        // Locale.US keeps the decimal separator a dot whatever the device locale. trimEnd is
        // applied with "0" first and "." second, so in 250.0000 the zeros go before the bare dot
        // is dealt with.
        String calculatorResult = String.format(Locale.US, "%.04f", mMolecular);
        calculatorResult = MolaritycalculatorActivity.trimEnd(MolaritycalculatorActivity.trimEnd(calculatorResult, "0"), ".");
        editMolecular.setText(calculatorResult);

        // Uniform auto-sizing between 1 and 60 sp, in 1 sp steps, lets long results shrink to fit
        // the field.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(editMolecular,TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                editMolecular,
                1,
                60,
                1,
                TypedValue.COMPLEX_UNIT_SP);
    }

    /**
     * Preselects the unit stored in the tag. A pick writes both the label and the new index before
     * recalculating, because tryCalculator reads only the tag, never the label.
     */
    public void showUnitDialog(final CharSequence[] items, final TextView tvShow) {
        int checkItem = getCheckItem(tvShow);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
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
                .setSingleChoiceItems(items, checkItem, listener)
                .create();
        alertDialog.show();
    }

    /**
     * Empty fields count as 0; otherwise the text goes to Utils.valueOf with 0.0f as the fallback
     * value.
     */
    float getInput(EditText edit) {
        return EmptyDeal.isEmpy(edit) ? 0 : Utils.valueOf(edit.getText().toString(), 0.0f);
    }

    // Picks a unit index by the magnitude of the value, capped at maxCount
    int getResultUnitIndex(double resultVal, int maxCount) {
        // Thresholds on resultVal / 1000 are: below 1e-9 gives 0, below 1e-6 gives 1, below 1e-3
        // gives 2, below 1 gives 3, else 4. For example, 0.002 gives factor 2e-6 and index 2.
        double factor = resultVal / Math.pow(10, 3);
        int unitIndex = 0;
        if (factor < 0.000000001) {
            unitIndex = 0;
        } else if (factor < 0.000001) {
            unitIndex = 1;
        } else if (factor < 0.001) {
            unitIndex = 2;
        } else if (factor < 1) {
            unitIndex = 3;
        } else {
            unitIndex = 4;
        }

        return Math.min(unitIndex, maxCount);
    }

    /**
     * Returns the exponent, not the factor; callers raise 10 to it. A tag outside the array's
     * range would throw ArrayIndexOutOfBoundsException here.
     */
    int getCheckUnit(int[] UnitsVal, TextView tvShow) {
        return UnitsVal[getCheckItem(tvShow)];
    }

    /**
     * Any tag that is not an Integer, including null, selects index 0.
     */
    int getCheckItem(TextView tvShow) {


        return tvShow.getTag() instanceof Integer ? (Integer) tvShow.getTag() : 0;
    }
}
