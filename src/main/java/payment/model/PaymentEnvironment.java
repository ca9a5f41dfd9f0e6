package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * The payment backend the SDK talks to. Every environment but PRODUCTION is a debug one. It travels
 * in the SDK screens' extras as a Parcelable, as ConsoleLoggingMode does.
 */
public enum PaymentEnvironment implements Parcelable {
    PRODUCTION,
    SANDBOX,
    TESTING,
    CUSTOM_TEST,
    CUSTOM_PRODUCTION;

    public static final Parcelable.Creator<PaymentEnvironment> CREATOR = new Parcelable.Creator<PaymentEnvironment>() {
        @Override
        public PaymentEnvironment createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return PaymentEnvironment.valueOf(parcel.readString());
        }

        @Override
        public PaymentEnvironment[] newArray(int size) {
            return new PaymentEnvironment[size];
        }
    };

    public final boolean isDebug() {
        return this != PRODUCTION;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(name());
    }
}
