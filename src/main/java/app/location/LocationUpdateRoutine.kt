package app.location

import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.fenvaro.compass2.viewmodel.LocationViewModel
import geo.AddressResult
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The work done for each fix on the IO dispatcher: posts the fix, geocodes it, then posts the fix
 * with its address (one with only the fix's coordinates when the geocoder finds none or fails).
 */
class LocationUpdateRoutine(
    private val viewModel: LocationViewModel,
    private val location: Location,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.locationLiveData.postValue(location)
        val address = try {
            @Suppress("DEPRECATION")
            Geocoder(viewModel.getApplication()).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        } catch (e: IOException) {
            null
        }
        viewModel.addressLiveData.postValue(AddressResult(location, address ?: Address(Locale.getDefault()).apply {
            latitude = location.latitude
            longitude = location.longitude
        }))
    }
}
