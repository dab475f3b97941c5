/*
 * Maps the first character of a string to an upper-case initial. ASCII letters are used directly.
 * Other characters are encoded in GB2312, and the resulting two-byte code is located among the
 * ascending range starts in CODES, each paired with a letter in LETTERS.
 */
package com.brirevel.sunrunframwork.view.sidebar;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母（GB2312 一级汉字按拼音排列）
 */
public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();
    private static final Charset GB2312 = Charset.forName("GB2312");
    private static final int[] CODES = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4,
            0xD1B9, 0xD4D1, 0xD7FA};
    /**
     * LETTERS has one entry fewer than CODES, so CODES[i + 1] always exists as the end of range i.
     * Letters without a range do not appear.
     */
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * 首字的大写拼音首字母，字母原样转大写，其它为 "#"
     */
    public String getFirstLetter(String str) {
        if (str == null || str.length() == 0) return "#";
        char c = str.charAt(0);
        // Below 0x80 is ASCII: letters are upper-cased, and digits or punctuation give "#".
        if (c < 0x80) {
            return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#";
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length == 2) {
            // The two bytes are read unsigned and joined big-endian into one code. Range i covers
            // [CODES[i], CODES[i + 1]), so a code outside every range, or an encoding that is not
            // two bytes, ends at "#".
            int code = (bytes[0] & 0xff) << 8 | (bytes[1] & 0xff);
            for (int i = 0; i < LETTERS.length(); i++) {
                if (code >= CODES[i] && code < CODES[i + 1]) return String.valueOf(LETTERS.charAt(i));
            }
        }
        return "#";
    }
}
