/*
 * Opens a preference store by name.
 */
package app.json;

public interface PreferencesProvider {
    PreferenceStore open(String str);
}
