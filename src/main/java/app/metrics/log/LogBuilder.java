/*
 * Turns one histogram sample into a log entry appended to the factory's source. The entry gets the
 * prefixed histogram name and its hash, the sum and sum of squares, and one bucket per iterator
 * step. Bucket bounds that can be recovered from their neighbours are then dropped to shrink the
 * entry.
 */
package app.metrics.log;

import app.bradenix.coroutines.CoroutineUtils;
import stats.histogram.Histogram;
import app.metrics.histogram.HistogramIterator;
import stats.histogram.HistogramSample;
import app.util.AppHelpers;

import java.util.ArrayList;

public final class LogBuilder {
    public final MetricsService service;

    public final void buildLog(Histogram histogram, HistogramSample sample) {
        PushTokenFactory factory = this.service.logContext.factory;
        String name = histogram.name;
        ByteArraySource source = factory.source;
        // bucketBuffer is shared scratch space: it is cleared before use and again after its
        // contents are copied into the entry's array.
        source.bucketBuffer.clear();
        FinishRegistrationMiddleware logEntry = new FinishRegistrationMiddleware();
        source.entries.add(logEntry);
        logEntry.nameHash = CoroutineUtils.hashString(logEntry.name = AppHelpers.concatTwo(new StringBuilder(), source.prefix, name));
        // A zero sum is left unset rather than stored.
        if (sample.getSum() != 0) {
            logEntry.sum = sample.getSum();
        }
        logEntry.sumSquares = sample.getSumSquares();
        FinishRegistrationMiddleware.FilteredLoginFlow entry = null;
        HistogramIterator iter = sample.bucketIterator();
        while (!iter.isDone()) {
            int bucketMin = iter.getMin();
            long bucketMax = iter.getMax();
            int count = iter.getCount();
            entry = new FinishRegistrationMiddleware.FilteredLoginFlow();
            source.bucketBuffer.add(entry);
            entry.min = Long.valueOf((long) bucketMin);
            entry.max = Long.valueOf(bucketMax);
            // A count of 1 is left null, so a missing count stands for 1.
            if (count != 1) {
                entry.count = Long.valueOf((long) count);
            }
            iter.next();
        }
        FinishRegistrationMiddleware logEntry2 = logEntry;
        ArrayList arrayList = source.bucketBuffer;
        logEntry2.buckets = (FinishRegistrationMiddleware.FilteredLoginFlow[]) arrayList.toArray(new FinishRegistrationMiddleware.FilteredLoginFlow[arrayList.size()]);
        source.bucketBuffer.clear();
        // Drop bounds that can be inferred: a max equal to the next bucket's min, or a min one below the max.
        int i = 0;
        while (true) {
            FinishRegistrationMiddleware.FilteredLoginFlow[] buckets = logEntry2.buckets;
            if (i < buckets.length) {
                FinishRegistrationMiddleware.FilteredLoginFlow entry2 = buckets[i];
                i++;
                // The next bucket's min is read before that bucket is visited, so it is still
                // non-null here; at most one bound is dropped per bucket.
                if (i < logEntry2.buckets.length && entry2.max.longValue() == logEntry2.buckets[i].min.longValue()) {
                    entry2.max = null;
                } else if (entry2.max.longValue() == entry2.min.longValue() + 1) {
                    entry2.min = null;
                }
            } else {
                return;
            }
        }
    }

    public LogBuilder(MetricsService service) {
        this.service = service;
    }
}
