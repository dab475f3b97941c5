/*
 * Holds a send-time type with its text, plus lists of CityInfo, CompanyApt and keyword strings.
 */
package com.obritor.mine.mode;

import com.obritor.common.model.CityInfo;

import java.util.List;

public class DingyueInfo {

    public String send_time_type;
    public String send_time_text;
    public List<CityInfo> mes_citys;
    public List<CompanyApt> company_apt_id;
    public List<String> keywords;

}
