/*
 * Click listener that opens the challenger input view by calling show, but only when the view's
 * blur overlay is not visible.
 */
package app.payment.view;

import android.view.View;

import com.yandex.payment.sdk.ui.view.ChallengerInputView;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengerInputClickListener implements View.OnClickListener {
    public final ChallengerInputView view;

    @Override
    public final void onClick(View clickedView) {
        ChallengerInputView challengerInputView = this.view;
        int i = ChallengerInputView.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(challengerInputView, "this$0");
        View blur = challengerInputView.binding.blur;
        Intrinsics.checkNotNullExpressionValue(blur, "binding.blur");
        // Visibility 0 is View.VISIBLE, so clicks are ignored while the blur shows; INVISIBLE or
        // GONE lets show run.
        if (!(blur.getVisibility() == 0)) {
            challengerInputView.show();
        }
    }

    public ChallengerInputClickListener(ChallengerInputView challengerInputView) {
        this.view = challengerInputView;
    }
}
