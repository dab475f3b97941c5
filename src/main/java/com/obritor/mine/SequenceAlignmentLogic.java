package com.obritor.mine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * 序列比对: global alignment (Needleman-Wunsch with Gotoh's affine gaps) of two sequences. A gap
 * of n columns costs gapOpen + (n - 1) * gapExtend. The result is the JSON that
 * SequenceAlignmentResultActivity shows: Identity, Similarity, Gaps and Sequences = [aligned
 * sequence 1, match line, aligned sequence 2], where the match line has '|' for identical, ':'
 * for similar (positive score), '.' for other pairs and ' ' against a gap.
 */
public class SequenceAlignmentLogic {
    static final String BLOSUM62_ORDER = "ARNDCQEGHILKMFPSTWYV";
    /**
     * BLOSUM62, lower triangle, rows in BLOSUM62_ORDER.
     */
    static final String BLOSUM62 = "4;"
            + "-1 5;"
            + "-2 0 6;"
            + "-2 -2 1 6;"
            + "0 -3 -3 -3 9;"
            + "-1 1 0 0 -3 5;"
            + "-1 0 0 2 -4 2 5;"
            + "0 -2 0 -1 -3 -2 -2 6;"
            + "-2 0 1 -1 -3 0 0 -2 8;"
            + "-1 -3 -3 -3 -1 -3 -3 -4 -3 4;"
            + "-1 -2 -3 -4 -1 -2 -3 -4 -3 2 4;"
            + "-1 2 0 -1 -3 1 1 -2 -1 -3 -2 5;"
            + "-1 -1 -2 -3 -1 0 -2 -3 -2 1 2 -1 5;"
            + "-2 -3 -3 -3 -2 -3 -3 -3 -1 0 0 -3 0 6;"
            + "-1 -2 -2 -1 -3 -1 -1 -2 -2 -3 -3 -1 -2 -4 7;"
            + "1 -1 1 0 -1 0 0 0 -1 -2 -2 0 -1 -2 -1 4;"
            + "0 -1 0 -1 -1 -1 -1 -2 -2 -1 -1 -1 -1 -2 -1 1 5;"
            + "-3 -3 -4 -4 -2 -2 -3 -2 -2 -3 -2 -3 -1 1 -4 -3 -2 11;"
            + "-2 -2 -2 -3 -2 -1 -2 -3 2 -1 -1 -2 -1 3 -3 -2 -2 2 7;"
            + "0 -3 -3 -3 -1 -2 -2 -3 -3 3 1 -2 1 -1 -2 -2 0 -3 -1 4";
    static final int[][] BLOSUM62_SCORES = new int[20][20];

    static {
        String[] rows = BLOSUM62.split(";");
        for (int i = 0; i < rows.length; i++) {
            String[] cells = rows[i].split(" ");
            for (int j = 0; j < cells.length; j++) {
                BLOSUM62_SCORES[i][j] = BLOSUM62_SCORES[j][i] = Integer.parseInt(cells[j]);
            }
        }
    }

    final boolean dna;

    /**
     * matrix: a name with "DNA" in it (EDNAFULL) scores nucleotides +5 for a match and -4 for a
     * mismatch; any other name uses BLOSUM62 (EBLOSUM62).
     */
    public SequenceAlignmentLogic(String matrix) {
        dna = String.valueOf(matrix).toUpperCase(Locale.US).contains("DNA");
    }

    int score(char a, char b) {
        if (dna) {
            return a == b ? 5 : -4;
        }
        int i = BLOSUM62_ORDER.indexOf(a);
        int j = BLOSUM62_ORDER.indexOf(b);
        // Letters outside the 20 amino acids (X, B, Z, ...) score as BLOSUM62's X does: -1.
        return i < 0 || j < 0 ? -1 : BLOSUM62_SCORES[i][j];
    }

    public String align(String sequence1, String sequence2, float gapOpen, float gapExtend) {
        String a = clean(sequence1);
        String b = clean(sequence2);
        int n = a.length();
        int m = b.length();
        float inf = Float.NEGATIVE_INFINITY;
        // mat: ends with a pair; del: ends with a gap in b; ins: ends with a gap in a.
        float[][] mat = new float[n + 1][m + 1];
        float[][] del = new float[n + 1][m + 1];
        float[][] ins = new float[n + 1][m + 1];
        for (int i = 0; i <= n; i++) {
            for (int j = 0; j <= m; j++) {
                if (i == 0 && j == 0) {
                    del[0][0] = ins[0][0] = inf;
                    continue;
                }
                mat[i][j] = i > 0 && j > 0 ? best(mat[i - 1][j - 1], del[i - 1][j - 1], ins[i - 1][j - 1]) + score(a.charAt(i - 1), b.charAt(j - 1)) : inf;
                del[i][j] = i > 0 ? Math.max(open(mat, del, ins, i - 1, j, gapOpen), del[i - 1][j] - gapExtend) : inf;
                ins[i][j] = j > 0 ? Math.max(open(mat, del, ins, i, j - 1, gapOpen), ins[i][j - 1] - gapExtend) : inf;
            }
        }
        StringBuilder row1 = new StringBuilder();
        StringBuilder match = new StringBuilder();
        StringBuilder row2 = new StringBuilder();
        int i = n;
        int j = m;
        int state = which(mat[n][m], del[n][m], ins[n][m]);
        while (i > 0 || j > 0) {
            if (state == 0) {
                char x = a.charAt(i - 1);
                char y = b.charAt(j - 1);
                row1.append(x);
                row2.append(y);
                match.append(x == y ? '|' : score(x, y) > 0 ? ':' : '.');
                i--;
                j--;
                state = which(mat[i][j], del[i][j], ins[i][j]);
            } else if (state == 1) {
                row1.append(a.charAt(i - 1));
                row2.append('-');
                match.append(' ');
                // Stay in the gap while extending it scores at least as well as opening it.
                state = del[i][j] == del[i - 1][j] - gapExtend ? 1 : which(mat[i - 1][j], del[i - 1][j], ins[i - 1][j]);
                i--;
            } else {
                row1.append('-');
                row2.append(b.charAt(j - 1));
                match.append(' ');
                state = ins[i][j] == ins[i][j - 1] - gapExtend ? 2 : which(mat[i][j - 1], del[i][j - 1], ins[i][j - 1]);
                j--;
            }
        }
        String line = match.reverse().toString();
        int length = line.length();
        int identity = count(line, '|');
        int gaps = count(line, ' ');
        JSONObject result = new JSONObject();
        try {
            result.put("Identity", ratio(identity, length));
            result.put("Similarity", ratio(identity + count(line, ':'), length));
            result.put("Gaps", ratio(gaps, length));
            result.put("Sequences", new JSONArray().put(row1.reverse().toString()).put(line).put(row2.reverse().toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Drops FASTA header lines ("&gt;name") and keeps the letters only, in upper case, so a
     * sequence with spaces, digits or line breaks aligns as its residues.
     */
    static String clean(String sequence) {
        return String.valueOf(sequence).replaceAll("(?m)^>.*$", "").toUpperCase(Locale.US).replaceAll("[^A-Z]", "");
    }

    static float open(float[][] mat, float[][] del, float[][] ins, int i, int j, float gapOpen) {
        return best(mat[i][j], del[i][j], ins[i][j]) - gapOpen;
    }

    static float best(float mat, float del, float ins) {
        return Math.max(mat, Math.max(del, ins));
    }

    static int which(float mat, float del, float ins) {
        return mat >= del && mat >= ins ? 0 : del >= ins ? 1 : 2;
    }

    static int count(String line, char c) {
        int count = 0;
        for (int i = 0; i < line.length(); i++) {
            if (line.charAt(i) == c) count++;
        }
        return count;
    }

    static String ratio(int count, int length) {
        return String.format(Locale.US, "%d/%d (%.1f%%)", count, length, length == 0 ? 0f : 100f * count / length);
    }
}
