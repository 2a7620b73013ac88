/*
 * Plugs BaseSnackbar into a Material 3 snackbar host, so each snackbar shown through the given
 * state appears in this design's style.
 */
package tech.galdania.designsystem.snackbar

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun BaseSnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
) {
    // Only the message from the visuals is shown. Swiping calls the data's dismiss, which ends the
    // pending showSnackbar call with a Dismissed result.
    SnackbarHost(
        hostState = hostState,
        modifier = modifier,
        snackbar = { data ->
            BaseSnackbar(
                message = data.visuals.message,
                onDismiss = data::dismiss,
            )
        },
    )
}
