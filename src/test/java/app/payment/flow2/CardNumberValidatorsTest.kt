/*
 * Checks the card number validators, where each validate returns null on a pass and a
 * ValidationResult on a failure. LuhnValidator fails with ValidationResult.EMPTY, and
 * RangeValidator fails with the error it was built with. CompositeValidator returns the first
 * failure of its validators, in the order they were added.
 */
package app.payment.flow2

import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CardNumberValidatorsTest {

    private fun number(value: String) = StringValue3(value)

    @Test
    fun luhnAcceptsValidChecksumAndRejectsWrongDigitOrNonDigit() {
        val luhn = LuhnValidator()
        assertNull(luhn.validate(number("4111111111111111")))
        assertSame(ValidationResult.EMPTY, luhn.validate(number("4111111111111112")))
        assertSame(ValidationResult.EMPTY, luhn.validate(number("4111 1111 1111 1111")))
    }

    @Test
    fun rangeMatchesFullBinAndPrefixThatCanStillGrowIntoARange() {
        val error = ValidationResult("range")
        val validator = RangeValidator(listOf(NumericRange(22000000, 22049999), NumericRange(40000000, 49999999)), error)
        // Its first eight digits, 22000123, lie in the first range.
        assertNull(validator.validate(number("2200012345678901")))
        // A short prefix passes while it can still grow into a range: 4 can become any of 40000000
        // to 49999999.
        assertNull(validator.validate(number("4")))
        assertSame(error, validator.validate(number("5100000000000000")))
        assertSame(error, validator.validate(number("51")))
        assertSame(error, validator.validate(number("")))
        assertSame(error, validator.validate(number("22x")))
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun compositeReturnsFirstFailureInOrder() {
        val rangeError = ValidationResult("range")
        val composite = CompositeValidator<StringValue3>()
            .addValidator(DigitsValidator())
            .addValidator(RangeValidator(listOf(NumericRange(40000000, 49999999)), rangeError) as FieldValidator<StringValue3>)
        assertNull(composite.validate(number("4111111111111111")))
        // The non-digit fails DigitsValidator first, so that result is returned rather than the
        // range's.
        assertSame(ValidationResult.EMPTY, composite.validate(number("41x")))
        assertSame(rangeError, composite.validate(number("5111111111111118")))
    }
}
