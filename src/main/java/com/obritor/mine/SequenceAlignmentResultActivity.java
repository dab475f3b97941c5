/*
 * Displays the outcome of a sequence alignment passed in as a JSON string. The Identity,
 * Similarity and Gaps values are written one per line into editResult1, followed by a "Sequences:"
 * label. The first three strings of the Sequences array are laid out in flowLay as one stacked
 * column per position. The screen also creates a CollectLogic from the session and wraps it in a
 * CollectEventLogic.
 */
package com.obritor.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.home.logic.CollectEventLogic;
import com.obritor.home.logic.CollectLogic;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.JsonDeal;
import com.zhy.view.flowlayout.FlowLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SequenceAlignmentResultActivity extends LBaseActivity {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.editResult1)
    EditText editResult1;
    @BindView(R.id.flowLay)
    FlowLayout flowLay;
    CollectLogic collectLogic;
    CollectEventLogic collectEventLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sequence_alignment_result);
        String result = getIntent().getStringExtra("result");
        JSONObject jsonResult = JsonDeal.createJsonObj(result);
        StringBuilder showResult = new StringBuilder();

        appendContent(showResult, "Identity", jsonResult);
        appendContent(showResult, "Similarity", jsonResult);
        appendContent(showResult, "Gaps", jsonResult);

        // Only the label goes into the text; the sequences themselves are drawn in flowLay.
        showResult.append("Sequences:");
        JSONArray sequences = jsonResult.optJSONArray("Sequences");
        if (sequences != null) {
            // Clears any earlier columns so that only this result's positions appear.
            flowLay.removeAllViews();
            // A missing entry becomes an empty string. The loop runs once per character of seq1
            // and indexes seq2 and seq3 at the same position, so both must be at least as long as
            // seq1. For example, if seq1 is "ACG", the loop makes three columns, and column 0
            // holds the first character of each string.
            String seq1 = sequences.optString(0, "");
            String seq2 = sequences.optString(1, "");
            String seq3 = sequences.optString(2, "");
            // One column per aligned position, showing the three rows stacked
            for (int i = 0; i < seq1.length(); i++) {
                String value_1 = "" + seq1.charAt(i);
                String value_2 = "" + seq2.charAt(i);
                String value_3 = "" + seq3.charAt(i);
                // The item is inflated without a parent, so flowLay supplies its layout params
                // when the view is added.
                View inflate = View.inflate(this, R.layout.item_sequences_result, null);
                TextView tvSeq1 = (TextView) inflate.findViewById(R.id.tvSeq1);
                TextView tvSeq2 = (TextView) inflate.findViewById(R.id.tvSeq2);
                TextView tvSeq3 = (TextView) inflate.findViewById(R.id.tvSeq3);
                tvSeq1.setText(value_1);
                tvSeq2.setText(value_2);
                tvSeq3.setText(value_3);
                flowLay.addView(inflate);
            }

        }
        // The text is set once, after all three key lines and the label have been appended.
        editResult1.setText(showResult.toString());
        collectLogic = new CollectLogic(getSession());
        collectEventLogic = new CollectEventLogic(collectLogic);

    }

    /**
     * Appends a "key: value" line ending in a newline; for example, key Gaps with value 2 gives
     * "Gaps: 2\n". If the key is missing, getString throws JSONException, which is printed and
     * leaves val empty, so the line still appears with nothing after the colon. The same builder
     * is returned.
     */
    private StringBuilder appendContent(StringBuilder showResult, String key, JSONObject jsonResult) {
        String val = "";
        try {
            val = EmptyDeal.dealNull(jsonResult.getString(key));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return showResult.append(key).append(": ").append(val).append("\n");
    }
}
