/*
 * Checks the games list and tic-tac-toe. Best scores saved in NetSession under three keys appear
 * on the list that CommonIntent.startGameActivity opens. Each game's own screen also shows its
 * score, in its own format. The tic-tac-toe test fixes the computer's play and then checks a reset
 * during its pending reply. It then checks a loss and a draw, each costing five points with a
 * floor of zero, and that the best score is both shown and saved.
 */
package com.obritor.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.obritor.ScreenSupport.host;
import static com.obritor.ScreenSupport.idle;
import static com.obritor.ScreenSupport.open;
import static com.obritor.ScreenSupport.text;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.brirevel.sunrunframwork.http.cache.NetSession;
import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.home.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 36: the games list with the kept best scores, and tic-tac-toe against the computer.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /**
     * The dialog fragment must still be attached under tag; otherwise the lookup is null and
     * getView throws.
     */
    static View dialogView(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog.getView();
    }

    @Test
    public void gameListShowsBestScoresAndOpensEachGame() {
        NetSession session = NetSession.instance(RuntimeEnvironment.getApplication());
        // Three different values, so each label can be traced to its key.
        session.put("TETRIS_HIGHEST", 30);
        session.put("SnackHighest", 20);
        session.put("TICTACTOE_HIGHEST", 10);
        Activity host = host();
        CommonIntent.startGameActivity(host);
        GameActivity list = open(host, GameActivity.class);

        assertEquals("Highest score: 30", text(list, R.id.tvGamesTetrisScore));
        assertEquals("Highest score: 20", text(list, R.id.tvGamesSnakeScore));
        assertEquals("Highest score: 10", text(list, R.id.tvGamesTictactoeScore));
        list.findViewById(R.id.itemGamesTetris).performClick();
        // The Tetris screen shows the bare number, while the others use a "Highest: " prefix.
        assertEquals("30", text(open(list, GameTetrisActivity.class), R.id.tvHighestScore));
        list.findViewById(R.id.itemGamesSnake).performClick();
        assertEquals("Highest: 20", text(open(list, GameSnackActivity.class), R.id.tvHighestScore));
        list.findViewById(R.id.itemGamesTictactoe).performClick();
        assertEquals("Highest: 10", text(open(list, GameTictactoeActivity.class), R.id.tvHighestScore));
    }

    /**
     * Each cell index is a position in gameItems. Waiting 200 ms after each tap outlasts the 150
     * ms before the computer replies.
     */
    void tap(GameTictactoeActivity game, int... cells) {
        for (int cell : cells) {
            game.gameScreen.performItemClick(null, cell, cell);
            idle(200);
        }
    }

    @Test
    public void tictactoeAgainstTheComputer() {
        GameTictactoeActivity game = Robolectric.buildActivity(GameTictactoeActivity.class).setup().get();
        idle(0);
        // Lv2 is picked through its radio button, as the toast confirms, before gameLv is
        // overwritten below.
        game.findViewById(R.id.radioLv2).performClick();
        assertEquals("Level:Lv2", ShadowToast.getTextOfLatestToast());
        // The computer never plays a random move, so its replies are known.
        game.gameLv = 0;

        // A reset within the 150 ms before the computer's reply leaves a board the player can play.
        game.gameScreen.performItemClick(null, 4, 4);
        // The title bar's third child resets the board before the pending reply lands.
        game.titleBar.getChildAt(2).performClick();
        idle(200);
        assertEquals("[0, 0, 0, 0, 0, 0, 0, 0, 0]", game.gameItems.toString());
        tap(game, 4);
        // The player's mark (1) is at cell 4 and the computer's reply (2) is at cell 8.
        assertEquals("[0, 0, 0, 0, 1, 0, 0, 0, 2]", game.gameItems.toString());

        // The computer completes 2-5-8: a loss costs 5 points.
        game.currentScore = 8;
        tap(game, 0, 6);
        assertEquals("你输了!", ((TextView) dialogView(game, "TictactoeResultDialog").findViewById(R.id.tv_content)).getText());
        // Trace: 8 - 5 = 3.
        assertEquals("Score: 3", text(game, R.id.tvCurrentScore));
        dialogView(game, "TictactoeResultDialog").findViewById(R.id.submit).performClick();
        idle(0);
        // Submitting closes the result dialog and removes its fragment.
        assertNull(game.getSupportFragmentManager().findFragmentByTag("TictactoeResultDialog"));

        // Perfect play on both sides: a draw, also 5 points off, floored at 0.
        tap(game, 0, 2, 7, 3, 5);
        // Cell 0 is played again, so submitting has also given a fresh board.
        assertEquals("平局!", ((TextView) dialogView(game, "TictactoeResultDialog").findViewById(R.id.tv_content)).getText());
        // 3 - 5 would be -2, so the score stops at 0.
        assertEquals("Score: 0", text(game, R.id.tvCurrentScore));
        // The best score is the 3 held after the loss, and it is also stored under
        // TICTACTOE_HIGHEST.
        assertEquals("Highest: 3", text(game, R.id.tvHighestScore));
        assertEquals(3, NetSession.instance(game).getInt(GameTictactoeActivity.TICTACTOE_HIGHEST));
    }
}
