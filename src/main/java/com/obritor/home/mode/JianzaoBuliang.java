package com.obritor.home.mode;

/**
 * Holds one numbered record with release time, info text and its source.
 */
public class JianzaoBuliang {
    public String id;
    public String num;
    public String release_time;
    public String info;
    public String info_sources;
}
