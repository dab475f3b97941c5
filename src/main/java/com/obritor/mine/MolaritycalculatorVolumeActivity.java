/*
 * Works out a volume from quality (pg to kg), concentration (fM to M) and molecular weight as
 * quality in grams divided by concentration in M times molecular weight, which gives litres.
 * Unlike the inputs, the volume unit is picked automatically: getResultUnitIndex chooses nL, uL,
 * mL or L from the result's size. The chosen label is written to tvVolumeUnit and, with the
 * number, to editVolume. Unit choices live as Integer tags on the unit TextViews and become powers
 * of ten through the parallel exponent arrays; text changes, focus changes and unit picks all
 * rerun tryCalculator.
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

public class MolaritycalculatorVolumeActivity extends LBaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.editConcentration)
    EditText editConcentration;
    @BindView(R.id.tvConcentrationUnit)
    TextView tvConcentrationUnit;
    @BindView(R.id.layConcentrationUnit)
    LinearLayout layConcentrationUnit;
    /**
     * Output only: it is a plain TextView here and is not among the listened fields.
     */
    @BindView(R.id.editVolume)
    TextView editVolume;
    @BindView(R.id.tvVolumeUnit)
    TextView tvVolumeUnit;
    @BindView(R.id.layVolumeUnit)
    LinearLayout layVolumeUnit;
    /**
     * An input in this activity, so it takes editVolume's place in the focus and text listener
     * lists.
     */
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
        setContentView(R.layout.activity_molaritycalculator_volume);
        collectLogic = new CollectLogic(getSession());
        collectEventLogic = new CollectEventLogic(collectLogic);
        tvConcentrationUnit.setTag(4);
        // The volume tag starts at mL, but tryCalculator overwrites it with the auto-picked index
        // after each result.
        tvVolumeUnit.setTag(2);
        tvQualityUnit.setTag(3);

    }


    @OnFocusChange({R.id.editConcentration, R.id.editMolecular, R.id.editQuality})
    public void onEditFocusChange(View v) {
        tryCalculator();
    }

    @OnTextChanged({R.id.editConcentration, R.id.editMolecular, R.id.editQuality})
    public void onEditTextChanged(CharSequence s, int start, int before, int count) {
        tryCalculator();
    }

    @OnClick({R.id.tvConcentrationUnit, R.id.tvVolumeUnit, R.id.tvMolecularUnit, R.id.tvQualityUnit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConcentrationUnit:
                showUnitDialog(mConcentrationUnits, (TextView) view);
                break;
            // No dialog for volume, because tryCalculator chooses its unit from the result.
            case R.id.tvVolumeUnit:
                break;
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
        float mMolecular = getInput(editMolecular);

        // Any zero or empty input stops here, which avoids a division by zero and leaves the
        // previous volume text on screen.
        if (mQuality == 0 || mConcentrat == 0 || mMolecular == 0) {
            return;
        }

        double mConcentrationUnit = Math.pow(10, getCheckUnit(mConcentrationUnitsVal, tvConcentrationUnit));
        double mQualityUnit = Math.pow(10, getCheckUnit(mQualityUnitsVal, tvQualityUnit));

        // No volume exponent is applied, so the result is in litres. With the default units, 5 mg,
        // 10 mM and molecular weight 250 give 5e-3 / (10e-3 × 250) = 0.002 L.
        double mVolumeVal = (mQuality * mQualityUnit) / (mConcentrat * mConcentrationUnit * mMolecular);
        // Length minus one caps the index at L, since getResultUnitIndex can return 4 but there
        // are only four volume units. For 0.002 L the factor is 2e-6, which gives index 2, mL.
        int resultUnitIndex = getResultUnitIndex(mVolumeVal, mVolumeUnitsVal.length - 1);
        double mVolumeUnit = Math.pow(10, mVolumeUnitsVal[resultUnitIndex]);
        // Label and tag are set before editVolume is written, because the text below reads
        // tvVolumeUnit's label.
        tvVolumeUnit.setText(mVolumeUnits[resultUnitIndex]);
        tvVolumeUnit.setTag(resultUnitIndex);

        // Dividing by the unit factor rescales litres to the chosen unit: 0.002 / 1e-3 = 2,
        // formatted as 2.0000 before trimEnd runs with "0" and then ".", and the unit label is
        // appended after a space.
        String calculatorResult = String.format(Locale.US, "%.04f", mVolumeVal / mVolumeUnit);
        calculatorResult = MolaritycalculatorActivity.trimEnd(MolaritycalculatorActivity.trimEnd(calculatorResult, "0"), ".");
        editVolume.setText(calculatorResult + " " + tvVolumeUnit.getText());

        // Uniform auto-sizing between 1 and 60 sp lets a long value with its unit shrink to fit.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(editVolume, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                editVolume,
                1,
                60,
                1,
                TypedValue.COMPLEX_UNIT_SP);
    }

    /**
     * Preselects the tagged index. A pick updates the label and tag before recalculating, because
     * tryCalculator reads only the tag.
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
        // Works on litres / 1000. For example, 5e-7 L gives factor 5e-10, below 1e-9, so index 0
        // applies and the value shows as 500 nL; 1000 L or more gives 4, which the caller caps.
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
     * Returns the exponent, not the factor; a tag outside the array's range would throw
     * ArrayIndexOutOfBoundsException.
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
