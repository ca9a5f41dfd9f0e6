/*
 * View binding that exposes a root view, two text views, three image views and a spacer as public
 * final fields, with getRoot returning the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ProcessingBinding implements ViewBinding {
    public final ImageView leftIcon;
    public final ImageView logo;
    public final ImageView rightIcon;
    public final View rootView;
    public final Space spacer;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Arguments arrive as root, title, logo, spacer, left icon, right icon, subtitle, which is not
     * the field order; since several share a type, a swapped pair would still compile.
     */
    public ProcessingBinding(View view, TextView textView, ImageView imageView, Space space, ImageView imageView2, ImageView imageView3, TextView textView2) {
        this.rootView = view;
        this.title = textView;
        this.logo = imageView;
        this.spacer = space;
        this.leftIcon = imageView2;
        this.rightIcon = imageView3;
        this.subtitle = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
