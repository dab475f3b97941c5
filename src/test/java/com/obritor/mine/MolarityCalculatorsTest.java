/*
 * Drives the four molarity calculator screens from one host activity. Each screen is started
 * through CommonIntent, built with open, filled field by field with type, and its computed field
 * is read back as text. The checks cover scaling the result into a readable unit, keeping the last
 * result when input is not a number or is empty, switching the volume unit through its list
 * dialog, and solving for concentration, molecular weight and volume in turn.
 */
package com.obritor.mine;

import static com.obritor.ScreenSupport.host;
import static com.obritor.ScreenSupport.open;
import static com.obritor.ScreenSupport.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.obritor.R;
import com.obritor.common.CommonIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 34: the four molarity calculators compute from the typed values and the chosen units.
 */
@RunWith(RobolectricTestRunner.class)
public class MolarityCalculatorsTest {

    /**
     * Sets the field's text directly with no click; the expected results appear right after, so
     * each calculator recomputes whenever a field changes.
     */
    static void type(Activity page, int id, String value) {
        ((EditText) page.findViewById(id)).setText(value);
    }

    @Test
    public void calculatorsComputeFromValuesAndUnits() {
        Activity host = host();
        CommonIntent.startMolaritycalculatorActivity(host);
        MolaritycalculatorActivity mass = open(host, MolaritycalculatorActivity.class);
        // 1 mM x 2 mL x 100 g/mol = 2e-4 g, shown in the unit that keeps it in [1, 1000).
        type(mass, R.id.editConcentration, "1");
        type(mass, R.id.editVolume, "2");
        type(mass, R.id.editMolecular, "100");
        assertEquals("200 ug", text(mass, R.id.editQuality));
        // A field that is not a number, or empty, leaves the last result.
        type(mass, R.id.editMolecular, "abc");
        type(mass, R.id.editVolume, "");
        assertEquals("200 ug", text(mass, R.id.editQuality));
        type(mass, R.id.editVolume, "2");
        type(mass, R.id.editMolecular, "100");
        mass.findViewById(R.id.tvVolumeUnit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        assertEquals("L", text(mass, R.id.tvVolumeUnit));
        assertEquals("200 mg", text(mass, R.id.editQuality));

        CommonIntent.startMolaritycalculatorConcentrationActivity(host);
        MolaritycalculatorConcentrationActivity concentration = open(host, MolaritycalculatorConcentrationActivity.class);
        // The expected 10 mM matches reading 5 as mg and 10 as mL: 5 mg / 50 g/mol = 0.1 mmol, and
        // 0.1 mmol in 10 mL is 10 mM.
        type(concentration, R.id.editQuality, "5");
        type(concentration, R.id.editVolume, "10");
        type(concentration, R.id.editMolecular, "50");
        assertEquals("10 mM", text(concentration, R.id.editConcentration));

        CommonIntent.startMolaritycalculatorMolActivity(host);
        MolaritycalculatorMolActivity molecular = open(host, MolaritycalculatorMolActivity.class);
        // Same units: 1 mM in 10 mL is 0.01 mmol, so 5 mg / 0.01 mmol gives 500 g/mol.
        type(molecular, R.id.editQuality, "5");
        type(molecular, R.id.editConcentration, "1");
        type(molecular, R.id.editVolume, "10");
        assertEquals("500", text(molecular, R.id.editMolecular));

        CommonIntent.startMolaritycalculatorVolumeActivity(host);
        MolaritycalculatorVolumeActivity volume = open(host, MolaritycalculatorVolumeActivity.class);
        // 5 mg / 500 g/mol = 0.01 mmol, which at 1 mM needs 10 mL.
        type(volume, R.id.editQuality, "5");
        type(volume, R.id.editConcentration, "1");
        type(volume, R.id.editMolecular, "500");
        assertEquals("10 mL", text(volume, R.id.editVolume));
    }
}
