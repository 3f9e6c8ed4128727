/*
 * Checks both buttons of PermissionRationaleListener on a Robolectric activity. Positive asks the
 * system for the request's permissions, and Negative reports the denial to the callbacks.
 */
package app.permission.dialog

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pub.devrel.easypermissions.EasyPermissions

@RunWith(RobolectricTestRunner::class)
class PermissionRationaleTest {
    @Test
    fun positiveButtonRequestsThePermissionsOtherwiseTheDenialIsReported() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val heard = mutableListOf<String>()
        // Both rationale callbacks and the denial append to heard, so the final list also pins
        // down the order in which they fire.
        val rationale = object : RationaleCallback {
            override fun onRationaleAccepted() { heard += "accepted" }
            override fun onRationaleDenied() { heard += "denied" }
        }
        val callbacks = object : EasyPermissions.PermissionCallbacks {
            override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {}
            override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) { heard += "$requestCode $perms" }
            override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}
        }
        val request = PermissionRequest(42, arrayOf(Manifest.permission.CAMERA))
        // DialogHost is built from a lambda that returns the activity, which gives the listener
        // its host.
        val host = DialogHost { activity }

        PermissionRationaleListener(host, request, callbacks, rationale).onClick(null, DialogInterface.BUTTON_POSITIVE)
        // Robolectric's shadow keeps the last permission request, so its request code 42 and its
        // CAMERA array can be compared.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(42, asked.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), asked.requestedPermissions)

        PermissionRationaleListener(host, request, callbacks, rationale).onClick(null, DialogInterface.BUTTON_NEGATIVE)
        // Positive must yield accepted. Negative must yield denied, then onPermissionsDenied with
        // code 42 and the list formatted as [android.permission.CAMERA].
        assertEquals(listOf("accepted", "denied", "42 [${Manifest.permission.CAMERA}]"), heard)
    }
}
