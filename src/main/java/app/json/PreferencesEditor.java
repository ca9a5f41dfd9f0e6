/*
 * Chainable preference editor whose changes are committed by apply().
 */
package app.json;

public interface PreferencesEditor {
    void apply();

    PreferencesEditor putStringSet(String str, FlagSet<String> flagSet);

    PreferencesEditor remove(String str);
}
