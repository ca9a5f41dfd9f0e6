/*
 * Expression node that evaluates to a StringLiteral of its held value, whatever the variables map
 * holds.
 */
package app.flags;

import app.json.Result2;

import java.util.Map;

public class StringLiteralExpr implements Evaluable {
   public final StringValueHolder value;

   public StringLiteralExpr(StringValueHolder value) {
      this.value = value;
   }

   @Override
   public Variable evaluate(Map<String, Variable> variables) {
      StringValueHolder value = this.value;
      // A new literal is built on each evaluation, and all of them share the same holder.
      StringLiteral literal = new StringLiteral(value);
      return (Variable) new Result2<>(literal, null).getOrThrow();
   }
}
