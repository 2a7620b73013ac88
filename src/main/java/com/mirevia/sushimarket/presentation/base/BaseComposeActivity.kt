/*
 * Base activity whose whole window is Compose: onCreate puts the subclass's ComposeContent inside
 * AppTheme, and showSnackbar anchors a snackbar to the window's content root.
 */
package com.mirevia.sushimarket.presentation.base

import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import com.mirevia.sushimarket.presentation.resources.AppTheme
import com.mirevia.sushimarket.utils.Snackbars

abstract class BaseComposeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                ComposeContent()
            }
        }
    }

    @Composable
    abstract fun ComposeContent()

    protected fun showSnackbar(message: String) {
        // The !! throws if android.R.id.content is not found.
        Snackbars.get(findViewById<View>(android.R.id.content)!!, message).show()
    }
}
