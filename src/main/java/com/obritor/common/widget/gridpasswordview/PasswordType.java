/*
 * Four input modes that a password view's setPasswordType can switch between.
 */
package com.obritor.common.widget.gridpasswordview;

public enum PasswordType {
    NUMBER,
    TEXT,
    TEXTVISIBLE,
    TEXTWEB
}
