/*
 * Runs a snake game on a square grid inside a custom view, driven by a Runnable that reposts
 * itself on the view's message queue. The constructors post initGame so that it runs after layout,
 * when the cell size and row count can be taken from the measured size; it then resets the snake
 * and food and starts the tick loop. Each tick calls snackMove, which shifts the head-first
 * LinkedList of cells, grows it on food and checks for game over, then invalidates so onDraw
 * paints food, snake and grid. turnTo changes direction and restarts the timer. The pause flag is
 * shared by the tick, visibility changes and game over.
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

import com.brirevel.sunrunframwork.utils.log.Logger;

import java.util.LinkedList;

public class SnackGameView extends View {

    /**
     * The column count is fixed, while mRowNum is overwritten in initGame from the view height, so
     * 18 holds only until layout.
     */
    int mColNum = 18;
    int mRowNum = 18;
    int mBgColor = Color.parseColor("#a7a6ab");
    int mGridLineColor = Color.parseColor("#838692");
    int mSnackBodyColor = Color.WHITE;
    int mSnackHeadColor = Color.WHITE;
    int mFoodColor = Color.parseColor("#fcae14");
    int mSnackDefLen = 3;
    /**
     * Holds one of the S_ direction codes; the snake starts heading left, toward the side its head
     * is built on.
     */
    int mDirec = S_LEFT;
    /**
     * Tick delay in milliseconds, lowered by getSpeed after each food and reset to S_BASE_SPEED by
     * initGame.
     */
    int mSpeed = S_BASE_SPEED;
    /**
     * Delay used instead of mSpeed while mIsQuickMove is set, read at the start of each tick.
     */
    int mQuickSpeed = 50;
    boolean mIsQuickMove = false;
    boolean mGamePause = false;
    boolean mGameOver = false;
    /**
     * Snake cells, with the head at index 0 and the tail at the end.
     */
    LinkedList<SnackBody> mSnackBodys = new LinkedList<>();
    SnackBody mFood = new SnackBody(0, 0);

    Paint mPaint;
    /**
     * Side in pixels of one square cell (view width divided by mColNum), used for both axes.
     */
    float mColWidth;
    Runnable runnable;

    public SnackGameView(Context context) {
        super(context);
        initView();
    }

    public SnackGameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SnackGameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        // Posted rather than called directly so that getWidth and getHeight are already measured
        // when initGame reads them.
        post(new Runnable() {
            @Override
            public void run() {
                initGame();
            }
        });
    }

    public void initGame() {
        mGamePause = false;
        mGameOver = false;
        mIsQuickMove = false;
        mSpeed = S_BASE_SPEED;
        mSnackDefLen = 3;
        mDirec = S_LEFT;

        // Example: a view 1080 px wide and 1520 px high gives 60 px cells and 25 rows (1520 / 60 =
        // 25.33 truncated), leaving 20 px below the last row unused.
        mColWidth = getWidth() * 1f / mColNum;
        mRowNum = (int) (getHeight() * 1f / mColWidth);

        LinkedList<SnackBody> snackBodys = this.mSnackBodys;
        snackBodys.clear();

        for (int i = 0; i < mSnackDefLen; i++) {
            // Cells are laid left to right on the middle row: with 18 columns and length 3, x = 9
            // - (1 - i) gives 8, 9 and 10, so the head at index 0 is the leftmost cell.
            snackBodys.addLast(new SnackBody(mColNum / 2 - (mSnackDefLen / 2 - i), mRowNum / 2));
        }

        randomFood();
        beginGameRun();
    }

    private void beginGameRun() {
        // Removing the previous tick first keeps only one chain running when this is called again
        // from initGame or turnTo.
        removeCallbacks(runnable);
        runnable = new Runnable() {
            @Override
            public void run() {
                // The delay is read before moving, so a speed change made by eating applies from
                // the following interval.
                int moveSpped = mIsQuickMove ? mQuickSpeed : mSpeed;
                snackMove();
                invalidate();

                postDelayed(runnable, moveSpped);
            }
        };
        postDelayed(runnable, mSpeed);
    }

    private void randomFood() {
        LinkedList<SnackBody> snackBodys = this.mSnackBodys;
        // Food is only placed while a free cell can exist. The retry rejects every cell of the snake.
        if (snackBodys.size() < mColNum * mRowNum) {
            SnackBody food = new SnackBody(0, 0);
            do {
                // random never returns its max, so x stays in 0 to mColNum - 1 and y in 0 to
                // mRowNum - 1.
                int x = random(0, mColNum);
                int y = random(0, mRowNum);
                food.setPositon(x, y);
            } while (snackBodys.contains(food));
            this.mFood = food;
        }
    }

    public int random(int min, int max) {
        // Math.random is below 1 and the cast truncates, so random(0, 18) gives 0 to 17.
        return (int) ((Math.random() * (max - min) + min));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mBgColor);

        // In the layout editor only the background is drawn.
        if (!isInEditMode()) {
            drawFood(canvas);
            drawSnack(canvas);
            // The grid goes last so its lines sit on top of the food and snake cells and outline
            // them.
            drawGridBg(canvas);
        }
    }

    private void drawGridBg(Canvas canvas) {
        int cols = mColNum;
        int rows = (int) (getHeight() / mColWidth);

        Paint paint = this.mPaint;
        paint.setColor(mGridLineColor);

        float x = 0;
        float y = 0;
        // Using <= draws cols + 1 lines, so both outer edges get a line.
        for (int i = 0; i <= cols; i++) {
            x = i * mColWidth;
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (int i = 0; i <= rows; i++) {
            y = i * mColWidth;
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
    }

    private void drawSnack(Canvas canvas) {
        SnackBody body;
        LinkedList<SnackBody> snackBodys = this.mSnackBodys;
        Paint paint = this.mPaint;
        // Painting from the tail to the head puts the head colour on top where two entries share a
        // cell.
        for (int i = snackBodys.size() - 1; i >= 0; i--) {
            body = snackBodys.get(i);
            paint.setColor(i == 0 ? mSnackHeadColor : mSnackBodyColor);

            float left = body.x * mColWidth;
            float top = body.y * mColWidth;
            canvas.drawRect(left, top, left + mColWidth, top + mColWidth, paint);
        }
    }

    private void drawFood(Canvas canvas) {
        SnackBody mFood = this.mFood;

        Paint pt = this.mPaint;
        pt.setColor(mFoodColor);

        float left = mFood.x * mColWidth;
        float top = mFood.y * mColWidth;

        canvas.drawRect(left, top, left + mColWidth, top + mColWidth, pt);
    }

    private void snackMove() {
        if (!mGamePause) {
            LinkedList<SnackBody> snackBodys = this.mSnackBodys;

            // If mDirec holds none of the four codes, the new head stays at (0, 0).
            SnackBody nextBody = new SnackBody(0, 0);
            SnackBody snackHead = snackBodys.getFirst();
            switch (mDirec) {
                case S_LEFT:
                    nextBody.setPositon(snackHead.x - 1, snackHead.y);
                    break;
                case S_TOP:
                    nextBody.setPositon(snackHead.x, snackHead.y - 1);
                    break;
                case S_RIGHT:
                    nextBody.setPositon(snackHead.x + 1, snackHead.y);
                    break;
                case S_BOTTOM:
                    nextBody.setPositon(snackHead.x, snackHead.y + 1);
                    break;
            }
            // Adding the head and dropping the tail keeps the length, and because the tail goes
            // before checkGameEnd, moving into the cell it just left is not a collision.
            snackBodys.addFirst(nextBody);
            snackBodys.removeLast();

            SnackBody food = this.mFood;
            if (nextBody.equals(food)) {
                // The food object becomes a second head entry on the same cell, so the list grows
                // by one. The duplicate pair stays in the list until it leaves through the tail,
                // which is why checkGameEnd accepts a match at index 1.
                snackBodys.addFirst(food);
                mSpeed = getSpeed();
                if (onEatFoodListener != null) {
                    onEatFoodListener.eatFood(mSpeed);
                }
                randomFood();
            }
            checkGameEnd();
        }
    }

    private void checkGameEnd() {
        LinkedList<SnackBody> snackBodys = this.mSnackBodys;
        SnackBody headBody = snackBodys.getFirst();
        // lastIndexOf compares with SnackBody.equals, so it finds the last entry that shares the
        // head's coordinates.
        int headIndex = snackBodys.lastIndexOf(headBody);

        int maxLen = mColNum * mRowNum;
        int nowLen = snackBodys.size();

        // the head may only repeat at index 1 (just-eaten food); any later match means the snake hit itself
        if (headBody.x < 0 || headBody.y < 0 || headBody.x >= mColNum || headBody.y >= mRowNum
                || headIndex != 0 && headIndex != 1 && headIndex != -1 || nowLen >= maxLen) {
            // Setting both flags stops later ticks from moving and keeps onVisibilityChanged from
            // unpausing.
            mGamePause = true;
            mGameOver = true;
            if (onGameOverListener != null) {
                onGameOverListener.gameOver(nowLen, maxLen);
            }
            Logger.D("游戏结束");
        }
    }

    public void turnTo(int direct) {
        switch (direct) {
            case S_LEFT:
                // A turn straight back is ignored, judged against the current direction only.
                if (mDirec != S_RIGHT) {
                    mDirec = direct;
                }
                break;
            case S_TOP:
                if (mDirec != S_BOTTOM) {
                    mDirec = direct;
                }
                break;
            case S_RIGHT:
                if (mDirec != S_LEFT) {
                    mDirec = direct;
                }
                break;
            case S_BOTTOM:
                if (mDirec != S_TOP) {
                    mDirec = direct;
                }
                break;
        }
        // Restarting the timer and moving at once makes each call advance one step immediately,
        // with the next automatic tick a full delay later.
        beginGameRun();
        snackMove();
        invalidate();
    }

    public int getSpeed() {
        int size = mSnackBodys.size();
        // The delay falls in step with how full the grid is: with 324 cells and length 4 it is
        // (int)(300 * (1 - 4/324)) = 296 ms, and 0 when the grid is full.
        return (int) (S_BASE_SPEED * (1 - size * 1f / (mColNum * mRowNum)));
    }

    public void setOnEatFoodListener(OnEatFoodListener onEatFoodListener) {
        this.onEatFoodListener = onEatFoodListener;
    }

    OnEatFoodListener onEatFoodListener;

    public interface OnEatFoodListener {
        /**
         * Receives the new tick delay in milliseconds.
         */
        void eatFood(int speed);
    }

    public void setOnGameOverListener(OnGameOverListener onGameOverListener) {
        this.onGameOverListener = onGameOverListener;
    }

    OnGameOverListener onGameOverListener;

    public interface OnGameOverListener {
        /**
         * Receives the snake length and total cell count, which are equal when the grid was
         * filled.
         */
        void gameOver(int snackLength, int cellCount);
    }

    public static final int S_LEFT = 0;
    public static final int S_TOP = 1;
    public static final int S_RIGHT = 2;
    public static final int S_BOTTOM = 3;

    /**
     * Starting tick delay, in milliseconds, as passed to postDelayed.
     */
    public static final int S_BASE_SPEED = 300;

    /**
     * One grid cell. Equality and hashCode depend only on the coordinates, which contains,
     * lastIndexOf and the food check depend on.
     */
    class SnackBody {

        public SnackBody(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public int x;
        public int y;

        public void setPositon(int x, int y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SnackBody snackBody = (SnackBody) o;

            if (x != snackBody.x) return false;
            return y == snackBody.y;
        }

        @Override
        public int hashCode() {
            int result = x;
            result = 31 * result + y;
            return result;
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        // Stops the tick loop so that no further moves are posted after detach.
        removeCallbacks(runnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The loop keeps posting while hidden, but snackMove does nothing until the view is
        // visible again, and nothing after game over.
        this.mGamePause = visibility != VISIBLE || mGameOver;
    }
}
