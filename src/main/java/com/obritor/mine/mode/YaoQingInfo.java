/*
 * Holds a team count, a mobile field and the team member list. YaoQingRecordFragment hands that
 * list to its pager.
 */
package com.obritor.mine.mode;

import java.util.List;

public class YaoQingInfo {

    public String team_num;
    public String pid_mobile;
    public List<TeamListBean> team_list;

    public static class TeamListBean {

        public String id;
        public String mobile;
        public String nickname;
        public String realname;

    }
}
