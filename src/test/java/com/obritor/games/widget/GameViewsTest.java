package com.obritor.games.widget;

import static com.obritor.ScreenSupport.idle;
import static com.obritor.ScreenSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.brirevel.sunrunframwork.http.cache.NetSession;
import com.obritor.R;
import com.obritor.games.GameSnackActivity;
import com.obritor.games.GameTetrisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedList;

/**
 * Job 36: the snake and Tetris rules, played through their screens' buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class GameViewsTest {

    static String dialogText(FragmentActivity game) {
        return ((TextView) game.getSupportFragmentManager().findFragmentByTag("SnackResultDialog").getView()
                .findViewById(R.id.tv_content)).getText().toString();
    }

    static void click(FragmentActivity game, int id) {
        game.findViewById(id).performClick();
        idle(0);
    }

    @Test
    public void snakeEatsGrowsDiesAndRestarts() {
        GameSnackActivity game = Robolectric.buildActivity(GameSnackActivity.class).setup().get();
        idle(0);
        SnackGameView view = game.findViewById(R.id.snackView);
        assertEquals(3, view.mSnackBodys.size());
        // The snake fills the board but for the food in front of its head (moving left) and one
        // cell; its tail frees a second cell as it moves.
        int row = view.mRowNum / 2;
        LinkedList<SnackGameView.SnackBody> body = new LinkedList<>();
        body.add(view.new SnackBody(8, row));
        for (int y = 0; y < view.mRowNum; y++) {
            for (int x = 0; x < view.mColNum; x++) {
                if ((x != 8 || y != row) && (x != 7 || y != row) && (x != 0 || y != 0)) {
                    body.add(view.new SnackBody(x, y));
                }
            }
        }
        view.mSnackBodys.clear();
        view.mSnackBodys.addAll(body);
        view.mFood = view.new SnackBody(7, row);

        click(game, R.id.btnIconLeft);
        assertEquals("Score: 10", text(game, R.id.tvCurrentScore));
        assertEquals(10, NetSession.instance(game).getInt(GameSnackActivity.SNACK_HIGHEST));
        assertEquals(body.size() + 1, view.mSnackBodys.size());
        // The new food lies on one of the two free cells, never under the snake.
        assertFalse(view.mSnackBodys.contains(view.mFood));

        // Up runs into its body.
        click(game, R.id.btnIconTop);
        assertEquals("Game Over!", dialogText(game));
        // Leaving the screen and coming back does not bring the dead snake to life.
        SnackGameView.SnackBody head = view.mSnackBodys.getFirst();
        view.setVisibility(View.INVISIBLE);
        view.setVisibility(View.VISIBLE);
        idle(1000);
        assertEquals(head, view.mSnackBodys.getFirst());

        game.getSupportFragmentManager().findFragmentByTag("SnackResultDialog").getView().findViewById(R.id.submit).performClick();
        idle(0);
        assertEquals(3, view.mSnackBodys.size());
        assertEquals("Score: 0", text(game, R.id.tvCurrentScore));
        assertEquals("Highest: 10", text(game, R.id.tvHighestScore));
        idle(300);
        assertEquals(7, view.mSnackBodys.getFirst().x);
    }

    static void fill(TetrisGameView view, int rows, int fromColumn) {
        for (int y = view.mRowNum - rows; y < view.mRowNum; y++) {
            for (int x = fromColumn; x < view.mColNum; x++) {
                view.mGameMap[y][x] = 1;
            }
        }
    }

    @Test
    public void tetrisMovesRotatesFallsClearsLevelsUpAndEnds() {
        GameTetrisActivity game = Robolectric.buildActivity(GameTetrisActivity.class).setup().get();
        idle(0);
        TetrisGameView view = game.findViewById(R.id.terisView);
        view.mTerisSquare = new TetrisGameView.TerisSquare(2).setPositon(5, 0);
        int[][] shape = view.mTerisSquare.TERIS_SQUARE;
        click(game, R.id.btnIconLeft);
        click(game, R.id.btnIconChange);
        assertEquals(4, view.mTerisSquare.x);
        assertNotSame(shape, view.mTerisSquare.TERIS_SQUARE);
        idle(500);
        assertEquals(1, view.mTerisSquare.y);

        // Two lines cleared from 9 pass 10: level 2, scored 2 lines x level 2 x 10.
        view.mTotalEliminateLine = 9;
        fill(view, 2, 0);
        view.checkEliminate();
        assertEquals("2", text(game, R.id.tvGameLevel));
        assertEquals("40", text(game, R.id.tvCurrentScore));
        assertEquals(0, view.mGameMap[view.mRowNum - 1][0]);

        // A pause survives leaving the screen; Reset restarts at level 1, unpaused, and counts
        // lines from 0 again.
        click(game, R.id.btnPause);
        assertEquals("Resume", text(game, R.id.btnPause));
        view.setVisibility(View.INVISIBLE);
        view.setVisibility(View.VISIBLE);
        assertTrue(view.isGamePause());
        click(game, R.id.btnReset);
        assertEquals("Pause", text(game, R.id.btnPause));
        assertFalse(view.isGamePause());
        fill(view, 9, 0);
        view.checkEliminate();
        assertEquals("1", text(game, R.id.tvGameLevel));
        assertEquals("90", text(game, R.id.tvCurrentScore));

        // A full board (no complete line) stops the next piece above the top: game over.
        fill(view, view.mRowNum, 1);
        idle(1000);
        assertEquals("Game Over!", dialogText(game));
        assertEquals("90", text(game, R.id.tvHighestScore));
    }
}
