/*
 * Walks the three-step alignment flow. Sequence 1 is typed, sequence 2 comes back from a faked
 * file picker as FASTA text, step 2 takes the scoring parameters, and the result screen shows a
 * summary plus one view per alignment column. align resubmits step 2 with a new gap-open value and
 * returns the new result screen, so the same pair is scored twice.
 */
package com.obritor.mine;

import static com.obritor.ScreenSupport.host;
import static com.obritor.ScreenSupport.idle;
import static com.obritor.ScreenSupport.open;
import static com.obritor.ScreenSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obritor.R;
import com.obritor.common.CommonIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;

/**
 * Job 35: two sequences (one typed, one loaded from a FASTA file) aligned globally with the
 * step-2 matrix and gap penalties.
 */
@RunWith(RobolectricTestRunner.class)
public class SequenceAlignmentTest {

    /**
     * Only the gap-open field is set; the other step-2 fields keep what they show, and an empty
     * field means its default.
     */
    static SequenceAlignmentResultActivity align(SequenceAlignmentStep2Activity step2, String gapOpen) {
        ((EditText) step2.findViewById(R.id.editOffectOpen)).setText(gapOpen);
        step2.findViewById(R.id.submit).performClick();
        idle(0);
        return open(step2, SequenceAlignmentResultActivity.class);
    }

    /**
     * Reads column index of the flow layout as three characters: the residue of sequence 1, the
     * match sign, and the residue of sequence 2. The + "" turns the first CharSequence into a
     * String so all three concatenate.
     */
    static String column(SequenceAlignmentResultActivity result, int index) {
        ViewGroup column = (ViewGroup) ((ViewGroup) result.findViewById(R.id.flowLay)).getChildAt(index);
        return ((TextView) column.findViewById(R.id.tvSeq1)).getText() + "" + ((TextView) column.findViewById(R.id.tvSeq2)).getText()
                + ((TextView) column.findViewById(R.id.tvSeq3)).getText();
    }

    @Test
    public void sequencesAreAlignedWithTheStep2Parameters() {
        Activity host = host();
        CommonIntent.startSequenceAlignmentActivity(host);
        SequenceAlignmentActivity step1 = open(host, SequenceAlignmentActivity.class);
        ((EditText) step1.findViewById(R.id.editSequence1)).setText("HEAGAWGHEE");
        step1.findViewById(R.id.tvUpload2).performClick();
        // The upload tap must ask for content with ACTION_GET_CONTENT. The returned intent carries
        // a Uri whose stream is registered on the shadow content resolver just before the result
        // is delivered.
        ShadowActivity.IntentForResult pick = shadowOf(step1).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri file = Uri.parse("content://files/seq2.fasta");
        shadowOf(step1.getContentResolver()).registerInputStream(file, new ByteArrayInputStream(">seq2\nPAWHEAE\n".getBytes()));
        shadowOf(step1).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(file));
        // The loaded file fills the field as it is, header line included, without its final
        // newline.
        assertEquals(">seq2\nPAWHEAE", text(step1, R.id.editSequence2));
        idle(0);
        step1.findViewById(R.id.submit).performClick();
        SequenceAlignmentStep2Activity step2 = open(step1, SequenceAlignmentStep2Activity.class);

        // BLOSUM62, gap open 10, extend 0.5 (the values the empty fields stand for).
        SequenceAlignmentResultActivity result = align(step2, "");
        assertEquals("Identity: 3/10 (30.0%)\nSimilarity: 3/10 (30.0%)\nGaps: 3/10 (30.0%)\nSequences:", text(result, R.id.editResult1));
        assertEquals(10, ((ViewGroup) result.findViewById(R.id.flowLay)).getChildCount());
        // In the columns asserted, a gap shows as a space and -, identical residues as |, and the
        // differing G and P as a dot.
        assertEquals("H -", column(result, 0));
        assertEquals("G.P", column(result, 3));
        assertEquals("W|W", column(result, 5));

        // Cheaper gaps open more of them: -HEAGAWGHE-E over P----AW-HEAE.
        result = align(step2, "1");
        // Twelve columns now: 5 identical gives 5/12 = 41.7%, and 7 gap columns give 7/12 = 58.3%.
        assertEquals("Identity: 5/12 (41.7%)\nSimilarity: 5/12 (41.7%)\nGaps: 7/12 (58.3%)\nSequences:", text(result, R.id.editResult1));
        assertEquals("- P", column(result, 0));
    }
}
