/*
 * Checks that LogBuilder leaves out the bucket bounds and counts a reader can infer when it turns
 * a histogram sample into a log entry in the service's source.
 */
package app.metrics.log

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stats.histogram.HistogramFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogBuilderTest {

    @Test
    fun boundsAndCountsThatCanBeInferredAreLeftOut() {
        val service = MetricsService(RuntimeEnvironment.getApplication()) { }
        val histogram = HistogramFactory.createLinear("test.log.buckets", 5) // bounds 0,1,2,3,4,5
        histogram.addValue(1)
        histogram.addCount(2, 3)
        // The values 1, 2 three times, and 4 give a sum of 1 + 6 + 4 = 11 across the buckets
        // [1,2), [2,3) and [4,5).
        histogram.addValue(4)

        LogBuilder(service).buildLog(histogram, histogram.createSample())

        val entry = service.logContext.factory.source.entries.single()
        assertEquals("test.log.buckets", entry.name)
        assertEquals(11L, entry.sum)
        val b = entry.buckets
        // Bucket [1,2) holds one value and its count is left out, while [2,3) keeps its count of
        // 3.
        assertEquals(3, b.size)
        // [1,2) then [2,3): the max equals the next min
        assertEquals(1L, b[0].min); assertNull(b[0].max); assertNull(b[0].count)
        // [2,3) then a gap: the min is one below the max
        assertNull(b[1].min); assertEquals(3L, b[1].max); assertEquals(3L, b[1].count)
        assertNull(b[2].min); assertEquals(5L, b[2].max)
        // The buffer used to build the entries is empty once the log is built.
        assertEquals(0, service.logContext.factory.source.bucketBuffer.size)
    }
}
