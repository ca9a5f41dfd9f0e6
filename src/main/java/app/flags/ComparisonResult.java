/*
 * Outcomes of comparing two operands, including which argument had an unusable type.
 */
package app.flags;

public enum ComparisonResult {
   Eq(0),
   Less(1),
   Greater(2),
   IncorrectFirstArg(3),
   IncorrectSecondArg(4);

   ComparisonResult(int code) {
   }
}
