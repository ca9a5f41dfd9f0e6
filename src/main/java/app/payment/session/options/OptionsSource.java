/*
 * Loads the bank list through the injected source and, when its promise resolves, keeps each bank
 * only if PackageManager can resolve a view intent for its scheme. The filtering runs inside the
 * mapping function, so each fetch call reloads the list and checks installed apps again.
 */
package app.payment.session.options;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import app.json.Promise;
import app.payment.flow2.BankAppInfo;
import app.payment.flow2.CardListSource;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the SBP bank list and keeps the banks whose scheme an installed app opens, in list order.
 */
public final class OptionsSource {
    public final Context context;
    public final CardListSource banks;

    public OptionsSource(Context context, CardListSource banks) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(banks, "banks");
        this.context = context;
        this.banks = banks;
    }

    public Promise<List<InstalledBankApp>> fetch() {
        return this.banks.loadCards().map(new Function1<List<BankAppInfo>, List<InstalledBankApp>>() {
            @Override
            public List<InstalledBankApp> invoke(List<BankAppInfo> list) {
                PackageManager packageManager = OptionsSource.this.context.getPackageManager();
                List<InstalledBankApp> installed = new ArrayList<>();
                for (BankAppInfo bank : list) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bank.schema + "://"));
                    // With no flags, a null result means no activity handles the scheme, so that
                    // bank is skipped.
                    ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
                    if (resolveInfo != null) {
                        installed.add(new InstalledBankApp(bank, resolveInfo));
                    }
                }
                // An empty bank list yields an empty list rather than an error.
                return installed;
            }
        });
    }
}
