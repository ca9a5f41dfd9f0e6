/*
 * Checks how PermissionsHandler settles camera and location permissions. A permission the
 * application already holds returns true without any system request. A missing one is requested
 * through the listener and decided by the grant results the dispatcher returns. Answers plays both
 * the requesting and the answering side, so each request it records is paired with a result built
 * from its fixed grant set. None of these paths may start an activity: the starter and awaiter
 * throw if they are called.
 */
package app.platform.prefs

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import app.bradenix.network.permissions.PermissionRequestListener
import app.bradenix.network.permissions.PermissionResultDispatcher
import app.bradenix.network.permissions.PermissionsResult
import app.platform.activity.ActivityResult
import app.platform.activity.ActivityStarter
import app.platform.activity.ResultAwaiter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionsHandlerTest {
    /**
     * The Robolectric application. Its shadow decides which permissions count as already held, and
     * its package name is passed to the handler.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /** Answers each request with the given grants and records what was asked. */
    private class Answers(private val granted: Set<String>) : PermissionRequestListener, PermissionResultDispatcher {
        // Each request as its permission list and request code, in call order. An empty list means
        // the handler never asked.
        val asked = mutableListOf<Pair<List<String>, Int>>()
        // Holds the permissions of the latest request, so awaitPermissionsResult has to follow
        // requestPermissions. Before any request, the result carries empty arrays.
        private var last: Array<String> = emptyArray()

        override fun requestPermissions(permissions: Array<String>, requestCode: Int) {
            asked += permissions.toList() to requestCode
            last = permissions
        }

        // Builds grant results index by index from last. For example, asking for fine and coarse
        // location with only coarse in granted gives [DENIED, GRANTED]. The request code is echoed
        // back unchanged.
        override suspend fun awaitPermissionsResult(requestCode: Int) = PermissionsResult(
            requestCode,
            last,
            IntArray(last.size) { if (last[it] in granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED },
        )
    }

    /**
     * Both calls throw IllegalStateException, so a test fails if a permission path goes through an
     * activity.
     */
    private val noActivities = object : ActivityStarter, ResultAwaiter {
        override fun startActivityForResult(intent: Intent, requestCode: Int) = error("not expected")
        override suspend fun awaitResult(requestCode: Int): ActivityResult = error("not expected")
    }

    private fun handler(system: Answers) =
        PermissionsHandler(app, app.packageName, noActivities, noActivities, system, system)

    @Test
    fun aGrantedPermissionIsNotAskedForAgain() = runBlocking {
        // Marks camera as held, so the handler's check passes before any request is made.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val system = Answers(emptySet())

        assertTrue(handler(system).requestCameraPermission())
        assertTrue(system.asked.isEmpty())
    }

    @Test
    fun aMissingPermissionIsAskedForUnderItsOwnCodeAndTheAnswerDecides() = runBlocking {
        val denied = Answers(emptySet())
        assertFalse(handler(denied).requestCameraPermission())
        // Camera is asked for alone, as a single request under code 305.
        assertEquals(listOf(listOf(Manifest.permission.CAMERA) to 305), denied.asked)

        assertTrue(handler(Answers(setOf(Manifest.permission.CAMERA))).requestCameraPermission())
    }

    @Test
    fun locationCountsOnlyWhenBothFineAndCoarseAreGranted() = runBlocking {
        val coarseOnly = Answers(setOf(Manifest.permission.ACCESS_COARSE_LOCATION))
        assertFalse(handler(coarseOnly).requestLocationPermission())
        // Location makes exactly one request under code 303. With coarse granted and fine denied,
        // the result is still false.
        assertEquals(303, coarseOnly.asked.single().second)

        val both = Answers(setOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        assertTrue(handler(both).requestLocationPermission())
    }
}
