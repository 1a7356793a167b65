package permission

import android.view.View
import android.widget.TextView
import base.BaseDialogFragment
import com.fenvaro.compass.qiblafinder.R

/**
 * The location prompt (permission denied, or location services off): a message, an action button
 * (the callers open settings from it) and a close button. Either button closes the dialog after its
 * hook has run.
 */
class PermissionDialog : BaseDialogFragment() {

    override val layoutId: Int
        get() = R.layout.dialog_permission

    private var messageView: TextView? = null

    @JvmField
    var onActionListener: ((Any?) -> Any?)? = null

    @JvmField
    var onNegative: ((Any?) -> Any?)? = null

    override fun bindViews(containerView: View) {
        messageView = containerView.findViewById(R.id.permission_message_tv)
        containerView.findViewById<View>(R.id.permission_action_bt).setOnClickListener {
            onActionListener?.invoke(this)
            dismiss()
        }
        containerView.findViewById<View>(R.id.permission_close_bt).setOnClickListener {
            onNegative?.invoke(this)
            dismiss()
        }
    }

    /** Does nothing before the views are bound. */
    fun setMessage(text: String?) {
        messageView?.text = text
    }
}
