/*
 * StringSource over raw bytes that decodes them with the stored charset each time asString is
 * called.
 */
package app.json;

import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

public final class StringBody implements StringSource {

    public final Charset charset;

    public final Bytes bytes;

    public StringBody(Charset charset, Bytes bytes) {
        Intrinsics.checkNotNullParameter(charset, "charset");
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        this.charset = charset;
        this.bytes = bytes;
    }

    @Override // app.json.StringSource
    public String asString() {
        // Nothing is cached, so every call builds a new String. Bytes that are invalid in the
        // charset become replacement characters.
        return new String(this.bytes.data, this.charset);
    }
}
