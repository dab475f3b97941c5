/*
 * Field holder for one notice category row: code, label, latest title and time.
 */
package com.obritor.tongzhi.mode;

public class TongZhiType {
    public String type;
    public String type_text;
    public String title;
    public String addtime;
}
