/*
 * Holds a mutable default label text that LabelHolder falls back to.
 */
package app.label;

public class LabelDefaults {
    public String temperature = "cold";
}
