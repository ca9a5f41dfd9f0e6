@file:JvmMultifileClass
@file:JvmName("CoroutineUtils")

package app.bradenix.coroutines

import app.flags.BooleanValue
import app.flags.ComparisonResult
import app.flags.IncompatibleTypesException
import app.flags.Variable
import app.flags.VariableType

// The helpers of CoroutineUtils that the feature-flag expressions (app.flags) evaluate with.

fun combine(variable1: Variable, variable2: Variable, operation: (Variable, Variable) -> Boolean): Variable =
  BooleanValue(operation(variable1, variable2))

fun combineBooleans(variable1: Variable, variable2: Variable, operation: (Variable, Variable) -> Boolean): Variable =
  combine(variable1, variable2, operation)

/**
 * True when [variable1] compared with [variable2] gives [expected]. Both must be of one type:
 * numbers compare by value, versions part by part ("1.10" > "1.9"), anything else by its string.
 */
fun compare(variable1: Variable, variable2: Variable, expected: ComparisonResult): Variable {
  if (variable1.type != variable2.type) throw IncompatibleTypesException(variable1.type, variable2.type)
  val result = when (variable1.type) {
    VariableType.Int -> toResult(variable1.asInt().compareTo(variable2.asInt()))
    VariableType.Double -> toResult(variable1.asDouble().compareTo(variable2.asDouble()))
    VariableType.Version -> compareVersionStrings(variable1.asVersion().value, variable2.asVersion().value)
    else -> toResult(variable1.asString().compareTo(variable2.asString()))
  }
  return BooleanValue(result == expected)
}

fun matchesComparison(variable1: Variable, variable2: Variable, expected: ComparisonResult): Variable =
  compare(variable1, variable2, expected)

fun compareVersions(variable1: Variable, variable2: Variable, expected: ComparisonResult): Variable =
  compare(variable1, variable2, expected)

private fun toResult(order: Int): ComparisonResult = when {
  order < 0 -> ComparisonResult.Less
  order > 0 -> ComparisonResult.Greater
  else -> ComparisonResult.Eq
}

/** Missing trailing parts count as 0; a part that is no number makes its side incorrect. */
private fun compareVersionStrings(first: String, second: String): ComparisonResult {
  val parts1 = first.split('.').map { it.toIntOrNull() ?: return ComparisonResult.IncorrectFirstArg }
  val parts2 = second.split('.').map { it.toIntOrNull() ?: return ComparisonResult.IncorrectSecondArg }
  for (i in 0 until maxOf(parts1.size, parts2.size)) {
    val order = parts1.getOrElse(i) { 0 }.compareTo(parts2.getOrElse(i) { 0 })
    if (order != 0) return toResult(order)
  }
  return ComparisonResult.Eq
}
