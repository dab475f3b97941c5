/*
 * Keeps the signed-in member's fields together with local settings for language, ring, vibrate and
 * hidden mode. Each setter changes one field and then calls saveSelf, which hands the whole object
 * to Config.putLoginInfo and returns it. Setters can therefore be chained, and every change is
 * stored at once. Getters read the fields as they are, except getLanguageId, which fills in a
 * default on first use.
 */
package com.obritor.common.model;

import com.obritor.common.quest.Config;
import com.obritor.common.util.LangeUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

public class LoginInfo {

    public String is_cash;
    public String is_merchant;
    public String member_id;
    public String mobile;
    public String nickname;
    public String realname;
    public String user_key;

    private String languageId;
    private boolean isRing;
    private boolean isVibrate;
    public final String RING = "RING";
    public final String VIBRATE = "VIBRATE";
    public final String HIDDEN = "HIDDEN";
    private boolean isHidden;

    public boolean isValid() {
        return !EmptyDeal.isEmpy(getId()) && !EmptyDeal.isEmpy(member_id);
    }

    public String getId() {
        return member_id;
    }

    public LoginInfo setId(String id) {
        this.member_id = id;
        return saveSelf();
    }

    /**
     * True only for the exact string "0"; null or any other value gives false, and isMerchant
     * follows the same rule.
     */
    public boolean isCash() {
        return "0".equals(is_cash);
    }

    public boolean isMerchant() {
        return "0".equals(is_merchant);
    }

    public String getLanguageId() {
        // The default is "1" when LangeUtils.isZhSetting() is true and "2" otherwise; it is cached
        // in the field but not passed to saveSelf, so it is not stored until a setter runs.
        if (languageId == null) {
            if (LangeUtils.isZhSetting()) {
                languageId = "1";
            } else {
                languageId = "2";
            }
        }
        return languageId;
    }

    public LoginInfo setLanguageId(String languageId) {
        this.languageId = languageId;
        return saveSelf();
    }

    public boolean isRing() {
        return isRing;
    }

    public LoginInfo setRing(boolean ring) {
        isRing = ring;
        return saveSelf();
    }

    private LoginInfo saveSelf() {
        Config.putLoginInfo(this);
        return this;
    }

    public boolean isVibrate() {
        return isVibrate;
    }

    public LoginInfo setVibrate(boolean vibrate) {
        isVibrate = vibrate;
        return saveSelf();
    }

    public LoginInfo setHidden(boolean hidden) {
        isHidden = hidden;
        return saveSelf();
    }

    public boolean isHidden() {
        return isHidden;
    }
}
