package base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.card.MaterialCardView

/**
 * The app's dialogs: inflates layoutId into a see-through window placed at getGravity(), then calls
 * the binding and listener hooks and last onViewCreatedListener. The close hook runs when the
 * dialog goes away.
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract val layoutId: Int

    /** Runs once the views are bound; DialogHelper.showDialog sets it to the caller's setup. */
    @JvmField
    var onViewCreatedListener: ((Any?) -> Any?)? = null

    /** Run with the dialog when it closes. */
    @JvmField
    var dismissCallback: ((Any?) -> Any?)? = null

    /** The dialog's card (its layout root), found by initDialog. */
    var cardView: MaterialCardView? = null

    /** The card of a dialog's button row; the app's dialog layouts have none. */
    val buttonCardView: MaterialCardView? = null

    fun initDialog() {
        cardView = view as? MaterialCardView
    }

    fun setCardBackground(color: Int) {
        cardView?.setCardBackgroundColor(color)
    }

    open fun getGravity(): Int = Gravity.CENTER

    /** No button row: a dialog closes by a choice, back or a tap outside, which confirms it. */
    fun setPositiveButton(text: String?) {}

    fun setupButtons() {}

    open fun bindViews(containerView: View) {}

    open fun setListeners() {}

    open fun applyDecorPadding() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setListeners()
        onViewCreatedListener?.invoke(this)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(getGravity())
        }
        applyDecorPadding()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke(this)
    }
}
