/*
 * Encodes and decodes one histogram as a protobuf nano message. computeSerializedSize and writeTo
 * walk the fields in the same order and skip the same nulls, so the counted size matches the
 * written bytes. mergeFrom reads the fields back by tag, and FilteredLoginFlow does the same for
 * each bucket nested under field 5.
 */
package app.metrics.log;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * One histogram in a metrics log: its name and name hash, sums and buckets. A null field is
 * left out of the log. Fields: 1 name, 2 name hash (fixed64), 3 sum, 4 sum of squares, 5 each
 * bucket.
 */
public final class FinishRegistrationMiddleware extends MessageNano {
    public String name;
    public Long nameHash;
    public Long sum;
    public Long sumSquares;
    /**
     * Starts as an empty array, so a message with no buckets writes none and mergeFrom has an
     * array to grow.
     */
    public FilteredLoginFlow[] buckets = new FilteredLoginFlow[0];

    @Override
    protected int computeSerializedSize() {
        int size = 0;
        if (name != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
        }
        if (nameHash != null) {
            // fixed64 always takes one tag byte and eight value bytes, nine in all, whatever the
            // hash; a varint would run to ten value bytes for a hash with the top bit set.
            size += CodedOutputByteBufferNano.computeFixed64Size(2, nameHash);
        }
        if (sum != null) {
            // int64 is a varint: a sum of 100 takes one tag byte and one value byte, while any
            // negative sum takes ten value bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(3, sum);
        }
        if (sumSquares != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, sumSquares);
        }
        for (FilteredLoginFlow bucket : buckets) {
            // Each bucket counts its tag, a length prefix and its own serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(5, bucket);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (name != null) {
            output.writeString(1, name);
        }
        if (nameHash != null) {
            output.writeFixed64(2, nameHash);
        }
        if (sum != null) {
            output.writeInt64(3, sum);
        }
        if (sumSquares != null) {
            output.writeInt64(4, sumSquares);
        }
        for (FilteredLoginFlow bucket : buckets) {
            output.writeMessage(5, bucket);
        }
    }

    @Override
    public FinishRegistrationMiddleware mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags are field number << 3 | wire type: 10 string, 17 fixed64, 24 and 32 varints,
            // 42 a bucket; 0 ends the input.
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                // A field seen twice keeps its last value.
                name = input.readString();
            } else if (tag == 17) {
                nameHash = input.readFixed64();
            } else if (tag == 24) {
                sum = input.readInt64();
            } else if (tag == 32) {
                sumSquares = input.readInt64();
            } else if (tag == 42) {
                // Grows by one slot per bucket tag; the new slot is filled before readMessage
                // reads the length-prefixed bucket into it.
                buckets = Arrays.copyOf(buckets, buckets.length + 1);
                input.readMessage(buckets[buckets.length - 1] = new FilteredLoginFlow());
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    /**
     * One bucket [min, max) with its count; a null bound or count is inferred by the reader.
     * Fields: 1 min, 2 max, 3 count.
     */
    public static final class FilteredLoginFlow extends MessageNano {
        public Long min;
        public Long max;
        public Long count;

        @Override
        protected int computeSerializedSize() {
            int size = 0;
            if (min != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, min);
            }
            if (max != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, max);
            }
            if (count != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, count);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (min != null) {
                output.writeInt64(1, min);
            }
            if (max != null) {
                output.writeInt64(2, max);
            }
            if (count != null) {
                output.writeInt64(3, count);
            }
        }

        @Override
        public FilteredLoginFlow mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    min = input.readInt64();
                } else if (tag == 16) {
                    max = input.readInt64();
                } else if (tag == 24) {
                    count = input.readInt64();
                } else if (!input.skipField(tag)) {
                    return this;
                }
            }
        }
    }
}
