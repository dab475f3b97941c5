/*
 * Keeps per-kind unread counters in Config under the five key constants. addDotNumber increments a
 * counter by read-then-write, and clearDotNumber resets it to zero. getDotNumber sums any number
 * of keys, and dealRedDot shows one key's count capped at 99, or hides the badge at zero.
 */
package com.obritor.common.logic;

import android.view.View;
import android.widget.TextView;

import com.obritor.common.quest.Config;

public class RedDotLogic {

    public static final String GIFT = "DotGift";
    public static final String LIKE = "DotLike";
    public static final String GOOD = "DotGood";
    public static final String VISITING = "DotVisiting";
    public static final String COMMENT = "DotComment";

    public static void addDotNumber(String dotKey) {
        int dotNumber = Config.getDotNumber(dotKey);
        dotNumber = dotNumber + 1;
        Config.setDotNumber(dotKey, dotNumber);
    }


    public static void clearDotNumber(String dotKey) {
        Config.setDotNumber(dotKey, 0);
    }

    public static int getDotNumber(String... dotKeys) {
        int dotNumber = 0;
        for (String dotKey : dotKeys) {
            dotNumber += Config.getDotNumber(dotKey);
        }
        return dotNumber;
    }

    /**
     * 显示个数
     */
    public static void dealRedDot(TextView textDot, String key) {
        int dotNumber = getDotNumber(key);
        // Example: a count of 150 shows as 99, while visibility still uses the uncapped count.
        textDot.setText(String.valueOf(Math.min(dotNumber, 99)));
        textDot.setVisibility(dotNumber == 0 ? View.GONE : View.VISIBLE);
    }
}
