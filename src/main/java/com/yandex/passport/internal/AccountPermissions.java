/*
 * Holds an account's permission flags, two integer id lists and a set of Uids, and writes them out
 * as one string. serialize maps the flags to a single word and joins each collection with commas.
 * It then joins the parts with semicolons, dropping trailing empty ones. The joined text is passed
 * through emptyToNull before it is returned.
 */
package com.yandex.passport.internal;

import android.text.TextUtils;

import com.yandex.passport.internal.entities.Uid;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class AccountPermissions {
    public int flags;
    public List<Integer> primaryIds;
    public final List<Integer> secondaryIds;
    public final Set<Uid> accountUids;

    public static final Pattern semicolonPattern;
    public static final Pattern commaPattern;
    public static final Pattern commaSplitPattern;
    public static final Pattern commaJoinPattern;

    static {
        semicolonPattern = Pattern.compile(";");
        commaPattern = Pattern.compile(",");
        commaSplitPattern = Pattern.compile(",");
        commaJoinPattern = Pattern.compile(",");
    }

    public AccountPermissions(
            int flags,
            List<Integer> primaryIds,
            List<Integer> secondaryIds,
            Set<Uid> accountUids
    ) {
        this.flags = flags;
        this.primaryIds = primaryIds;
        this.secondaryIds = secondaryIds;
        this.accountUids = accountUids;
    }

    public String serialize() {
        String moderateFlagsString;
        // Bits are tested in the order 2, 4, 3, so the first set one wins: flags 20 (bits 2 and 4)
        // gives "denied", and a value with only bit 3 set, such as 8, gives "allowed".
        if ((flags & (1 << 2)) != 0) {
            moderateFlagsString = "denied";
        } else if ((flags & (1 << 4)) != 0) {
            moderateFlagsString = "linked";
        } else if ((flags & (1 << 3)) != 0) {
            moderateFlagsString = "allowed";
        } else {
            moderateFlagsString = "";
        }
        String externalIds = "";
        if (!primaryIds.isEmpty()) {
            externalIds = TextUtils.join(",", primaryIds);
        }
        String uidsExceptions = "";
        if (!secondaryIds.isEmpty()) {
            uidsExceptions = TextUtils.join(",", secondaryIds);
        }
        // Unlike the other parts this starts as null rather than empty, so a non-empty uid set is
        // what selects the four-part case below.
        String notYandexUids = null;
        if (!accountUids.isEmpty()) {
            ArrayList<String> list = new ArrayList<>();
            for (Uid uid: accountUids) {
                list.add(uid.getIdentifier());
            }
            notYandexUids = TextUtils.join(",", list);
        }
        // trailing empty parts are omitted
        List<String> strings = new ArrayList<>();
        // Example: flags 8, primaryIds [1, 2], empty secondaryIds and one uid with identifier "u"
        // give "allowed;1,2;;u"; without the uid they give "allowed;1,2"; flags 0 with only
        // secondaryIds [3] give ";;3".
        if (notYandexUids != null) {
            strings.add(moderateFlagsString);
            strings.add(externalIds);
            strings.add(uidsExceptions);
            strings.add(notYandexUids);
        } else if (!uidsExceptions.isEmpty()) {
            strings.add(moderateFlagsString);
            strings.add(externalIds);
            strings.add(uidsExceptions);
        } else if (!moderateFlagsString.isEmpty() || !externalIds.isEmpty()) {
            strings.add(moderateFlagsString);
            if (!externalIds.isEmpty()) {
                strings.add(externalIds);
            }
        }
        // When no branch added a part, the joined string is empty before emptyToNull is applied.
        return lib.text.TextUtilsKt.emptyToNull(TextUtils.join(";", strings));
    }
}
