/*
 * Lists three games, each with its stored high score, and opens the matching game when its row is
 * tapped. The scores are read again from the session on every resume.
 */
package com.obritor.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class GameActivity extends LBaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.itemGamesTetris)
    LinearLayout itemGamesTetris;
    @BindView(R.id.tvGamesTetrisScore)
    TextView tvGamesTetrisScore;
    @BindView(R.id.itemGamesSnake)
    LinearLayout itemGamesSnake;
    @BindView(R.id.tvGamesSnakeScore)
    TextView tvGamesSnakeScore;
    @BindView(R.id.itemGamesTictactoe)
    LinearLayout itemGamesTictactoe;
    @BindView(R.id.tvGamesTictactoeScore)
    TextView tvGamesTictactoeScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);

    }

    @Override
    protected void onResume() {
        // Refreshing here rather than in onCreate means a new high score saved while a game was on
        // top appears when the user returns.
        super.onResume();
        refreshGameScore();
    }

    /**
     * The lint warning for formatting without an explicit locale is suppressed; %d is filled from
     * the int that getInt returns.
     */
    @SuppressLint("DefaultLocale")
    private void refreshGameScore() {
        // Each game reads its own session key, so changing a key here must match the key the game
        // writes.
        tvGamesTetrisScore.setText(String.format("Highest score: %d", getSession().getInt("TETRIS_HIGHEST")));
        tvGamesSnakeScore.setText(String.format("Highest score: %d", getSession().getInt("SnackHighest")));
        tvGamesTictactoeScore.setText(String.format("Highest score: %d", getSession().getInt("TICTACTOE_HIGHEST")));
    }

    @OnClick({R.id.itemGamesTetris, R.id.itemGamesSnake, R.id.itemGamesTictactoe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.itemGamesTetris:
                CommonIntent.startGameTetrisActivity(that);
                break;
            case R.id.itemGamesSnake:
                CommonIntent.startGameSnackActivity(that);
                break;
            case R.id.itemGamesTictactoe:
                CommonIntent.startGameTictactoeActivity(that);
                break;
        }
    }
}
