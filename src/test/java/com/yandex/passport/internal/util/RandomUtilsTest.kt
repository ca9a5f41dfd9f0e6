/*
 * Checks that RandomUtils.generateRandomString returns 43 characters from the URL-safe base64
 * alphabet with no padding, and a value different from a second random string.
 */
package com.yandex.passport.internal.util

import android.app.Application
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RandomUtilsTest {

    @Test
    fun challengeIsFreshUrlSafeAndOfVerifierLength() {
        val first = RandomUtils.generateRandomString()
        // 43 characters is the unpadded base64url length of 32 bytes (256 bits / 6 = 42.7, rounded
        // up); the string is also the failure message, so a mismatch shows what was produced.
        assertTrue(first, Regex("[A-Za-z0-9_-]{43}").matches(first))
        assertNotEquals(first, RandomStringUtil.generate())
    }
}
