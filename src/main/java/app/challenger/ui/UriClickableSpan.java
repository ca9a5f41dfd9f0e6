/*
 * A clickable text span that opens a bank link. On tap it builds a VIEW intent from the scheme
 * string in its BankData and starts it from the fragment's activity. A fragment with no activity
 * skips the launch, and an ActivityNotFoundException is caught. When drawn, the span keeps its
 * link color but has no underline.
 */
package app.challenger.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.payment.webview.BankData;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class UriClickableSpan extends ClickableSpan {
  public final ChallengerFragment fragment;
  public final BankData link;

  public UriClickableSpan(ChallengerFragment challengerFragment, BankData bankData) {
    this.fragment = challengerFragment;
    this.link = bankData;
  }

  @Override
  public void onClick(View view) {
    Intrinsics.checkNotNullParameter(view, "textView");
    androidx.fragment.app.Fragment hostFragment = this.fragment;
    // The stored scheme string is parsed as-is into the intent's data URI.
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.link.scheme));
    Objects.requireNonNull(hostFragment);
    Intrinsics.checkNotNullParameter(intent, "intent");
    try {
      Activity activity = hostFragment.getActivity();
      if (activity != null) {
        activity.startActivity(intent);
      }
    } catch (ActivityNotFoundException exception) {
      // no installed app handles the bank link
    }
  }

  @Override
  public void updateDrawState(TextPaint textPaint) {
    Intrinsics.checkNotNullParameter(textPaint, "ds");
    // super applies the link color and turns the underline on, so the underline must be turned off
    // after it.
    super.updateDrawState(textPaint);
    textPaint.setUnderlineText(false);
  }
}
