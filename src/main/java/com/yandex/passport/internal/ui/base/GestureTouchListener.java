/*
 * Touch listener that feeds every motion event to the host's gesture detector and returns true.
 * The view therefore consumes all touches, including ones the detector does not recognize.
 */
package com.yandex.passport.internal.ui.base;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

public final class GestureTouchListener implements View.OnTouchListener {

    public final GestureHost host;

    public GestureTouchListener(GestureHost gestureHost) {
        this.host = gestureHost;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureHost gestureHost = this.host;
        GestureDetectorCompat hVar = gestureHost.gestureDetector;
        hVar.onTouchEvent(motionEvent);
        return true;
    }
}
