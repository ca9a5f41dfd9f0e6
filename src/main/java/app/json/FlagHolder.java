/*
 * Mutable holder for one boolean, enabled, which starts out false.
 */
package app.json;

public class FlagHolder {
    public boolean enabled;
}
