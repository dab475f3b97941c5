/*
 * Marks a model that exposes an int id.
 */
package com.obritor.common.model;

public interface PageMode {
    int getId();
}
