/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from
 * its callers (AnalysisFragment, HWAnalysisActivity, CashierReport and the marker views).
 */
package com.github.mikephil.charting.h;

import android.view.MotionEvent;

/** OnChartGestureListener under the short names the code calls. */
public interface c_2 {

    /** Gesture started. */
    void a(MotionEvent me, b_2.a_2 lastPerformedGesture);

    /** Gesture ended. */
    void b(MotionEvent me, b_2.a_2 lastPerformedGesture);

    /** Long press. */
    void a(MotionEvent me);

    /** Double tap. */
    void b(MotionEvent me);

    /** Single tap. */
    void c(MotionEvent me);

    /** Fling. */
    void a(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    /** Scale. */
    void a(MotionEvent me, float scaleX, float scaleY);

    /** Translate. */
    void b(MotionEvent me, float dX, float dY);
}
