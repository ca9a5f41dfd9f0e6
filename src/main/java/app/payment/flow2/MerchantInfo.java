/*
 * Parcelable merchant record with two shapes. One is built from a service token and leaves the
 * descriptive fields null; the other is built from the init reply's name, schedule, ogrn and legal
 * address and leaves the service token null. writeToParcel and CREATOR handle the five fields in
 * the same order. CREATOR rebuilds through the private all-fields constructor, so either shape
 * survives the round trip.
 */
package app.payment.flow2;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public class MerchantInfo implements Parcelable {
    public final String serviceToken;

    public MerchantInfo(String serviceToken2, String localizedName) {
        Intrinsics.checkNotNullParameter(serviceToken2, "serviceToken");
        Intrinsics.checkNotNullParameter(localizedName, "localizedName");
        this.serviceToken = serviceToken2;
        this.name = null;
        this.schedule = null;
        this.ogrn = null;
        this.legalAddress = null;
    }

    public static final Parcelable.Creator<MerchantInfo> CREATOR = new Parcelable.Creator<MerchantInfo>() {
        @Override
        public MerchantInfo createFromParcel(Parcel parcel) {
            String serviceToken = parcel.readString();
            String name = parcel.readString();
            String schedule = parcel.readString();
            String ogrn = parcel.readString();
            // Uses MerchantInfo's class loader to find the Address class.
            Address legalAddress = (Address) parcel.readParcelable(MerchantInfo.class.getClassLoader());
            return new MerchantInfo(serviceToken, name, schedule, ogrn, legalAddress);
        }

        @Override
        public MerchantInfo[] newArray(int size) {
            return new MerchantInfo[size];
        }
    };

    /**
     * The merchant as the init reply describes it (name, schedule_text, ogrn, legal_address); null
     * for a merchant made from a service token.
     */
    public final String name;
    public final String schedule;
    public final String ogrn;
    public final Address legalAddress;

    public MerchantInfo(String name, String schedule, String ogrn, Address legalAddress) {
        // Leaves serviceToken null; this four-argument form differs from the two-string
        // constructor only in argument count and types.
        this(null, name, schedule, ogrn, legalAddress);
    }

    private MerchantInfo(String serviceToken, String name, String schedule, String ogrn, Address legalAddress) {
        this.serviceToken = serviceToken;
        this.name = name;
        this.schedule = schedule;
        this.ogrn = ogrn;
        this.legalAddress = legalAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.serviceToken);
        out.writeString(this.name);
        out.writeString(this.schedule);
        out.writeString(this.ogrn);
        out.writeParcelable(this.legalAddress, flags);
    }
}
