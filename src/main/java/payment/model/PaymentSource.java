/*
 * Models payment sources as Parcelable subclasses of an abstract base that has no state of its
 * own. The three subclasses with fields define value equality, hashing and a field-by-field parcel
 * layout, and each CREATOR reads the fields back in the order they were written. The six
 * subclasses without fields each write one placeholder int; their CREATOR discards it and returns
 * the shared INSTANCE. No subclass writes a tag naming itself, so a reader must already know the
 * concrete type or rely on Parcel.writeParcelable recording the class name.
 */
package payment.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppHelpers;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class PaymentSource implements Parcelable {

    /**
     * A card source with a brand, account text, bank, optional family info and aliases. Two cards
     * are equal only when all six fields match.
     */
    public static final class Card extends PaymentSource {

        /**
         * Parceled inline through its own writeToParcel and read back with ValueString.CREATOR, so
         * no class name is stored for it.
         */
        @NotNull
        public final ValueString id;
        @NotNull
        public final CardBrand system;
        @NotNull
        public final String account;
        @NotNull
        public final Bank bankName;
        /**
         * A null value is encoded as a 0 flag with no FamilyInfo data after it.
         */
        @Nullable
        public final FamilyInfo familyInfo;
        @NotNull
        public final List<String> aliases;

        /**
         * Stores the arguments as given. The aliases list is kept rather than copied, so later
         * changes to the caller's list show through in equals and hashCode.
         */
        public Card(@NotNull ValueString id, @NotNull CardBrand system, @NotNull String account, @NotNull Bank bankName, @Nullable FamilyInfo familyInfo, @NotNull List<String> aliases) {
            super((DefaultConstructorMarker) null);
            this.id = id;
            this.system = system;
            this.account = account;
            this.bankName = bankName;
            this.familyInfo = familyInfo;
            this.aliases = aliases;
        }

        @Override
        public int describeContents() {
            // Returns 0 because nothing this class writes carries a file descriptor; the singleton
            // subclasses below do the same.
            return 0;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Card)) {
                return false;
            }
            Card card = (Card) obj;
            // system and bankName are compared by identity, as enums. The other fields use
            // null-tolerant equality, and aliases compare as lists, so their order matters.
            if (!Intrinsics.areEqual((Object) id, (Object) card.id)) {
                return false;
            }
            if (system != card.system) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) account, (Object) card.account)) {
                return false;
            }
            if (bankName != card.bankName) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) familyInfo, (Object) card.familyInfo)) {
                return false;
            }
            return Intrinsics.areEqual((Object) aliases, (Object) card.aliases);
        }

        @Override
        public int hashCode() {
            // Folds the fields in the order equals compares them, with account folded in through
            // AppHelpers.addHashCode and a null familyInfo adding 0.
            int hashCode = AppHelpers.addHashCode(account, ((id.hashCode() * 31) + system.hashCode()) * 31, 31);
            hashCode = (((hashCode + bankName.hashCode()) * 31) + (familyInfo == null ? 0 : familyInfo.hashCode())) * 31;
            return hashCode + aliases.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            StringBuilder sb = AppHelpers.newBuilder("Card(id=");
            sb.append(id);
            sb.append(", system=");
            sb.append(system);
            sb.append(", account=");
            sb.append(account);
            sb.append(", bankName=");
            sb.append(bankName);
            sb.append(", familyInfo=");
            sb.append(familyInfo);
            sb.append(", aliases=");
            return AppHelpers.appendAndBuild(sb, aliases, ')');
        }

        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            // The layout is: ValueString data, system name, account, bankName name, familyInfo
            // flag and body, then the aliases list. createFromParcel must read in exactly this
            // order.
            id.writeToParcel(parcel, flags);
            parcel.writeString(system.name());
            parcel.writeString(account);
            parcel.writeString(bankName.name());
            if (familyInfo == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                familyInfo.writeToParcel(parcel, flags);
            }
            parcel.writeStringList(aliases);
        }

        public static final Creator<Card> CREATOR = new Creator<Card>() {
            @Override
            @NotNull
            public Card createFromParcel(@NotNull Parcel parcel) {
                // Arguments are evaluated left to right, matching the write order.
                // CardBrand.valueOf and Bank.valueOf throw if a stored name no longer exists.
                return new Card(ValueString.CREATOR.createFromParcel(parcel), CardBrand.valueOf(parcel.readString()), parcel.readString(), Bank.valueOf(parcel.readString()), parcel.readInt() == 0 ? null : FamilyInfo.CREATOR.createFromParcel(parcel), parcel.createStringArrayList());
            }

            @Override
            @NotNull
            public Card[] newArray(int size) {
                return new Card[size];
            }
        };
    }

    /**
     * Has no fields, and equals is not overridden, so equality is identity. Use INSTANCE rather
     * than the public constructor, because a freshly built object is not equal to INSTANCE.
     */
    public static final class Cash extends PaymentSource {
        @NotNull
        public static final Cash INSTANCE = new Cash();

        public Cash() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            // createFromParcel reads and discards this int. The write and the read must stay
            // paired, or every value after it in the parcel is misread.
            parcel.writeInt(1);
        }

        @NotNull
        public static final Creator<Cash> CREATOR = new Creator<Cash>() {
            @Override
            @NotNull
            public Cash createFromParcel(@NotNull Parcel parcel) {
                // Consumes the placeholder, then returns the shared object, so a parceled value
                // stays identical, and therefore equal, to INSTANCE.
                parcel.readInt();
                return Cash.INSTANCE;
            }

            @Override
            @NotNull
            public Cash[] newArray(int size) {
                return new Cash[size];
            }
        };
    }

    /**
     * Same shape as Cash: shared instance, placeholder int, identity equality.
     */
    public static final class NewCard extends PaymentSource {
        @NotNull
        public static final NewCard INSTANCE = new NewCard();

        /**
         * The constructor is public, but a new object is not equal to INSTANCE; the shared
         * instance is what a parcel gives back.
         */
        public NewCard() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            parcel.writeInt(1);
        }

        @NotNull
        public static final Creator<NewCard> CREATOR = new Creator<NewCard>() {
            @Override
            @NotNull
            public NewCard createFromParcel(@NotNull Parcel parcel) {
                // Reading the int is required even though its value is unused, so that the parcel
                // position matches what writeToParcel advanced.
                parcel.readInt();
                return NewCard.INSTANCE;
            }

            @Override
            @NotNull
            public NewCard[] newArray(int size) {
                return new NewCard[size];
            }
        };
    }

    /**
     * Same shape as Cash: shared instance, placeholder int, identity equality.
     */
    public static final class Sbp extends PaymentSource {
        /**
         * toString and hashCode are Object's defaults, so they differ between INSTANCE and any
         * separately constructed object.
         */
        @NotNull
        public static final Sbp INSTANCE = new Sbp();

        public Sbp() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            parcel.writeInt(1);
        }

        @NotNull
        public static final Creator<Sbp> CREATOR = new Creator<Sbp>() {
            @Override
            @NotNull
            public Sbp createFromParcel(@NotNull Parcel parcel) {
                // Always yields INSTANCE whatever int is read. The value written is 1, but it is
                // never checked.
                parcel.readInt();
                return Sbp.INSTANCE;
            }

            @Override
            @NotNull
            public Sbp[] newArray(int size) {
                return new Sbp[size];
            }
        };
    }

    /**
     * Same shape as Cash: shared instance, placeholder int, identity equality.
     */
    public static final class TinkoffCredit extends PaymentSource {
        /**
         * Carries no fields, so only its class tells it apart from the other singleton sources.
         */
        @NotNull
        public static final TinkoffCredit INSTANCE = new TinkoffCredit();

        public TinkoffCredit() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            // Writes the same placeholder 1 as the other singleton sources, so these bytes alone
            // cannot tell them apart.
            parcel.writeInt(1);
        }

        @NotNull
        public static final Creator<TinkoffCredit> CREATOR = new Creator<TinkoffCredit>() {
            @Override
            @NotNull
            public TinkoffCredit createFromParcel(@NotNull Parcel parcel) {
                parcel.readInt();
                return TinkoffCredit.INSTANCE;
            }

            @Override
            @NotNull
            public TinkoffCredit[] newArray(int size) {
                return new TinkoffCredit[size];
            }
        };
    }

    /**
     * Same shape as Cash: shared instance, placeholder int, identity equality.
     */
    public static final class NewSbpToken extends PaymentSource {
        @NotNull
        public static final NewSbpToken INSTANCE = new NewSbpToken();

        public NewSbpToken() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            parcel.writeInt(1);
        }

        @NotNull
        public static final Creator<NewSbpToken> CREATOR = new Creator<NewSbpToken>() {
            @Override
            @NotNull
            public NewSbpToken createFromParcel(@NotNull Parcel parcel) {
                // Discards the placeholder and returns the shared object, as the other singleton
                // creators do.
                parcel.readInt();
                return NewSbpToken.INSTANCE;
            }

            @Override
            @NotNull
            public NewSbpToken[] newArray(int size) {
                return new NewSbpToken[size];
            }
        };
    }

    /**
     * Same shape as Cash: shared instance, placeholder int, identity equality.
     */
    public static final class GooglePay extends PaymentSource {
        @NotNull
        public static final GooglePay INSTANCE = new GooglePay();

        public GooglePay() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            parcel.writeInt(1);
        }

        @NotNull
        public static final Creator<GooglePay> CREATOR = new Creator<GooglePay>() {
            @Override
            @NotNull
            public GooglePay createFromParcel(@NotNull Parcel parcel) {
                parcel.readInt();
                // Returns the singleton, so identity comparisons with INSTANCE still hold after a
                // parcel round trip.
                return GooglePay.INSTANCE;
            }

            @Override
            @NotNull
            public GooglePay[] newArray(int size) {
                return new GooglePay[size];
            }
        };
    }

    /**
     * A stored token tied to a member bank, with display names, light and dark logo URIs and
     * aliases. scheme is derived from memberId in the constructor and is not compared, hashed or
     * parceled.
     */
    public static final class SbpToken extends PaymentSource {

        @NotNull
        public final String id;
        @NotNull
        public final String memberId;
        @Nullable
        public final String memberName;
        @Nullable
        public final String memberNameRus;
        /**
         * The logo URIs are parceled with writeParcelable, which records the Uri class name or a
         * null marker. They are read back with SbpToken's class loader.
         */
        @Nullable
        public final Uri lightLogoURL;
        @Nullable
        public final Uri darkLogoURL;
        @NotNull
        public final List<String> aliases;
        /**
         * The URL scheme of the member bank's app, as the SBP bank list names them ("bank" and the
         * member id); null when the member id is empty.
         */
        @Nullable
        public final String scheme;

        public SbpToken(@NotNull String id, @NotNull String memberId, @Nullable String memberName, @Nullable String memberNameRus, @Nullable Uri lightLogoURL, @Nullable Uri darkLogoURL, @NotNull List<String> aliases) {
            super((DefaultConstructorMarker) null);
            this.id = id;
            this.memberId = memberId;
            this.memberName = memberName;
            this.memberNameRus = memberNameRus;
            this.lightLogoURL = lightLogoURL;
            this.darkLogoURL = darkLogoURL;
            this.aliases = aliases;
            // Recomputed on every construction, including in createFromParcel, which keeps scheme
            // consistent with memberId without storing it. For example, memberId "42" gives
            // "bank42".
            this.scheme = memberId == null || memberId.isEmpty() ? null : "bank" + memberId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SbpToken)) {
                return false;
            }
            SbpToken sbpToken = (SbpToken) obj;
            // Compares the seven constructor fields in order. scheme is left out because it
            // follows from memberId.
            if (!Intrinsics.areEqual((Object) id, (Object) sbpToken.id)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) memberId, (Object) sbpToken.memberId)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) memberName, (Object) sbpToken.memberName)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) memberNameRus, (Object) sbpToken.memberNameRus)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) lightLogoURL, (Object) sbpToken.lightLogoURL)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) darkLogoURL, (Object) sbpToken.darkLogoURL)) {
                return false;
            }
            return Intrinsics.areEqual((Object) aliases, (Object) sbpToken.aliases);
        }

        @Override
        public int hashCode() {
            // Follows the order equals uses, multiplying by 31 between fields. Each nullable field
            // adds 0 when null, and memberId is folded in through AppHelpers.addHashCode.
            int hashCode = AppHelpers.addHashCode(memberId, id.hashCode() * 31, 31);
            String memberName = this.memberName;
            int hashCode2 = (hashCode + (memberName == null ? 0 : memberName.hashCode())) * 31;
            String memberNameRus = this.memberNameRus;
            int hashCode3 = (hashCode2 + (memberNameRus == null ? 0 : memberNameRus.hashCode())) * 31;
            Uri lightLogo = lightLogoURL;
            int hashCode4 = (hashCode3 + (lightLogo == null ? 0 : lightLogo.hashCode())) * 31;
            Uri darkLogo = darkLogoURL;
            int hashCode5 = (hashCode4 + (darkLogo != null ? darkLogo.hashCode() : 0)) * 31;
            return hashCode5 + aliases.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            StringBuilder sb = AppHelpers.newBuilder("SbpToken(id=");
            sb.append(id);
            sb.append(", memberId=");
            sb.append(memberId);
            sb.append(", memberName=");
            sb.append(memberName);
            sb.append(", memberNameRus=");
            sb.append(memberNameRus);
            sb.append(", lightLogoURL=");
            sb.append(lightLogoURL);
            sb.append(", darkLogoURL=");
            sb.append(darkLogoURL);
            sb.append(", aliases=");
            return AppHelpers.appendAndBuild(sb, aliases, ')');
        }

        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            // The layout is: id, memberId, memberName, memberNameRus, light logo, dark logo, then
            // aliases. createFromParcel reads the same sequence.
            parcel.writeString(id);
            parcel.writeString(memberId);
            parcel.writeString(memberName);
            parcel.writeString(memberNameRus);
            parcel.writeParcelable(lightLogoURL, flags);
            parcel.writeParcelable(darkLogoURL, flags);
            parcel.writeStringList(aliases);
        }

        public static final Creator<SbpToken> CREATOR = new Creator<SbpToken>() {
            @Override
            @NotNull
            public SbpToken createFromParcel(@NotNull Parcel parcel) {
                // Values are passed to the constructor by position. Swapping two writes would
                // silently swap fields such as memberName and memberNameRus rather than fail.
                return new SbpToken(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), (Uri) parcel.readParcelable(SbpToken.class.getClassLoader()), (Uri) parcel.readParcelable(SbpToken.class.getClassLoader()), parcel.createStringArrayList());
            }

            @Override
            @NotNull
            public SbpToken[] newArray(int size) {
                return new SbpToken[size];
            }
        };
    }

    /**
     * A source identified by an id, an owner flag, a PaymentMethodKind and aliases. All four
     * fields take part in equality, hashing and parceling.
     */
    public static final class YandexBank extends PaymentSource {

        @NotNull
        public final String id;
        public final boolean isOwner;
        @NotNull
        public final PaymentMethodKind type;
        /**
         * Parceled with writeStringList and read back as a new ArrayList by createStringArrayList.
         */
        @NotNull
        public final List<String> aliases;

        public YandexBank(@NotNull String id, boolean isOwner, @NotNull PaymentMethodKind type, @NotNull List<String> aliases) {
            super((DefaultConstructorMarker) null);
            this.id = id;
            this.isOwner = isOwner;
            this.type = type;
            this.aliases = aliases;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof YandexBank)) {
                return false;
            }
            YandexBank yandexBank = (YandexBank) obj;
            if (!Intrinsics.areEqual((Object) id, (Object) yandexBank.id)) {
                return false;
            }
            if (isOwner != yandexBank.isOwner) {
                return false;
            }
            if (type != yandexBank.type) {
                return false;
            }
            return Intrinsics.areEqual((Object) aliases, (Object) yandexBank.aliases);
        }

        @Override
        public int hashCode() {
            int hashCode = id.hashCode() * 31;
            // isOwner adds 1 when true and 0 when false before the next multiply. With all other
            // fields the same, the owner and non-owner hashes differ by 31 * 31 = 961.
            return ((((hashCode + (isOwner ? 1 : 0)) * 31) + type.hashCode()) * 31) + aliases.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            StringBuilder sb = AppHelpers.newBuilder("YandexBank(id=");
            sb.append(id);
            sb.append(", isOwner=");
            sb.append(isOwner);
            sb.append(", type=");
            sb.append(type);
            sb.append(", aliases=");
            return AppHelpers.appendAndBuild(sb, aliases, ')');
        }

        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            parcel.writeString(id);
            // The boolean is stored as an int, 1 or 0. The reader treats any non-zero value as
            // true.
            parcel.writeInt(isOwner ? 1 : 0);
            // Written inline through PaymentMethodKind's own writeToParcel, so it is read back
            // with PaymentMethodKind.CREATOR at the same position.
            type.writeToParcel(parcel, flags);
            parcel.writeStringList(aliases);
        }

        public static final Creator<YandexBank> CREATOR = new Creator<YandexBank>() {
            @Override
            @NotNull
            public YandexBank createFromParcel(@NotNull Parcel parcel) {
                return new YandexBank(parcel.readString(), parcel.readInt() != 0, PaymentMethodKind.CREATOR.createFromParcel(parcel), parcel.createStringArrayList());
            }

            @Override
            @NotNull
            public YandexBank[] newArray(int size) {
                return new YandexBank[size];
            }
        };
    }

    /**
     * The base holds no fields. Every subclass calls the marker constructor below, whose argument
     * is ignored.
     */
    public PaymentSource() {
    }

    public PaymentSource(DefaultConstructorMarker marker) {
    }
}
