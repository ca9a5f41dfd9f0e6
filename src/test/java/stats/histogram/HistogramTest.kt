/*
 * Checks how ExponentialHistogram.buildBucketSpec clamps its arguments, the bucket bounds of
 * exponential and linear histograms, and the factory's reuse of histograms by name. It also checks
 * how samples are counted and how snapshots drain them. The buckets helper walks a sample's bucket
 * iterator and returns each bucket as lower bound, upper bound and count, in iterator order. Each
 * test uses its own histogram name, since the factory hands back the existing histogram for a name
 * already taken.
 */
package stats.histogram

import android.app.Application
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistogramTest {

    private fun buckets(sample: HistogramSample): List<Triple<Int, Long, Int>> {
        val out = ArrayList<Triple<Int, Long, Int>>()
        val it = sample.bucketIterator()
        // Only non-empty buckets come out: the sample below, which has no overflow value, lists
        // three of its four buckets.
        while (!it.isDone) {
            out.add(Triple(it.min, it.max, it.count))
            it.next()
        }
        return out
    }

    @Test
    fun constructionArgumentsAreClampedAndFlagged() {
        // The minimum of 0 is raised to 1, and the 10 buckets are cut to 6, that is 5 - 1 + 2 for
        // the range 1..5; the spec is then invalid.
        val raised = ExponentialHistogram.buildBucketSpec(0, 5, 10)
        assertEquals(1, raised.minimum)
        assertEquals(6, raised.bucketCount) // at most max - min + 2
        assertFalse(raised.valid)

        // Reversed bounds are swapped to 1..10, and a bucket count of 2 comes back as 3.
        val swapped = ExponentialHistogram.buildBucketSpec(10, 1, 2)
        assertEquals(1, swapped.minimum)
        assertEquals(10, swapped.maximum)
        assertEquals(3, swapped.bucketCount)
        assertFalse(swapped.valid)

        assertTrue(ExponentialHistogram.buildBucketSpec(1, 100, 4).valid)
    }

    @Test
    fun boundsAreLogSpacedOrEvenAndEndOpen() {
        val exp = HistogramFactory.createExponential("test.bounds.exp", 1, 100, 4) as ExponentialHistogram
        // Five bounds give four buckets: [0,1) for underflow, [1,10), [10,100) and an overflow
        // bucket from 100 up to Int.MAX_VALUE, the inner bounds growing tenfold.
        assertArrayEquals(intArrayOf(0, 1, 10, 100, Int.MAX_VALUE), exp.counts.layout.ranges)

        val linear = HistogramFactory.createLinear("test.bounds.linear", 5) as ExponentialHistogram
        // The linear histogram made with 5 has seven bounds and six buckets, each of width one up
        // to 5.
        assertArrayEquals(intArrayOf(0, 1, 2, 3, 4, 5, Int.MAX_VALUE), linear.counts.layout.ranges)
    }

    @Test
    fun aNameIsBoundToItsTypeAndArguments() {
        val first = HistogramFactory.createExponential("test.same", 1, 100, 4)
        // Same name, type and arguments return the very same object.
        assertSame(first, HistogramFactory.createExponential("test.same", 1, 100, 4))
        try {
            HistogramFactory.createExponential("test.same", 1, 1000, 4)
            fail("other arguments")
        } catch (e: IllegalStateException) {
            assertEquals("Histogram test.same has mismatched construction arguments", e.message)
        }
        try {
            // The same arguments through LinearHistogramBuilder still fail, because the name is
            // already bound to the exponential type.
            LinearHistogram.LinearHistogramBuilder("test.same", 1, 100, 4).getOrCreate()
            fail("other type")
        } catch (e: IllegalStateException) {
            assertEquals("Histogram test.same has mismatched type", e.message)
        }
    }

    @Test
    fun samplesAreCountedPerBucketAndDrainedBySnapshots() {
        val h = HistogramFactory.createExponential("test.samples", 1, 100, 4)
        h.addValue(5)
        h.addValue(5) // both in the single-sample slot
        h.addValue(50) // a second bucket: moved into the counts array
        h.addValue(-7) // clamped to 0, the underflow bucket
        h.addCount(20, 0) // a zero count records nothing

        val sample = h.createSample()
        assertEquals(4, sample.count)
        // Sum 60 is 5 + 5 + 50 + 0: the -7 counts in the underflow bucket but adds 0 after
        // clamping, and the zero-count call adds neither count nor sum.
        assertEquals(60L, sample.sum)
        // Buckets come back as [0,1) once, [1,10) twice and [10,100) once; the empty overflow
        // bucket is not listed.
        assertEquals(listOf(Triple(0, 1L, 1), Triple(1, 10L, 2), Triple(10, 100L, 1)), buckets(sample))
        assertEquals(0, h.getInconsistencies(sample))

        // what a snapshot took is gone from the live counts
        val next = h.createSample()
        assertEquals(0, next.count)
        assertEquals(emptyList<Triple<Int, Long, Int>>(), buckets(next))
    }

    @Test
    fun aSingleBucketStaysInTheSlotUntilSnapshot() {
        val h = HistogramFactory.createExponential("test.single", 1, 100, 4)
        // Records the value 3 four times in one call.
        h.addCount(3, 4)
        h.addTimeSample(3_999L, java.util.concurrent.TimeUnit.MICROSECONDS) // 3 ms, truncated

        val sample = h.createSample()
        // Five samples of 3: four from addCount and one from the 3,999 µs time; the sum is 5 × 3 =
        // 15, all in [1,10).
        assertEquals(5, sample.count)
        assertEquals(15L, sample.sum)
        assertEquals(listOf(Triple(1, 10L, 5)), buckets(sample))
    }
}
