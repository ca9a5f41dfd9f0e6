/*
 * Protocol-buffer nano message with an optional bool (field 1) and two optional int32 values
 * (fields 2 and 3). Fields left null are neither counted nor written, and unknown fields
 * round-trip through the base class.
 */
package app.metrics.log;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class SessionInfo extends ExtendableMessageNano<SessionInfo> {
    public Boolean enabled = null;
    public Integer priority = null;
    public Integer count = null;

    public SessionInfo() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.ym.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Boolean bool = this.enabled;
        if (bool != null) {
            // The size includes the one-byte tag, so a set flag adds 2 bytes.
            size += CodedOutputByteBufferNano.computeBoolSize(1, bool.booleanValue());
        }
        Integer num = this.priority;
        if (num != null) {
            // Negative int32 values are encoded as 10-byte varints, so a priority of -1 adds 11
            // bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(2, num.intValue());
        }
        Integer num2 = this.count;
        return num2 != null ? size + CodedOutputByteBufferNano.computeInt32Size(3, num2.intValue()) : size;
    }

    @Override // com.google.protobuf.nano.ym.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tags 8, 16 and 24 are fields 1 to 3 with the varint wire type (field number × 8).
            if (readTag == 8) {
                this.enabled = Boolean.valueOf(codedInputByteBufferNano.readBool());
            } else if (readTag == 16) {
                this.priority = Integer.valueOf(codedInputByteBufferNano.readInt32());
            } else if (readTag == 24) {
                this.count = Integer.valueOf(codedInputByteBufferNano.readInt32());
            } else if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.ym.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Boolean bool = this.enabled;
        if (bool != null) {
            codedOutputByteBufferNano.writeBool(1, bool.booleanValue());
        }
        Integer num = this.priority;
        if (num != null) {
            codedOutputByteBufferNano.writeInt32(2, num.intValue());
        }
        Integer num2 = this.count;
        if (num2 != null) {
            codedOutputByteBufferNano.writeInt32(3, num2.intValue());
        }
        // Unknown fields follow the known ones.
        super.writeTo(codedOutputByteBufferNano);
    }
}
