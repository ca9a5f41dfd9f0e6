/*
 * Groups the views of an input-challenge layout under its ConstraintLayout root so code can reach
 * them as fields. The class has no inflate or bind method, so instances come from the constructor
 * with views the caller has already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.payment.sdk.ui.view.ChallengerInputView;

public final class ChallengerInputBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView iconView;

    public final TextView titleText;

    public final ChallengerInputView challengerInputView;

    public final TextView errorText;

    /** The text under the input that explains the challenge. */
    public final TextView descriptionTextView;

    /**
     * The extraText argument is stored as descriptionTextView. The root and five views are kept as
     * final fields.
     */
    public ChallengerInputBinding(ConstraintLayout rootView, ImageView iconView, TextView titleText, FrameLayout succesViewContainer, ChallengerInputView challengerInputView, TextView errorText, TextView extraText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.challengerInputView = challengerInputView;
        this.errorText = errorText;
        this.descriptionTextView = extraText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
