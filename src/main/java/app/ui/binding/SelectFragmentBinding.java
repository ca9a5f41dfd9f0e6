/*
 * Inflates paymentsdk_fragment_select and keeps typed references to its header, titles, personal
 * info view, progress view, list and scroll container. inflate casts the root first, then looks up
 * seven children in a fixed order and throws naming the first missing ID. When all of them are
 * found, it builds the binding with the root passed as both root arguments. getRoot returns the
 * inflated LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldador.R;
import androidx.viewbinding.ViewBindings;
import com.yandex.payment.sdk.ui.view.HeaderView;
import com.yandex.payment.sdk.ui.view.PersonalInfoView;
import com.yandex.payment.sdk.ui.view.ProgressResultView;

public final class SelectFragmentBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final HeaderView headerView;

    public final TextView paymethodTitle;

    public final TextView personalInfoTitle;

    public final PersonalInfoView personalInfoView;

    public final ProgressResultView progressResultView;

    public final RecyclerView recyclerView;

    /**
     * A NestedScrollView here, while the card form bindings use a plain ScrollView under the same
     * scroll_view ID.
     */
    public final NestedScrollView scrollView;

    /**
     * inflate passes the same LinearLayout as rootView and root. rootView is the one getRoot
     * returns.
     */
    public SelectFragmentBinding(LinearLayout rootView, LinearLayout root, HeaderView headerView, TextView paymethodTitle, TextView personalInfoTitle, PersonalInfoView personalInfoView, ProgressResultView progressResultView, RecyclerView recyclerView, NestedScrollView scrollView) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.paymethodTitle = paymethodTitle;
        this.personalInfoTitle = personalInfoTitle;
        this.personalInfoView = personalInfoView;
        this.progressResultView = progressResultView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }

    /**
     * parent gives the root its layout params without attaching it. attachToParent set to true
     * requires a non-null parent.
     */
    public static SelectFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.paymentsdk_fragment_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException before any missing-view check.
        LinearLayout rootLayout = (LinearLayout) root;
        // id tracks the current lookup so the error path can report it.
        int id = R.id.header_view;
        HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(root, R.id.header_view);
        if (headerView != null) {
            id = R.id.paymethod_title;
            TextView paymethodTitle = (TextView) ViewBindings.findChildViewById(root, R.id.paymethod_title);
            if (paymethodTitle != null) {
                id = R.id.personal_info_title;
                TextView personalInfoTitle = (TextView) ViewBindings.findChildViewById(root, R.id.personal_info_title);
                if (personalInfoTitle != null) {
                    id = R.id.personal_info_view;
                    PersonalInfoView personalInfoView = (PersonalInfoView) ViewBindings.findChildViewById(root, R.id.personal_info_view);
                    if (personalInfoView != null) {
                        id = R.id.progress_result_view;
                        ProgressResultView progressResultView = (ProgressResultView) ViewBindings.findChildViewById(root, R.id.progress_result_view);
                        if (progressResultView != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view);
                            if (recyclerView != null) {
                                id = R.id.scroll_view;
                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, R.id.scroll_view);
                                if (scrollView != null) {
                                    // All seven lookups succeeded.
                                    return new SelectFragmentBinding(rootLayout, rootLayout, headerView, paymethodTitle, personalInfoTitle, personalInfoView, progressResultView, recyclerView, scrollView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: header_view through recycler_view are found but scroll_view is not. id is then
        // R.id.scroll_view, and the message ends with its full resource name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
