/*
 * Records how an account list changed, as five lists: added, updated, master-token-updated,
 * removed and skipped items. equals and hashCode cover all five lists. hasChanges looks only at
 * added, updated and removed. So a delta holding only master-token updates or skips reports no
 * change, yet is not equal to an all-empty delta.
 */
package com.yandex.passport.internal;

import java.util.List;

public class AccountsDelta {
    public final List<AccountItem> added;
    public final List<AccountItem> updated;
    public final List<AccountItem> masterTokenUpdated;
    public final List<AccountItem> removed;
    public final List<AccountItem> skipped;

    public AccountsDelta(
            List<AccountItem> added,
            List<AccountItem> updated,
            List<AccountItem> masterTokenUpdated,
            List<AccountItem> removed,
            List<AccountItem> skipped
    ) {
        this.added = added;
        this.updated = updated;
        this.masterTokenUpdated = masterTokenUpdated;
        this.removed = removed;
        this.skipped = skipped;
    }

    public boolean hasChanges() {
        return added.size() > 0 || updated.size() > 0 || removed.size() > 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals an AccountsDelta even when
        // its lists match.
        if (obj == null || AccountsDelta.class != obj.getClass()) {
            return false;
        }

        AccountsDelta delta = (AccountsDelta) obj;
        return added.equals(delta.added)
            && updated.equals(delta.updated)
            && masterTokenUpdated.equals(delta.masterTokenUpdated)
            && removed.equals(delta.removed)
            && skipped.equals(delta.skipped);
    }

    @Override
    public int hashCode() {
        // Folds the five list hashes in the same order that equals compares them, multiplying by
        // 31 at each step, so equal deltas always hash equally.
        int result = added.hashCode();
        result = 31 * result + updated.hashCode();
        result = 31 * result + masterTokenUpdated.hashCode();
        result = 31 * result + removed.hashCode();
        result = 31 * result + skipped.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Produces text such as AccountsDelta{added=[...], updated=[...],
        // masterTokenUpdated=[...], removed=[...], skipped=[...]}, with each list printed by its
        // own toString.
        final StringBuilder sb = new StringBuilder();
        sb.append(AccountsDelta.class.getSimpleName())
                .append('{')
                .append("added=").append(added)
                .append(", updated=").append(updated)
                .append(", masterTokenUpdated=").append(masterTokenUpdated)
                .append(", removed=").append(removed)
                .append(", skipped=");
        sb.append(skipped).append('}');
        return sb.toString();
    }
}
