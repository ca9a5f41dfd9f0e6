/*
 * Request description for a GET to the path nspk_bank_apps_common using URL encoding; it defines
 * no parameters of its own.
 */
package app.payment.flow2;

import androidx.annotation.NonNull;
import app.json.ApiRequest;
import app.json.FormatProvider;
import app.json.HttpMethod;
import app.json.UrlEncoding;

public class NspkBankAppsProvider extends ApiRequest {

    @Override
    @NonNull
    public HttpMethod method() {
        return HttpMethod.get;
    }

    @Override
    @NonNull
    public FormatProvider encoding() {
        // A new UrlEncoding instance is returned on each call.
        return new UrlEncoding();
    }

    @Override
    @NonNull
    public String path() {
        return "nspk_bank_apps_common";
    }
}
