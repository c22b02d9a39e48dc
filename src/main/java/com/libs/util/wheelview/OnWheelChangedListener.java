/*
 * Callback for a WheelView whose selected value changes, given the old and new values.
 */
package com.libs.util.wheelview;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
