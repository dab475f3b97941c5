/*
 * Field holder for one notice row. It is Serializable so it can be carried inside a Bundle or
 * Intent.
 */
package com.obritor.tongzhi.mode;

import java.io.Serializable;

public class TongZhiBean implements Serializable  {
    public String id;
    public String addtime;
    public String title;
    public String content;
    public String is_read;
}
