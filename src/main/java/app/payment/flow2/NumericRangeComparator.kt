package app.payment.flow2

/**
 * Orders ranges by their lower bound, as RangeValidator's early exit expects.
 */
object NumericRangeComparator : (NumericRange, NumericRange) -> Int {
    override fun invoke(first: NumericRange, second: NumericRange): Int = first.min.compareTo(second.min)
}
