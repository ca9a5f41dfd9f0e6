/*
 * Inflates the layout paymentsdk_fragment_bind and keeps typed references to its views, so a
 * screen can reach them without repeated lookups. The static inflate method is the entry point. It
 * inflates the layout, attaches it to the parent on request, then looks up each required child by
 * ID in a fixed order and passes the results to the constructor. A failed lookup ends the chain
 * and throws an exception naming the first missing ID, so inflate only returns a binding when
 * every required view was found. After construction the fields never change, and getRoot returns
 * the inflated LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eldador.R;
import androidx.viewbinding.ViewBindings;
import com.yandex.payment.sdk.ui.view.CardNumberView;
import com.yandex.payment.sdk.ui.view.CvnView;
import com.yandex.payment.sdk.ui.view.ExpirationDateView;
import com.yandex.payment.sdk.ui.view.HeaderView;
import com.yandex.payment.sdk.ui.view.PersonalInfoView;
import com.yandex.payment.sdk.ui.view.ProgressResultView;

public final class BindCardFragmentBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The inflated root, which getRoot returns. inflate casts the root to LinearLayout, so the
     * layout's top element must be one.
     */
    public final LinearLayout rootView;

    public final CardNumberView cardNumberView;

    public final TextView charityLabel;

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
     * Stores the root and eleven child views as final fields. inflate passes the root view as both
     * rootView and formLayout.
     */
    public BindCardFragmentBinding(LinearLayout rootView, CardNumberView cardNumberView, TextView charityLabel, LinearLayout formLayout, CvnView cvnView, ExpirationDateView expirationDateView, HeaderView headerView, ImageView paymethodBackButton, TextView paymethodTitle, ImageView personalInfoBackButton, TextView personalInfoTitle, PersonalInfoView personalInfoView, ProgressResultView progressResultView, CheckBox saveCheckbox, ScrollView scrollView) {
        this.rootView = rootView;
        this.cardNumberView = cardNumberView;
        this.charityLabel = charityLabel;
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
     * Returns a binding whose looked-up views all exist, or throws. The parent is given to the
     * inflater with attachToRoot false, so the root gets layout params from the parent without
     * being added to it. The optional addView then attaches the root, which needs a non-null
     * parent when attachToParent is true.
     */
    public static BindCardFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.paymentsdk_fragment_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is set before each findChildViewById call. When a lookup returns null, the
        // fall-through code below therefore reads the ID that failed.
        int id = R.id.card_number_view;
        CardNumberView cardNumberView = (CardNumberView) ViewBindings.findChildViewById(root, R.id.card_number_view);
        if (cardNumberView != null) {
            id = R.id.charity_label;
            TextView charityLabel = (TextView) ViewBindings.findChildViewById(root, R.id.charity_label);
            if (charityLabel != null) {
                // formLayout is the root itself, cast. If the layout's top element were not a
                // LinearLayout, this line would throw ClassCastException rather than the
                // missing-view exception.
                LinearLayout formLayout = (LinearLayout) root;
                id = R.id.cvn_view;
                CvnView cvnView = (CvnView) ViewBindings.findChildViewById(root, R.id.cvn_view);
                if (cvnView != null) {
                    id = R.id.expiration_date_view;
                    ExpirationDateView expirationDateView = (ExpirationDateView) ViewBindings.findChildViewById(root, R.id.expiration_date_view);
                    if (expirationDateView != null) {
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
                                                            // Reached only when all thirteen lookups succeeded.
                                                            // The root is cast to LinearLayout again for the
                                                            // rootView field.
                                                            return new BindCardFragmentBinding((LinearLayout) root, cardNumberView, charityLabel, formLayout, cvnView, expirationDateView, headerView, paymethodBackButton, paymethodTitle, personalInfoBackButton, personalInfoTitle, personalInfoView, progressResultView, saveCheckbox, scrollView);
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
        }
        // Any null lookup falls through the nested ifs to here. Example: card_number_view and
        // charity_label are found but cvn_view is missing. id then still holds R.id.cvn_view, so
        // getResourceName returns that entry's full resource name and the message ends with it.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
