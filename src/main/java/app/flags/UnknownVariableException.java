/*
 * Evaluation error for a name missing from the variables; its message is "There is no variable "
 * followed by the name.
 */
package app.flags;

import app.json.EvaluationException;
import kotlin.jvm.internal.Intrinsics;

public class UnknownVariableException extends EvaluationException {
   public UnknownVariableException(String name) {
      super(Intrinsics.stringPlus("There is no variable ", name), null, 2);
   }
}
