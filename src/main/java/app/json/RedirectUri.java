package app.json;

import kotlin.jvm.internal.Intrinsics;

/**
 * The address the backend asks the user to be sent to, such as a 3-DS confirmation page.
 */
public final class RedirectUri {
    public final String url;

    public RedirectUri(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof RedirectUri && this.url.equals(((RedirectUri) obj).url));
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return "RedirectUri(url=" + this.url + ')';
    }
}
