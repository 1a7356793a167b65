package app.compass.dialog

import android.view.View
import androidx.cardview.widget.CardView
import base.BaseDialogFragment
import app.compass.view.DialogBinding
import com.fenvaro.compass.qiblafinder.R
import com.google.android.material.textview.MaterialTextView

/**
 * 文本提示对话框
 */
class TextTipDialog : BaseDialogFragment() {

    override val layoutId: Int
        get() = R.layout.dialog_text_tip

    var binding : DialogBinding? = null

    /**
     * Both text views are required; the content slot holds a MaterialTextView, which the setters
     * below cast back.
     */
    override fun onBindView(root: View) {
        val tvContent = root.findViewById<MaterialTextView>(R.id.tips_content_tv)
        if (tvContent == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tips_content_tv))
        val tvTitle = root.findViewById<MaterialTextView>(R.id.tips_title_tv)
        if (tvTitle == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tips_title_tv))
        binding = DialogBinding(root as CardView, tvContent, tvTitle, 17)
    }

    /**
     * Does nothing before onBindView has run; passing null leaves the view empty.
     */
    fun setContentText(text: String?) {
        binding?.let { (it.content as MaterialTextView).text = text }
    }

    /**
     * Does nothing before onBindView has run; passing null leaves the title empty.
     */
    fun setTitleText(text: String?) {
        binding?.let { (it.title as MaterialTextView).text = text }
    }
}
