/*
 * Operations a password entry view offers to callers: set, read and clear the password, choose a
 * PasswordType, show, hide or toggle the characters, and register a change listener.
 */
package com.obritor.common.widget.gridpasswordview;

interface PasswordView {
    public void togglePasswordVisibility();

    public void setPassword(String password);

    public void setPasswordType(PasswordType passwordType);

    public void setPasswordVisibility(boolean visible);

    public void setOnPasswordChangedListener(GridPasswordView.OnPasswordChangedListener listener);

    public void clearPassword();

    public String getPassWord();
}
