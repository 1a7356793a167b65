/*
 * Holds static helpers for runtime permissions and notifications: a capacity growth calculation,
 * typed reads from a private preferences file, a multi-permission request that reports back
 * through a PermissionRequest, and notification checks. The notification path starts in
 * requestNotificationPermission. From API 33 it asks for POST_NOTIFICATIONS. Below that it falls
 * back to showNotificationDialogIfNeeded, which checks the "notAskAgain" default preference and
 * isNotificationEnabled before calling NotificationDialogLauncher. Activity and Fragment hosts are
 * handled alike, and any other host is ignored.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.preference.PreferenceManager
import android.view.View

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment


import dialog.NotificationDialogLauncher

import permission.PermissionInfo
import permission.PermissionRequest

/**
 * Subclasses supply isReady and findViewById, while all the shared logic lives in the companion.
 */
abstract class PermissionHelper {

    abstract val isReady: Boolean
    abstract fun findViewById(@IdRes viewId: Int): View?

    companion object {
        // Grows by about half plus one; if that is still short, it jumps to the smallest power of
        // two at or above minCapacity. For example, old 4 gives 7, and with minCapacity 10 the
        // result is highestOneBit(9) shl 1 = 16.
        @JvmStatic
        fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
            // A negative minCapacity means the caller's requested size has already wrapped past
            // Int.MAX_VALUE.
            if (minCapacity < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }
            var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
            }
            // The shifts can overflow to a negative value, and that case is clamped to
            // Integer.MAX_VALUE.
            return if (newCapacity < 0) {
                Integer.MAX_VALUE
            } else {
                newCapacity
            }
        }

        // Picks the getter from the default's simple class name. A Kotlin Int default is boxed, so
        // it matches "Integer". A default of any other type leaves value null.
        @JvmStatic
        fun getPreferenceValue(context: ContextWrapper, key: String, defaultValue: Any): Any? {
            var value: Any? = null
            val type = defaultValue.javaClass.simpleName
            val sharedPreferences = context.getSharedPreferences("music_share_date",
                Context.MODE_PRIVATE
            )
            when (type) {
                "String" -> value = sharedPreferences.getString(key, defaultValue as String?)
                "Integer" -> value = sharedPreferences.getInt(key, (defaultValue as Int?)!!)
                "Boolean" -> value = sharedPreferences.getBoolean(key, (defaultValue as Boolean?)!!)
                "Float" -> value = sharedPreferences.getFloat(key, (defaultValue as Float?)!!)
                "Long" -> value = sharedPreferences.getLong(key, (defaultValue as Long?)!!)
            }
            return value
        }

        // Incremented before use, so the first code is 1. Each request gets its own registry key
        // and code.
        private var requestCount = 0

        /**
         * Asks for the permissions that are not held yet. Once every one is held the request's
         * onGranted gets the request code; otherwise onDenied gets it with the denied ones.
         */
        @JvmStatic
        fun request(activity: ComponentActivity, request: PermissionRequest, vararg permissions: String) {
            val requestCode = ++requestCount
            var launcher: ActivityResultLauncher<Array<String>>? = null
            // Registered without a lifecycle owner, so the callback unregisters the launcher on
            // its first result. launcher is a nullable var because the lambda refers to it before
            // assignment.
            launcher = activity.activityResultRegistry.register(
                "permission_request_$requestCode", ActivityResultContracts.RequestMultiplePermissions()
            ) { results ->
                launcher?.unregister()
                // Any permission missing from results counts as denied. Asking for CAMERA and
                // RECORD_AUDIO with results {CAMERA=true, RECORD_AUDIO=false} gives denied =
                // [PermissionInfo(RECORD_AUDIO)].
                val denied = permissions.filter { results[it] != true }.map { PermissionInfo(it) }
                // With no permissions passed, denied is empty and onGranted runs.
                if (denied.isEmpty()) {
                    request.onGranted?.invoke(requestCode)
                } else {
                    request.onDenied?.invoke(requestCode, denied)
                }
            }
            // The whole vararg list is launched.
            launcher.launch(arrayOf(*permissions))
        }

        // Once "notAskAgain" is true in the default preferences, the dialog is never shown.
        // Otherwise it is shown only while notifications are disabled. A Fragment host must be
        // attached, since requireContext throws otherwise.
        @JvmStatic
        fun showNotificationDialogIfNeeded(host: Any?) {
            if (host is Activity) {
                val sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(host)
                val isNotNeedShowDialog = sharedPreferences.getBoolean("notAskAgain", false)
                if (isNotNeedShowDialog) {
                    return
                }

                val isNotificationEnabled = isNotificationEnabled(host)
                if (!isNotificationEnabled) {
                    NotificationDialogLauncher.show(host)
                }
            } else if (host is Fragment) {
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                    host.requireContext()
                )
                val isNotNeedShowDialog = sharedPreferences.getBoolean("notAskAgain", false)
                if (isNotNeedShowDialog) {
                    return
                }

                val isNotificationEnabled = isNotificationEnabled(host.requireContext())
                if (!isNotificationEnabled) {
                    NotificationDialogLauncher.show(host)
                }
            }
        }

        // Request code 99 goes to the host's onRequestPermissionsResult. The request is made only
        // when notifications are currently disabled.
        @JvmStatic
        fun requestNotificationPermission(host: Any?) {
            if (host is Activity) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val notificationManager =
                        host.getSystemService(NotificationManager::class.java)
                    val areNotificationsEnabled = notificationManager.areNotificationsEnabled()
                    if (!areNotificationsEnabled) {
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            host,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                        host.requestPermissions(
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            99
                        )
                    }
                } else {
                    showNotificationDialogIfNeeded(host)
                }
            } else if (host is Fragment) {
                // The Fragment's own requestPermissions is used so that the result returns to the
                // Fragment rather than its activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val notificationManager =
                        host.requireActivity()
                            .getSystemService(NotificationManager::class.java)
                    val areNotificationsEnabled = notificationManager.areNotificationsEnabled()
                    if (!areNotificationsEnabled) {
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            host.requireActivity(),
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                        host.requestPermissions(
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            99
                        )
                    }
                } else {
                    showNotificationDialogIfNeeded(host)
                }
            }
        }

        // NotificationManagerCompat answers on API levels below 24 as well.
        @JvmStatic
        fun isNotificationEnabled(context: Context): Boolean {
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }
}
