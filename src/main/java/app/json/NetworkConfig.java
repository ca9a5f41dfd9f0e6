/*
 * Value object grouping HTTP client settings: a console logging flag, an optional client-builder
 * transformer, a list of OkHttp interceptors, an optional builder action and an optional DNS
 * resolver. equals, hashCode and toString each cover all five fields, so two configs built from
 * equal parts compare equal and hash alike.
 */
package app.json;

import java.util.List;

import app.text.StringBuilders;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Dns;
import okhttp3.Interceptor;

public final class NetworkConfig {
    public final List<Interceptor> interceptors;
    public final boolean isConsoleLoggingEnabled;
    public final RequestTransformer sslContextCreator;
    public final HttpBuilderAction stethoProxy;
    public final Dns dns;

    public NetworkConfig(boolean isConsoleLoggingEnabled, RequestTransformer sslContextCreator, List<? extends Interceptor> interceptors, HttpBuilderAction stethoProxy, Dns dns) {
        // Only interceptors is null-checked; the other reference fields may be null, and equals,
        // hashCode and toString all allow for that.
        Intrinsics.checkNotNullParameter(interceptors, "interceptors");
        this.isConsoleLoggingEnabled = isConsoleLoggingEnabled;
        this.sslContextCreator = sslContextCreator;
        // The list is stored by reference, so later changes to it show up in this config's
        // equality and hash.
        this.interceptors = (List<Interceptor>) interceptors;
        this.stethoProxy = stethoProxy;
        this.dns = dns;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkConfig)) {
            return false;
        }
        NetworkConfig networkConfig = (NetworkConfig) obj;
        // Fields are compared in the same order hashCode folds them; Intrinsics.areEqual treats
        // two nulls as equal and otherwise calls equals.
        if (this.isConsoleLoggingEnabled != networkConfig.isConsoleLoggingEnabled || !Intrinsics.areEqual(this.sslContextCreator, networkConfig.sslContextCreator) || !Intrinsics.areEqual(this.interceptors, networkConfig.interceptors) || !Intrinsics.areEqual(this.stethoProxy, networkConfig.stethoProxy) || !Intrinsics.areEqual(this.dns, networkConfig.dns)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.isConsoleLoggingEnabled ? 1 : 0;
        RequestTransformer requestTransformer = this.sslContextCreator;
        int hashCode2 = requestTransformer == null ? 0 : requestTransformer.hashCode();
        int hashCode3 = this.interceptors.hashCode();
        HttpBuilderAction httpBuilderAction = this.stethoProxy;
        int hashCode4 = httpBuilderAction == null ? 0 : httpBuilderAction.hashCode();
        Dns dns = this.dns;
        int hashCode5 = dns == null ? 0 : dns.hashCode();
        // A chain with multiplier 31 in field order, where a null field counts as 0 and int
        // overflow wraps. Example: logging on, an empty interceptor list (hash 1) and the other
        // three null give ((1*31+0)*31+1)*31*31 = 924482.
        return ((hashCode4 + ((((hashCode2 + (hashCode * 31)) * 31) + hashCode3) * 31)) * 31) + hashCode5;
    }

    public String toString() {
        // Lists every field by name, with null fields shown as null.
        StringBuilder append = StringBuilders.newBuilder("NetworkConfig(isConsoleLoggingEnabled=").append(this.isConsoleLoggingEnabled);
        return append.append(", sslContextCreator=").append(this.sslContextCreator).append(", interceptors=").append(this.interceptors).append(", stethoProxy=").append(this.stethoProxy).append(", dns=").append(this.dns).append(')').toString();
    }
}
