package sbp.bank.selection.operation;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What the SBP bank choice is opened for: paying the payment (the sheet's primary SBP method),
 * confirming it with a new SBP token (the secondary one), or binding an SBP token by its order
 * token. Parcelable, so the bank screen keeps it across recreation.
 */
public abstract class SbpOperation implements Parcelable {

    /** Pays the payment through the chosen bank. */
    public static final class Pay extends SbpOperation {
        public static final Pay INSTANCE = new Pay();

        public Pay() {
            super(null);
        }

        public static final Creator<Pay> CREATOR = new Creator<Pay>() {
            @Override
            public Pay createFromParcel(Parcel parcel) {
                parcel.readInt();
                return Pay.INSTANCE;
            }

            @Override
            public Pay[] newArray(int size) {
                return new Pay[size];
            }
        };
    }

    /** Confirms the payment with a new SBP token made in the chosen bank. */
    public static final class Confirm extends SbpOperation {
        public static final Confirm INSTANCE = new Confirm();

        public Confirm() {
            super(null);
        }

        public static final Creator<Confirm> CREATOR = new Creator<Confirm>() {
            @Override
            public Confirm createFromParcel(Parcel parcel) {
                parcel.readInt();
                return Confirm.INSTANCE;
            }

            @Override
            public Confirm[] newArray(int size) {
                return new Confirm[size];
            }
        };
    }

    /** Binds an SBP token; token is the order the bank confirms, null when there is none. */
    public static final class Bind extends SbpOperation {
        public final String token;

        public Bind(String token) {
            super(null);
            this.token = token;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(token);
        }

        public static final Creator<Bind> CREATOR = new Creator<Bind>() {
            @Override
            public Bind createFromParcel(Parcel parcel) {
                return new Bind(parcel.readString());
            }

            @Override
            public Bind[] newArray(int size) {
                return new Bind[size];
            }
        };
    }

    public SbpOperation(DefaultConstructorMarker marker) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The stateless kinds write one placeholder int that their creators read back. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(1);
    }
}
