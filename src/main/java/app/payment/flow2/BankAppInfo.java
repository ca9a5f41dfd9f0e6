/*
 * Immutable description of one bank app: display name, logo URL, scheme and an optional URL, all
 * fixed at construction.
 */
package app.payment.flow2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.util.AppHelpers;

public class BankAppInfo {
    @NonNull
    public final String name;

    @NonNull
    public final String logoUrl;

    @NonNull
    public final String schema;

    @Nullable
    public final String url;

    public BankAppInfo(@NonNull String name, @NonNull String logoUrl, @NonNull String schema,
                       @Nullable String url) {
        // Only name, logoUrl and schema are passed to checkParameters, each paired with its label;
        // url is not checked and may be null.
        AppHelpers.checkParameters(name, "name", logoUrl, "logoUrl", schema, "schema");

        this.name = name;
        this.logoUrl = logoUrl;
        this.schema = schema;
        this.url = url;
    }
}
