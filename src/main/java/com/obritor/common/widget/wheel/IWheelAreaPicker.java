/*
 * Returns the picked province, city and area as plain Objects, and can hide the area.
 */
package com.obritor.common.widget.wheel;

public interface IWheelAreaPicker {
    abstract Object getProvince();

    abstract Object getCity();

    abstract Object getArea();

    void hideArea();
}
