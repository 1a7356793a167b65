/*
 * Builds a main-looper Handler whose messages are sent as asynchronous, and wraps it once in a
 * HandlerDispatcher when the object first loads. If building the handler throws anything,
 * dispatcher stays null for the life of the process.
 */
package app.thread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    private val dispatcher: HandlerDispatcher? = createHandlerDispatcher()
    private fun createHandlerDispatcher(): HandlerDispatcher? {
        // Catches Throwable because createHandler lets reflection errors escape on API 28 and
        // later, so any failure becomes a null dispatcher.
        return try {
            HandlerDispatcher(createHandler(Looper.getMainLooper()))
        } catch (e: Throwable) {
            null
        }
    }

    // Creates an async handler through reflection; falls back to a plain handler when the hidden constructor is missing.
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // API 28 exposes Handler.createAsync; calling it reflectively returns an async handler
            // with no hidden constructor needed.
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        }
        val constructor: Constructor<Handler>
        try {
            constructor =
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // The third argument, true, marks the handler async; the callback is passed as null.
        return constructor.newInstance(looper, null, true)
    }
}
