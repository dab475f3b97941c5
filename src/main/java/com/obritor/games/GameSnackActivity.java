/*
 * Runs the snake game screen. The layout's SnackGameView does the play, and this activity turns
 * its callbacks into a score and a stored best score. Eating food adds a fixed amount, and every
 * score change rewrites the best score in the session under SNACK_HIGHEST. Game over vibrates and
 * opens a result dialog; its confirm button and the title bar's right action both restart through
 * resetGame. The four arrow image views steer the snake through one shared click handler.
 */
package com.obritor.games;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.games.dialogs.SnackResultDialog;
import com.obritor.games.tool.AnimTool;
import com.obritor.games.widget.SnackGameView;

/**
 * 贪吃蛇
 */
public class GameSnackActivity extends LBaseActivity {
    /**
     * Session key for the best score; it is read once in onCreate and written in setSnackScore.
     */
    public static final String SNACK_HIGHEST = "SnackHighest";
    int currentScore = 0;
    /**
     * Points per food; each eatFood callback adds it once, so five foods give 50.
     */
    int baseScore = 10;
    @BindView(R.id.tvHighestScore)
    TextView tvHighestScore;
    @BindView(R.id.tvCurrentScore)
    TextView tvCurrentScore;
    @BindView(R.id.layScore)
    LinearLayout layScore;
    @BindView(R.id.layGameView)
    RelativeLayout layGameView;
    @BindView(R.id.snackView)
    SnackGameView snackView;
    @BindView(R.id.btnIconLeft)
    ImageView btnIconLeft;
    @BindView(R.id.btnIconTop)
    ImageView btnIconTop;
    @BindView(R.id.btnIconRight)
    ImageView btnIconRight;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.btnIconBottom)
    ImageView btnIconBottom;
    @BindView(R.id.layTop)
    LinearLayout layTop;
    int highestScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_snack);
        ButterKnife.bind(this);
        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimTool.showRoateAnim(v);
                resetGame();
            }
        });
        // This is loaded before the first setSnackScore call, so the stored best is shown and is
        // not replaced by the starting zero.
        highestScore = getSession().getInt(SNACK_HIGHEST);
        snackView.setOnEatFoodListener(new SnackGameView.OnEatFoodListener() {
            @Override
            public void eatFood(int speed) {
                currentScore += baseScore * 1;
                setSnackScore();
            }
        });
        snackView.setOnGameOverListener(new SnackGameView.OnGameOverListener() {
            @Override
            public void gameOver(int snackLen, int cellNum) {
                // A full board counts as a win. With cellNum 100 and snackLen 100 the dialog gets
                // result 0, and any shorter snake gets result 1.
                boolean isWin = snackLen >= cellNum;
                AnimTool.singleVibrate(that, AnimTool.DEF_VIBRATE_DURATION);
                SnackResultDialog
                        .newInstance()
                        .setResult(isWin ? 0 : 1)
                        .setOnSubmitAction(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                resetGame();
                            }
                        })
                        .show(getSupportFragmentManager(), "SnackResultDialog");
            }
        });
        setSnackScore();
    }

    /**
     * Shows the current score, then raises and persists the best. With current 30 and best 20, the
     * best becomes 30 and is stored; with current 10, the stored 20 is kept.
     */
    void setSnackScore() {
        tvCurrentScore.setText(String.format("Score: %d", currentScore));
        highestScore = Math.max(currentScore, highestScore);
        getSession().put(SNACK_HIGHEST, highestScore);
        tvHighestScore.setText(String.format("Highest: %d", highestScore));
    }

    private void resetGame() {
        // The view is reset first, then the score is cleared and redrawn, so both labels match the
        // new round.
        snackView.initGame();
        currentScore = 0;
        setSnackScore();
    }

    @OnClick({R.id.btnIconLeft, R.id.btnIconTop, R.id.btnIconRight, R.id.btnIconBottom})
    public void onClick(View view) {
        // Each arrow press animates and vibrates before its direction is forwarded; the view
        // decides what the turn does.
        AnimTool.showScalAnim(view);
        AnimTool.singleVibrate(this, AnimTool.DEF_VIBRATE_DURATION);
        switch (view.getId()) {
            case R.id.btnIconLeft:
                snackView.turnTo(SnackGameView.S_LEFT);
                break;
            case R.id.btnIconTop:
                snackView.turnTo(SnackGameView.S_TOP);
                break;
            case R.id.btnIconRight:
                snackView.turnTo(SnackGameView.S_RIGHT);
                break;
            case R.id.btnIconBottom:
                snackView.turnTo(SnackGameView.S_BOTTOM);
                break;
        }
    }
}
