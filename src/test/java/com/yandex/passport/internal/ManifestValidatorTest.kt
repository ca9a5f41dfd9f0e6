/*
 * Tests ManifestValidator's checks against a package set up through Robolectric's shadow package
 * manager. Each check appends an IllegalStateException to a list owned by the caller instead of
 * throwing, so a test can run several checks and then inspect the list. report passes the
 * collected errors to the reporter. The checks cover missing or wrongly unexported components,
 * permissions not requested, and an intent action a receiver does not answer.
 */
package com.yandex.passport.internal

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.yandex.metrica.IReporterInternal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManifestValidatorTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    /**
     * Filled by the fake reporter, so a test can compare what report sent with the errors found.
     */
    private val reportedErrors = ArrayList<Throwable>()

    /**
     * Only reportError records anything, and the other reporter calls do nothing.
     */
    private val reporter = object : IReporterInternal {
        override fun reportEvent(eventName: String, attributes: Map<String, Any>) = Unit

        override fun reportError(message: String, error: Throwable) {
            reportedErrors.add(error)
        }

        override fun putAppEnvironmentValue(key: String, value: String) = Unit
    }

    private fun validator() = ManifestValidator(application, reporter, null)

    /**
     * Registers this application's package with the given requested permissions. An empty call
     * requests none, which is all the component tests need.
     */
    private fun install(vararg permissions: String) {
        shadowOf(application.packageManager).installPackage(PackageInfo().apply {
            packageName = application.packageName
            requestedPermissions = arrayOf(*permissions)
            applicationInfo = ApplicationInfo().apply { packageName = application.packageName }
        })
    }

    /**
     * Adds a receiver to the package with the given export flag, so the validator can find it by
     * class name.
     */
    private fun addReceiver(className: String, exported: Boolean) {
        shadowOf(application.packageManager).addOrUpdateReceiver(ActivityInfo().apply {
            packageName = application.packageName
            name = className
            this.exported = exported
            applicationInfo = application.applicationInfo
        })
    }

    @Test
    fun componentMustBeDeclaredAndExportedWhereRequired() {
        install()
        addReceiver("a.Declared", exported = true)
        addReceiver("a.Private", exported = false)
        val errors = ArrayList<IllegalStateException>()
        val validator = validator()

        // A found component yields its ComponentName, and a non-exported component passes when
        // export is not required.
        val name = validator.checkComponent(errors, "a.Declared", "events", ManifestValidator.RECEIVER, true)
        validator.checkComponent(errors, "a.Private", "events", ManifestValidator.RECEIVER, false)
        assertEquals(ComponentName(application.packageName, "a.Declared"), name)
        assertTrue(errors.isEmpty())

        // A private receiver where export is required and a service never declared each add one
        // error. The messages name the class, plus exported in the first and the label backup in
        // the second.
        validator.checkComponent(errors, "a.Private", "events", ManifestValidator.RECEIVER, true)
        validator.checkComponent(errors, "a.Missing", "backup", ManifestValidator.SERVICE, false)
        assertEquals(2, errors.size)
        assertTrue(errors[0].message!!, errors[0].message!!.contains("a.Private") && errors[0].message!!.contains("exported"))
        assertTrue(errors[1].message!!, errors[1].message!!.contains("a.Missing") && errors[1].message!!.contains("backup"))
    }

    @Test
    fun eachPermissionNotRequestedIsAnErrorAndEveryErrorIsReported() {
        // Only INTERNET is requested, so ACCESS_NETWORK_STATE and WAKE_LOCK are the two missing
        // permissions, in the order the checks ran.
        install(Manifest.permission.INTERNET)
        val errors = ArrayList<IllegalStateException>()
        val validator = validator()

        validator.checkNetworkPermissions(errors)
        validator.checkWakeLockPermission(errors)

        assertEquals(2, errors.size)
        assertTrue(errors[0].message!!.contains(Manifest.permission.ACCESS_NETWORK_STATE))
        assertTrue(errors[1].message!!.contains(Manifest.permission.WAKE_LOCK))

        validator.report(errors)
        // report sends every error, in order, to reportError.
        assertEquals(errors, reportedErrors)
    }

    @Test
    fun receiverMustAnswerTheActionOfItsIntent() {
        install()
        addReceiver("a.Changes", exported = true)
        // The receiver's filter lists only the platform action.
        shadowOf(application.packageManager).addIntentFilterForReceiver(
            ComponentName(application.packageName, "a.Changes"),
            IntentFilter("android.accounts.LOGIN_ACCOUNTS_CHANGED")
        )
        val errors = ArrayList<IllegalStateException>()
        val validator = validator()

        // The platform action matches the filter, so no error is added.
        validator.checkIntentFilter(
            errors, "a.Changes", validator.intentOf("android.accounts.LOGIN_ACCOUNTS_CHANGED", null, null), ManifestValidator.RECEIVER
        )
        assertTrue(errors.isEmpty())

        // An action with a different prefix is not in the filter and adds one error naming that
        // action.
        validator.checkIntentFilter(
            errors, "a.Changes", validator.intentOf("com.yandex.accounts.LOGIN_ACCOUNTS_CHANGED", null, null), ManifestValidator.RECEIVER
        )
        assertEquals(1, errors.size)
        assertTrue(errors[0].message!!.contains("com.yandex.accounts.LOGIN_ACCOUNTS_CHANGED"))
    }
}
