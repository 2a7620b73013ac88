/*
 * Developer screen for editing the stored host and whether it is used. The activity sends switch
 * and save actions to DevPresenter.changeLocalHost. It gets the stored values back through
 * initChangeLocalHost when the presenter first attaches a view, and it gets a saveSuccess toast
 * after each save. The other buttons hide the keyboard, close the screen or restart the app.
 */
package com.mirevia.sushimarket.presentation.screens.devPanel

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import com.mirevia.sushimarket.core.extensions.addSystemWindowInsetToPadding
import com.mirevia.sushimarket.core.extensions.restartApp
import com.mirevia.sushimarket.databinding.ActivityDevBinding
import com.mirevia.sushimarket.presentation.base.BaseBindingActivity
import com.mirevia.sushimarket.utils.KeyboardHelper
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import moxy.presenter.InjectPresenter

class DevActivity : BaseBindingActivity<ActivityDevBinding>(ActivityDevBinding::inflate), DevView {

    @InjectPresenter
    lateinit var presenter: DevPresenter

    override val analyticsScreen: AnalyticsScreen? = null

    /**
     * Set only while initChangeLocalHost changes the switch, so that programmatic change is not
     * saved back as if the user had made it.
     */
    private var ignoreCheckedChange = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireBinding().root.addSystemWindowInsetToPadding(
            top = true, bottom = true
        )

        // Toggling also saves the host. Turning it on sends the field's current text only when it
        // has an http or https scheme; turning it off always sends the new checked state.
        requireBinding().checkUseLocalHost.setOnCheckedChangeListener { _, isChecked ->
            requireBinding().changeHost.isVisible = isChecked
            // The visibility is set before this check, so restoring state from the presenter still
            // shows or hides the host field.
            if (ignoreCheckedChange) return@setOnCheckedChangeListener

            val hostName = requireBinding().hostName.text.toString()
            // For example, turning the switch on with "localhost:8080" in the field sends nothing
            // and the switch stays on unsaved, while turning it off sends false with whatever text
            // the field holds.
            if (!isChecked || hasHttpScheme(hostName)) {
                presenter.changeLocalHost(isChecked, hostName)
            }
        }

        requireBinding().saveHost.setOnClickListener {
            val hostName = requireBinding().hostName.text.toString()

            // Text without an http or https prefix gets a toast here and never reaches the
            // presenter.
            if (!hasHttpScheme(hostName)) {
                return@setOnClickListener Toast.makeText(
                    applicationContext,
                    "Адрес должен начинаться с 'http://' или 'https://'",
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Saving always stores the host with useLocalHost set to true, whatever the switch
            // shows.
            presenter.changeLocalHost(true, hostName)
        }

        requireBinding().devPanel.setOnClickListener {
            KeyboardHelper.hideKeyboard(applicationContext, window.decorView)
        }

        requireBinding().close.setOnClickListener {
            finish()
        }

        requireBinding().restartApp.setOnClickListener {
            restartApp()
        }

    }

    private fun hasHttpScheme(host: String) = host.startsWith("http://") || host.startsWith("https://")

    /**
     * A change of checked state here fires the listener above, which only updates the visibility
     * of the host field and does not call changeLocalHost.
     */
    override fun initChangeLocalHost(isChecked: Boolean, host: String) {
        requireBinding().hostName.setText(host, TextView.BufferType.EDITABLE)
        // The flag must wrap the assignment because CompoundButton runs its checked-change
        // listener synchronously inside setChecked, and only when the state actually changes.
        ignoreCheckedChange = true
        requireBinding().checkUseLocalHost.isChecked = isChecked
        ignoreCheckedChange = false
    }

    override fun saveSuccess() {
        Toast.makeText(applicationContext, "Адрес успешно изменен", Toast.LENGTH_SHORT).show()
    }

}
