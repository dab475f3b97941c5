/*
 * Plays the computer side of 3×3 tic-tac-toe and tracks the game. Cells are addressed by an index
 * 0–8, turned into column x and row y, and stored in num as [y][x], with 1 for the player and 2
 * for the computer. peoplePut records the player's move, computerPut picks and records a reply,
 * and checkGameEnd and winer report the outcome. ans counts the moves of both sides. The reply
 * search copies num into the scratch board cal and explores it recursively.
 */
package com.obritor.games.tool;

public class TictactoeLogic {
    /**
     * win, dfs and computer only touch rows and columns 0–2 of these arrays.
     */
    int num[][] = new int[5][5];
    int cal[][] = new int[5][5];
    int ans = 0;

    public int first = 0;

    public TictactoeLogic(int first) {
        for (int i = 0; i < 5; i++) {
            for (int o = 0; o < 5; o++) {
                num[i][o] = cal[i][o] = 0;
            }
        }
        this.first = first;
    }

    /**
     * True when any row, column or diagonal holds three equal non-zero marks, whichever side owns
     * them.
     */
    boolean win(int a[][]) {
        int i;
        for (i = 0; i < 3; i++) {
            if (a[i][0] == a[i][1] && a[i][1] == a[i][2] && a[i][2] != 0) {
                return true;
            }
        }
        for (i = 0; i < 3; i++) {
            if (a[0][i] == a[1][i] && a[1][i] == a[2][i] && a[2][i] != 0) {
                return true;
            }
        }
        if ((a[0][0] == a[1][1] && a[1][1] == a[2][2] && a[2][2] != 0) || (a[0][2] == a[1][1] && a[1][1] == a[2][0] && a[2][0] != 0)) {
            return true;
        }
        return false;
    }

    /**
     * Tries every continuation of cal with the side in turn to move (true places 2, false places
     * 1). It returns 1 if that side can force a win, 0 if it can hold a draw and -1 if every move
     * loses. Each trial mark is undone before moving on or returning, so cal is unchanged
     * afterwards.
     */
    int dfs(boolean turn) {
        int x, y;
        int s, ss = 0;
        int re = -1;
        for (x = 0; x < 3; x++) {
            for (y = 0; y < 3; y++) {
                if (cal[y][x] != 0) {
                    ss++;
                }
            }
        }
        // A full board here is a draw, since a win is caught as soon as its last mark is placed.
        if (ss == 9) {
            return 0;
        }
        for (x = 0; x < 3; x++) {
            for (y = 0; y < 3; y++) {
                if (cal[y][x] == 0) {
                    //出现了空位置
                    if (turn) {
                        cal[y][x] = 2;
                    } else {
                        cal[y][x] = 1;
                    }
                    if (win(cal)) {
                        s = 1;
                        cal[y][x] = 0;
                        return s;
                    }
                    s = dfs(!turn);
                    // The opponent losing every line means this move wins for the mover.
                    if (s == -1) {
                        cal[y][x] = 0;
                        return 1;
                    }
                    if (s == 0) {
                        re = 0;
                    }
                    cal[y][x] = 0;
                }
            }
        }
        return re;
    }

    

    /**
     * Picks a move on num, writes 2 there and returns {x, y}; at least one cell must be empty. The
     * order is: complete its own line, block the player's winning cell, take a move the player
     * then loses, take a move that holds a draw, else take the last empty cell scanned.
     */
    int[] computer() {
        int x, y;
        int sx = -1, sy = -1;
        int s;
        for (x = 0; x < 3; x++) {
            for (y = 0; y < 3; y++) {
                if (num[y][x] == 0) {
                    sx = x;
                    sy = y;
                    num[y][x] = 2;
                    if (win(num)) {
                        System.out.println("what computer typed is (" + x + "][" + y + ")");
                        return new int[]{sx, sy};
                    }
                    num[y][x] = 0;
                }
                // Copying inside this loop fills cal with the real board, because any trial 2 was
                // undone just above.
                cal[y][x] = num[y][x];
            }
        }

        for (x = 0; x < 3; x++) {
            for (y = 0; y < 3; y++) {
                if (num[y][x] == 0) {
                    num[y][x] = 1;
                    if (win(num)) {
                        num[y][x] = 2;
                        System.out.println("what computer typed is (" + x + "][" + y + ")");
                        return new int[]{x, y};
                    }
                    num[y][x] = 0;
                }
            }
        }

        for (x = 0; x < 3; x++) {
            for (y = 0; y < 3; y++) {
                if (cal[y][x] == 0) {
                    cal[y][x] = 2;
                    if (win(cal)) {
                        num[y][x] = 1;
                        System.out.println("what computer typed is (" + x + "][" + y + ")");
                        return new int[]{x, y};
                    }
                    // dfs(false) rates the position with the player to move; -1 means every player
                    // reply loses.
                    s = dfs(false);
                    if (s == 0) {
                        sx = x;
                        sy = y;
                    } else if (s == -1) {
                        num[y][x] = 2;
                        System.out.println("what computer typed is (" + x + "," + y + ")");
                        return new int[]{x, y};
                    }
                    cal[y][x] = 0;
                }
            }
        }
        // sx and sy hold the last draw-holding cell found, or else the last empty cell from the
        // first scan.
        num[sy][sx] = 2;
        return new int[]{sx, sy};
    }

    public boolean peoplePut(int index) {
        int[] point = index2Point(index);
        // The move is taken only on an empty cell, with no line yet and fewer than nine moves.
        if (num[point[1]][point[0]] == 0 && !win(num) && ans != 9) {
            ans++;
            num[point[1]][point[0]] = 1;
            return true;
        } else {
            return false;
        }
    }

    public int computerPut(int superrate) {
        ans++;
        boolean superman = false;
        // superrate is the percent chance of a random empty cell instead of the searched move.
        // random(1, 100) yields 1–99, so 100 always picks at random and 0 never does.
        if (superrate != 0 && random(1, 100) <= superrate) {
            superman = true;
        }
        if (superman) {
            int x = 0;
            int y = 0;
            // This loops until it finds an empty cell, so the caller must check checkGameEnd
            // first.
            do {
                x = random(0, 3);
                y = random(0, 3);
            } while (num[y][x] != 0);
            num[y][x] = 2;
            return point2Index(new int[]{x, y});
        } else {
            int[] pos = computer();
            return point2Index(pos);
        }
    }

    public int random(int min, int max) {
        // Returns min up to max − 1; for example random(0, 3) gives 0, 1 or 2, one of the three
        // columns or rows.
        return (int) (Math.random() * (max - min) + min);
    }

    public int winer() {
        if (win(num)) {
            // After a winning move an odd count gives 1 and an even count 0: a line completed on
            // the fifth move returns 1, on the sixth returns 0.
            return ans & 1;
        }
        return -1;
    }


    public boolean checkGameEnd() {
        return ans >= 9 || win(num);
    }


    public int point2Index(int[] point) {
        // Row-major: {x=2, y=1} gives 1*3 + 2 = 5, and index2Point(5) gives back {5 % 3, 5 / 3} =
        // {2, 1}.
        return point[1] * 3 + point[0];
    }

    public int[] index2Point(int index) {
        return new int[]{index % 3, index / 3};
    }

}
