package com.obritor.common.util;

import android.content.Context;
import android.text.style.ImageSpan;

/**
 * A picture inside a text; verticalAlignment 2 centres it on the line.
 */
public class CustomImageSpan extends ImageSpan {
    public CustomImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }
}
