package app.payment.sdk.core.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a payment screen fragment in place of the current one.
 */
public final class FragmentLauncher {

    /**
     * Replaces the fragment in containerId; with addToBackStack the previous one returns on back.
     */
    public static void show(FragmentManager fragmentManager, Fragment fragment, boolean addToBackStack, int containerId) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction().replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Default-argument form: mask bit 4 replaces containerId with the activity's content view.
     */
    public static void show$default(FragmentManager fragmentManager, Fragment fragment, boolean addToBackStack, int containerId, int mask, Object marker) {
        show(fragmentManager, fragment, addToBackStack, (mask & 4) != 0 ? android.R.id.content : containerId);
    }
}
