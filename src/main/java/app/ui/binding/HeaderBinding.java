/*
 * Holds a LinearLayout root with a HeaderView and title and subtitle texts, so a screen can update
 * its header through fields. Instances come from the constructor, since this class has no inflate
 * or bind method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yandex.payment.sdk.ui.view.HeaderView;

public final class HeaderBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final HeaderView headerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public HeaderBinding(LinearLayout rootView, HeaderView headerView, TextView titleText, TextView subtitleText, ScrollView scrollView) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
