/*
 * Detects a five-in-a-row win on a grid of integer piece codes, where 0 marks an empty cell.
 * checkEnd visits every occupied cell and hands it to checkEndForChess. That method asks
 * calContinuousChess for run lengths along eight rays, joins opposite rays into four lines, and
 * lets isEnd report whether any line holds five or more. Every ray step goes through nextChess,
 * which turns a direction flag into a cell offset and reads the board via Chessboard.getChess. The
 * nested Chessboard keeps the cells in one flat array and logs each placement in order.
 */
package com.obritor.common.logic;

import java.util.Arrays;
import java.util.LinkedList;

public class TestLogic {
    /**
     * checkEnd loops over these constants, not over the size of the board it is given.
     */
    public static final int ROW = 10;
    public static final int COL = 10;

    /**
     * Each direction is its own bit, so a diagonal is written by OR-ing two flags, such as LEFT |
     * TOP giving 0x03, and nextChess switches on those combined values.
     */
    public static final int LEFT = 0x01;
    public static final int TOP = 0x02;
    public static final int RIGHT = 0x04;
    public static final int BOTTOM = 0x08;
    /**
     * The methods below take a board parameter of the same name, which shadows this field inside
     * them.
     */
    Chessboard chessboard = new Chessboard(ROW, COL);

    /**
     * 判定结果
     *
     * @return 返回赢棋方, 没有返回0
     */
    public int checkEnd(Chessboard chessboard) {
        // Cells are read as getChess(col, row) and empty cells are skipped; the first cell found
        // on a winning line, in row-major order, supplies the returned piece code.
        for (int row = 0; row < ROW; row++) {
            for (int col = 0; col < COL; col++) {
                int curChess = chessboard.getChess(col, row);
                if (curChess == 0) continue;

                boolean check = checkEndForChess(chessboard, curChess, row, col);
                if (check) {
                    return curChess;
                }
            }
        }
        return 0;
    }

    /**
     * 获取下一步
     */
    public int[] searchNext(Chessboard chessboard) {

        return null;
    }

    /**
     * A depth of 6 lets each ray read the start cell plus five more, which is enough for a line of
     * five to be seen from any of its cells.
     */
    private boolean checkEndForChess(Chessboard chessboard, int currentChess, int row, int col) {
        int[] continuousChess = calContinuousChess(chessboard, currentChess, row, col, 6);
        return isEnd(continuousChess[0], continuousChess[1], continuousChess[2], continuousChess[3]);
    }

    /**
     * 当前位置直线方向连续相同棋子的个数
     *
     * @param direction    LEFT TOP RIGHT BOTTOM
     */
    public int calDirectContinuousChess(Chessboard chessboard, int currentChess, int row, int col, int direction) {
        // Starting at depth 1 skips the start cell; totalVal grows by one for each matching
        // neighbour, and the first step that leaves it unchanged ends the walk and adds 1 for the
        // start cell. Example: two matching cells then an empty one give totalVal 2 and a result
        // of 3. There is no depth limit, so the walk ends only at a non-matching cell, and reads
        // past the edge give -1.
        int totalVal = 0;
        int deep = 1;
        while (true) {
            int endVal = totalVal;
            int nextChess = nextChess(chessboard, row, col, deep, direction);
            totalVal = calWeightVal(totalVal, currentChess, nextChess);
            if (endVal == totalVal) {
                return totalVal + 1;
            }
            deep++;
        }
    }

    /**
     * 当前位置直线图相同棋子的个数
     *
     * @return 返回4个方向, 4个方向的点相连得个数
     */
    public int[] calContinuousChess(Chessboard chessboard, int currentChess, int row, int col, int maxDeep) {
        int leftVal = 0;
        int rightVal = 0;
        int topVal = 0;
        int bottomVal = 0;

        int leftTopVal = 0;
        int rightTopVal = 0;
        int leftBottomVal = 0;
        int rightBottomVal = 0;

        boolean leftFlag = true;
        boolean rightFlag = true;
        boolean topFlag = true;
        boolean bottomFlag = true;

        boolean leftTopFlag = true;
        boolean rightTopFlag = true;
        boolean leftBottomFlag = true;
        boolean rightBottomFlag = true;

        // Depth 0 reads the start cell in every direction, so when currentChess is the piece
        // there, each of the eight counts begins at 1.
        for (int deep = 0; deep < maxDeep; deep++) {
            int leftChess = nextChess(chessboard, row, col, deep, LEFT);
            int rightChess = nextChess(chessboard, row, col, deep, RIGHT);
            int topChess = nextChess(chessboard, row, col, deep, TOP);
            int bottomChess = nextChess(chessboard, row, col, deep, BOTTOM);

            int leftTopChess = nextChess(chessboard, row, col, deep, LEFT | TOP);
            int rightTopChess = nextChess(chessboard, row, col, deep, RIGHT | TOP);
            int leftBottomChess = nextChess(chessboard, row, col, deep, LEFT | BOTTOM);
            int rightBottomChess = nextChess(chessboard, row, col, deep, RIGHT | BOTTOM);

            // A flag turns false at the first cell that differs from currentChess and never turns
            // true again, so a ray stops at a gap, at another piece, or at the edge where getChess
            // returns -1.
            if (leftFlag) {
                if (currentChess == leftChess) {
                    leftFlag = true;
                } else {
                    leftFlag = false;
                }
            }
            if (rightFlag) {
                if (currentChess == rightChess) {
                    rightFlag = true;
                } else {
                    rightFlag = false;
                }
            }
            if (topFlag) {
                if (currentChess == topChess) {
                    topFlag = true;
                } else {
                    topFlag = false;
                }
            }
            if (bottomFlag) {
                if (currentChess == bottomChess) {
                    bottomFlag = true;
                } else {
                    bottomFlag = false;
                }
            }

            if (leftTopFlag) {
                if (currentChess == leftTopChess) {
                    leftTopFlag = true;
                } else {
                    leftTopFlag = false;
                }
            }
            if (rightTopFlag) {
                if (currentChess == rightTopChess) {
                    rightTopFlag = true;
                } else {
                    rightTopFlag = false;
                }
            }
            if (leftBottomFlag) {
                if (currentChess == leftBottomChess) {
                    leftBottomFlag = true;
                } else {
                    leftBottomFlag = false;
                }
            }
            if (rightBottomFlag) {
                if (currentChess == rightBottomChess) {
                    rightBottomFlag = true;
                } else {
                    rightBottomFlag = false;
                }
            }

            // Counts are updated only after the flags, so the cell that broke a ray is not
            // counted. Example: a horizontal line of five in columns 2 to 6, checked from column
            // 2, gives leftVal 1 and rightVal 5, so index 0 becomes 1 + 5 - 1 = 5.
            if (leftFlag) {
                leftVal = calWeightVal(leftVal, currentChess, leftChess);
            }
            if (rightFlag) {
                rightVal = calWeightVal(rightVal, currentChess, rightChess);
            }
            if (topFlag) {
                topVal = calWeightVal(topVal, currentChess, topChess);
            }
            if (bottomFlag) {
                bottomVal = calWeightVal(bottomVal, currentChess, bottomChess);
            }
            if (leftTopFlag) {
                leftTopVal = calWeightVal(leftTopVal, currentChess, leftTopChess);
            }
            if (rightTopFlag) {
                rightTopVal = calWeightVal(rightTopVal, currentChess, rightTopChess);
            }
            if (leftBottomFlag) {
                leftBottomVal = calWeightVal(leftBottomVal, currentChess, leftBottomChess);
            }
            if (rightBottomFlag) {
                rightBottomVal = calWeightVal(rightBottomVal, currentChess, rightBottomChess);
            }

        }

        // Index 0 is horizontal and index 1 is vertical. Index 2 pairs the up-right and down-left
        // rays, and index 3 pairs the up-left and down-right rays.
        // Both rays of a pair counted the starting cell, so one is taken off each sum.
        return new int[]{leftVal + rightVal - 1, topVal + bottomVal - 1, rightTopVal + leftBottomVal - 1,
                leftTopVal + rightBottomVal - 1};
    }

    /**
     * col acts as the x argument of getChess and row as y; LEFT and RIGHT shift col by deep, TOP
     * lowers row and BOTTOM raises it, and each diagonal shifts both.
     */
    private int nextChess(Chessboard chessboard, int row, int col, int deep, int direction) {
        int next = 0;
        switch (direction) {
            case LEFT:
                next = chessboard.getChess(col - deep, row);
                break;
            case TOP:
                next = chessboard.getChess(col, row - deep);
                break;
            case RIGHT:
                next = chessboard.getChess(col + deep, row);
                break;
            case BOTTOM:
                next = chessboard.getChess(col, row + deep);
                break;
            case LEFT | TOP:
                next = chessboard.getChess(col - deep, row - deep);
                break;
            case RIGHT | TOP:
                next = chessboard.getChess(col + deep, row - deep);
                break;
            case LEFT | BOTTOM:
                next = chessboard.getChess(col - deep, row + deep);
                break;
            case RIGHT | BOTTOM:
                next = chessboard.getChess(col + deep, row + deep);
                break;
            // Any other value, including LEFT | RIGHT, leaves next at 0, which reads like an empty
            // cell.
            default:
                break;
        }
        return next;
    }

    /**
     * Returns sumVal + 1 on a match and sumVal unchanged otherwise; calDirectContinuousChess
     * treats an unchanged result as its stop signal.
     */
    private int calWeightVal(int sumVal, int currentChess, int nextChess) {
        if (currentChess == nextChess) {
            sumVal++;
        }
        return sumVal;
    }

    /**
     * Becomes true as soon as any count is 5 or more; with no counts given it returns false.
     */
    private boolean isEnd(int... codes) {
        boolean isEnd = false;
        for (int code : codes) {
            if (code >= 5) {
                isEnd = true;
                break;
            }
        }
        return isEnd;
    }

    /**
     * Cells sit in one int array of row * col entries, all 0 at start, and setChess appends every
     * placement to chessStep so the move order is kept.
     */
    public static class Chessboard implements Cloneable {
        int row;
        int col;
        int[] chessboard;
        LinkedList<Chess> chessStep = new LinkedList<>();

        public Chessboard(int row, int col) {
            this.row = row;
            this.col = col;
            this.chessboard = new int[row * col];
        }

        /**
         * Coordinates outside the board give -1 instead of throwing, which ends any run of a piece
         * code other than -1.
         */
        public int getChess(int x, int y) {
            if (!checkVaild(x, y)) {
                return -1;
            }

            return chessboard[realIndex(x, y)];
        }

        public boolean checkVaild(int x, int y) {
            // Bounds use this board's own row and col fields.
            return x >= 0 && y >= 0 && x < row && y < col;
        }

        /**
         * Out-of-range coordinates return false without logging. Otherwise the move is logged and
         * then written, and a second move on the same cell overwrites the value while both moves
         * stay in chessStep.
         */
        public boolean setChess(int x, int y, int chess) {
            if (!checkVaild(x, y)) {
                return false;
            }

            recordChessStep(x, y, chess);
            chessboard[realIndex(x, y)] = chess;
            return true;
        }

        private int realIndex(int x, int y) {
            // x * col + y stays inside the row * col array for any board size.
            return x * col + y;
        }

        private void recordChessStep(int x, int y, int chess) {
            chessStep.add(new Chess(x, y, chess));
        }

        /**
         * Visits x from 0 to row - 1 and y from 0 to col - 1; the boolean returned by item is
         * never read, so returning false does not stop the walk.
         */
        public void foreach(Foreach foreach) {
            int row = this.row;
            int col = this.col;
            for (int i = 0; i < row; i++) {
                for (int j = 0; j < col; j++) {
                    foreach.item(i, j, getChess(i, j));
                }
            }
        }

        public interface Foreach {
            boolean item(int x, int y, int v);
        }

        /**
         * Empties the move log and sets every cell back to 0, so the board reads as empty again.
         */
        public void clearChessboard() {
            chessStep.clear();
            Arrays.fill(chessboard, 0);
        }

        /**
         * An inner, non-static class, so each Chess holds a reference to the Chessboard that
         * created it.
         */
        public class Chess {
            int x;
            int y;
            int val;

            public Chess(int x, int y, int val) {
                this.x = x;
                this.y = y;
                this.val = val;
            }
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The copy is built through the constructor and receives only the cell values; its
            // chessStep starts empty.
            Chessboard cloneObj = new Chessboard(row, col);
            System.arraycopy(chessboard, 0, cloneObj.chessboard, 0, chessboard.length);
            return cloneObj;
        }
    }
}
