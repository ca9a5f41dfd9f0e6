/*
 * Expression node that computes a Variable from a map of named variables.
 */
package app.flags;

import java.util.Map;

public interface Evaluable {
    Variable evaluate(Map<String, Variable> map);
}
