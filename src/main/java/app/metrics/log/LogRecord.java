/*
 * Protocol-buffer nano message with two optional byte fields (1 and 2) and an optional fixed64
 * timestamp (3). Sizing, parsing and writing each handle only non-null fields and leave unknown
 * fields to the base class. getEmptyRecords supplies one shared zero-length array, used as the
 * default for repeated fields of this type.
 */
package app.metrics.log;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class LogRecord extends ExtendableMessageNano<LogRecord> {
    public byte[] data = null;
    public byte[] payload = null;
    public Long timestampMs = null;

    public LogRecord() {
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    public static volatile LogRecord[] emptyRecords;

    public static LogRecord[] getEmptyRecords() {
        // Double-checked lazy creation. The volatile field lets the unlocked check see a fully
        // published array, and the second check under the shared lock stops two threads from each
        // creating one.
        if (emptyRecords == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyRecords == null) {
                    emptyRecords = new LogRecord[0];
                }
            }
        }
        return emptyRecords;
    }

    @Override // com.google.protobuf.nano.ym.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        byte[] bArr = this.data;
        if (bArr != null) {
            size += CodedOutputByteBufferNano.computeBytesSize(1, bArr);
        }
        byte[] bArr2 = this.payload;
        if (bArr2 != null) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, bArr2);
        }
        Long l = this.timestampMs;
        return l != null ? size + CodedOutputByteBufferNano.computeFixed64Size(3, l.longValue()) : size;
    }

    @Override // com.google.protobuf.nano.ym.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // Tag 0 means the input is exhausted. Fields absent from the input keep their current
            // values, because this merges rather than replaces.
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                this.data = codedInputByteBufferNano.readBytes();
            } else if (readTag == 18) {
                this.payload = codedInputByteBufferNano.readBytes();
            } else if (readTag == 25) {
                this.timestampMs = Long.valueOf(codedInputByteBufferNano.readFixed64());
            } else if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.ym.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        byte[] bArr = this.data;
        if (bArr != null) {
            codedOutputByteBufferNano.writeBytes(1, bArr);
        }
        byte[] bArr2 = this.payload;
        if (bArr2 != null) {
            codedOutputByteBufferNano.writeBytes(2, bArr2);
        }
        Long l = this.timestampMs;
        if (l != null) {
            codedOutputByteBufferNano.writeFixed64(3, l.longValue());
        }
        // Unknown fields kept by mergeFrom are written after the known ones.
        super.writeTo(codedOutputByteBufferNano);
    }
}
