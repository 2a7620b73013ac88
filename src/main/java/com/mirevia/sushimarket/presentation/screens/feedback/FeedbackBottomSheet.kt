/*
 * Shows a bottom sheet where the user rates a finished order with stars, picks tags, writes a
 * comment and attaches media, then submits the review. Arguments written by getInstance are
 * decoded through FeedbackArgsMapper and passed to FeedbackViewModel.init. The view model pushes
 * whole states to render and one-off events to handleSideEffect. Media comes from the camera, the
 * system photo picker or the gallery and returns through onMediaReady to the view model. render
 * needs formController, which is assigned only in onViewCreated.
 */
package com.mirevia.sushimarket.presentation.screens.feedback

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.addSystemWindowInsetToPadding
import com.mirevia.sushimarket.core.extensions.formatFeedbackDate
import com.mirevia.sushimarket.core.extensions.observe
import com.mirevia.sushimarket.core.schemas.Order
import com.mirevia.sushimarket.databinding.BottomSheetFeedbackBinding
import com.mirevia.sushimarket.presentation.adapters.OrderHistoryProductAdapter
import com.mirevia.sushimarket.presentation.adapters.utils.OverlapItemDecoration
import com.mirevia.sushimarket.presentation.base.BaseBottomSheetWhite
import com.mirevia.sushimarket.presentation.dialogs.BottomSheetDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.FeedbackSendFinishBottomSheet
import com.mirevia.sushimarket.presentation.models.Rating
import com.mirevia.sushimarket.presentation.screens.feedback.controllers.FeedbackFormController
import com.mirevia.sushimarket.presentation.screens.feedback.controllers.FeedbackFormListener
import com.mirevia.sushimarket.utils.Snackbars
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.media.MediaCallback
import com.mirevia.sushimarket.utils.media.MediaHelper
import com.mirevia.sushimarket.utils.permission.CameraPermissionManager
import com.mirevia.sushimarket.utils.permission.StoragePermissionManager
import dev.androidbroadcast.vbpd.viewBinding

/**
 * Implements MediaCallback so that MediaHelper can report a picked or captured file, or an error,
 * back to this sheet.
 */
class FeedbackBottomSheet : BaseBottomSheetWhite(R.layout.bottom_sheet_feedback), MediaCallback {

    override val analyticsScreen = AnalyticsScreen.ORDER_FEEDBACK

    private val binding by viewBinding(BottomSheetFeedbackBinding::bind)
    private val productAdapter = OrderHistoryProductAdapter(COUNT_PRODUCT)

    /**
     * Three of these are assigned in onCreate and formController in onViewCreated; reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mediaHelper: MediaHelper
    private lateinit var cameraPermission: CameraPermissionManager
    private lateinit var storagePermission: StoragePermissionManager
    private lateinit var formController: FeedbackFormController

    /**
     * Stays null when the host activity does not implement FeedbackCallback, and then the sent
     * notification is skipped.
     */
    private var callback: FeedbackCallback? = null

    /**
     * Lazy, so the view model is obtained on first use in onCreate and scoped to this fragment
     * through the app component's factory.
     */
    private val viewModel: FeedbackViewModel by lazy {
        ViewModelProvider(this, App.getComponent().viewModelFactory())[FeedbackViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribes before the view exists, yet render reaches binding and formController, which
        // are ready only after onViewCreated.
        viewModel.observe(this, ::render, ::handleSideEffect)
        mediaHelper = MediaHelper(activityResultCaller, requireActivity(), this)
        cameraPermission = CameraPermissionManager(
            activityResultCaller,
            requireActivity() as AppCompatActivity,
            R.string.camera_explanation_dialog_description_feedback,
            { mediaHelper.takePhotoCamera() }
        )
        storagePermission = StoragePermissionManager(
            activityResultCaller,
            requireActivity() as AppCompatActivity,
            R.string.camera_explanation_dialog_description_feedback,
            { mediaHelper.chooseMediaFromGallery() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Feeds the view model the order and the push flag decoded from the arguments Bundle.
        viewModel.init(
            FeedbackArgsMapper.orderFromBundle(arguments),
            FeedbackArgsMapper.fromPushFromBundle(arguments)
        )
        formController = FeedbackFormController(
            binding.feedbackForm,
            FeedbackFormListener(
                onAddMediaClick = {
                    openMediaPicker()
                },
                onDeleteMediaClick = { uri ->
                    viewModel.deleteMedia(uri)
                }
            )
        )
        binding.feedbackContainer.addSystemWindowInsetToPadding(bottom = true)
        binding.postReview.setOnClickListener { submitFeedback() }
        // The float star value is truncated to Int, so 4.5 becomes Rating(4); the view model then
        // recomputes the rating and tags.
        binding.ratingBar.setOnRatingChangeListener { _, rate, _ -> viewModel.updateRatingAndTags(Rating(rate.toInt())) }
        binding.ratingBar.rating = FeedbackArgsMapper.ratingFromBundle(arguments)
        with(binding.productsRecycler) {
            // Horizontal strip whose layout manager refuses vertical scrolling, so vertical
            // gestures are not consumed by the list.
            layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                override fun canScrollVertically() = false
            }
            addItemDecoration(OverlapItemDecoration(12))
            adapter = productAdapter
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves callback null instead of throwing when the host does not implement
        // the interface.
        callback = context as? FeedbackCallback
    }

    override fun onMediaReady(uri: Uri) {
        viewModel.addMedia(uri)
    }

    override fun onMediaError(message: String) {
        showError(message)
    }

    /**
     * Redraws from the full state on every emission: media, tags filtered by whether the rating is
     * positive, loading, order info and visibility.
     */
    fun render(state: FeedbackState) {
        formController.setMedia(state.media)
        formController.updateTags(state.tags, state.rating.isPositive)
        showLoading(state.isLoading)
        showOrderInfo(state.order)
        updateRating(state.rating)
    }

    fun handleSideEffect(effect: FeedbackSideEffect) {
        when (effect) {
            is FeedbackSideEffect.ShowError -> showError(effect.messageId)
            is FeedbackSideEffect.ShowErrorMessage -> showError(effect.message)
            is FeedbackSideEffect.ShowSendSuccess -> showSuccessDialog(effect.isPositive, effect.url2Gis, effect.urlYandexMap)
        }
    }

    private fun updateRating(rating: Rating) {
        // -1 means no rating has been chosen yet
        val isSelected = rating.value != -1
        // Until a star is chosen, the form, the submit button and the product strip stay hidden.
        binding.feedbackForm.root.isVisible = isSelected
        binding.postReview.isVisible = isSelected
        binding.productsRecycler.isVisible = isSelected
    }

    private fun showOrderInfo(order: Order?) {
        // A null order leaves the previous description and product list as they were.
        order ?: return
        // For an order with id 123 this reads "№ 123 от " followed by the formatted order date.
        binding.description.text = "№ ${order.id} от ${order.formatFeedbackDate(context)}"
        productAdapter.setProducts(order.items)
    }

    /**
     * Only a positive review copies the comment to the clipboard and opens the finish sheet with
     * both map links. In every case the host is notified and this sheet is dismissed. With no
     * activity attached, the finish sheet is not shown.
     */
    private fun showSuccessDialog(isPositive: Boolean, url2Gis: String?, urlYandexMap: String?) {
        if (isPositive) {
            formController.copyCommentToClipboard()
            val dialog = FeedbackSendFinishBottomSheet.getInstance(url2Gis, urlYandexMap)
            activity?.supportFragmentManager?.let {
                dialog.show(it, FeedbackSendFinishBottomSheet::class.simpleName)
            }
        }
        callback?.onFeedbackSent()
        dismiss()
    }

    /**
     * Resolves the string resource, then shows it in the same snackbar as plain-text errors.
     */
    private fun showError(messageId: Int) {
        showError(getString(messageId))
    }

    private fun showError(message: String) {
        Snackbars.get(binding.root, message).show()
    }

    private fun showLoading(show: Boolean) {
        binding.postReview.isLoading = show
    }

    /**
     * Sends the current comment and the form's tag data; progress and failures return through
     * render and handleSideEffect.
     */
    private fun submitFeedback() {
        viewModel.submitFeedback(
            message = formController.comment,
            tags = formController.dataSource
        )
    }

    private fun openMediaPicker() {
        BottomSheetDialogFactory.showChooseMediaAlert(requireContext(), object : BottomSheetDialogFactory.DialogChooseMediaItemClick {
            override fun useCameraClick() {
                checkCameraPermission()
            }

            override fun chooseGalleryClick() {
                checkStoragePermission()
            }

        })
    }

    private fun checkCameraPermission() {
        cameraPermission.checkPermission()
    }

    private fun checkStoragePermission() {
        // Where the system photo picker exists, no storage permission is requested. Otherwise the
        // storage manager is asked first before the gallery opens.
        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(requireContext())) {
            mediaHelper.pickMedia()
        } else {
            storagePermission.checkPermission()
        }
    }


    companion object {
        private const val COUNT_PRODUCT = 5
        /**
         * Keys under which getInstance stores its arguments; any reader of the Bundle must use the
         * same keys.
         */
        const val BUNDLE_KEY_ORDER = "order"
        const val BUNDLE_KEY_RATE = "rate"
        const val BUNDLE_KEY_FROM_PUSH = "from_push"

        @JvmStatic
        fun getInstance(order: Order, rating: Float, fromPush: Boolean): FeedbackBottomSheet =
            FeedbackBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_ORDER, order)
                    putFloat(BUNDLE_KEY_RATE, rating)
                    putBoolean(BUNDLE_KEY_FROM_PUSH, fromPush)
                }
            }
    }

    /**
     * Implemented by the host activity to learn that a review was submitted; onFeedbackSent runs
     * just before the sheet dismisses itself.
     */
    interface FeedbackCallback {
        fun onFeedbackSent()
    }
}
