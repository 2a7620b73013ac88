/*
 * Screen where a logged-in user rates an order type, picks tags, writes a comment and attaches
 * photos, then submits feedback. User input goes to FeedbackViewModel. Its state is drawn by
 * render (media, tags and loading), and its one-off effects are handled by handleSideEffect
 * (errors and the success dialogs). Media come from the camera or the gallery through MediaHelper,
 * gated by the camera and storage permission managers. They arrive back through the MediaCallback
 * methods and are passed on to the view model. For users who are not logged in, only the
 * not-logged-in view is made visible and none of the form listeners are attached.
 */
package com.mirevia.sushimarket.presentation.screens.feedback

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderType
import com.mirevia.sushimarket.core.extensions.addSystemWindowInsetToPadding
import com.mirevia.sushimarket.core.extensions.isPhotoPickerAvailable
import com.mirevia.sushimarket.core.extensions.observe
import com.mirevia.sushimarket.databinding.ActivityFeedbackBinding
import com.mirevia.sushimarket.presentation.base.BaseActivity
import com.mirevia.sushimarket.presentation.dialogs.BottomSheetDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.alert.AlertDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButton
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButtonClick
import com.mirevia.sushimarket.presentation.models.Rating
import com.mirevia.sushimarket.presentation.screens.feedback.controllers.FeedbackFormController
import com.mirevia.sushimarket.presentation.screens.feedback.controllers.FeedbackFormListener
import com.mirevia.sushimarket.utils.InAppReview
import com.mirevia.sushimarket.utils.Snackbars
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.media.MediaCallback
import com.mirevia.sushimarket.utils.media.MediaHelper
import com.mirevia.sushimarket.utils.permission.CameraPermissionManager
import com.mirevia.sushimarket.utils.permission.StoragePermissionManager
import dev.androidbroadcast.vbpd.viewBinding

class FeedbackActivity : BaseActivity(R.layout.activity_feedback), MediaCallback {

    /**
     * Created lazily on first access in onCreate. The factory from the app component is asserted
     * non-null, so a null factory throws here.
     */
    private val viewModel: FeedbackViewModel by lazy {
        ViewModelProvider(this, App.getComponent().viewModelFactory()!!)[FeedbackViewModel::class.java]
    }
    private val binding by viewBinding(ActivityFeedbackBinding::bind)
    /**
     * Assigned in onCreate. It displays media and tags from state, and it supplies the comment
     * text and selected tags when the user submits.
     */
    private lateinit var formController: FeedbackFormController

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.FEEDBACK

    /**
     * Set in onCreate. The permission managers below call into it once access is granted, and it
     * reports results through onMediaReady and onMediaError.
     */
    private lateinit var mediaHelper: MediaHelper
    private lateinit var cameraPermission: CameraPermissionManager
    private lateinit var storagePermission: StoragePermissionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends state to render and one-off effects to handleSideEffect for this activity.
        viewModel.observe(this, ::render, ::handleSideEffect)

        viewModel.init(null, false)

        mediaHelper = MediaHelper(activityResultCaller, this, this)
        cameraPermission = CameraPermissionManager(
            caller = activityResultCaller,
            activity = this,
            reasonId = R.string.camera_explanation_dialog_description_feedback,
            onPermissionGranted = { mediaHelper.takePhotoCamera() }
        )
        storagePermission = StoragePermissionManager(
            caller = activityResultCaller,
            activity = this,
            reasonId = R.string.camera_explanation_dialog_description_feedback,
            onPermissionGranted = { mediaHelper.chooseMediaFromGallery() }
        )
        // Add-media taps open the camera/gallery sheet, and delete taps remove that item through
        // the view model.
        formController = FeedbackFormController(
            binding = binding.feedbackForm,
            callback = FeedbackFormListener(
                onAddMediaClick = ::openMediaPicker,
                onDeleteMediaClick = { viewModel.deleteMedia(it) }
            )
        )

        binding.feedbackContainer.addSystemWindowInsetToPadding(false, false, false, true)
        binding.topBar.setOnBackClickListener {
            finish()
        }

        if (viewModel.isLogin()) {
            binding.feedbackContainer.isVisible = true
            // Selects the first order type; the position listener is registered only after this
            // call.
            binding.deliveryTypeGroup.setPosition(0, true)
            binding.postReview.setOnClickListener {
                submitFeedback()
            }
            binding.deliveryTypeGroup.setOnPositionChangedListener {
                viewModel.updateRatingAndTags(orderType = OrderType.get(it))
            }
            // The float rating is truncated, so 3.5 becomes Rating(3). The order type is read
            // again from the current segment so that both values are sent together.
            binding.ratingBar.setOnRatingChangeListener { _, rating, _ ->
                viewModel.updateRatingAndTags(rating = Rating(rating.toInt()), orderType = OrderType.get(binding.deliveryTypeGroup.position))
            }
        } else {
            binding.notLogin.isVisible = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result for request code 300 closes the screen, whatever its resultCode.
        if (requestCode == 300) finish()
    }

    /**
     * Media captured or picked through MediaHelper are handed to the view model to add to the form
     * state.
     */
    override fun onMediaReady(uri: Uri) {
        viewModel.addMedia(uri)
    }

    override fun onMediaError(message: String) {
        showError(message)
    }

    /**
     * Applies the whole state each time: the media list, the tags together with the rating's
     * positive flag, and the submit button's loading flag.
     */
    fun render(state: FeedbackState) {
        formController.setMedia(state.media)
        formController.updateTags(state.tags, state.rating.isPositive)
        showLoading(state.isLoading)
    }

    fun handleSideEffect(effect: FeedbackSideEffect) {
        when (effect) {
            is FeedbackSideEffect.ShowError -> showError(effect.messageId)
            is FeedbackSideEffect.ShowErrorMessage -> showError(effect.message)
            is FeedbackSideEffect.ShowSendSuccess -> {
                // The positive flag chooses between the rate-the-app dialog and a plain
                // confirmation that just closes the screen.
                if (effect.isPositive) {
                    showPositiveSuccessDialog()
                } else {
                    showNegativeSuccessDialog()
                }
            }
        }
    }

    /**
     * Rate opens the store page. Skip starts the in-app review flow and finishes the activity when
     * its callback runs.
     */
    private fun showPositiveSuccessDialog() {
        AlertDialogFactory.show(
            context = this,
            title = getString(R.string.feedback_send_title),
            message = getString(R.string.feedback_send_positive, "AppGallery"),
            positiveButton = DialogButton.Positive(
                name = getString(R.string.button_rate),
                action = DialogButtonClick { goToMarket() }
            ),
            negativeButton = DialogButton.Negative(
                name = getString(R.string.button_skip),
                action = DialogButtonClick {
                    InAppReview.show(this) { finish() }
                }
            )
        )
    }

    private fun showNegativeSuccessDialog() {
        AlertDialogFactory.show(
            context = this,
            title = getString(R.string.feedback_send_title),
            message = getString(R.string.feedback_send_negative),
            positiveButton = DialogButton.Positive(
                name = getString(R.string.button_ok),
                action = DialogButtonClick { finish() }
            )
        )
    }

    /**
     * Resolves a string resource and delegates to the text overload, so both error effects end in
     * the same snackbar.
     */
    private fun showError(messageResId: Int) {
        showError(getString(messageResId))
    }

    private fun showError(message: String) {
        Snackbars.get(binding.root, message).show()
    }

    private fun showLoading(isVisible: Boolean) {
        // The loading state is shown on the submit button itself.
        binding.postReview.isLoading = isVisible
    }

    /**
     * Открываем карточку приложения в Google Play
     */
    private fun goToMarket() {
        val packageName = packageName
        // Tries the market: scheme first. If no app handles it, the ActivityNotFoundException
        // falls back to the web store URL, and the activity finishes in either case.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
        }
        finish()
    }

    private fun submitFeedback() {
        // Reads the order type from the segment position, and the comment and tags from the form
        // controller, at tap time rather than from view-model state.
        viewModel.submitFeedback(
            feedbackType = OrderType.get(binding.deliveryTypeGroup.position),
            message = formController.comment,
            tags = formController.dataSource
        )
    }

    /**
     * The bottom sheet sends the camera choice to the camera permission check and the gallery
     * choice to the storage path.
     */
    private fun openMediaPicker() {
        BottomSheetDialogFactory
            .showChooseMediaAlert(
                this,
                object : BottomSheetDialogFactory.DialogChooseMediaItemClick {
                    override fun useCameraClick() {
                        checkCameraPermission()
                    }

                    override fun chooseGalleryClick() {
                        checkStoragePermission()
                    }
                }
            )
    }

    private fun checkCameraPermission() {
        cameraPermission.checkPermission()
    }

    private fun checkStoragePermission() {
        // When the system photo picker is available, media are picked directly without a storage
        // permission request. Otherwise storage permission is requested, and the gallery opens
        // once it is granted.
        with(this) {
            if (isPhotoPickerAvailable()) {
                mediaHelper.pickMedia()
            } else {
                storagePermission.checkPermission()
            }
        }
    }

}
