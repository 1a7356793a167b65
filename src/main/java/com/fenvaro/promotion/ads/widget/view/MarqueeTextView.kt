/*
 * A text view that always reports itself as focused, so a marquee ellipsize keeps scrolling even
 * when the view never holds real focus.
 */
package com.fenvaro.promotion.ads.widget.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    override fun isFocused(): Boolean {
        return true
    }
}
