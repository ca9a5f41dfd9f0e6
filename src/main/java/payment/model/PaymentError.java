/*
 * Represents a payment failure as a Throwable that is also Parcelable, holding a kind, a trigger,
 * an optional numeric code, an optional status and a message. The nested Factory builds instances
 * from a reason or an external message, or by translating a flow-level EvaluationException.
 * fromSdkError unwraps a PaymentErrorResult or builds an unknown flow error, then maps the flow
 * kind and trigger onto Kind and Trigger by ordinal, and create, fromException and fromMessage
 * only delegate. Equality, hashing and parceling use the same five fields and ignore the Throwable
 * stack trace and cause.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.EvaluationException;
import app.payment.flow2.ErrorTrigger;
import app.payment.flow2.PaymentErrorKind;
import app.payment.flow2.PaymentErrorResult;
import app.util.AppHelpers;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentError extends Throwable implements Parcelable {

    /**
     * Constant names are written to the parcel and read back with valueOf, so renaming or removing
     * a constant breaks reading a parcel that holds the old name. No Factory method yields
     * creditRejected, sbpBanksNotFound, paymentMethodNotFound, startBankError or
     * sbpBankListLoadFailed; those arise only where code passes them to the constructor.
     */
    public enum Kind {
        unknown,
        internalError,
        authorization,
        network,
        bindingInvalidArgument,
        tooManyCards,
        googlePay,
        fail3DS,
        expiredCard,
        invalidProcessingRequest,
        limitExceeded,
        notEnoughFunds,
        paymentAuthorizationReject,
        paymentCancelled,
        paymentGatewayTechnicalError,
        paymentTimeout,
        promocodeAlreadyUsed,
        restrictedCard,
        transactionNotPermitted,
        userCancelled,
        creditRejected,
        noEmail,
        sbpBanksNotFound,
        paymentMethodNotFound,
        startBankError,
        sbpBankListLoadFailed,
        passportAccountNotAuthorized
    }

    /**
     * fromSdkError maps onto five of these constants. external is produced only by
     * Factory.externalError.
     */
    public enum Trigger {
        internal,
        mobileBackend,
        diehard,
        nspk,
        external,
        passport
    }

    @NotNull
    public final Kind kind;

    @NotNull
    public final Trigger trigger;

    @Nullable
    public final Integer code;

    @Nullable
    public final String status;

    @NotNull
    public final String message;

    public PaymentError(@NotNull Kind kind, @NotNull Trigger trigger, @Nullable Integer code, @Nullable String status, @NotNull String message) {
        // The message is passed to super as well as stored, which keeps Throwable's own detail
        // message equal to the field.
        super(message);
        this.kind = kind;
        this.trigger = trigger;
        this.code = code;
        this.status = status;
        this.message = message;
    }

    @Override
    @NotNull
    public String getMessage() {
        return message;
    }

    @Override
    @NotNull
    public String toString() {
        // Gives a single line such as "kind: network, trigger: internal, code: 5, status: null,
        // message: ..." after a fixed prefix, instead of Throwable's class-name form. A null code
        // or status prints as null.
        StringBuilder newBuilder = AppHelpers.newBuilder("<PaymentKit Error> kind: ");
        newBuilder.append(kind);
        newBuilder.append(", trigger: ");
        newBuilder.append(trigger);
        newBuilder.append(", code: ");
        newBuilder.append(code);
        newBuilder.append(", status: ");
        newBuilder.append(status);
        newBuilder.append(", message: ");
        newBuilder.append(getMessage());
        return newBuilder.toString();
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
        if (!(obj instanceof PaymentError)) {
            return false;
        }
        PaymentError other = (PaymentError) obj;
        // Kind and trigger are enums, so an identity check is enough for them. Code, status and
        // message use null-tolerant comparison, so two errors with equal fields are equal no
        // matter where each was thrown.
        if (kind != other.kind) {
            return false;
        }
        if (trigger != other.trigger) {
            return false;
        }
        if (!Intrinsics.areEqual(code, other.code)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) status, (Object) other.status)) {
            return false;
        }
        return Intrinsics.areEqual((Object) getMessage(), (Object) other.getMessage());
    }

    @Override
    public int hashCode() {
        // Folds kind, trigger, code, status and message in the same order equals checks them, and
        // a null counts as 0. Enum hash codes are identity-based, so the result varies between
        // processes and must not be stored.
        int hashCode = ((((kind.hashCode() * 31) + trigger.hashCode()) * 31) + (code == null ? 0 : code.hashCode())) * 31;
        hashCode = (hashCode + (status == null ? 0 : status.hashCode())) * 31;
        return hashCode + getMessage().hashCode();
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeString(kind.name());
        parcel.writeString(trigger.name());
        // A presence flag comes before the code: a single 0 for null, or 1 followed by the value.
        // For example, code 404 is written as 1 and then 404.
        if (code == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(code.intValue());
        }
        parcel.writeString(status);
        parcel.writeString(message);
    }

    public static final Creator<PaymentError> CREATOR = new Creator<PaymentError>() {
        @Override
        @NotNull
        public PaymentError createFromParcel(@NotNull Parcel parcel) {
            // Java evaluates arguments left to right, so the reads follow the write order: kind
            // name, trigger name, the code flag, the code (only when the flag is non-zero), then
            // status and message. valueOf throws if a stored name is not a constant of this build.
            return new PaymentError(Kind.valueOf(parcel.readString()), Trigger.valueOf(parcel.readString()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public PaymentError[] newArray(int size) {
            return new PaymentError[size];
        }
    };

    /**
     * Factory holds no state, and its marker argument is ignored, so passing null is enough.
     */
    public static final Factory FACTORY = new Factory(null);
    /** The name some callers reach FACTORY under. */
    public static final Factory Companion = FACTORY;

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        @NotNull
        public final PaymentError internalSdkError(@NotNull String reason) {
            // Always reports an unknown kind with the internal trigger and no code or status. The
            // message is built by AppHelpers.concatWithChar from a fixed prefix, the reason and a
            // closing double quote, so the reason appears in quotes.
            return new PaymentError(Kind.unknown, Trigger.internal, null, null, AppHelpers.concatWithChar("Internal error, can be used ONLY inside SDK. Reason: \"", reason, '\"'));
        }

        @NotNull
        public final PaymentError externalError(@Nullable String message) {
            // A null message becomes the empty string. This keeps the message non-null for equals
            // and for hashCode, which calls getMessage().hashCode().
            return new PaymentError(Kind.unknown, Trigger.external, null, null, message == null ? "" : message);
        }

        @NotNull
        public final EvaluationException googlePayUnavailable() {
            // Returns a flow-level PaymentErrorResult, not a PaymentError. It can be turned into a
            // PaymentError with fromSdkError, like any other PaymentErrorResult.
            return new PaymentErrorResult(PaymentErrorKind.google_pay, ErrorTrigger.internal_sdk, null, "unavailable", "GooglePay is unavailable");
        }

        /**
         * Converts an SDK error into a PaymentError, mapping its kind and trigger.
         * @param error PaymentErrorResult or any other EvaluationException
         * @return PaymentError built from the error's kind, trigger, code, description and message
         */
        /** The names some callers use for fromSdkError. */
        @NotNull
        public final PaymentError create(@NotNull EvaluationException error) {
            return fromSdkError(error);
        }

        @NotNull
        public final PaymentError fromException(@NotNull EvaluationException error) {
            return fromSdkError(error);
        }

        /** The name the payment session uses for internalSdkError. */
        @NotNull
        public final PaymentError fromMessage(@NotNull String reason) {
            return internalSdkError(reason);
        }

        @NotNull
        public final PaymentError fromSdkError(@NotNull EvaluationException error) {
            app.payment.flow2.PaymentError flowPaymentError;
            // A PaymentErrorResult already carries a flow error. Any other exception is wrapped as
            // an unknown internal_sdk flow error that keeps only the exception's message, with no
            // code or description.
            if (error instanceof PaymentErrorResult) {
                flowPaymentError = ((PaymentErrorResult) error).getPaymentError();
            }
            else {
                flowPaymentError = new app.payment.flow2.PaymentError(PaymentErrorKind.unknown, ErrorTrigger.internal_sdk, null, null, error.getMessage());
            }

            // mapped by the ordinal of the flow error kind
            Kind kind;
            // This mapping depends on the declaration order of PaymentErrorKind, so inserting or
            // reordering its constants silently shifts the result. Several ordinals collapse onto
            // one Kind: 0, 19, 24 and 25 become unknown, and 2 and 3 become authorization. Any
            // ordinal above 25 throws NoWhenBranchMatchedException rather than falling back.
            switch (flowPaymentError.kind.ordinal()) {
                case 0:
                case 19:
                case 24:
                case 25:
                    kind = Kind.unknown;
                    break;
                case 1:
                    kind = Kind.internalError;
                    break;
                case 2:
                case 3:
                    kind = Kind.authorization;
                    break;
                case 4:
                    kind = Kind.network;
                    break;
                case 5:
                    kind = Kind.fail3DS;
                    break;
                case 6:
                    kind = Kind.expiredCard;
                    break;
                case 7:
                    kind = Kind.invalidProcessingRequest;
                    break;
                case 8:
                    kind = Kind.limitExceeded;
                    break;
                case 9:
                    kind = Kind.notEnoughFunds;
                    break;
                case 10:
                    kind = Kind.paymentAuthorizationReject;
                    break;
                case 11:
                    kind = Kind.paymentCancelled;
                    break;
                case 12:
                    kind = Kind.paymentGatewayTechnicalError;
                    break;
                case 13:
                    kind = Kind.paymentTimeout;
                    break;
                case 14:
                    kind = Kind.promocodeAlreadyUsed;
                    break;
                case 15:
                    kind = Kind.restrictedCard;
                    break;
                case 16:
                    kind = Kind.transactionNotPermitted;
                    break;
                case 17:
                    kind = Kind.userCancelled;
                    break;
                case 18:
                    kind = Kind.bindingInvalidArgument;
                    break;
                case 20:
                    kind = Kind.googlePay;
                    break;
                case 21:
                    kind = Kind.tooManyCards;
                    break;
                case 22:
                    kind = Kind.noEmail;
                    break;
                case 23:
                    kind = Kind.passportAccountNotAuthorized;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }

            // mapped by the ordinal of the flow error trigger
            Trigger trigger;
            // This depends on ErrorTrigger's declaration order in the same way. Only ordinals 0 to
            // 4 are handled, and anything else throws.
            switch (flowPaymentError.trigger.ordinal()) {
                case 0:
                    trigger = Trigger.internal;
                    break;
                case 1:
                    trigger = Trigger.mobileBackend;
                    break;
                case 2:
                    trigger = Trigger.diehard;
                    break;
                case 3:
                    trigger = Trigger.nspk;
                    break;
                case 4:
                    trigger = Trigger.passport;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            // The flow error's description becomes status, while code and message are copied
            // unchanged.
            return new PaymentError(kind, trigger, flowPaymentError.code, flowPaymentError.description, flowPaymentError.message);
        }
    }
}
