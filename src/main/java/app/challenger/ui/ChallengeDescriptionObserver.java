/*
 * Fills a challenger fragment's description area from a pair of an SBP token and a payment method
 * key. The challenge type's ordinal selects the layout. The random-amount case builds a tappable
 * line that names the bank and ends in a link icon; the span opens the bank app's scheme. The SMS
 * case hides the description, picks a secondary text color from the theme and hands it to an
 * ErrorColorObserver on the button state. It also writes a subtitle with the masked phone into the
 * error text. Other ordinals leave the views untouched.
 */
package app.challenger.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.payment.mapping.PaymentMappersKt;
import payment.model.PaymentMethodKey;
import payment.model.PaymentSource;
import app.ui.binding.ChallengerInputBinding;
import app.bradenix.coroutines.CoroutineUtils;
import app.payment.webview.BankData;
import app.sdk.view.CenteredImageSpan;

import com.eldador.R;

import androidx.lifecycle.Observer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengeDescriptionObserver implements Observer {
  public final ChallengerFragment fragment;

  public ChallengeDescriptionObserver(ChallengerFragment challengerFragment) {
    this.fragment = challengerFragment;
  }

  @Override
  public final void onChanged(Object obj) {
    ChallengerFragment challengerFragment = this.fragment;
    Pair pair = (Pair) obj;
    int initialState = ChallengerFragment.INITIAL_STATE;
    Intrinsics.checkNotNullParameter(challengerFragment, "this$0");
    // Ordinal 0 builds the bank-link description, the same ordinal ChallengerViewModel maps to
    // randomAmount. Ordinal 1 sets up the SMS texts, and any other ordinal does nothing.
    int ordinal = ((PaymentMethodKey) pair.getSecond()).type.ordinal();
    if (ordinal != 0) {
      if (ordinal == 1) {
        PaymentMethodKey paymentMethodKey = (PaymentMethodKey) pair.getSecond();
        View descriptionView = ((ChallengerInputBinding) challengerFragment.getBinding()).descriptionTextView;
        Intrinsics.checkNotNullExpressionValue(descriptionView, "binding.descriptionTextView");
        // 8 is View.GONE, so the view is hidden and takes no layout space.
        descriptionView.setVisibility(8);
        ((ChallengerInputBinding) challengerFragment.getBinding()).descriptionTextView.setText(R.string.paymentsdk_challenger_sms_description);
        Resources.Theme theme = challengerFragment.requireContext().getTheme();
        Intrinsics.checkNotNullExpressionValue(theme, "requireContext().theme");
        int textColor;
        // The theme's light-theme flag chooses between the light and dark secondary text colors.
        if (CoroutineUtils.resolveThemeBoolean(theme, R.attr.paymentsdk_is_light_theme, true)) {
          Context context = challengerFragment.requireContext();
          textColor = androidx.core.content.ContextCompat.getColor(context, R.color.paymentsdk_textSecondaryLight);
        } else {
          Context context = challengerFragment.requireContext();
          textColor = androidx.core.content.ContextCompat.getColor(context, R.color.paymentsdk_textSecondaryDark);
        }
        // A new ErrorColorObserver is registered each time an SMS pair arrives. It is bound to the
        // view lifecycle owner, so LiveData removes it when the fragment's view is destroyed.
        challengerFragment.getViewModel().buttonState.observe(challengerFragment.getViewLifecycleOwner(), new ErrorColorObserver(challengerFragment, textColor));
        // The subtitle format takes the masked phone as its only argument, and the result goes
        // into errorText rather than the description.
        String string = challengerFragment.requireContext().getString(R.string.paymentsdk_challenger_sms_subtitle, paymentMethodKey.maskedPhone);
        Intrinsics.checkNotNullExpressionValue(string, "requireContext().getStri\u2026hallengeInfo.maskedPhone)");
        ((ChallengerInputBinding) challengerFragment.getBinding()).errorText.setText(string);
      }
    } else {
      // In the ordinal 0 branch the first element is cast to SbpToken; any other source type would
      // throw ClassCastException.
      PaymentSource.SbpToken sbpToken = (PaymentSource.SbpToken) pair.getFirst();
      boolean russianLocale = PaymentMappersKt.isRussianLocale();
      String empty = "";
      String bankName;
      // The bank name follows the device locale: the Russian name for a Russian locale, the
      // default name otherwise. A missing name becomes an empty string.
      if (russianLocale) {
        bankName = sbpToken.memberNameRus;
        if (bankName == null) {
          bankName = "";
        }
      } else {
        bankName = sbpToken.memberName;
        if (bankName == null) {
          bankName = "";
        }
      }
      String scheme;
      BankData bankData = new BankData(bankName, Intrinsics.stringPlus((scheme = sbpToken.scheme) != null ? scheme : empty, "://"));
      String description = challengerFragment.requireContext().getString(R.string.paymentsdk_challenger_amount_description);
      Intrinsics.checkNotNullExpressionValue(description, "requireContext().getStri\u2026enger_amount_description)");
      String name = bankData.name;
      // Builds description, space, bank name, space and dash. For example, "Pay via" and "X" give
      // "Pay via X -", 11 characters, with the dash at index 10.
      SpannableString spannableString = new SpannableString(description + " " + name + " -");
      Resources resources = challengerFragment.getResources();
      Resources.Theme theme = challengerFragment.requireContext().getTheme();
      Drawable drawable = androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.paymentsdk_ic_link, theme);
      CenteredImageSpan linkIconSpan;
      if (drawable == null) {
        linkIconSpan = null;
      } else {
        // An image span draws its drawable within the drawable's bounds, so they must be set to
        // the intrinsic size before wrapping.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        linkIconSpan = new CenteredImageSpan(drawable);
      }
      // the link icon replaces the trailing "-"
      spannableString.setSpan(linkIconSpan, kotlin.text.StringsKt.getLastIndex(spannableString), spannableString.length(), 17);
      // The clickable range starts right after the description; in the 11-character example it
      // covers indexes 7 to 10, meaning the space, the name and the icon. Flag 33 is
      // SPAN_EXCLUSIVE_EXCLUSIVE, and the 17 used for the icon is SPAN_INCLUSIVE_EXCLUSIVE.
      spannableString.setSpan(new UriClickableSpan(challengerFragment, bankData), description.length(), spannableString.length(), 33);
      TextView textView = ((ChallengerInputBinding) challengerFragment.getBinding()).descriptionTextView;
      textView.setText(spannableString, TextView.BufferType.SPANNABLE);
      // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan's onClick.
      textView.setMovementMethod(new LinkMovementMethod());
    }
  }
}
