/*
 * Runs a falling-block puzzle inside one custom View: a self-reposting main-thread tick moves the
 * current piece down a row, and onDraw paints the background, the falling piece, the settled cells
 * and the grid lines. The board is mGameMap, indexed [row][column], sized after layout by
 * splitting the view width into mColNum square cells. Each move is tried on a clone and kept only
 * if checkCollision finds no overlap. A blocked downward move merges the piece into the board,
 * clears full rows, updates level and speed, and promotes the queued next piece. Callers steer the
 * game through turnTo, pause and the three listener setters.
 */
package com.obritor.games.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * 基于android图像绘制的俄罗斯方块游戏小项目
 */

public class TetrisGameView extends View {

    /**
     * Shared by all drawing methods; each one sets its own color first, since the last color set
     * otherwise carries over.
     */
    Paint mPaint;

    int mColNum = 12;
    /**
     * Only a default; initGame replaces it with the number of square cells that fit in the view
     * height.
     */
    int mRowNum = 20;

    int mBgColor = Color.parseColor("#a7a6ab");
    int mGridLineColor = Color.parseColor("#838692");

    int mSquareColor = Color.parseColor("#004271");

    int mGameLevel = T_DEF_LEVEL;
    public static final int T_DEF_LEVEL = 1;
    public static final int T_MAX_LEVEL = 30;
    public static final int T_LEVEL_UP_LINE = 10;
    /**
     * Indexed by level: entry i is the tick delay in ms, 500 - (i - 1) * 10, so level 1 waits 500
     * ms, level 30 waits 210 ms and index 0 holds 510.
     */
    public static int[] T_LEVEL_SPEEDS = new int[T_MAX_LEVEL + 1];

    static {
        for (int i = 0; i < T_LEVEL_SPEEDS.length; i++) {
            T_LEVEL_SPEEDS[i] = 500 - (i - 1) * 10;
        }
    }

    int mSpeed = T_LEVEL_SPEEDS[mGameLevel];
    /**
     * Tick delay in ms used while mIsQuickMove is set.
     */
    int mQuickSpeed = 20;

    boolean mIsQuickMove = false;
    /**
     * Blocks ticks and input whether the user paused or the view is hidden; mUserPause records
     * only pause(...), so becoming visible again does not undo a user pause.
     */
    boolean mGamePause = false;
    boolean mUserPause = false;
    boolean mGameOver = false;

    int mTotalEliminateLine = 0;

    public TetrisGameView(Context context) {
        super(context);
        initView();
    }

    public TetrisGameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TetrisGameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        // Deferred with post because getWidth and getHeight are zero until layout has run, and
        // initGame divides by them.
        post(new Runnable() {
            @Override
            public void run() {
                initGame();
            }
        });
    }

    /**
     * Field initializers run before any constructor body, so both pieces exist before initGame;
     * initGame promotes the queued one and draws a fresh next piece.
     */
    TerisSquare mTerisSquare = TerisSquare.creadRandom();
    TerisSquare mNextTerisSquare = TerisSquare.creadRandom();
    /**
     * Side of one square cell in pixels, shared by rows and columns.
     */
    float mColWidth;
    int[][] mGameMap;

    /**
     * Restartable: resets every flag, the level and the speed, and allocates a new empty board.
     * Example: a 600x1000 view gives 50 px cells and 20 rows.
     */
    public void initGame() {
        mGamePause = false;
        mUserPause = false;
        mTotalEliminateLine = 0;
        mGameOver = false;
        mGameLevel = T_DEF_LEVEL;
        mSpeed = T_LEVEL_SPEEDS[mGameLevel];
        mIsQuickMove = false;

        mColWidth = getWidth() * 1.0f / mColNum;
        mRowNum = (int) (getHeight() * 1.0f / mColWidth);

        int[] size = {mRowNum, mColNum};
        // Builds an int[rows][cols] filled with zeros, where zero means an empty cell.
        mGameMap = (int[][]) Array.newInstance(int.class, size);

        randomNewSquare();

        beginGameRun();

    }

    private void beginGameRun() {
        // Drops the previous game's tick so a restart never leaves two loops moving the piece.
        removeCallbacks(runnable);
        runnable = new Runnable() {
            @Override
            public void run() {
                // Read before squareMove, so the tick that lands a hard-dropped piece still
                // schedules the next one at the quick delay; the following tick goes back to
                // mSpeed.
                int delayMillis = mIsQuickMove ? mQuickSpeed : mSpeed;
                squareMove();
                invalidate();
                // Reposts itself even when paused or over; squareMove simply returns early then.
                postDelayed(runnable,
                        delayMillis);
            }
        };
        postDelayed(runnable, mSpeed);
    }

    Runnable runnable;

    /**
     * 返回 [min, max) 区间内的随机整数
     */
    public static int random(int min, int max) {
        // Example: random(0, 7) scales Math.random() in [0,1) to [0,7) and truncates to 0..6.
        return (int) (Math.random() * (max - min) + min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Grid lines are drawn last so they stay visible over filled cells.
        canvas.drawColor(mBgColor);
        drawSquare(canvas);
        drawMap(canvas);
        drawGridBg(canvas);
    }

    private void drawSquare(Canvas canvas) {
        // Shape arrays are indexed [column offset][row offset], the reverse of mGameMap's
        // [row][column].
        int[][] teris_square = mTerisSquare.TERIS_SQUARE;
        int x = mTerisSquare.x;
        int y = mTerisSquare.y;

        mPaint.setColor(mSquareColor);
        for (int i = 0, ylen = teris_square.length; i < ylen; i++) {
            for (int j = 0, xlen = teris_square[i].length; j < xlen; j++) {
                // Cells above the top edge are skipped; new pieces start there.
                if (teris_square[i][j] != 0 && j + y >= 0) {
                    float left = (i + x) * mColWidth;
                    float top = (j + y) * mColWidth;
                    canvas.drawRect(left, top, left + mColWidth, top + mColWidth, mPaint);
                }
            }
        }
    }

    private void drawMap(Canvas canvas) {
        mPaint.setColor(mSquareColor);
        for (int i = mGameMap.length - 1; i >= 0; i--) {//从下往上开始绘制
            for (int j = 0, ylen = mGameMap[i].length; j < ylen; j++) {
                if (mGameMap[i][j] != 0) {
                    float left = j * mColWidth;
                    float top = i * mColWidth;
                    canvas.drawRect(left, top, left + mColWidth, top + mColWidth, mPaint);
                }
            }
        }
    }

    private void drawGridBg(Canvas canvas) {
        int colNum = mColNum;
        // Recomputed from the height rather than read from mRowNum; after initGame both give the
        // same value.
        int rowNum = (int) (getHeight() / mColWidth);

        mPaint.setColor(mGridLineColor);

        for (int i = 0; i <= colNum; i++) {
            float startX = i * mColWidth;
            canvas.drawLine(startX, 0, startX, getHeight(), mPaint);
        }

        for (int i = 0; i <= rowNum; i++) {
            float startY = i * mColWidth;
            canvas.drawLine(0, startY, getWidth(), startY, mPaint);
        }
    }

    /**
     * 方块没有碰撞,才进行移动
     */
    private boolean squareMove() {
        // Returns false when nothing moved: paused, over, or the piece landed.
        if (mGamePause || mGameOver) return false;
        TerisSquare square = mTerisSquare;
        TerisSquare copy = mTerisSquare.clone();
        copy.y += 1;
        boolean isCollision = checkCollision(copy);
        if (isCollision) {//如果发生碰撞,则融入数据
            // The piece merges at its current position, not at the blocked copy's.
            combinCell(square);
            checkEliminate();
            // Ends a hard drop on landing so the next piece falls at normal speed.
            mIsQuickMove = false;
            return false;
        } else {
            mTerisSquare = copy;
            checkGameEnd();
            return true;
        }
    }

    private void checkGameEnd() {
    }

    /**
     * 绑定数据
     */
    public void combinCell(TerisSquare terisSquare) {
        int[][] teris = mGameMap;
        int[][] teris_square = terisSquare.TERIS_SQUARE;
        int x = terisSquare.x;
        int y = terisSquare.y;
        boolean isGameOver = false;
        for (int i = 0, ylen = teris_square.length; i < ylen; i++) {
            for (int j = 0, xlen = teris_square[i].length; j < xlen; j++) {
                int square = teris_square[i][j];
                // A filled cell still above the top row when the piece lands ends the game; the
                // other cells are still written and a new piece is spawned anyway.
                if (j + y < 0 && square != 0) {
                    isGameOver = true;
                } else if (square != 0) {
                    teris[j + y][i + x] = square;
                }
            }
        }
        if (isGameOver) {
            gameOver();
        }
        randomNewSquare();
    }

    /**
     * 生成新的图形
     */
    private void randomNewSquare() {
        mTerisSquare = mNextTerisSquare;
        // Column mColNum / 2 - 1 is 5 for 12 columns; y = -height puts the lowest filled row just
        // above the board, so the piece enters one row per tick.
        mTerisSquare.setPositon(mColNum / 2 - 1, -mTerisSquare.getHeight());
        mNextTerisSquare = TerisSquare.creadRandom();
        if (onSquareChangeListener != null) {
            // The receiver gets its own position fields; the shape array is shared.
            onSquareChangeListener.squareChange(mNextTerisSquare.clone());
        }
    }

    //检测满行并消除即下移
    public void checkEliminate() {
        int[][] teris = mGameMap;
        int[] eliminateLine = new int[teris.length];
        int eliminateLineNum = 0;
        //检测满行
        for (int i = 0, ylen = eliminateLine.length; i < ylen; i++) {
            int[] eles = mGameMap[i];
            // A row is full only when every cell equals 1; full rows are zeroed in place before
            // the rows above fall.
            boolean isFull = checkContinue(eles, 1);
            if (isFull) {
                eliminateLineNum++;
                eliminateLine[i] = 1;
                mTotalEliminateLine++;
                Arrays.fill(eles, 0);
            }
        }

        //满行下移
        for (int i = eliminateLine.length - 1; i >= 0; i--) {
            // Each outer pass scans bottom-up and, at each empty row, pulls the row above into it,
            // so everything above the lowest empty row drops by one. Repeating once per board row
            // closes every gap. Example: rows 18 and 19 cleared: pass one drops the stack one row,
            // leaving 19 empty; pass two drops it onto 19.
            for (int k = teris.length - 1; k >= 0; k--) {//从上往下移
                int[] eles = mGameMap[k];
                boolean isEmpty = checkContinue(eles, 0);
                if (isEmpty) {
                    for (int j = 0, ylen = eles.length; j < ylen; j++) {
                        if (k - 1 >= 0) {
                            teris[k][j] = teris[k - 1][j];
                            teris[k - 1][j] = 0;
                        }
                    }
                }
            }
        }
        //设置等级: each clear that reaches or passes a multiple of T_LEVEL_UP_LINE lines levels up
        if (mTotalEliminateLine / T_LEVEL_UP_LINE != (mTotalEliminateLine - eliminateLineNum) / T_LEVEL_UP_LINE) {
            mGameLevel = Math.min(mGameLevel + 1, T_MAX_LEVEL);
        }
        // The running tick reads mSpeed each time it reposts, so a new speed applies from the next
        // tick.
        mSpeed = T_LEVEL_SPEEDS[mGameLevel];
        if (eliminateLineNum != 0 && onEliminateListener != null) {
            onEliminateListener.eliminate(eliminateLineNum, mGameLevel);//消除回调
        }
    }

    /**
     * True when every element equals s; an empty array also gives true.
     */
    boolean checkContinue(int[] eles, int s) {
        boolean isContinue = true;
        for (int j = 0, ylen = eles.length; j < ylen; j++) {
            if (eles[j] != s) {
                isContinue = false;
                break;
            }
        }
        return isContinue;
    }

    /**
     * Direction codes accepted by turnTo.
     */
    public static final int S_LEFT = 0;
    public static final int S_BOTTOM_JUST = 1;
    public static final int S_RIGHT = 2;
    public static final int S_BOTTOM = 3;
    public static final int S_CHANGE = 4;

    /**
     * 假想判断,检测方块碰撞
     *
     * @param terisSquare 即将要移动的方块位置
     * @return true碰撞
     */
    boolean checkCollision(TerisSquare terisSquare) {
        boolean collision = true;

        int[][] teris_square = terisSquare.TERIS_SQUARE;
        int x = terisSquare.x;
        int y = terisSquare.y;

        mPaint.setColor(mSquareColor);
        for (int i = 0, ylen = teris_square.length; i < ylen; i++) {
            for (int j = 0, xlen = teris_square[i].length; j < xlen; j++) {
                if (teris_square[i][j] != 0) {
                    // Bottom, left and right edges count as collision for any filled cell, but
                    // cells above the top edge are only checked against the side walls, so a piece
                    // can shift and rotate while entering.
                    if (j + y >= mGameMap.length ||
                            i + x < 0 ||
                            i + x >= mGameMap[0].length) {
                        return collision;//true
                    } else if (j + y >= 0) {
                        int cell = mGameMap[j + y][i + x];
                        if (cell != 0) {
                            return collision;
                        }
                    }
                }
            }
        }
        return false;
    }

    private void gameOver() {
        // The tick keeps running; this flag makes squareMove and turnTo no-ops until initGame
        // resets it.
        mGameOver = true;
        if (onGameOverListener != null) {
            onGameOverListener.gameOver(mGameLevel);
        }
    }

    public void pause(boolean pause) {
        // Ignored once the game is over, so pause(false) cannot revive it.
        if (!mGameOver) {
            mGamePause = pause;
            mUserPause = pause;
        }
    }

    public void turnTo(int direc) {
        if (mGamePause || mGameOver) return;
        switch (direc) {
            case S_LEFT://left
                turnX(-1);
                break;
            case S_RIGHT://right
                turnX(1);
                break;
            case S_CHANGE://change
                changeSquare();
                break;
            case S_BOTTOM://down
                // Moves one row at once and can land the piece, just like a tick.
                squareMove();
                break;
            case S_BOTTOM_JUST://
                // Only switches the tick to mQuickSpeed from the next scheduled tick until
                // landing; unknown codes fall through to a plain redraw.
                mIsQuickMove = true;
                break;
        }
        invalidate();
    }

    public int getGameLevel() {
        return mGameLevel;
    }

    public boolean isGamePause() {
        return mGamePause;
    }

    public interface OnEliminateListener {
        void eliminate(int eliminateNum, int level);
    }

    OnEliminateListener onEliminateListener;

    public interface OnGameOverListener {
        void gameOver(int level);
    }

    OnGameOverListener onGameOverListener;

    public interface OnSquareChangeListener {
        void squareChange(TerisSquare terisSquare);
    }

    OnSquareChangeListener onSquareChangeListener;

    public void setOnEliminateListener(OnEliminateListener onEliminateListener) {
        this.onEliminateListener = onEliminateListener;
    }

    public void setOnGameOverListener(OnGameOverListener onGameOverListener) {
        this.onGameOverListener = onGameOverListener;
    }

    public void setOnSquareChangeListener(OnSquareChangeListener onSquareChangeListener) {
        this.onSquareChangeListener = onSquareChangeListener;
    }

    public void changeSquare() {
        // Public and, unlike turnTo, checks no pause or game-over flag; a colliding rotation is
        // dropped with no sideways adjustment tried.
        TerisSquare copy = mTerisSquare.clone();
        copy.change();
        if (!checkCollision(copy)) {
            this.mTerisSquare = copy;
        }
    }

    private void turnX(int moveStep) {
        TerisSquare copy = mTerisSquare.clone();
        copy.x += moveStep;//左移
        if (!checkCollision(copy)) {
            this.mTerisSquare = copy;
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Becoming visible again keeps a pause set through pause(true).
        mGamePause = visibility != View.VISIBLE || mUserPause;
    }


    @Override
    protected void onDetachedFromWindow() {
        // Stops the tick; only another initGame call starts it again after reattaching.
        removeCallbacks(runnable);
        super.onDetachedFromWindow();
    }

    /**
     * 俄罗斯方块图形
     */
    public static class TerisSquare implements Cloneable {
        public int[][] TERIS_SQUARE;
        public int x;
        public int y;
        int type;
        int type_index;
        int height = 0;

        public TerisSquare(int type) {
            this.type = type;
            int[][][] square = TerisSquareType.SQUARE[type];
            // Each new piece starts at a random rotation.
            type_index = TetrisGameView.random(0, square.length);
            TERIS_SQUARE = square[type_index];
            height = calculateHeight();
        }

        //计算图形高度
        private int calculateHeight() {
            // Height is the largest row offset holding a 1, plus one: filled cells at row offsets
            // 0 and 1 give 2. It is computed only at construction; change() leaves it as is.
            int h = 0;
            for (int i = 0; i < TERIS_SQUARE.length; i++) {
                for (int j = 0; j < TERIS_SQUARE[i].length; j++) {
                    if (TERIS_SQUARE[i][j] == 1) {
                        h = Math.max(h, j + 1);
                    }
                }
            }
            return h;
        }

        public TerisSquare setPositon(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        /**
         * @return 改变后的图形
         */
        public TerisSquare change() {
            int[][][] real_square = TerisSquareType.SQUARE[type];
            // Cycles through rotations: with 4 rotations, index 3 wraps to 0.
            type_index = (type_index + 1) % real_square.length;
            TERIS_SQUARE = real_square[type_index];
            return this;
        }

        public int getHeight() {
            return height;
        }

        public static TerisSquare creadRandom() {
            int type = random(0, TerisSquareType.SQUARE.length);
            return new TerisSquare(type);
        }

        public static TerisSquare createTestSquare() {
            return new TerisSquare(0);
        }

        @Override
        public TerisSquare clone() {
            // Builds through the type-0 constructor, then overwrites position, shape, type and
            // rotation index. The shape array is shared, but change() assigns a different array
            // instead of writing into it, so rotating the copy leaves the original intact.
            TerisSquare square = new TerisSquare(0);
            square.x = this.x;
            square.y = this.y;
            square.TERIS_SQUARE = TERIS_SQUARE;
            square.type = type;
            square.type_index = type_index;
            return square;
        }

    }

}
