/*
 * Implements "not in": the result is true when a string is absent from an array's elements or from
 * a map's keys.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;

public class NotInOp implements BinaryOperation {
   @Override
   public Variable apply(Variable variable1, Variable variable2) {
      VariableType stringType = VariableType.String_;
      // The container is the second operand, the searched value the first
      VariableType containerType = variable2.type;
      VariableType arrayType = VariableType.Array;
      ArrayValue array = null;
      Variable contained;
      // An array container with a string operand checks element membership; for example, "b"
      // against [a, b] gives contains = true and a final result of false.
      if (containerType == arrayType && variable1.type == stringType) {
         if (containerType == arrayType) {
            array = (ArrayValue) variable2;
         }

         CoroutineUtils.requireNotNull(array, new TypeCastException(variable2, arrayType));
         boolean contains = array.values.contains(variable1.asString());
         contained = new BooleanValue(contains);
      } else {
         // A map container checks keys only, not values; any other pair of types throws
         // IncompatibleTypesException with the container's type first.
         if (containerType != VariableType.Map || variable1.type != stringType) {
            throw new IncompatibleTypesException(variable2.type, variable1.type);
         }

         boolean hasKey = CoroutineUtils.containsKey(variable2.asMap(), variable1.asString());
         contained = new BooleanValue(hasKey);
      }

      boolean notIn = !contained.asBoolean();
      return new BooleanValue(notIn);
   }
}
