// Stand-in name: moshi-kotlin's KotlinJsonAdapterFactory as the shrunk build calls it (the Int is R8's class id).
package ud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class a_2(@Suppress("UNUSED_PARAMETER") id: Int) : JsonAdapter.Factory by KotlinJsonAdapterFactory()
