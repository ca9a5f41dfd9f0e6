/*
 * Watches the view model's button state for a challenger fragment. ButtonStateIdle colors the
 * description text with the highlight color and makes it tappable through a
 * ViewModelClickListener. Any other state changes nothing. ChallengeDescriptionObserver creates
 * this observer and passes in a text color, which is stored next to the fragment.
 */
package app.challenger.ui;

import android.content.Context;
import android.widget.TextView;

import app.ui.binding.ChallengerInputBinding;

import com.eldador.R;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorColorObserver implements Observer {
  public final ChallengerFragment fragment;
  public final int textColor;

  public ErrorColorObserver(ChallengerFragment challengerFragment, int textColor) {
    this.fragment = challengerFragment;
    this.textColor = textColor;
  }

  @Override
  public final void onChanged(Object obj) {
    ChallengerFragment challengerFragment = this.fragment;
    ChallengerViewModel.ButtonState buttonState = (ChallengerViewModel.ButtonState) obj;
    int initialState = ChallengerFragment.INITIAL_STATE;
    Intrinsics.checkNotNullParameter(challengerFragment, "this$0");
    if (buttonState instanceof ChallengerViewModel.ButtonState.ButtonStateIdle) {
      TextView textView = ((ChallengerInputBinding) challengerFragment.getBinding()).descriptionTextView;
      Context context = challengerFragment.requireContext();
      // The color is resolved from the fragment's context on every idle update. requireContext
      // throws IllegalStateException if the fragment is not attached.
      textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.paymentsdk_highlightColor));
      ((ChallengerInputBinding) challengerFragment.getBinding()).descriptionTextView.setOnClickListener(new ViewModelClickListener(challengerFragment));
    }
  }
}
