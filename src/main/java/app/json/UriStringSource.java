/*
 * StringSource that gives an Android Uri as its string form.
 */
package app.json;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class UriStringSource implements StringSource {
    public final Uri uri;

    public UriStringSource(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
    }

    @Override
    public String asString() {
        String uri = this.uri.toString();
        // If toString returns null, this check throws instead of letting the null escape.
        Intrinsics.checkNotNullExpressionValue(uri, "uri.toString()");
        return uri;
    }
}
