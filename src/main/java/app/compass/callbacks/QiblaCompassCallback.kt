/*
 * Routes callbacks from the Qibla compass screen into updates of that activity and its binding,
 * with the constructor's kind choosing which branch handles the untyped result. The sensor
 * branches turn heading, field strength and pressure into dial rotation, text and colors. They use
 * flags on the activity (facingQibla, dialogShown) as latches, so the vibration and the
 * low-accuracy dialog fire once per crossing of a threshold. The location branches store latitude
 * and longitude, call updateQiblaAngle and fill the coordinate and address views. The rest open,
 * wire, relabel or forget the location dialogs held on the activity, and one binds list items with
 * a thumbnail and a localized name.
 */
package app.compass.callbacks

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import app.compass.dialog.LocationProviderDialog
import app.compass.dialog.LowAccuracyDialog
import geo.AddressResult
import format.CoordinateFormatter
import geometry.CompassHeading
import geometry.DirectionSample
import base.BaseDialogFragment
import app.ui.binding.ItemQiblaLiveBinding
import com.fenvaro.compass.qibla.praytimes.model.QiblaLive
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.ui.activity.compass.QiblaCompassActivity
import com.drake.brv.BindingAdapter
import util.VibrationEffects
import app.util.ContextHelper
import dialog.DialogHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.util.Locale

/**
 * One instance serves one kind. Kind 11 creates a kind 10 instance itself, and any kind outside 0
 * to 12 falls into the dialog-closed branch.
 */
class QiblaCompassCallback(
    val activity: QiblaCompassActivity,
    val kind: Int
) : (Any?) -> Any {

    /**
     * Each branch casts result to the type its kind expects, so an instance paired with the wrong
     * caller throws ClassCastException. Every branch returns Unit.
     */
    override fun invoke(result: Any?): Any {
        return when (kind) {
            0 -> { // Location settings requested from the location dialog
                val dialog = result as BaseDialogFragment
                val locationDialog = activity.locationDialog
                if (locationDialog != null) {
                    locationDialog.dismiss()
                }
                // Open GPS
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                // Clearing the reference makes kind 12 skip its message update once this dialog
                // has been dismissed.
                activity.locationDialog = null
                Unit
            }
            1 -> { // Direction sensor sample
                val pair = result as Pair<*, *>
                val accelerometer = pair.component1() as DirectionSample?
                val magnetometer = pair.component2() as DirectionSample?
                val windowManager = activity.getWindowManager()
                // The heading can be any float. The next two lines fold it into [0, 360), so -30
                // becomes 330 and 370 becomes 10.
                val angle = CompassHeading.compute(accelerometer, magnetometer, windowManager)
                val maxAngle = 360f
                var adjustedAngle = angle % maxAngle
                if (adjustedAngle < 0) adjustedAngle += maxAngle

                // The dial turns against the heading, and the Qibla needle keeps its bearing on
                // the dial.
                val binding = activity.binding
                val rotatedAngle = -adjustedAngle
                binding.compassView.rotateTo(rotatedAngle)
                // With qiblaDegree 120 and a heading of 30, the dial turns to -30 and the needle
                // to 90. The needle still sits 120 degrees round the dial from north.
                binding.needleView.setRotation(activity.qiblaDegree + rotatedAngle)

                val reversed = adjustedAngle * -1
                var positiveAngle = reversed % maxAngle
                if (positiveAngle < 0) positiveAngle += maxAngle
                // This maps the normalized heading back to itself as a truncated integer. For
                // 30.7: negated it is -30.7, folded it is 329.3, minus 360 it is -30.7, toInt
                // gives -30 and abs gives 30. A heading of exactly 0 negates to -0.0, which fails
                // the < 0 test, so it shows as 360.
                val displayAngle = Math.abs((positiveAngle - 360f).toInt())

                val degreeText = activity.integerFormat.format(displayAngle)
                binding.degreeText.setText(degreeText + "°")

                // The match window is ±5 degrees inclusive, across north too. For example,
                // qiblaDegree 120 matches 115 through 125, and 2 matches 357 through 7.
                val offset = Math.abs(displayAngle - activity.qiblaDegree) % 360

                if (offset <= 5 || offset >= 355) {
                    // facingQibla acts as a latch here. It makes the vibration fire once on
                    // entering the window, and leaving the window clears it.
                    if (!activity.facingQibla) {
                        // VibratorManager exists from API 31, so older releases fetch the Vibrator
                        // service directly.
                        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            val vibratorManager = activity.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                            vibratorManager.getDefaultVibrator()
                        } else {
                            activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        }
                        // VibrationEffect needs API 26. Before that, the deprecated millisecond
                        // overload gives a fixed 180 ms buzz.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffects.shortBuzz())
                        } else {
                            @Suppress("DEPRECATION")
                            vibrator.vibrate(180L)
                        }
                        activity.facingQibla = true
                    }
                    // The text color is set on every sample, not only on entering or leaving the
                    // window, so it always matches the current reading.
                    val mainColor = activity.getColor(R.color.main)
                    binding.degreeText.setTextColor(mainColor)
                } else {
                    activity.facingQibla = false
                    binding.degreeText.setTextColor(Color.WHITE)
                }
                Unit
            }
            2 -> { // Magnetic field strength
                // The color bands are: up to 20 yellow, above 20 up to 70 white, above 70 up to 90
                // yellow, and above 90 red. The edges go to the lower band, so 20 is yellow, 70
                // white and 90 yellow.
                val magneticField = result as Float
                val magFieldStr = activity.integerFormat.format(magneticField.toDouble())
                activity.binding.magneticText.setText(activity.getString(R.string.compass_unit_magnetic_field, magFieldStr))

                if (magneticField <= 20f) {
                    // Any reading at or below 90 clears dialogShown. This re-arms the low-accuracy
                    // dialog for the next time the field goes above 90.
                    activity.dialogShown = false
                    activity.binding.magneticText.setTextColor(Color.YELLOW)
                }
                if (magneticField > 20f && magneticField <= 70f) {
                    activity.dialogShown = false
                    activity.binding.magneticText.setTextColor(Color.WHITE)
                }
                if (magneticField > 70f && magneticField <= 90f) {
                    activity.dialogShown = false
                    activity.binding.magneticText.setTextColor(Color.YELLOW)
                }
                if (magneticField > 90f) {
                    if (!activity.dialogShown) {
                        // The dialog opens only when no magnetic dialog is already held. Its
                        // reference stays on the activity, so later readings and the accuracy
                        // branches can update it.
                        if (activity.magneticDialog == null) {
                            activity.dialogShown = true
                            val lowAccuracyDialog = LowAccuracyDialog()
                            DialogHelper.showDialog(lowAccuracyDialog, activity, CompassHandler(activity, 1))
                            activity.magneticDialog = lowAccuracyDialog
                        }
                    }
                    activity.binding.magneticText.setTextColor(Color.RED)
                }
                // This runs for every reading and feeds the truncated value to any held dialog, so
                // 93.8 becomes 93.
                activity.magneticDialog?.setMagneticFieldValue(magneticField.toInt())
                Unit
            }
            3 -> { // Air pressure converted to altitude
                val pressure = result as Float?
                if (pressure != null && pressure == 0f) {
                    // A reading of exactly 0 is shown as not available instead of going through
                    // the formula.
                    activity.binding.altitudeText.setText(activity.getString(R.string.compass_value_not_available))
                } else {
                    // This is the standard-atmosphere barometric formula with a sea-level pressure
                    // of 1013.25 hPa. It gives feet, which 0.3048 converts to meters. For 900 hPa:
                    // 900/1013.25 ≈ 0.8882, raised to 0.190284 ≈ 0.9777, and (1 - 0.9777) ×
                    // 145366.45 ≈ 3243 ft ≈ 989 m. A reading of 1013.25 gives 0.
                    val altitude = (1f - Math.pow((pressure!! / 1013.25f).toDouble(), 0.190284f.toDouble()).toFloat()) * 145366.45f * 0.3048f
                    val altitudeStr = activity.decimalFormat.format(altitude)
                    activity.binding.altitudeText.setText(activity.getString(R.string.compass_unit_meters, altitudeStr))
                }
                Unit
            }
            4 -> { // Accelerometer accuracy text passed on to the magnetic dialog
                val accelerometerAccuracy = result as String
                // The text is stored on the activity as well as forwarded, because magneticDialog
                // may be null when it arrives.
                activity.accelerometerAccuracyText = accelerometerAccuracy
                activity.magneticDialog?.setAccelerometerAccuracy(accelerometerAccuracy)
                Unit
            }
            5 -> { // Magnetic field accuracy text passed on to the magnetic dialog
                val magneticFieldAccuracy = result as String
                activity.magneticFieldAccuracyText = magneticFieldAccuracy
                activity.magneticDialog?.setMagneticFieldAccuracy(magneticFieldAccuracy)
                Unit
            }
            6 -> { // Request the location again
                val provider = result as String?
                QiblaCompassActivity.requestLocationUpdate(activity, null, 3)
                Unit
            }
            7 -> { // onLocationChange
                val location = result as Location?
                result.toString()
                activity.latitude = location!!.latitude
                activity.longitude = location.longitude
                // The fix is stored on the activity and handed to updateQiblaAngle before the
                // views are filled from the stored fields.
                activity.updateQiblaAngle(location.latitude, location.longitude)

                val binding = activity.binding
                binding.latitudeTv.setText(CoordinateFormatter.formatLatitude(activity.application, activity.latitude))
                binding.longitudeTv.setText(CoordinateFormatter.formatLongitude(activity.application, activity.longitude))
                // ContextHelper.isNetworkAvailable decides which of the two status messages is shown.
                val failDescription = if (ContextHelper.isNetworkAvailable(activity)) {
                    activity.getString(R.string.compass_failed_get_location)
                } else {
                    activity.getString(R.string.compass_no_network_state)
                }
                binding.currentLocationTv.setText(failDescription)
                Unit
            }
            8 -> { // Geocoded address
                val addressResult = result as AddressResult?
                val address = addressResult!!.address

                val isConnected = ContextHelper.isNetworkAvailable(activity)
                val description: String
                if (isConnected) {
                    val line0 = address.getAddressLine(0)
                    // A missing or empty first address line counts as a failed lookup, even when
                    // the other fields are filled.
                    if (line0 == null || line0.length == 0) {
                        description = activity.getString(R.string.compass_failed_get_location)
                    } else {
                        val descriptionBuilder = StringBuilder()
                        // When the default locale's country matches China's, the parts run from
                        // adminArea down to premises and are joined with no separator. Otherwise
                        // they run from premises up to adminArea, separated by ", ".
                        val isChineseCountry = Locale.getDefault().country == Locale.CHINA.country
                        if (isChineseCountry) {
                            if (address.adminArea != null && address.adminArea.length != 0) {
                                descriptionBuilder.append(address.adminArea)
                            }
                            if (address.locality != null && address.locality.length != 0) {
                                descriptionBuilder.append(address.locality)
                            }
                            if (address.subLocality != null && address.subLocality.length != 0) {
                                descriptionBuilder.append(address.subLocality)
                            }
                            if (address.thoroughfare != null && address.thoroughfare.length != 0) {
                                descriptionBuilder.append(address.thoroughfare)
                            }
                            if (address.subThoroughfare != null && address.subThoroughfare.length != 0) {
                                descriptionBuilder.append(address.subThoroughfare)
                            }
                            if (address.premises != null && address.premises.length != 0) {
                                descriptionBuilder.append(address.premises)
                            }
                        } else {
                            if (address.premises != null && address.premises.length != 0) {
                                descriptionBuilder.append(address.premises)
                                descriptionBuilder.append(", ")
                            }
                            if (address.subThoroughfare != null && address.subThoroughfare.length != 0) {
                                descriptionBuilder.append(address.subThoroughfare)
                                descriptionBuilder.append(", ")
                            }
                            if (address.thoroughfare != null && address.thoroughfare.length != 0) {
                                descriptionBuilder.append(address.thoroughfare)
                                descriptionBuilder.append(", ")
                            }
                            if (address.subLocality != null && address.subLocality.length != 0) {
                                descriptionBuilder.append(address.subLocality)
                                descriptionBuilder.append(", ")
                            }
                            if (address.locality != null && address.locality.length != 0) {
                                descriptionBuilder.append(address.locality)
                                descriptionBuilder.append(", ")
                            }
                            if (address.adminArea != null && address.adminArea.length != 0) {
                                descriptionBuilder.append(address.adminArea)
                            }
                        }
                        description = descriptionBuilder.toString()
                        address.getAddressLine(0).javaClass
                    }
                } else {
                    // Without a network, the description becomes the no-network message whatever
                    // the address holds.
                    description = activity.getString(R.string.compass_no_network_state)
                }

                // The short form drops premises and subThoroughfare, and it is the text actually
                // written to currentLocationTv.
                val shortInfoBuilder = StringBuilder()
                val shortInfo: String
                if (Locale.getDefault().country == Locale.CHINA.country) {
                    if (address.adminArea != null && address.adminArea.length != 0) {
                        shortInfoBuilder.append(address.adminArea)
                    }
                    if (address.locality != null && address.locality.length != 0) {
                        shortInfoBuilder.append(address.locality)
                    }
                    if (address.subLocality != null && address.subLocality.length != 0) {
                        shortInfoBuilder.append(address.subLocality)
                    }
                    if (address.thoroughfare != null && address.thoroughfare.length != 0) {
                        shortInfoBuilder.append(address.thoroughfare)
                    }
                    shortInfo = shortInfoBuilder.toString()
                } else {
                    // For example, thoroughfare Main St, no subLocality, locality Springfield and
                    // adminArea IL give "Main St, Springfield, IL".
                    if (address.thoroughfare != null && address.thoroughfare.length != 0) {
                        shortInfoBuilder.append(address.thoroughfare)
                        shortInfoBuilder.append(", ")
                    }
                    if (address.subLocality != null && address.subLocality.length != 0) {
                        shortInfoBuilder.append(address.subLocality)
                        shortInfoBuilder.append(", ")
                    }
                    if (address.locality != null && address.locality.length != 0) {
                        shortInfoBuilder.append(address.locality)
                        shortInfoBuilder.append(", ")
                    }
                    if (address.adminArea != null && address.adminArea.length != 0) {
                        shortInfoBuilder.append(address.adminArea)
                    }
                    shortInfo = shortInfoBuilder.toString()
                }

                // The geocoded address's own coordinates replace the stored ones and go to
                // updateQiblaAngle, in the same way as the location branch.
                activity.latitude = address.latitude
                activity.longitude = address.longitude
                activity.updateQiblaAngle(address.latitude, address.longitude)

                activity.binding.currentLocationTv.setText(shortInfo)

                activity.binding.latitudeTv.setText(CoordinateFormatter.formatLatitude(activity.application, activity.latitude))
                activity.binding.longitudeTv.setText(CoordinateFormatter.formatLongitude(activity.application, activity.longitude))
                Unit
            }
            9 -> { // Binds a Qibla live list item
                val holder = result as BindingAdapter.BindingViewHolder?
                val qiblaLive = holder!!.getModel() as QiblaLive

                // The item binding is created reflectively on first bind and cached in holder.viewBinding,
                // so later binds of the same holder reuse it.
                val innerBinding = holder!!.viewBinding as ItemQiblaLiveBinding? ?: run {
                    val method = ItemQiblaLiveBinding::class.java.getMethod("a", View::class.java)
                    val newBinding = (method.invoke(null, holder!!.itemView)
                        ?: throw NullPointerException("null cannot be cast to non-null type com.fenvaro.compass2.databinding.ItemQiblaLiveBinding")) as ItemQiblaLiveBinding
                    holder!!.viewBinding = newBinding
                    newBinding
                }

                // Glide ties the load to the thumbnail view, and CenterCrop scales the image to
                // fill it, cutting off the overflow.
                val requestManager = Glide.with(innerBinding.thumbnail)
                val glideRequest = requestManager.asDrawable()
                    .load(qiblaLive.thumbnailUrl)
                glideRequest.transform(CenterCrop()).into(innerBinding.thumbnail)

                val language = activity.resources.configuration.locale.language
                // Locale.CHINESE, SIMPLIFIED_CHINESE and TRADITIONAL_CHINESE all have the language
                // "zh". So any zh configuration shows liveNameCn, and every other language shows
                // liveNameEn.
                val showName = when {
                    !TextUtils.equals(Locale.CHINESE.language, language) &&
                            !TextUtils.equals(Locale.SIMPLIFIED_CHINESE.language, language) &&
                            !TextUtils.equals(Locale.TRADITIONAL_CHINESE.language, language) -> qiblaLive.liveNameEn
                    else -> qiblaLive.liveNameCn
                }
                innerBinding.nameText.setText(showName)
                Unit
            }
            10 -> { // Location provider dialog button
                val dialog = result as BaseDialogFragment
                // Kind 11 installs this branch as the provider dialog's dismissCallback. It
                // restarts location services through the activity's view model.
                activity.getLocationViewModel().restartLocationServices()
                Unit
            }
            11 -> { // Sets up the location provider dialog
                val locationDialog = result as LocationProviderDialog
                locationDialog.dismissCallback = QiblaCompassCallback(activity, 10)
                Unit
            }
            12 -> { // Shows the location permission hint
                val dialog = result as BaseDialogFragment
                val locationDialog = activity.locationDialog
                if (locationDialog != null) {
                    // The message is updated only while a location dialog is still held. Kind 0
                    // and the closing branch clear that reference.
                    locationDialog.setMessage(activity.getString(R.string.compass_need_location_permission))
                }
                Unit
            }
            else -> { // Location dialog closed
                val dialog = result as BaseDialogFragment
                // Only the reference is dropped here. Nothing is dismissed, because this branch
                // handles a dialog that is closing.
                activity.locationDialog = null
                Unit
            }
        }
    }
}
