/*
 * Operator symbol "!=" whose factory returns a new NotEqualsOp on each call; INSTANCE is created
 * in the static initializer.
 */
package app.flags;

public class NotEqualOperator extends OperatorSymbol {
   public static final NotEqualOperator NONE = null;
   public static final NotEqualOperator INSTANCE;

   public NotEqualOperator() {
      super("!=");
   }

   @Override
   public BinaryOperation createOperator() {
      return new NotEqualsOp();
   }

   static {
      INSTANCE = new NotEqualOperator();
   }
}
