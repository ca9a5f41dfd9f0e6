/*
 * Holds a ConstraintLayout root with title and subtitle texts so code can set them through fields.
 * The class has no inflate or bind method, and the constructor keeps the root and the two texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView titleText;

    public final TextView subtitleText;

    public TitleBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText, ImageView iconView, TextView extraText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
