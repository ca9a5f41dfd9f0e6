/*
 * Creates the LinkHandlingViewModel for the links activity. The model gets the current-account
 * manager and accounts retriever from the process-wide component, plus the activity's reporter and
 * the link Uri. The reporter must already be set on the activity when call runs; if it is not,
 * call throws an uninitialized-property exception instead of returning a model.
 */
package com.yandex.passport.internal.links;

import android.net.Uri;

import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.report.reporters.LinkHandlingReporter;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class LinkHandlerCallable implements Callable {
    public final PassportProcessGlobalComponent component;
    public final LinksHandlingActivity activity;
    public final Uri uri;

    public LinkHandlerCallable(PassportProcessGlobalComponent component, LinksHandlingActivity activity, Uri uri) {
        this.component = component;
        this.activity = activity;
        this.uri = uri;
    }


    @Override
    public final Object call() {
        PassportProcessGlobalComponent component = this.component;
        LinksHandlingActivity activity = this.activity;
        Uri uri = this.uri;

        int requestCode = LinksHandlingActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(component, "$component");
        Intrinsics.checkNotNullParameter(activity, "this$0");


        CurrentAccountManager currentAccountManager = component.getCurrentAccountManager();
        AccountsRetriever accountsRetriever = component.getAccountsRetriever();
        LinkHandlingReporter reporter = activity.reporter;

        // A null reporter is treated as an uninitialized property. The branch below throws instead
        // of building a model without a reporter.
        if (reporter != null) {
            return new LinkHandlingViewModel(currentAccountManager, accountsRetriever, reporter, uri);
        }

        // throwUninitializedPropertyAccessException always throws. The following throw null is
        // never reached and only ends the method for Java's return rules.
        Intrinsics.throwUninitializedPropertyAccessException("reporter");
        throw null;
    }
}
