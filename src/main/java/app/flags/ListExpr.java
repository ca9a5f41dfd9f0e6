/*
 * Expression node that evaluates to an array Variable of its fixed string list, whatever the
 * variables map holds.
 */
package app.flags;

import app.json.Result2;

import java.util.List;
import java.util.Map;

public class ListExpr implements Evaluable {
   public final List<String> values;

   public ListExpr(List<String> values) {
      this.values = values;
   }

   @Override
   public Variable evaluate(Map<String, Variable> variables) {
      List<String> values = this.values;
      ArrayValue array = new ArrayValue(values);
      // The result is built with no error, so getOrThrow returns the array.
      return (Variable) new Result2<>(array, null).getOrThrow();
   }
}
