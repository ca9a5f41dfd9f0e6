/*
 * Checks ExpressionParser and the evaluation of conditions against named variables. This covers
 * comparing versions by their numbered parts, the &&, || and ! operators, reading maps with of and
 * has, and the errors raised for mismatched types, unknown variables and values that cannot become
 * a boolean.
 */
package app.flags

import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class ExpressionTest {

    /**
     * The expression is parsed from level 0 at position 0, evaluated, and the result is taken as a
     * boolean.
     */
    private fun evaluate(expression: String, variables: Map<String, Variable>): Boolean =
        ExpressionParser(expression).parseLevel(0, 0).evaluate(variables).asBoolean()

    private fun version(value: String) = StringLiteral(StringValueHolder(value))

    @Test
    fun versionsCompareByTheirNumberedParts() {
        val condition = "app_version >= v('1.10') && launches < 5"

        // 1.10.1 >= 1.10 holds. 1.9 is below 1.10 because 10 is compared as a number, not as text.
        // For version 2 the version part holds, but launches 5 is not below 5.
        assertEquals(true, evaluate(condition, mapOf("app_version" to version("1.10.1"), "launches" to IntVariable(4))))
        assertEquals(false, evaluate(condition, mapOf("app_version" to version("1.9"), "launches" to IntVariable(4))))
        assertEquals(false, evaluate(condition, mapOf("app_version" to version("2"), "launches" to IntVariable(5))))
        // With launches 2, !(2 > 3) is already true.
        assertEquals(true, evaluate("!(launches > 3) || launches <= 2", mapOf("launches" to IntVariable(2))))
    }

    @Test
    fun mismatchedOrUnknownOperandsFailTheEvaluation() {
        try {
            evaluate("launches < v('1.0')", mapOf("launches" to IntVariable(1)))
            fail("an int and a version do not compare")
        } catch (e: IncompatibleTypesException) {
            // The message names both operand types. A variable that is missing from the map throws
            // UnknownVariableException instead.
            assertEquals("Incompatible types int and version", e.message)
        }
        try {
            evaluate("launches < 5", emptyMap())
            fail("launches is not given")
        } catch (e: UnknownVariableException) {
        }
    }

    @Test
    fun ofReadsTheMapsValueUnderTheKey() {
        val variables = mapOf("city" to MapValue(mapOf("name" to "Oslo")))
        // "'name' of city" reads the map's value under "name", and "has" checks that the key is
        // present.
        assertEquals(true, evaluate("'name' of city == 'Oslo' && city has 'name'", variables))
    }

    @Test
    fun aMapVariableShowsItsEntriesInAnError() {
        try {
            evaluate("city", mapOf("city" to MapValue(mapOf("name" to "Oslo"))))
            fail("a map is no condition")
        } catch (e: TypeCastException) {
            // A map cannot be cast to a boolean, and the message shows the map's entries.
            assertEquals("Failed to cast variable: \"<Variable type: map, value: {\"name\": \"Oslo\"}>\" to type: \"boolean\"", e.message)
        }
    }
}
