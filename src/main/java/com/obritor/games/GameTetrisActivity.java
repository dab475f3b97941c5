/*
 * Runs the Tetris screen. TetrisGameView does the play, and TerisPreviewView is attached to it to
 * show the next piece. This activity converts row-clear callbacks into a level-weighted score.
 * Every score change writes the best score to the session under TETRIS_HIGHEST and refreshes the
 * level label from the view. Game over shows the loss result of the shared result dialog; its
 * confirm button, the title bar's right action and the reset button all restart through resetGame.
 * One click handler maps the seven controls to view commands, pause and reset.
 */
package com.obritor.games;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.obritor.games.widget.TerisPreviewView;
import com.obritor.games.widget.TetrisGameView;

/**
 * 俄罗斯方块
 */
public class GameTetrisActivity extends LBaseActivity {
    public static final String TETRIS_HIGHEST = "TETRIS_HIGHEST";
    int currentScore = 0;
    int baseScore = 10;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tvHighestScore)
    TextView tvHighestScore;
    @BindView(R.id.tvCurrentScore)
    TextView tvCurrentScore;
    @BindView(R.id.layGameView)
    RelativeLayout layGameView;
    @BindView(R.id.btnIconLeft)
    ImageView btnIconLeft;
    @BindView(R.id.btnIconRight)
    ImageView btnIconRight;
    @BindView(R.id.btnIconBottom)
    ImageView btnIconBottom;
    @BindView(R.id.tvGameLevel)
    TextView tvGameLevel;
    @BindView(R.id.btnPause)
    TextView btnPause;
    @BindView(R.id.btnReset)
    TextView btnReset;
    @BindView(R.id.btnIconChange)
    ImageView btnIconChange;
    @BindView(R.id.terisView)
    TetrisGameView terisView;
    @BindView(R.id.nextItem)
    TerisPreviewView nextItem;
    @BindView(R.id.btnIconTop)
    ImageView btnIconTop;
    int highestScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_tetris);
        ButterKnife.bind(this);
        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimTool.showRoateAnim(v);
                resetGame();
            }
        });
        highestScore = getSession().getInt(TETRIS_HIGHEST);
        terisView.setOnEliminateListener(new TetrisGameView.OnEliminateListener() {
            @Override
            public void eliminate(int layerNum, int level) {
                // Clearing more rows at a higher level pays more: two rows at level 3 give 2 * 3 *
                // 10 = 60 points.
                currentScore += layerNum * level * baseScore;
                setTerisScore();
            }
        });
        terisView.setOnGameOverListener(new TetrisGameView.OnGameOverListener() {
            @Override
            public void gameOver(int level) {
                AnimTool.singleVibrate(that, AnimTool.DEF_VIBRATE_DURATION);
                SnackResultDialog
                        .newInstance()
                        .setResult(1)
                        .setOnSubmitAction(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                resetGame();
                            }
                        })
                        .show(getSupportFragmentManager(), "SnackResultDialog");
            }
        });
        // Connects the preview to this game view before the first label update.
        nextItem.attatch(terisView);
        setTerisScore();
    }

    /**
     * Refreshes the score, level and best labels. The best is persisted on every call, not only at
     * game over, so it is written as soon as it is beaten.
     */
    void setTerisScore() {
        tvCurrentScore.setText(String.format("%d", currentScore));
        highestScore = Math.max(currentScore, highestScore);
        getSession().put(TETRIS_HIGHEST, highestScore);
        tvGameLevel.setText(String.valueOf(terisView.getGameLevel()));
        tvHighestScore.setText(String.format("%d", highestScore));
    }

    private void resetGame() {
        terisView.initGame();
        currentScore = 0;
        // Puts the pause button label back to its starting text for the new round.
        btnPause.setText("Pause");
        setTerisScore();
    }

    @OnClick({R.id.btnIconLeft, R.id.btnIconTop, R.id.btnIconRight, R.id.btnIconBottom,
            R.id.btnPause, R.id.btnReset, R.id.btnIconChange})
    public void onClick(View view) {
        AnimTool.showScalAnim(view);
        AnimTool.singleVibrate(this, AnimTool.DEF_VIBRATE_DURATION);
        switch (view.getId()) {
            case R.id.btnReset:
                resetGame();
                break;
            case R.id.btnIconLeft:
                terisView.turnTo(TetrisGameView.S_LEFT);
                break;
            case R.id.btnIconTop:
                // The top arrow does not rotate the piece; it sends S_BOTTOM_JUST, and rotation is
                // on the separate change button.
                terisView.turnTo(TetrisGameView.S_BOTTOM_JUST);
                break;
            case R.id.btnIconRight:
                terisView.turnTo(TetrisGameView.S_RIGHT);
                break;
            case R.id.btnIconBottom:
                terisView.turnTo(TetrisGameView.S_BOTTOM);
                break;
            case R.id.btnPause:
                // Toggles pause from the view's own state, then reads that state again, so the
                // label shows Resume only when the view reports it is paused.
                terisView.pause(!terisView.isGamePause());
                btnPause.setText(terisView.isGamePause() ? "Resume" : "Pause");
                break;
            case R.id.btnIconChange:
                terisView.turnTo(TetrisGameView.S_CHANGE);
                break;
        }
    }
}
