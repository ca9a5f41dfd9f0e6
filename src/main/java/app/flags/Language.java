/*
 * Language codes whose label serves as both the getLabel value and the toString text, so Ru prints
 * as "ru".
 */
package app.flags;

public enum Language {
    En("en"),
    Ru("ru"),
    Uk("uk"),
    Tr("tr"),
    Be("be"),
    Other("other");

    public final String label;

    Language(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }
}
