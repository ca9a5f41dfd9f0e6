/*
 * Inequality is the negation of EqualsOperation's result, so any exception EqualsOperation throws
 * propagates unchanged.
 */
package app.flags;

public class NotEqualsOp implements BinaryOperation {
   @Override
   public Variable apply(Variable variable1, Variable variable2) {
      boolean notEqual = !new EqualsOperation().apply(variable1, variable2).asBoolean();
      return new BooleanValue(notEqual);
   }
}
