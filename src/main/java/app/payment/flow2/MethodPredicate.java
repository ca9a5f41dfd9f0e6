/*
 * Three account predicates in one class, chosen by predicateId. They are shared through CARD,
 * SBP_TOKEN and TRUSTED and used by MethodFilter to pick accounts.
 */
package app.payment.flow2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MethodPredicate extends Lambda<Boolean> implements Function1<PaymentAccount, Boolean> {
  public final int predicateId;
  public static final MethodPredicate CARD = new MethodPredicate(0);
  public static final MethodPredicate SBP_TOKEN = new MethodPredicate(1);
  public static final MethodPredicate TRUSTED = new MethodPredicate(2);

  @Override
  public Boolean invoke(PaymentAccount method) {
    switch(this.predicateId) {
       case 0:
          {
          // Plain cards, excluding trusted ones
          Intrinsics.checkNotNullParameter(method, "method");
          CardBindingResult cardBindingResult = method.loyaltyAccount;
          // A Card account counts here only if it has no loyaltyAccount or its isBankCard is
          // false. That makes CARD and TRUSTED disjoint.
          return !(cardBindingResult != null && cardBindingResult.isBankCard) && method.accountType == PaymentMethodType.Card;
           }
       case 1:
          {
          Intrinsics.checkNotNullParameter(method, "method");
          return method.accountType == PaymentMethodType.SbpToken;
           }
       case 2:
          {
          Intrinsics.checkNotNullParameter(method, "method");
          CardBindingResult cardBindingResult = method.loyaltyAccount;
          // Only the loyaltyAccount is tested here, not accountType, so an account of any type
          // with isBankCard set matches TRUSTED.
          return cardBindingResult != null && cardBindingResult.isBankCard;
           }
       default:
          // Only ids 0 to 2 are built. Any other id throws a NullPointerException on the first
          // call.
          throw null;
    }
  }

  public MethodPredicate(int predicateId) {
    super(1);
    this.predicateId = predicateId;
  }
}
