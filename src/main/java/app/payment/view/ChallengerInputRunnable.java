/*
 * Runnable that passes a cursor view, captured at construction, to the input listener's
 * onCursorReady when run. This lets that call be posted and executed later. Both references are
 * checked for null at run time, not at construction.
 */
package app.payment.view;

import android.view.View;

import com.yandex.payment.sdk.ui.view.ChallengerInputView;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengerInputRunnable implements Runnable {
    public final View cursorView;
    public final ChallengerInputView.InputListener inputListener;

    @Override
    public final void run() {
        ChallengerInputView.InputListener listener = this.inputListener;
        View view = this.cursorView;
        Intrinsics.checkNotNullParameter(listener, "this$0");
        Intrinsics.checkNotNullParameter(view, "$cursorView");
        listener.onCursorReady(view);
    }

    public ChallengerInputRunnable(ChallengerInputView.InputListener listener, View view) {
        this.inputListener = listener;
        this.cursorView = view;
    }
}
