package app.pay.googlepay.callbacks;

import android.content.res.Resources;

import app.sdk.reflect.EnvironmentConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * The environment's settings together with the app's Resources, from which the environment's raw
 * resources (such as its bindings key, config.rawResId) are read.
 */
public final class ConfigResources {
    public final EnvironmentConfig config;
    public final Resources resources;

    public ConfigResources(EnvironmentConfig config, Resources resources) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.config = config;
        this.resources = resources;
    }
}
