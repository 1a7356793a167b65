/*
 * Reacts only to ON_DESTROY: it takes the host's InputMethodManager and gets a lock object from a
 * lazily created helper. Holding that lock, it checks whether the manager's focused view has left
 * its window and whether input is pending, and only then reads isActive.
 */
package app.keyboard

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class InputMethodCleaner(private val context: HostActivity) : LifecycleEventObserver {

    companion object {
        private val helperLazy = lazy(KeyboardCleanerFactory)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    
        if (event != Lifecycle.Event.ON_DESTROY) {
            return
        }

        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        val helper = helperLazy.value

        val currentView = helper.getLock(inputMethodManager)
            ?: return

        // synchronized is inline, so each return in this block leaves onStateChanged entirely and
        // releases the monitor.
        val pending = synchronized(currentView) {
            val focusedView = helper.getFocusedView(inputMethodManager)
                ?: return

            if (focusedView.isAttachedToWindow) {
                return
            }

            helper.hasPendingInput(inputMethodManager)
        }
        if (pending) {
            // The return value is not needed; only the call is.
            inputMethodManager.isActive
        }
    }
}
