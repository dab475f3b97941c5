/*
 * Holds one bound device record: add time, title, id and type, all as strings.
 */
package com.obritor.mine.mode;

public class BindDeviceInfo {

    public String add_time;
    public String title;
    public String id;
    public String type;
}
