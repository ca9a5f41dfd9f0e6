/*
 * Value object describing one announcement: its action, reason and sender, plus three long values
 * named created, received and speed. equals and hashCode both cover all six fields, so equal
 * records share a hash and work as map keys or set members; toString renders every field with its
 * label.
 */
package com.yandex.passport.internal.core.announcing;

import app.util.AppHelpers;

public class AnnounceRecord {

    public final String action;

    public final String reason;

    public final String sender;

    public final long created;

    public final long received;

    public final long speed;

    public AnnounceRecord(String action, String reason, String sender, long created, long received, long speed) {
        this.action = action;
        this.reason = reason;
        this.sender = sender;
        this.created = created;
        this.received = received;
        this.speed = speed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AnnounceRecord.class != obj.getClass()) {
            return false;
        }
        AnnounceRecord announceRecord = (AnnounceRecord) obj;
        // action is compared with equals and no null check, so a record is expected to carry a
        // non-null action; reason and sender below tolerate null, and two nulls count as equal.
        if (this.created != announceRecord.created || this.received != announceRecord.received || this.speed != announceRecord.speed || !this.action.equals(announceRecord.action)) {
            return false;
        }
        String reason = this.reason;
        if (reason == null ? announceRecord.reason != null : !reason.equals(announceRecord.reason)) {
            return false;
        }
        String sender = this.sender;
        String otherSender = announceRecord.sender;
        return sender != null ? sender.equals(otherSender) : otherSender == null;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier accumulation over the fields in declaration order; a null reason
        // or sender contributes 0.
        int hashCode = this.action.hashCode() * 31;
        String reason = this.reason;
        int hashCode2 = (hashCode + (reason != null ? reason.hashCode() : 0)) * 31;
        String sender = this.sender;
        int hashCode3 = (hashCode2 + (sender != null ? sender.hashCode() : 0)) * 31;
        long created = this.created;
        long received = this.received;
        long speed = this.speed;
        // Each long is folded into an int by XORing its high and low halves, as Long.hashCode
        // does; for created = 1 that gives 1 ^ 0 = 1. The speed term lists its operands the other
        // way round, which gives the same value because XOR is commutative.
        return ((((hashCode3 + ((int) (created ^ (created >>> 32)))) * 31) + ((int) (received ^ (received >>> 32)))) * 31) + ((int) ((speed >>> 32) ^ speed));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(AnnounceRecord.class.getSimpleName());
        builder.append('{');
        builder.append("action='");
        AppHelpers.appendStringCharString(builder, this.action, '\'', ", reason='");
        AppHelpers.appendStringCharString(builder, this.reason, '\'', ", sender='");
        AppHelpers.appendStringCharString(builder, this.sender, '\'', ", created=");
        return AppHelpers.appendLongThenChar(builder.append(this.created).append(", received=").append(this.received).append(", speed="), this.speed, '}');
    }
}
