/*
 * Completes an email address in an editable field with a suggested domain, marked by a
 * ForegroundColorSpan in the given color. After every text change the old suggestion, which runs
 * from the span start to the end, is dropped and a new one is added. Span changes keep the cursor
 * out of the suggestion. Each callback guards its own edits with a flag, because changing text or
 * spans inside it fires it again.
 */
package com.yandex.passport.internal.ui.login;

import android.text.Editable;
import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

public class EmailDomainCompletionWatcher implements TextWatcher, SpanWatcher {

    public final int color;

    private final String[] domains;

    public boolean isTextChanging = false;
    public boolean isSpanChanging = false;

    public EmailDomainCompletionWatcher(String[] domains, int color) {
        this.domains = domains;
        this.color = color;
    }

    /**
     * Returns the start of the first color span, or the text length when there is none, so "no
     * suggestion" behaves like an empty tail.
     */
    public final int findColorSpanStart(Spannable spannable) {
        ForegroundColorSpan[] spans = spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class);
        return (spans == null || spans.length <= 0) ? spannable.length() : spannable.getSpanStart(spans[0]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (isTextChanging) return;
        isTextChanging = true;

        int domainSpanStart = findColorSpanStart(editable);
        // A span that starts at 0 means only suggested text is left, so the field is emptied.
        if (domainSpanStart == 0) {
            if (editable.length() > 0) editable.clear();
        } else {
            // Наше подозрение на домен почты, он начинается с domainSpanStart, убираем его.
            editable.delete(domainSpanStart, editable.length());
            int atIndex = TextUtils.indexOf(editable, "@");
            if (atIndex < 0) {
                editable.append("@");
                atIndex = editable.length() - 1;
            }
            int postAtIndex = atIndex + 1;

            // атСимвол есть, и domainSpanStart за ним.
            if (postAtIndex > 0 && domainSpanStart > postAtIndex) {
                String domainLowCase = TextUtils.substring(editable, postAtIndex, domainSpanStart);
                String correctedDomain = null;
                for (String domain : domains) {
                    if (domain.startsWith(domainLowCase)) {
                        correctedDomain = domain;
                        break;
                    }
                }
                if (correctedDomain != null) {
                    editable.replace(postAtIndex, editable.length(), correctedDomain);
                }
            }
            // Иначе просто добавляем первый домен из списка.
            else {
                // domains needs at least one entry for this step.
                editable.append(domains[0]);
            }

            ForegroundColorSpan[] spans = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);
            ForegroundColorSpan span = (spans == null || spans.length <= 0) ? new ForegroundColorSpan(
                    color) : spans[0];
            // An existing span is moved rather than duplicated, so findColorSpanStart keeps
            // finding the single suggestion.
            editable.setSpan(span, domainSpanStart, editable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        isTextChanging = false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onSpanAdded(Spannable text, Object what, int start, int end) {

    }

    @Override
    public void onSpanRemoved(Spannable text, Object what, int start, int end) {
    }

    @Override
    public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {
        if (isSpanChanging) return;

        isSpanChanging = (what == Selection.SELECTION_START || what == Selection.SELECTION_END);
        if (!isSpanChanging) return;

        int idx = findColorSpanStart(text);
        // If a selection edge would land past the suggestion start, it is pinned at that start, so
        // the suggested tail cannot be selected or edited directly.
        if (idx < nstart) text.setSpan(what, idx, idx, Spanned.SPAN_POINT_POINT);

        isSpanChanging = false;
    }
}
