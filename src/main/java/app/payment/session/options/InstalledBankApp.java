package app.payment.session.options;

import android.content.pm.ResolveInfo;
import app.payment.flow2.BankAppInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * A bank of the SBP list together with the installed app that opens its scheme.
 */
public final class InstalledBankApp {
    public final BankAppInfo bank;
    public final ResolveInfo resolveInfo;

    public InstalledBankApp(BankAppInfo bank, ResolveInfo resolveInfo) {
        Intrinsics.checkNotNullParameter(bank, "bank");
        Intrinsics.checkNotNullParameter(resolveInfo, "resolveInfo");
        this.bank = bank;
        this.resolveInfo = resolveInfo;
    }
}
