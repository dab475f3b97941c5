/*
 * Holds the seven falling-block shapes as 4x4 grids, built once when the class loads by shape,
 * which reads rows of '0' and '1' characters. The number of rotations differs by shape: 1, 2 or 4,
 * so code that cycles rotations must use each shape's own length.
 */
package com.obritor.games.widget;

/**
 * 俄罗斯方块的七种图形及其旋转, indexed [type][rotation][column][row] in a 4x4 box; a filled
 * cell is 1.
 */
public class TerisSquareType {

    public static final int[][][][] SQUARE = {
            {shape("1111"), shape("1", "1", "1", "1")},
            {shape("11", "11")},
            {shape("010", "111"), shape("10", "11", "10"), shape("111", "010"), shape("01", "11", "01")},
            {shape("011", "110"), shape("10", "11", "01")},
            {shape("110", "011"), shape("01", "11", "10")},
            {shape("100", "111"), shape("11", "10", "10"), shape("111", "001"), shape("01", "01", "11")},
            {shape("001", "111"), shape("10", "10", "11"), shape("111", "100"), shape("11", "01", "01")},
    };

    /**
     * Rows from top to bottom, '1' for a filled cell.
     */
    private static int[][] shape(String... rows) {
        // Cells past the given rows and columns stay 0, so a shape smaller than 4x4 sits in the
        // top-left corner.
        int[][] square = new int[4][4];
        for (int y = 0; y < rows.length; y++) {
            for (int x = 0; x < rows[y].length(); x++) {
                // Stored column-first: shape("10", "11") sets square[0][0], square[0][1] and
                // square[1][1] to 1.
                square[x][y] = rows[y].charAt(x) - '0';
            }
        }
        return square;
    }
}
