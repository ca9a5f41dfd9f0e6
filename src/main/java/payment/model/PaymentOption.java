/*
 * Two kinds of payment option, each with a name and a scheme: one is backed by an android
 * ResolveInfo, the other by an icon Uri. These are the element types of the lists that
 * PaymentApi.loadAppOptions and loadIconOptions return.
 */
package payment.model;

import android.content.pm.ResolveInfo;
import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentOption {
    public final String name;
    public final String scheme;

    public static final class AppPaymentOption extends PaymentOption {
        public final ResolveInfo resolveInfo;

        public AppPaymentOption(String name, String scheme, ResolveInfo resolveInfo) {
            // The superclass stores name and scheme before the checks below run, but a null still
            // fails construction, so no instance escapes with a null.
            super(name, scheme, null);
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(scheme, "scheme");
            Intrinsics.checkNotNullParameter(resolveInfo, "resolveInfo");
            this.resolveInfo = resolveInfo;
        }
    }

    public static final class UriPaymentOption extends PaymentOption {
        public final Uri iconUri;

        public UriPaymentOption(String name, String scheme, Uri iconUri) {
            super(name, scheme, null);
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(scheme, "scheme");
            Intrinsics.checkNotNullParameter(iconUri, "iconUri");
            this.iconUri = iconUri;
        }
    }

    public PaymentOption(String name, String scheme, DefaultConstructorMarker marker) {
        this.name = name;
        this.scheme = scheme;
    }
}
