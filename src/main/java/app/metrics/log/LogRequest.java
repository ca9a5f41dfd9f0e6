/*
 * Protocol-buffer nano request with an optional int32 session id (field 1), two repeated LogRecord
 * lists (fields 2 and 3), an optional label string (4) and an optional nested SessionInfo (5).
 * computeSerializedSize and writeTo visit the fields in the same order and skip the same nulls, so
 * the size computed first matches the bytes written. mergeFrom appends to the repeated lists and
 * merges into an existing SessionInfo instead of replacing them.
 */
package app.metrics.log;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LogRequest extends ExtendableMessageNano<LogRequest> {
    public Integer sessionId = null;
    /**
     * Defaults to the shared empty array, so a new request has no records without allocating an
     * array of its own.
     */
    public LogRecord[] records = LogRecord.getEmptyRecords();
    public LogRecord[] events = LogRecord.getEmptyRecords();
    public String label = null;
    public SessionInfo stats = null;

    public LogRequest() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.ym.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Integer num = this.sessionId;
        if (num != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, num.intValue());
        }
        LogRecord[] logRecordArr = this.records;
        // i is the index for the events loop below; the records loop uses its own counter.
        int i = 0;
        if (logRecordArr != null && logRecordArr.length > 0) {
            int i2 = 0;
            while (true) {
                LogRecord[] logRecordArr2 = this.records;
                if (i2 >= logRecordArr2.length) {
                    break;
                }
                LogRecord logRecord = logRecordArr2[i2];
                // Null array slots add nothing here, matching writeTo, which also skips them.
                if (logRecord != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, logRecord);
                }
                i2++;
            }
        }
        LogRecord[] logRecordArr3 = this.events;
        if (logRecordArr3 != null && logRecordArr3.length > 0) {
            while (true) {
                LogRecord[] logRecordArr4 = this.events;
                if (i >= logRecordArr4.length) {
                    break;
                }
                LogRecord logRecord2 = logRecordArr4[i];
                if (logRecord2 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, logRecord2);
                }
                i++;
            }
        }
        String str = this.label;
        if (str != null) {
            size += CodedOutputByteBufferNano.computeStringSize(4, str);
        }
        SessionInfo sessionInfo = this.stats;
        return sessionInfo != null ? size + CodedOutputByteBufferNano.computeMessageSize(5, sessionInfo) : size;
    }

    @Override // com.google.protobuf.nano.ym.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint; 18, 26, 34 and 42 are fields 2 to 5, all
            // length-delimited.
            if (readTag == 8) {
                this.sessionId = Integer.valueOf(codedInputByteBufferNano.readInt32());
            } else if (readTag == 18) {
                // Counts how many consecutive field-2 entries follow, so the array grows once for
                // the whole run instead of once per element.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                LogRecord[] logRecordArr2 = this.records;
                int length = logRecordArr2 == null ? 0 : logRecordArr2.length;
                // New entries are appended after existing ones: with 2 existing records and 3
                // incoming, the array has length 5 and indices 2 to 4 are filled.
                LogRecord[] logRecordArr3 = new LogRecord[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(logRecordArr2, 0, logRecordArr3, 0, length);
                }
                // Each element except the last is followed by a readTag that consumes the next
                // element's tag. The last element is read without one, so the outer loop's readTag
                // fetches the following field.
                while (length < logRecordArr3.length - 1) {
                    logRecordArr3[length] = new LogRecord();
                    codedInputByteBufferNano.readMessage(logRecordArr3[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                logRecordArr3[length] = new LogRecord();
                codedInputByteBufferNano.readMessage(logRecordArr3[length]);
                this.records = logRecordArr3;
            } else if (readTag == 26) {
                int repeatedFieldArrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                LogRecord[] logRecordArr4 = this.events;
                int length2 = logRecordArr4 == null ? 0 : logRecordArr4.length;
                LogRecord[] logRecordArr5 = new LogRecord[(repeatedFieldArrayLength2 + length2)];
                if (length2 != 0) {
                    System.arraycopy(logRecordArr4, 0, logRecordArr5, 0, length2);
                }
                while (length2 < logRecordArr5.length - 1) {
                    logRecordArr5[length2] = new LogRecord();
                    codedInputByteBufferNano.readMessage(logRecordArr5[length2]);
                    codedInputByteBufferNano.readTag();
                    length2++;
                }
                logRecordArr5[length2] = new LogRecord();
                codedInputByteBufferNano.readMessage(logRecordArr5[length2]);
                this.events = logRecordArr5;
            } else if (readTag == 34) {
                // A later label replaces an earlier one.
                this.label = codedInputByteBufferNano.readString();
            } else if (readTag == 42) {
                // A repeated field 5 merges into the same SessionInfo, so later values override
                // only the fields they carry.
                if (this.stats == null) {
                    this.stats = new SessionInfo();
                }
                codedInputByteBufferNano.readMessage(this.stats);
            } else if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.ym.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Integer num = this.sessionId;
        if (num != null) {
            codedOutputByteBufferNano.writeInt32(1, num.intValue());
        }
        LogRecord[] logRecordArr = this.records;
        int i = 0;
        if (logRecordArr != null && logRecordArr.length > 0) {
            int i2 = 0;
            while (true) {
                LogRecord[] logRecordArr2 = this.records;
                if (i2 >= logRecordArr2.length) {
                    break;
                }
                LogRecord logRecord = logRecordArr2[i2];
                if (logRecord != null) {
                    codedOutputByteBufferNano.writeMessage(2, logRecord);
                }
                i2++;
            }
        }
        LogRecord[] logRecordArr3 = this.events;
        if (logRecordArr3 != null && logRecordArr3.length > 0) {
            while (true) {
                LogRecord[] logRecordArr4 = this.events;
                if (i >= logRecordArr4.length) {
                    break;
                }
                LogRecord logRecord2 = logRecordArr4[i];
                if (logRecord2 != null) {
                    codedOutputByteBufferNano.writeMessage(3, logRecord2);
                }
                i++;
            }
        }
        String str = this.label;
        if (str != null) {
            codedOutputByteBufferNano.writeString(4, str);
        }
        SessionInfo sessionInfo = this.stats;
        if (sessionInfo != null) {
            codedOutputByteBufferNano.writeMessage(5, sessionInfo);
        }
        // Unknown fields are written last, after field 5.
        super.writeTo(codedOutputByteBufferNano);
    }
}
