package stats.histogram;

import java.util.Arrays;
import java.util.zip.CRC32;

/**
 * Bucket bounds of a histogram: ranges[0] is 0, ranges[1] the minimum, the last entry
 * Integer.MAX_VALUE; bucket i covers [ranges[i], ranges[i + 1]). hash is the checksum computed
 * when the bounds were filled, so a later change shows as a mismatch.
 */
public class BucketLayout {
    public final int[] ranges;
    public long hash;

    public BucketLayout(int rangeCount) {
        this.ranges = new int[rangeCount];
    }

    /** The number of buckets, one less than the number of bounds. */
    public int size() {
        return ranges.length - 1;
    }

    public long computeHash() {
        CRC32 crc = new CRC32();
        for (int range : ranges) {
            crc.update(range >>> 24);
            crc.update(range >>> 16);
            crc.update(range >>> 8);
            crc.update(range);
        }
        return crc.getValue();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BucketLayout && Arrays.equals(ranges, ((BucketLayout) other).ranges);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(ranges);
    }
}
