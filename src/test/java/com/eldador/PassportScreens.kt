package com.eldador

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.res.XmlResourceParser
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.stash.Stash
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser
import java.time.Duration

/**
 * Base of the tests that run the app on the stand-in passport backend: the stand-in web host and
 * passport backend run for the class, and the passport component is built on the backend for
 * each test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RidaApplication::class)
abstract class PassportScreenTest {

    companion object {
        @JvmField
        @ClassRule
        val webHost = LocalWebHostRule()

        @JvmField
        @ClassRule
        val passport = LocalPassportBackendRule()
    }

    @get:Rule
    val component = passport.component
}

/**
 * Stores a signed-in account whose master token [masterToken] the stand-in backend knows (as a
 * finished sign-in leaves it) and returns its uid.
 */
fun LocalPassportBackendRule.storeAccount(uidValue: Long, masterToken: String, name: String): Uid {
    backend.addAccount(masterToken, uidValue, name)
    val uid = Uid.create(Environment.PRODUCTION, uidValue)
    val info = UserInfo.deserialize("""{"uid":$uidValue,"display_name":"$name","primary_alias_type":1,"avatar_url":"a"}""", null, 0L)
    DependencyContainer.getPassportProcessGlobalComponent().getAccountsSaver()
        .saveAccount(AuthAccount(name, uid, MasterToken(masterToken), info, Stash(emptyMap())), "test")
    return uid
}

/** Lets the main thread, its timers and the requests it waits on run until nothing is left. */
fun settle() {
    repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(100)
    }
}

/**
 * Runs [block] off the main thread while the main looper runs, as the account manager answers there,
 * and returns its value or throws its error; [what] names the job when it never finishes.
 */
fun <T> offMainLooper(what: String, block: () -> T): T {
    var result: Result<T>? = null
    val thread = Thread { result = runCatching(block) }
    thread.start()
    val deadline = System.currentTimeMillis() + 60_000
    while (thread.isAlive && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        thread.join(20)
    }
    assertFalse("$what never finished", thread.isAlive)
    return result!!.getOrThrow()
}

/** The one service the app declares for [action], as the system finds it, and its [metaData] xml at its first tag. */
fun declaredService(action: Intent, metaData: String): Pair<ServiceInfo, XmlResourceParser> {
    val packageManager = RuntimeEnvironment.getApplication().packageManager
    val service = packageManager.queryIntentServices(action, PackageManager.GET_META_DATA).single().serviceInfo
    val xml = service.loadXmlMetaData(packageManager, metaData)
    while (xml.next() != XmlPullParser.START_TAG) continue
    return service to xml
}

/** The view under this one that shows [text], as a user finds it on the screen. */
fun View.findText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
    else -> null
}
