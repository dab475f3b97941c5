/*
 * Extends FileProvider without overriding anything, so behaves exactly like it.
 */
package com.obritor.common.provider;

import android.support.v4.content.FileProvider;

/**
 * Silences the IDE spell-check inspection on the class name.
 */
@SuppressWarnings("SpellCheckingInspection")
public class BuglyProvider extends FileProvider {
}
