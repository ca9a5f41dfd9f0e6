package payment.model;

import android.content.pm.ResolveInfo;
import android.net.Uri;

import q.e0.c.j_2;
import q.e0.c.r_2;

/**
 * Two option kinds sharing name and scheme: an installed app found through ResolveInfo, or one
 * shown with an icon Uri.
 */
public abstract class PaymentOption {
    public final String name;
    public final String scheme;

    public static final class AppPaymentOption extends PaymentOption {
        public final ResolveInfo resolveInfo;

        public AppPaymentOption(String name, String scheme, ResolveInfo resolveInfo) {
            super(name, scheme, null);
            r_2.f(name, "name");
            r_2.f(scheme, "scheme");
            r_2.f(resolveInfo, "resolveInfo");
            this.resolveInfo = resolveInfo;
        }
    }

    public static final class UriPaymentOption extends PaymentOption {
        public final Uri iconUri;

        public UriPaymentOption(String name, String scheme, Uri iconUri) {
            super(name, scheme, null);
            r_2.f(name, "name");
            r_2.f(scheme, "scheme");
            r_2.f(iconUri, "iconUri");
            this.iconUri = iconUri;
        }
    }

    /**
     * The last argument is ignored; name and scheme are stored as given.
     */
    public PaymentOption(String name, String scheme, j_2 marker) {
        this.name = name;
        this.scheme = scheme;
    }
}
