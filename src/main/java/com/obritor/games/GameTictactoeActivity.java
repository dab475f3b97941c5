/*
 * Plays tic-tac-toe against the computer on a three-by-three GridView. The board is a list of nine
 * cell values shown through an adapter, and TictactoeLogic is kept up to date with each move. A
 * player's tap writes the cell and calls peoplePut; a delayed task then either reports the end or
 * asks computerPut for a reply. currentDirc alternates between 1 for the player and 2 for the
 * computer, and it blocks taps during the computer's turn. Each finished round adjusts the score,
 * stores the best under TICTACTOE_HIGHEST and offers a restart through the result dialog.
 */
package com.obritor.games;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.games.dialogs.TictactoeResultDialog;
import com.obritor.games.tool.AnimTool;
import com.obritor.games.tool.TictactoeLogic;
import com.obritor.games.widget.FixGridView;
import com.brirevel.sunrunframwork.adapter.ViewHodler;
import com.brirevel.sunrunframwork.adapter.ViewHolderAdapter;
import com.brirevel.sunrunframwork.uiutils.DisplayUtil;
import com.brirevel.sunrunframwork.uiutils.LayoutUtil;
import com.brirevel.sunrunframwork.uiutils.ScreenUtils;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.log.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 井字棋
 */
public class GameTictactoeActivity extends LBaseActivity {
    public static final String TICTACTOE_HIGHEST = "TICTACTOE_HIGHEST";
    @BindView(R.id.tvHighestScore)
    TextView tvHighestScore;
    @BindView(R.id.tvCurrentScore)
    TextView tvCurrentScore;
    @BindView(R.id.layScore)
    LinearLayout layScore;
    @BindView(R.id.gameScreen)
    GridView gameScreen;
    @BindView(R.id.radioLv1)
    RadioButton radioLv1;
    @BindView(R.id.radioLv2)
    RadioButton radioLv2;
    @BindView(R.id.radioLv3)
    RadioButton radioLv3;
    @BindView(R.id.layDifficulty)
    RadioGroup layDifficulty;
    @BindView(R.id.layTop)
    LinearLayout layTop;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Whose turn it is: 1 lets the player tap, and 2 means the computer's reply is pending. The
     * same value is written into the cell that was played.
     */
    int currentDirc = 1;//1或者2
    int userDirc = 1;
    TictactoeLogic tictactoeLogic;
    /**
     * Passed to computerPut on every reply. The difficulty buttons set it together with baseScore:
     * 50 with 10, 20 with 20, and 5 with 30.
     */
    int gameLv = 50;
    int baseScore = 10;
    int currentScore = 0;
    List<Integer> gameItems;
    private ViewHolderAdapter<Integer> gameScreenAdapter;
    /**
     * Board positions whose icon should play the scale animation once. Each move adds to it, and
     * the grid removes each position as it draws it.
     */
    Set<Integer> animSet = new HashSet<>();
    int highestScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_tictactoe);
        ButterKnife.bind(this);
        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimTool.showRoateAnim(v);
                resetGame();
            }
        });
        highestScore = getSession().getInt(TICTACTOE_HIGHEST);
        // resetGame builds the board and adapter, so it must run before the grid can be tapped.
        resetGame();
        setTictactoeScore();
    }

    void setTictactoeScore() {
        tvCurrentScore.setText(String.format("Score: %d", currentScore));
        highestScore = Math.max(currentScore, highestScore);
        getSession().put(TICTACTOE_HIGHEST, highestScore);
        tvHighestScore.setText(String.format("Highest: %d", highestScore));
    }

    /**
     * Starts a round with a new logic object, nine empty cells and a new adapter. Score and
     * difficulty are kept, which lets the title bar, the result dialog and level changes all use
     * it.
     */
    private void resetGame() {
        currentDirc = 1;
        tictactoeLogic = new TictactoeLogic(userDirc);
        gameItems = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            gameItems.add(0);
        }
        final int[] WH = ScreenUtils.WHD(this);
        // Each cell is a square one third of the width left after 52dp of margins. With WH[0] =
        // 1080 and 52dp = 156px, a cell is (1080 - 156) / 3 = 308px.
        final int itemWidth = (WH[0] - DisplayUtil.dp2px(this, 52)) / 3;
        gameScreenAdapter = new ViewHolderAdapter<Integer>(this, gameItems, R.layout.item_game_tictactoe_) {
            @Override
            public void fillView(ViewHodler viewHodler, Integer item, int position) {
                LayoutUtil.setLayout(viewHodler.getView(R.id.layIconParent), itemWidth, itemWidth);
                viewHodler.setVisibility(R.id.itemIcon, item != 0 ? View.VISIBLE : View.INVISIBLE);
                // 0 hides the icon, 1 shows the ring and any other value shows the cross, so the
                // player's marks are rings and the computer's are crosses.
                viewHodler.setImageResourse(R.id.itemIcon, item == 1 ? R.drawable.icon_tictactoe_ring : R.drawable.icon_tictactoe_cross);
                Logger.D("  " + position + "  item:" + item + "  ");
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                convertView = super.getView(position, convertView, parent);
                if (parent != null) {
                    // The parent is cast to FixGridView, so the grid in the layout must be one.
                    // Animation is skipped during its measure pass, so each new mark animates on
                    // the real layout pass; removing the position makes it play only once.
                    if (!((FixGridView) parent).isOnMeasure) {
                        View itemIcon = convertView.findViewById(R.id.itemIcon);
                        if (animSet.contains(position)) {
                            animSet.remove(position);
                            AnimTool.showScalAnim(itemIcon);
                        }

                    }
                }
                return convertView;
            }
        };
        gameScreen.setAdapter(gameScreenAdapter);
        gameScreen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Integer itemVal = gameScreenAdapter.getData().get(position);
                // Ignores taps on taken cells, after the game has ended and while currentDirc is
                // 2. After a finished round, taps stay blocked until resetGame.
                if (itemVal != 0 || tictactoeLogic.checkGameEnd() || currentDirc != 1) return;
                peopleMove(position);
                AnimTool.singleVibrate(that, AnimTool.DEF_VIBRATE_DURATION);
                // The computer replies after 150ms so the player's mark shows first. The end is
                // checked first because the player's move may have finished the game. A reset in
                // between starts a new round, and the reply to the old one is dropped.
                final TictactoeLogic logic = tictactoeLogic;
                gameScreen.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (logic != tictactoeLogic) return;
                        boolean isEnd = tictactoeLogic.checkGameEnd();
                        if (isEnd) {
                            // Only the player can have just won here; any other winner value is
                            // reported as a draw with result 2.
                            int winer = tictactoeLogic.winer();
                            if (winer == 1) {
                                Logger.E("玩家赢了");
                                showResultDialog(0);
                            } else {
                                Logger.E("平局");
                                showResultDialog(2);
                            }
                        } else {
                            computerMove();
                            if (tictactoeLogic.checkGameEnd()) {
                                int winer = tictactoeLogic.winer();
                                // After the computer's move, winner 0 means the computer won
                                // (result 1); any other end is a draw.
                                if (winer == 0) {
                                    Logger.E("电脑赢了");
                                    showResultDialog(1);
                                } else {
                                    Logger.E("平局");
                                    showResultDialog(2);
                                }
                            }
                        }
                    }
                }, 150);
            }
        });
    }

    /**
     * Writes currentDirc, which is 2 at this point, into the cell chosen by computerPut, queues
     * its animation and hands the turn back to the player.
     */
    private void computerMove() {
        int index = tictactoeLogic.computerPut(gameLv);
        animSet.add(index);
        gameScreenAdapter.getData().set(index, currentDirc);
        gameScreenAdapter.notifyDataSetChanged();
        nextDirc();
    }

    /**
     * Marks the tapped cell with the player's value, queues its animation, records the move in the
     * logic object and passes the turn to the computer.
     */
    private void peopleMove(int position) {
        animSet.add(position);
        gameScreenAdapter.getData().set(position, currentDirc);
        gameScreenAdapter.notifyDataSetChanged();
        tictactoeLogic.peoplePut(position);
        nextDirc();
    }

    private void showResultDialog(int result) {
        // A win adds the level's baseScore, while a loss or a draw takes 5 off, floored at zero. A
        // score of 3 after a loss becomes 0, and a win on level 3 adds 30.
        currentScore = result == 0 ? currentScore + baseScore : currentScore - 5;
        currentScore = Math.max(currentScore, 0);
        setTictactoeScore();
        TictactoeResultDialog.newInstance()
                .setResult(result)
                .setOnSubmitAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetGame();
                    }
                }).show(getSupportFragmentManager(), "TictactoeResultDialog");
    }

    private int nextDirc() {
        currentDirc = currentDirc == 1 ? 2 : 1;
        return currentDirc;
    }


    @OnClick({R.id.radioLv1, R.id.radioLv2, R.id.radioLv3})
    public void onClick(TextView view) {
        switch (view.getId()) {
            case R.id.radioLv1:
                gameLv = 50;
                baseScore = 10;
                break;
            case R.id.radioLv2:
                gameLv = 20;
                baseScore = 20;
                break;
            case R.id.radioLv3:
                gameLv = 5;
                baseScore = 30;
                break;
        }
        // Changing difficulty restarts the board at once but keeps the current score.
        UIUtils.shortM("Level:" + view.getText());
        resetGame();
    }
}
