/*
 * Inflates paymentsdk_fragment_new_bind and keeps typed references to its views. It follows the
 * same pattern as BindCardFragmentBinding, but has a FrameLayout container and a ConstraintLayout
 * content area in place of separate card number, expiration and CVN views. inflate inflates the
 * layout, attaches it on request, looks up each required child in a fixed order and throws naming
 * the first missing ID. It calls the constructor only when every lookup succeeds, so a binding
 * returned by inflate has every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldador.R;
import androidx.viewbinding.ViewBindings;
import com.yandex.payment.sdk.ui.view.HeaderView;
import com.yandex.payment.sdk.ui.view.PersonalInfoView;
import com.yandex.payment.sdk.ui.view.ProgressResultView;

public final class NewBindCardFragmentBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    /**
     * Looked up by card_input_container. The binding holds only this container, not any views
     * inside it.
     */
    public final FrameLayout cardInputContainer;

    public final TextView charityLabel;

    /**
     * Found by content_layout. Here it must be a ConstraintLayout, while PaymentActivityBinding
     * casts its own content_layout to LinearLayout.
     */
    public final ConstraintLayout contentLayout;

    public final HeaderView headerView;

    public final ImageView paymethodBackButton;

    public final TextView paymethodTitle;

    public final ImageView personalInfoBackButton;

    public final TextView personalInfoTitle;

    public final PersonalInfoView personalInfoView;

    public final ProgressResultView progressResultView;

    public final CheckBox saveCheckbox;

    public final ScrollView scrollView;

    /**
     * inflate passes the root as both rootView and formLayout. The root and twelve views become
     * final fields.
     */
    public NewBindCardFragmentBinding(LinearLayout rootView, FrameLayout cardInputContainer, TextView charityLabel, LinearLayout formLayout, ConstraintLayout contentLayout, HeaderView headerView, ImageView paymethodBackButton, TextView paymethodTitle, ImageView personalInfoBackButton, TextView personalInfoTitle, PersonalInfoView personalInfoView, ProgressResultView progressResultView, CheckBox saveCheckbox, ScrollView scrollView) {
        this.rootView = rootView;
        this.cardInputContainer = cardInputContainer;
        this.charityLabel = charityLabel;
        this.contentLayout = contentLayout;
        this.headerView = headerView;
        this.paymethodBackButton = paymethodBackButton;
        this.paymethodTitle = paymethodTitle;
        this.personalInfoBackButton = personalInfoBackButton;
        this.personalInfoTitle = personalInfoTitle;
        this.personalInfoView = personalInfoView;
        this.progressResultView = progressResultView;
        this.saveCheckbox = saveCheckbox;
        this.scrollView = scrollView;
    }

    /**
     * Returns a fully populated binding or throws. parent supplies layout params without the root
     * being attached to it. parent must be non-null when attachToParent is true, because addView
     * is then called on it.
     */
    public static NewBindCardFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.paymentsdk_fragment_new_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is set before each lookup so the failure path can name the one that returned null.
        int id = R.id.card_input_container;
        FrameLayout cardInputContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.card_input_container);
        if (cardInputContainer != null) {
            id = R.id.charity_label;
            TextView charityLabel = (TextView) ViewBindings.findChildViewById(root, R.id.charity_label);
            if (charityLabel != null) {
                // The root cast to LinearLayout. A different top element throws ClassCastException
                // here, after the first two lookups have already passed.
                LinearLayout formLayout = (LinearLayout) root;
                id = R.id.content_layout;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.content_layout);
                if (contentLayout != null) {
                    id = R.id.header_view;
                    HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(root, R.id.header_view);
                    if (headerView != null) {
                        id = R.id.paymethod_back_button;
                        ImageView paymethodBackButton = (ImageView) ViewBindings.findChildViewById(root, R.id.paymethod_back_button);
                        if (paymethodBackButton != null) {
                            id = R.id.paymethod_title;
                            TextView paymethodTitle = (TextView) ViewBindings.findChildViewById(root, R.id.paymethod_title);
                            if (paymethodTitle != null) {
                                id = R.id.personal_info_back_button;
                                ImageView personalInfoBackButton = (ImageView) ViewBindings.findChildViewById(root, R.id.personal_info_back_button);
                                if (personalInfoBackButton != null) {
                                    id = R.id.personal_info_title;
                                    TextView personalInfoTitle = (TextView) ViewBindings.findChildViewById(root, R.id.personal_info_title);
                                    if (personalInfoTitle != null) {
                                        id = R.id.personal_info_view;
                                        PersonalInfoView personalInfoView = (PersonalInfoView) ViewBindings.findChildViewById(root, R.id.personal_info_view);
                                        if (personalInfoView != null) {
                                            id = R.id.progress_result_view;
                                            ProgressResultView progressResultView = (ProgressResultView) ViewBindings.findChildViewById(root, R.id.progress_result_view);
                                            if (progressResultView != null) {
                                                id = R.id.save_checkbox;
                                                CheckBox saveCheckbox = (CheckBox) ViewBindings.findChildViewById(root, R.id.save_checkbox);
                                                if (saveCheckbox != null) {
                                                    id = R.id.scroll_view;
                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(root, R.id.scroll_view);
                                                    if (scrollView != null) {
                                                        // All twelve lookups found their views.
                                                        return new NewBindCardFragmentBinding((LinearLayout) root, cardInputContainer, charityLabel, formLayout, contentLayout, headerView, paymethodBackButton, paymethodTitle, personalInfoBackButton, personalInfoTitle, personalInfoView, progressResultView, saveCheckbox, scrollView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: every view up to personal_info_view exists but progress_result_view does not.
        // id is then R.id.progress_result_view, and the message ends with its full resource name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
