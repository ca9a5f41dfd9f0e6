/*
 * Operator symbol "not in" whose factory returns a new NotInOp on each call; INSTANCE is created
 * statically.
 */
package app.flags;

public class NotInOperator extends OperatorSymbol {
   public static final NotInOperator NONE = null;
   public static final NotInOperator INSTANCE;

   public NotInOperator() {
      super("not in");
   }

   @Override
   public BinaryOperation createOperator() {
      return new NotInOp();
   }

   static {
      INSTANCE = new NotInOperator();
   }
}
