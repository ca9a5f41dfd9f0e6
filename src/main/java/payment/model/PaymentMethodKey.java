package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A challenge that confirms a payment method: its type, id, the masked phone an SMS went to,
 * and the url or pattern of the expected answer.
 */
public final class PaymentMethodKey implements Parcelable {
    public static final Parcelable.Creator<PaymentMethodKey> CREATOR = new Parcelable.Creator<PaymentMethodKey>() {
        @Override
        public PaymentMethodKey createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PaymentMethodKey(ChallengeType.valueOf(parcel.readString()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public PaymentMethodKey[] newArray(int size) {
            return new PaymentMethodKey[size];
        }
    };
    public final ChallengeType type;
    public final String challengeId;
    public final String code;
    public final String maskedPhone;
    public final String status;
    public final String url;

    public PaymentMethodKey(ChallengeType type, String challengeId, String code, String maskedPhone, String status, String url) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.challengeId = challengeId;
        this.code = code;
        this.maskedPhone = maskedPhone;
        this.status = status;
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(type.name());
        dest.writeString(challengeId);
        dest.writeString(code);
        dest.writeString(maskedPhone);
        dest.writeString(status);
        dest.writeString(url);
    }

    /**
     * Declared in the order of the confirmation methods: random amount, then SMS.
     */
    public enum ChallengeType {
        RandomAmount,
        SmsChallenge,
        QR
    }

    /**
     * The answer to a challenge; only a correct one finishes it.
     */
    public enum VerificationOutcome {
        Correct,
        Incorrect;

        public final boolean isFinished() {
            return this == Correct;
        }
    }
}
