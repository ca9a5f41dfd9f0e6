/*
 * Describes each card payment system's number format: the prefix ranges that identify it, the
 * number lengths it allows, its CVC length and the digit grouping used to display it. The
 * companion's forPaymentSystem builds a new info on each call. forNumber first asks
 * CardSystemDetector which system a number belongs to and then looks that system up the same way.
 * Range and length lists are new for each call, while the two spacer lists are static and shared
 * by every info that uses them.
 */
package app.payment.flow2;

import java.util.ArrayList;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public class CardBrandInfo {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Shared, mutable and reassignable. American Express and Diners Club infos both hold this same
     * list, so changing its contents changes the grouping of both.
     */
    @NotNull
    public static List<Integer> amexSpacers = kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{4, 10});
    /**
     * Shared in the same way by every other brand, including UNKNOWN.
     */
    @NotNull
    public static List<Integer> standardSpacers = kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{4, 8, 12});
    /**
     * Expected CVC digit count: 0 for HUMO and Uzcard, 4 for American Express and 3 for all
     * others.
     */
    public final int cvcLength;
    @NotNull
    public final PaymentSystem paymentSystem;
    /**
     * Prefix ranges identifying the brand; the UNKNOWN info carries an empty list.
     */
    @NotNull
    public final List<CardRange> patterns;
    @NotNull
    public final List<Integer> spacers;
    /**
     * Allowed total digit counts; several brands list more than one, e.g. VISA accepts 13, 16, 18
     * or 19.
     */
    @NotNull
    public final List<Integer> validLengths;

    /**
     * Stores the given lists as they are, without copying, so a caller that keeps a reference can
     * still change them.
     */
    public CardBrandInfo(@NotNull PaymentSystem paymentSystem2, @NotNull List<CardRange> patterns2, @NotNull List<Integer> validLengths2, int cvcLength2, @NotNull List<Integer> spacers2) {
        Intrinsics.checkNotNullParameter(paymentSystem2, "paymentSystem");
        Intrinsics.checkNotNullParameter(patterns2, "patterns");
        Intrinsics.checkNotNullParameter(validLengths2, "validLengths");
        Intrinsics.checkNotNullParameter(spacers2, "spacers");
        this.paymentSystem = paymentSystem2;
        this.patterns = patterns2;
        this.validLengths = validLengths2;
        this.cvcLength = cvcLength2;
        this.spacers = spacers2;
    }

    // Static form of Companion.forPaymentSystem for Kotlin callers.
    public static CardBrandInfo forPaymentSystem(@NotNull PaymentSystem paymentSystem) {
        return Companion.forPaymentSystem(paymentSystem);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        // Prefix ranges, valid number lengths, CVC length and digit grouping per payment system
        @NotNull
        public CardBrandInfo forPaymentSystem(@NotNull PaymentSystem paymentSystem) {
            Intrinsics.checkNotNullParameter(paymentSystem, "paymentSystem");
            // Dispatches on the enum ordinal, so each case number must match the declaration
            // position of the constant it returns; case 0 yields the AmericanExpress info for
            // whatever constant has ordinal 0.
            int ordinal = paymentSystem.ordinal();
            // The boxed lengths are created once per call and reused across the length lists
            // below.
            Integer len12 = 12;
            Integer len14 = 14;
            Integer len15 = 15;
            Integer len17 = 17;
            Integer len13 = 13;
            Integer len19 = 19;
            Integer len18 = 18;
            Integer len16 = 16;
            switch (ordinal) {
                case 0: {
                    // A null second bound is used where a single prefix is listed, here 34 and 37.
                    List ranges = kotlin.collections.CollectionsKt.mutableListOf(new CardRange[]{new CardRange("34", null), new CardRange("37", null)});
                    List lengths = kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{len15});
                    // The only brand with a 4-digit CVC; it shares amexSpacers with Diners Club.
                    return new CardBrandInfo(PaymentSystem.AmericanExpress, ranges, lengths, 4, amexSpacers);
                }
                case 1: {
                    List ranges = kotlin.collections.CollectionsKt.mutableListOf(new CardRange[]{new CardRange("300", "305"), new CardRange("36", null)});
                    List lengths = kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{len14});
                    // 14-digit numbers that use the American Express grouping list rather than
                    // standardSpacers.
                    return new CardBrandInfo(PaymentSystem.DinersClub, ranges, lengths, 3, amexSpacers);
                }
                case 2: {
                    List ranges = kotlin.collections.CollectionsKt.mutableListOf(new CardRange[]{new CardRange("6011", null), new CardRange("622126", "622925"),
                            new CardRange("644", "649"), new CardRange("65", null)});
                    List lengths = kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{len16});
                    return new CardBrandInfo(PaymentSystem.DiscoverCard, ranges, lengths, 3, standardSpacers);
                }
                case 3: {
                    List ranges = kotlin.collections.CollectionsKt.mutableListOf(new CardRange[]{new CardRange("3528", "3589")});
                    List lengths = kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{len16});
                    return new CardBrandInfo(PaymentSystem.JCB, ranges, lengths, 3, standardSpacers);
                }
                case 4: {
                    List ranges = kotlin.collections.CollectionsKt.mutableListOf(new CardRange[]{new CardRange("986001", "986004"), new CardRange("986006", null),
                            new CardRange("986008", "986010"), new CardRange("986012", "986020"), new CardRange("986023", "986027"),
                            new CardRange("986029", "986037"), new CardRange("986060", null)});
                    List lengths = kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{len16});
                    // HUMO gets a CVC length of 0, as Uzcard does in case 9.
                    return new CardBrandInfo(PaymentSystem.HUMO, ranges, lengths, 0, standardSpacers);
                }
                case 5: {
                    // Bounds may differ in length, as in 56..561467. That range and 561469..59
                    // leave out 561468, which case 9 lists for Uzcard.
                    List ranges = kotlin.collections.CollectionsKt.mutableListOf(new CardRange[]{new CardRange("50", null), new CardRange("56", "561467"),
                            new CardRange("561469", "59"), new CardRange("61", null), new CardRange("63", null), new CardRange("66", "69")});
                    // Maestro and UNKNOWN both accept every length from 12 to 19.
                    List lengths = kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{len12, len13, len14, len15, len16, len17, len18, len19});
                    return new CardBrandInfo(PaymentSystem.Maestro, ranges, lengths, 3, standardSpacers);
                }
                case 6: {
                    // 51..544080 and 544082..55 leave out 544081, which case 9 gives to Uzcard.
                    List ranges = kotlin.collections.CollectionsKt.mutableListOf(new CardRange[]{new CardRange("222100", "272099"), new CardRange("51", "544080"),
                            new CardRange("544082", "55")});
                    List lengths = kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{len16});
                    return new CardBrandInfo(PaymentSystem.MasterCard, ranges, lengths, 3, standardSpacers);
                }
                case 7: {
                    List ranges = kotlin.collections.CollectionsKt.mutableListOf(new CardRange[]{new CardRange("2200", "2204")});
                    List lengths = kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{len16, len17, len18, len19});
                    return new CardBrandInfo(PaymentSystem.MIR, ranges, lengths, 3, standardSpacers);
                }
                case 8: {
                    // Prefix 35 overlaps case 3's 3528..3589, and 62 overlaps case 2's
                    // 622126..622925. Which entry wins depends on the order of checks in
                    // CardSystemDetector.
                    List ranges = kotlin.collections.CollectionsKt.mutableListOf(new CardRange[]{new CardRange("35", null), new CardRange("62", null), new CardRange("88", null)});
                    List lengths = kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{len16, len17, len18, len19});
                    return new CardBrandInfo(PaymentSystem.UnionPay, ranges, lengths, 3, standardSpacers);
                }
                case 9: {
                    // Uzcard claims the single prefixes 544081 and 561468 that are cut out of
                    // MasterCard and Maestro, plus scattered 8600xx blocks.
                    List ranges = kotlin.collections.CollectionsKt.mutableListOf(new CardRange[]{new CardRange("544081", null), new CardRange("561468", null),
                            new CardRange("860002", "860006"), new CardRange("860008", "860009"), new CardRange("860011", "860014"),
                            new CardRange("860020", null), new CardRange("860030", "860031"), new CardRange("860033", "860034"),
                            new CardRange("860038", null), new CardRange("860043", null), new CardRange("860048", "860051"),
                            new CardRange("860053", null), new CardRange("860055", "860060")});
                    List lengths = kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{len16});
                    return new CardBrandInfo(PaymentSystem.Uzcard, ranges, lengths, 0, standardSpacers);
                }
                case 10: {
                    // The single-digit prefix 4 also covers every VISA_ELECTRON prefix in case 11;
                    // which brand a number resolves to depends on the order of checks in
                    // CardSystemDetector.
                    List ranges = kotlin.collections.CollectionsKt.mutableListOf(new CardRange[]{new CardRange("4", null)});
                    List lengths = kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{len13, len16, len18, len19});
                    return new CardBrandInfo(PaymentSystem.VISA, ranges, lengths, 3, standardSpacers);
                }
                case 11: {
                    List ranges = kotlin.collections.CollectionsKt.mutableListOf(new CardRange[]{new CardRange("4026", null), new CardRange("417500", null),
                            new CardRange("4405", null), new CardRange("4508", null), new CardRange("4844", null), new CardRange("4913", null),
                            new CardRange("4917", null)});
                    List lengths = kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{len16});
                    return new CardBrandInfo(PaymentSystem.VISA_ELECTRON, ranges, lengths, 3, standardSpacers);
                }
                case 12: {
                    // An empty range list, with lengths 12 to 19 and a 3-digit CVC.
                    ArrayList<CardRange> ranges = new ArrayList<>();
                    List lengths = kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{len12, len13, len14, len15, len16, len17, len18, len19});
                    return new CardBrandInfo(PaymentSystem.UNKNOWN, ranges, lengths, 3, standardSpacers);
                }
                default:
                    // Reached only for an ordinal above 12.
                    throw new NoWhenBranchMatchedException();
            }
        }

        @NotNull
        public CardBrandInfo forNumber(@NotNull String numStr) {
            Intrinsics.checkNotNullParameter(numStr, "numStr");
            // Detection runs first, so the result is always one of the infos built in
            // forPaymentSystem, with new range and length lists on each call.
            PaymentSystem paymentSystem = CardSystemDetector.INSTANCE.detect(numStr);
            return CardBrandInfo.Companion.forPaymentSystem(paymentSystem);
        }
    }
}
