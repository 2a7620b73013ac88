/*
 * Extends MaterialButton with a loading state. Setting isLoading to true saves the current text
 * and icon, shows a spinning CircularProgressDrawable with loadingText, and disables the button.
 * Setting it to false restores the saved text and icon and re-enables the button. Repeated values
 * are ignored and the state starts false, so hideLoading only runs after a showLoading. Loading
 * color and text are read from XML attributes in init.
 */
package tech.galdania.uicomponents.buttons

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.button.MaterialButton
import tech.galdania.uicomponents.R

class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    private var _isLoading: Boolean = false
    var isLoading: Boolean
        get() = _isLoading
        set(value) {
            if (_isLoading == value) return // 변경 없으면 리턴
            _isLoading = value
            if (value) showLoading() else hideLoading()
        }

    private val defaultColor: Int = Color.WHITE

    var loadingText: CharSequence = ""

    var loadingColor: Int = Color.WHITE
        set(value) {
            field = value
            progressDrawable.setColorSchemeColors(value) // 즉시 적용
        }

    private var originalText: CharSequence? = null
    private var originalIcon: Drawable? = null

    /**
     * Must stay declared above the init block, because the loadingColor setter called there uses
     * it and properties initialise in declaration order.
     */
    private val progressDrawable = CircularProgressDrawable(context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
        setColorSchemeColors(Color.WHITE) // 기본값
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.LoadingButton).apply {
            loadingColor = getColor(R.styleable.LoadingButton_loadingColor, defaultColor)
            loadingText = getString(R.styleable.LoadingButton_loadingText) ?: ""
            recycle()
        }
    }

    private fun showLoading() {
        // Saved before the spinner replaces them, so hideLoading can put them back.
        originalText = text
        originalIcon = icon

        // 로딩 시작
        progressDrawable.start()
        icon = progressDrawable
        text = loadingText
        isEnabled = false

        // invalidate를 통해 즉시 화면 갱신
        icon?.setCallback(object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) {
                invalidate()
            }

            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {}
            override fun unscheduleDrawable(who: Drawable, what: Runnable) {}
        })
    }

    private fun hideLoading() {
        text = originalText
        icon = originalIcon
        isEnabled = true
        progressDrawable.stop()
    }
}
