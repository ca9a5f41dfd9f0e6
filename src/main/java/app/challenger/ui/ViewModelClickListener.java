/*
 * A click listener that ErrorColorObserver attaches to the description text. Each tap checks that
 * the fragment and its view model are present, and requireNonNull throws NullPointerException when
 * getViewModel returns null.
 */
package app.challenger.ui;

import android.view.View;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelClickListener implements View.OnClickListener {
  public final ChallengerFragment fragment;

  public ViewModelClickListener(ChallengerFragment challengerFragment) {
    this.fragment = challengerFragment;
  }

  @Override
  public final void onClick(View view) {
    ChallengerFragment challengerFragment = this.fragment;
    int initialState = ChallengerFragment.INITIAL_STATE;
    Intrinsics.checkNotNullParameter(challengerFragment, "this$0");
    Objects.requireNonNull(challengerFragment.getViewModel());
  }
}
