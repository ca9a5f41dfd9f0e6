/*
 * Works out the card payment system from a full or partial card number. detect removes spaces and
 * returns UNKNOWN for empty or non-numeric input. Otherwise it compares the number's leading
 * digits with every range of every listed brand, collecting each brand whose range contains them.
 * A brand is returned only when exactly one match is recorded; no match or several matches give
 * UNKNOWN.
 */
package app.payment.flow2;

import java.util.ArrayList;
import app.bradenix.coroutines.CoroutineUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class CardSystemDetector {

    public static CardSystemDetector INSTANCE =new CardSystemDetector();

    public PaymentSystem detect(String numStr) {
        PaymentSystem unknown = PaymentSystem.UNKNOWN;
        Intrinsics.checkNotNullParameter(numStr, "numStr");
        Intrinsics.checkNotNullParameter(numStr, "value");
        Intrinsics.checkNotNullParameter(" ", "substr");
        Intrinsics.checkNotNullParameter("", "newSubstr");
        // Splitting on single spaces and joining with an empty separator strips the spaces, so
        // "4111 1111" becomes "41111111". The limit of -1 means nothing is truncated.
        String value = CollectionsKt.joinToString(CoroutineUtils.split(numStr, " "), "", "", "", -1, "...", null);
        int i = 0;
        if (value.length() == 0) {
            return unknown;
        }
        if (CoroutineUtils.parseLongOrNull(value, 0, 2) == null) {
            return unknown;
        }
        ArrayList arrayList = new ArrayList();
        CardBrandInfo.Companion companion = CardBrandInfo.Companion;
        // The candidate brands, checked in this order; UNKNOWN is among them and is looked up like
        // the rest.
        Iterable convert =
                CollectionsKt.mutableListOf(new PaymentSystem[]{PaymentSystem.AmericanExpress, PaymentSystem.DinersClub, PaymentSystem.DiscoverCard,
                PaymentSystem.JCB, PaymentSystem.HUMO, PaymentSystem.Maestro, PaymentSystem.MasterCard, PaymentSystem.MIR,
                PaymentSystem.UnionPay, PaymentSystem.Uzcard, PaymentSystem.VISA, PaymentSystem.VISA_ELECTRON, unknown});

        ArrayList infos = new ArrayList();
        for (PaymentSystem system : (Iterable<PaymentSystem>) convert) {
            infos.add(CardBrandInfo.Companion.forPaymentSystem(system));
        }
        for (CardBrandInfo info : (ArrayList<CardBrandInfo>) infos) {
            for (CardRange cardRange : info.patterns) {
                String start = cardRange.start;
                String end = cardRange.end;
                // A range with no end is a single prefix, so its start and end coincide.
                if (end == null) {
                    end = start;
                }
                // Each bound is cut to the number's length when the number is shorter, so partial
                // input matches every range it could still fall in. For the range 51 to 55, input
                // "5" compares 5 with 5 at both ends and matches, "54" matches, and "56" fails the
                // upper bound.
                int value2 = value.length();
                int length = start.length();

                if (value2 >= length) {
                    value2 = length;
                }
                int length2 = value.length();
                int length3 = end.length();
                if (length2 >= length3) {
                    length2 = length3;
                }
                Long cc = CoroutineUtils.parseLongOrNull(CoroutineUtils.substring(value, i, value2), i, 2);
                Intrinsics.checkNotNull(cc);
                long longValue = cc;
                Long cs = CoroutineUtils.parseLongOrNull(CoroutineUtils.substring(start, i, value2), i, 2);
                Intrinsics.checkNotNull(cs);

                boolean c0 = longValue >= cs;
                if (c0) {
                    Long z1 = CoroutineUtils.parseLongOrNull(CoroutineUtils.substring(value, i, length2), i, 2);
                    Intrinsics.checkNotNull(z1);
                    long longValue2 = z1;
                    Long z2i = CoroutineUtils.parseLongOrNull(CoroutineUtils.substring(end, i, length2), i, 2);
                    Intrinsics.checkNotNull(z2i);
                    if (longValue2 <= z2i) {
                        arrayList.add(info.paymentSystem);
                    }
                }
            }
        }
        // A number matching several ranges is ambiguous and gives UNKNOWN. This includes two
        // ranges of the same brand, since each match adds its own entry.
        if (arrayList.size() > 1) {
            return unknown;
        } else if (arrayList.size() == 1) {
            return (PaymentSystem) arrayList.get(0);
        } else {
            return unknown;
        }
    }
}
