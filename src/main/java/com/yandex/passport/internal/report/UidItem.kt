package com.yandex.passport.internal.report

import com.yandex.passport.internal.entities.Uid

class UidItem(uid: Uid) : ReportParam {
    override val name = "uid"
    /**
     * The value comes from uid.identifier rather than from the default toString().
     */
    override val value: String = uid.identifier
}
