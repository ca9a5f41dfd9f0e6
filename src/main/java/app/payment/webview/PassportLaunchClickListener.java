/*
 * A click listener that starts a login activity built by a PassportBridge and prefilled from the
 * personal info in a Bundle of arguments. On click, it reads the personal info and a debug flag
 * from the bundle, asks the bridge for a login intent, and starts that intent for a result from
 * the owner fragment's activity.
 */
package app.payment.webview;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import payment.model.PersonalInfo;
import app.sdk.reflect.PassportAdapterHolder;
import passport.auth.PassportBridge;
import kotlin.jvm.internal.Intrinsics;

public final class PassportLaunchClickListener implements View.OnClickListener {
    public final Bundle args;
    public final WebViewFragment owner;
    public final PassportBridge passportAdapter;

    @Override
    public final void onClick(View view) {
        Fragment this$0 = owner;
        PassportBridge $passportAdapter = passportAdapter;
        Bundle $args = args;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($passportAdapter, "$passportAdapter");
        Intrinsics.checkNotNullParameter($args, "$args");
        PassportAdapterHolder passportAdapterHolder = PassportAdapterHolder.INSTANCE;
        // requireActivity throws IllegalStateException when the fragment is not attached, so a
        // click is handled only while the owner is attached.
        ComponentActivity requireActivity = this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        Parcelable parcelable = $args.getParcelable("ARG_PERSONAL_INFO");
        // ARG_PERSONAL_INFO must be present in the bundle; a missing value throws here.
        Intrinsics.checkNotNull(parcelable);
        Intrinsics.checkNotNullExpressionValue(parcelable, "args.getParcelable(ARG_PERSONAL_INFO)!!");
        PersonalInfo personalInfo = (PersonalInfo) parcelable;
        // A missing ARG_IS_DEBUG reads as false.
        boolean isDebug = $args.getBoolean("ARG_IS_DEBUG");
        Intrinsics.checkNotNullParameter(requireActivity, "context");
        Intrinsics.checkNotNullParameter($passportAdapter, "passportAdapter");
        Intrinsics.checkNotNullParameter(personalInfo, "personalInfo");
        // The result goes to the activity's onActivityResult under request code 38215, not to the
        // fragment.
        requireActivity.startActivityForResult($passportAdapter.createLoginIntent(requireActivity, personalInfo.phone, personalInfo.email, personalInfo.firstName, personalInfo.lastName, isDebug), 38215);
    }

    public PassportLaunchClickListener(WebViewFragment owner2, PassportBridge passportAdapter2, Bundle args2) {

        owner = owner2;
        passportAdapter = passportAdapter2;
        args = args2;
    }
}
