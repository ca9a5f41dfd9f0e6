/*
 * Supplies one certificate, read in full from the raw resource bundled_cert, as a one-element
 * array of byte arrays.
 */
package tls.trust;

import android.content.Context;

import app.bradenix.coroutines.CoroutineUtils;

import com.eldador.R;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public class BundledCertificatesProvider implements CertificatesProvider {

    public final Context context;

    public BundledCertificatesProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Stores the application context, so the provider does not keep a short-lived context such
        // as an Activity alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public byte[][] loadCertificates() {
        try {
            InputStream open = this.context.getResources().openRawResource(R.raw.bundled_cert);
            byte[] cert;
            try {
                Intrinsics.checkNotNullExpressionValue(open, "it");
                cert = CoroutineUtils.readBytes(open);
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    CoroutineUtils.closeFinally(open, th);
                    throw th2;
                }
            }
            CoroutineUtils.closeFinally(open, null);

            return new byte[][]{cert};
        } catch (IOException e) {
            throw new IllegalStateException("Failed to create cert", e);
        }
    }
}
