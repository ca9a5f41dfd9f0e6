/*
 * Checks DeleteForeverWebCase, which is built from a start address and a return address. Only a
 * return URL whose status parameter is success yields true; null, a missing status or any other
 * status gives false. A URL counts as the return page by its host and path alone.
 */
package com.yandex.passport.internal.ui.challenge.delete

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeleteForeverWebCaseTest {

    private val webCase = DeleteForeverWebCase(
        "https://passport.test/profile/delete",
        "https://passport.test/closewebview"
    )

    @Test
    fun onlySuccessStatusCountsAsDeleted() {
        assertTrue(webCase.buildResult("https://passport.test/closewebview?status=success"))
        assertFalse(webCase.buildResult("https://passport.test/closewebview?status=cancel"))
        assertFalse(webCase.buildResult("https://passport.test/closewebview?status=other"))
        assertFalse(webCase.buildResult("https://passport.test/closewebview"))
        assertFalse(webCase.buildResult(null))
    }

    @Test
    fun returnPageIsRecognisedByHostAndPathOnly() {
        // The query and the fragment do not stop the match, while a different path or a different
        // host does.
        assertTrue(webCase.isSameUrl("https://passport.test/closewebview?status=success#x"))
        assertFalse(webCase.isSameUrl("https://passport.test/profile/delete"))
        assertFalse(webCase.isSameUrl("https://other.test/closewebview"))
        assertEquals("https://passport.test/profile/delete", webCase.getStartUrl())
    }
}
