/*
 * Holds a user's profile fields as strings and turns the coded member_type and sex values into
 * display text.
 */
package com.obritor.mine.mode;

public class SelfInfoBean {

    public String nickname;
    public String realname;
    public String headimgurl;
    public String sex;
    public String vip_type;
    public String vip_text;
    public String member_type;
    public String vip_end_date;
    public String claim_company;

    public String getTypeTxt() {
        String status = "";
        // String.valueOf turns a null member_type into "null", which falls to the default case, so
        // null and unknown codes read as 未认证, the same as "0".
        switch (String.valueOf(member_type)) {
            case "0":
                status = "未认证";
                break;
            case "1":
                status = "已认证";
                break;
            case "2":
                status = "正在审核";
                break;
            default:
                status = "未认证";
                break;
        }
        return status;
    }

    public String getSexText() {
        // "1" gives 男 and "2" gives 女; anything else, null included, gives an empty string.
        return "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "";
    }
    public boolean isAuth(){
        // Only "1" counts, so "2" (正在审核) and any other value give false.
        return "1".equals(member_type);
    }
}
