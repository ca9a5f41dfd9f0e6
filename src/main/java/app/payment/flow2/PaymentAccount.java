/*
 * Immutable account record that Android can pass between components as a Parcelable. writeToParcel
 * writes the thirteen fields in a fixed order, with enums as their names and nested objects as
 * parcelables. CREATOR's createFromParcel reads them back in that same order to call the
 * constructor, so any change to the fields must update both methods together.
 */
package app.payment.flow2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class PaymentAccount implements Parcelable {
    /**
     * The Parcelable contract requires this static field; the platform looks it up to rebuild
     * instances from a Parcel.
     */
    public static final Creator<PaymentAccount> CREATOR;
    public final BankKind bank;
    public final CardAccount cardAccount;
    public final CardBindingResult loyaltyAccount;
    public final String token;
    public final String note;
    public final String subtitle;
    /**
     * Holds the constructor's colorPair argument and is parceled last.
     */
    public final ColorPair bankAccount;
    public final String identifier;
    public final String system;
    public final String account;
    public final List<String> aliases;
    public final PaymentMethodType accountType;
    public final boolean enabled;

    static {

        final
        class AccountCreator implements Parcelable.Creator<PaymentAccount> {
            @Override
            public PaymentAccount createFromParcel(Parcel source) {
                Intrinsics.checkNotNullParameter(source, "parcel");
                // Reads must follow writeToParcel's order exactly: identifier, aliases, account,
                // system, enabled flag, bank name, subtitle, note, token, type name, then the
                // three parcelables. Each parcelable is loaded with PaymentAccount's class loader.
                // BankKind.valueOf and PaymentMethodType.valueOf throw IllegalArgumentException if
                // a stored name no longer matches a constant.
                return new PaymentAccount(
                        source.readString(),
                        source.createStringArrayList(),
                        source.readString(),
                        source.readString(),
                        source.readInt() != 0,
                        BankKind.valueOf(source.readString()),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        PaymentMethodType.valueOf(source.readString()),
                        (CardAccount) source.readParcelable(PaymentAccount.class.getClassLoader()),
                        (CardBindingResult) source.readParcelable(PaymentAccount.class.getClassLoader()),
                        (ColorPair) source.readParcelable(PaymentAccount.class.getClassLoader()));
            }

            @Override
            public PaymentAccount[] newArray(int size) {
                // Lets the platform allocate a typed array of size entries, all of them null.
                return new PaymentAccount[size];
            }
        }
        CREATOR = new AccountCreator();
    }

    public PaymentAccount(String identifier, List<String> aliases, String account, String system, boolean enabled, BankKind bank, String subtitle, String note, String token, PaymentMethodType type, CardAccount cardAccount, CardBindingResult loyaltyAccount, ColorPair colorPair) {
        // bank and type must be non-null because writeToParcel calls name() on them. subtitle,
        // note, token and the three nested objects may be null, since writeString and
        // writeParcelable accept null.
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(aliases, "aliases");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(system, "system");
        Intrinsics.checkNotNullParameter(bank, "bank");
        Intrinsics.checkNotNullParameter(type, "type");
        this.identifier = identifier;
        this.aliases = aliases;
        this.account = account;
        this.system = system;
        this.enabled = enabled;
        this.bank = bank;
        this.subtitle = subtitle;
        this.note = note;
        this.token = token;
        this.accountType = type;
        this.cardAccount = cardAccount;
        this.loyaltyAccount = loyaltyAccount;
        this.bankAccount = colorPair;
    }

    @Override
    public int describeContents() {
        // Zero means the contents carry no file descriptors that need special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.identifier);
        // On the read side this pairs with createStringArrayList, which rebuilds the list as an
        // ArrayList.
        out.writeStringList(this.aliases);
        out.writeString(this.account);
        out.writeString(this.system);
        // The boolean is written as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        out.writeInt(this.enabled ? 1 : 0);
        out.writeString(this.bank.name());
        out.writeString(this.subtitle);
        out.writeString(this.note);
        out.writeString(this.token);
        out.writeString(this.accountType.name());
        // All three nested objects are written with the same flags i that this method received.
        out.writeParcelable(this.cardAccount, i);
        out.writeParcelable(this.loyaltyAccount, i);
        out.writeParcelable(this.bankAccount, i);
    }
}
