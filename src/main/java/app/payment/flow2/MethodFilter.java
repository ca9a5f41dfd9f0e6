/*
 * Cuts a payment result down to what the BindingFeatureFlags allow. Accounts are split into plain
 * cards, trusted cards and SBP tokens, and each group is kept or dropped by its flag. The groups
 * are then joined in that fixed order, and the unbind, SBP and verification switches are ANDed
 * with the flags.
 */
package app.payment.flow2;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.Flows;
import app.json.Promise;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public class MethodFilter implements PaymentMethodDecorator {
  public final BindingFeatureFlags filter;

  @Override  // app.payment.flow2.PaymentMethodDecorator
  public Promise<PaymentResult> decorate(PaymentResult methods) {
    Intrinsics.checkNotNullParameter(methods, "methods");
    PaymentResultBuilder builder = methods.toBuilder();
    List cards = this.filter.bindingEnabled ? CoroutineUtils.filter(methods.accounts, MethodPredicate.CARD) : new ArrayList<>();
    List trusted = this.filter.logoVisible ? CoroutineUtils.filter(methods.accounts, MethodPredicate.TRUSTED) : new ArrayList<>();
    BindingFeatureFlags flags = this.filter;
    List sbpTokens = flags.verificationEnabled && flags.sbpEnabled ? CoroutineUtils.filter(methods.accounts, MethodPredicate.SBP_TOKEN) : new ArrayList<>();
    // Accounts matching none of the three predicates are dropped. Order changes too: [SbpToken,
    // trusted card, plain card] with all flags on becomes [plain card, trusted card, SbpToken].
    builder.setAccounts(CoroutineUtils.plus(CoroutineUtils.plus(cards, trusted), sbpTokens));
    Objects.requireNonNull(this.filter);
    // The new-card option is always turned off
    builder.newCard = false;
    BindingFeatureFlags currentFlags = this.filter;
    builder.unbindable = currentFlags.unbindEnabled && methods.unbindable;
    boolean sbpEnabled = currentFlags.sbpEnabled;
    // With the filter's sbpEnabled on, the verificationEnabled flag picks one of these two
    // switches, so they are never both true.
    builder.sbpAllowed = sbpEnabled && !currentFlags.verificationEnabled && methods.sbpAllowed;
    builder.verificationAllowed = sbpEnabled && currentFlags.verificationEnabled && methods.verificationAllowed;
    return Flows.just(builder.build());
  }

  public MethodFilter(BindingFeatureFlags filter) {
    Intrinsics.checkNotNullParameter(filter, "filter");
    this.filter = filter;
  }
}
