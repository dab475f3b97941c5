/*
 * Shows a tetris piece from TetrisGameView in a small 4 by 4 grid. attatch copies the game's
 * square colour and registers this view as its square-change listener. Each squareChange stores
 * the piece and invalidates, and onDraw then paints the piece's filled cells and the grid lines.
 * Before attach, and before a piece arrives, only the white background is drawn.
 */
package com.obritor.games.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class TerisPreviewView extends View implements TetrisGameView.OnSquareChangeListener {

    Paint mPaint = new Paint();
    TetrisGameView.TerisSquare terisSquare;
    /**
     * Preview cells are 0.8 of the game's cell size, recomputed on each draw from
     * tetrisGameView.mColWidth.
     */
    float cellScal = 0.8f;
    TetrisGameView tetrisGameView;
    int mSquareColor;
    float mColWidth;

    public TerisPreviewView(Context context) {
        super(context);
        initView();
    }

    public TerisPreviewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TerisPreviewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void attatch(TetrisGameView tetrisGameView) {
        this.tetrisGameView = tetrisGameView;
        mSquareColor = tetrisGameView.mSquareColor;
        mPaint.setColor(mSquareColor);
        tetrisGameView.setOnSquareChangeListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        drawSquare(canvas);
        drawGridBg(canvas);
    }

    private void drawGridBg(Canvas canvas) {
        if (tetrisGameView == null) {
            return;
        }
        this.mColWidth = tetrisGameView.mColWidth * cellScal;

        int cols = 4;
        int rows = 4;

        Paint paint = this.mPaint;
        // Lines are white like the background and drawn after the cells, so they show only as gaps
        // across filled cells.
        paint.setColor(Color.WHITE);

        float x = 0;
        float y = 0;
        for (int i = 0; i <= cols; i++) {
            x = i * mColWidth;
            canvas.drawLine(x, 0, x, mColWidth * cols, paint);
        }
        for (int i = 0; i <= rows; i++) {
            y = i * mColWidth;
            canvas.drawLine(0, y, mColWidth * rows, y, paint);
        }
    }

    private void drawSquare(Canvas canvas) {
        if (terisSquare == null || tetrisGameView == null) {
            return;
        }
        this.mColWidth = tetrisGameView.mColWidth * cellScal;

        TetrisGameView.TerisSquare square = terisSquare;
        int[][] terisSquare = square.TERIS_SQUARE;

        mPaint.setColor(mSquareColor);
        float left;
        float top;
        // The outer array index is used as the column and the inner one as the row, and cells
        // holding 0 are skipped.
        for (int x = 0, xLen = terisSquare.length; x < xLen; x++) {
            int[] row = terisSquare[x];
            for (int y = 0, yLen = row.length; y < yLen; y++) {
                if (row[y] == 0) {
                    continue;
                }
                left = x * mColWidth;
                top = y * mColWidth;
                canvas.drawRect(left, top, left + mColWidth, top + mColWidth, mPaint);
            }
        }
    }

    @Override
    public void squareChange(TetrisGameView.TerisSquare square) {
        this.terisSquare = square;
        invalidate();
    }
}
