/*
 * The kinds of value a Variable can have, each printing as its lowercase label, so String_ prints
 * as "string".
 */
package app.flags;

public enum VariableType {
    Int("int"),
    Double("double"),
    Boolean("boolean"),
    String_("string"),
    Version("version"),
    Array("array"),
    Map("map");

    public final String label;

    VariableType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
