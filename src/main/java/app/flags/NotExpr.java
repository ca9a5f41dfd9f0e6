/*
 * Expression node that evaluates its operand and negates it, accepting only Boolean results.
 */
package app.flags;

import app.json.Result2;

import java.util.Map;

public class NotExpr implements Evaluable {
   public final Evaluable expr;

   public NotExpr(Evaluable expr) {
      this.expr = expr;
   }

   @Override
   public Variable evaluate(Map<String, Variable> variables) {
      Variable value = this.expr.evaluate(variables);
      VariableType type = value.type;
      VariableType expected = VariableType.Boolean;
      Result2 result;
      // For example, an operand of true yields false, while a non-Boolean operand yields an
      // IncompatibleTypesException naming the actual type and Boolean.
      if (type == expected) {
         boolean negated = !value.asBoolean();
         BooleanValue negatedValue = new BooleanValue(negated);
         result = new Result2<>(negatedValue, null);
      } else {
         VariableType subject = value.type;
         IncompatibleTypesException error = new IncompatibleTypesException(subject, expected);
         result = new Result2<>(null, error);
      }

      // Both outcomes end in getOrThrow, so the error case leaves evaluate as an exception rather
      // than as a returned value.
      return (Variable) result.getOrThrow();
   }
}
