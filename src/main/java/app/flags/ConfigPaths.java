/*
 * Holds two config file paths and exposes them through NamedValue. The pending path is returned as
 * the name and the activated path as the value.
 */
package app.flags;

import app.util.AppHelpers;

public class ConfigPaths implements NamedValue {
    public final String activatedConfigPath;
    public final String pendingConfigPath;

    public ConfigPaths(String flagsFolderPath, String activatedConfigPath, String pendingConfigPath) {
        // The folder path is only checked for null; it is not stored.
        AppHelpers.checkNotNullParameters(flagsFolderPath, "flagsFolderPath", activatedConfigPath, "activatedConfigPath", pendingConfigPath, "pendingConfigPath");
        this.activatedConfigPath = activatedConfigPath;
        this.pendingConfigPath = pendingConfigPath;
    }

    @Override
    public String getName() {
        return this.pendingConfigPath;
    }

    @Override
    public String getValue() {
        return this.activatedConfigPath;
    }
}
