// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served by Maven Central): told
// when a picker closes, whether a value was confirmed or not.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
