package com.obritor.home.mode;

/**
 * Holds one user profile with distance and coordinates; gender, group_id and is_online are ints,
 * and all other fields are strings.
 */
public class NearinfoBean {

    public String nickname;
    public int gender;
    public String birthday;
    public String country;
    public String distance;
    public int group_id;
    public String token;
    public String cover;
    public String id;
    public int is_online;
    public String description;
    public String lat;
    public String longitude;
}
