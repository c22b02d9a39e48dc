/*
 * Callbacks that bracket a WheelView scroll, one when scrolling starts and one when it finishes.
 */
package com.libs.util.wheelview;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);
    void onScrollingFinished(WheelView wheel);
}
