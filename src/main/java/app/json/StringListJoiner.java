/*
 * Joins a list of strings into one string; the joining rule is left to implementations.
 */
package app.json;

import java.util.List;

public interface StringListJoiner {
    String join(List<String> list);
}
