/*
 * Presenter for the feedback screen. When the view first attaches it loads the stores for the
 * saved city. It then keeps the chosen store, the star rating and up to five attached files, and
 * postReview checks them and sends everything as one multipart request. The rating steers several
 * outcomes: the flag passed by changeWayGetting, whether checked items are sent as likes or
 * improvements, and which success screen appears. The attachment list is shared by setMedia,
 * deleteAttach and the upload, which reads it only when sending.
 */
package com.mirevia.sushimarket.screens.feedback

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.annotation.StringRes
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.core.enumerations.OrderType
import com.mirevia.sushimarket.core.MultipartMethodsApi
import com.mirevia.sushimarket.core.network.ServerApiService
import com.mirevia.sushimarket.data.api.ServerResponse
import com.mirevia.sushimarket.core.schemas.StoreOutput
import com.mirevia.sushimarket.core.schemas.requests.GetStoresByCityIdMethodRequest
import com.mirevia.sushimarket.core.schemas.responses.CreateFeedbackMethodResponse
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.screens.feedback.model.FeedbackHowToChangeModel
import com.mirevia.sushimarket.utils.NetworkHelper
import com.mirevia.sushimarket.utils.rx.RxUtils
import java.io.File
import java.util.ArrayList
import javax.inject.Inject
import moxy.InjectViewState
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

@InjectViewState
class FeedbackPresenter : BasePresenter<FeedbackView>() {

    /**
     * Sent as orderId only when this is neither null nor empty.
     */
    var orderId: String? = null

    @Inject
    lateinit var applicationSettings: ApplicationSettings

    @Inject
    lateinit var serverApiService: ServerApiService

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var retrofit: Retrofit

    var selectedShopId: String? = null
        private set

    /**
     * -1 means no rating has been chosen yet. changeWayGetting treats it like a high rating, while
     * postReview rejects it because it is below 1.
     */
    private var rating: Int = -1
    private var attachFileList: MutableList<File> = ArrayList()

    val maxCountMedia = 5

    init {
        AppController.getComponent().inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getShops()
    }

    /**
     * True when a non-blank session is stored in the settings.
     */
    val isLogin: Boolean
        get() = applicationSettings.session.isNotBlank()

    fun setSelectedShop(shop: StoreOutput) {
        selectedShopId = shop._id
        viewState.setSelectedShop(shop)
    }

    /**
     * Unlike the overload above, this only records the id and does not notify the view.
     */
    fun setSelectedShop(shopId: String?) {
        selectedShopId = shopId
    }

    fun hideDialog() {
        viewState.hideDialog()
    }

    fun showError(@StringRes message: Int) {
        viewState.showError(message)
    }

    /**
     * The second flag is true for a rating of 4 or 5 or an unset rating. For example, a rating of
     * 3 gives false.
     */
    fun changeWayGetting(orderType: OrderType) =
            viewState.changeWayGetting(orderType.isPickup, rating > 3 || rating == -1)

    fun setRating(rating: Int) {
        this.rating = rating
    }

    fun postReview(
            feedbackType: OrderType,
            message: String,
            callMe: String,
            likesOrImprovementsList: List<FeedbackHowToChangeModel>
    ) {

        // The checks run in this order, and the first one that fails shows its own error. The
        // progress bar is not shown in that case.
        if (applicationSettings.city == null) {
            viewState.showError(R.string.alert_pick_city)
            return
        }

        if (rating < 1) {
            viewState.showError(R.string.feedback_error_set_rating)
            return
        }

        if (feedbackType.isPickup && selectedShopId == null) {
            viewState.showError(R.string.activity_ordering_store_is_empty)
            return
        }

        viewState.showProgressBar(true)

        val api = retrofit.create(MultipartMethodsApi::class.java)

        val parts = mutableListOf<MultipartBody.Part>()

        if (attachFileList.isNotEmpty()) {
            // A file is skipped without notice when no MIME type can be found from the resolver or
            // its extension, or when it no longer exists. The index still comes from the full
            // list, so if file 1 is skipped the parts are files[0] and files[2].
            attachFileList.forEachIndexed { index, file ->
                (context.contentResolver.getType(Uri.fromFile(file))
                        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()))
                        ?.takeIf { it.isNotBlank() }?.let { queryImageType ->
                    val type = queryImageType.toMediaTypeOrNull()
                    if (type != null && file.exists()) {
                        val body = file.asRequestBody(type)
                        if (body != null) {
                            MultipartBody.Part
                                    .createFormData("files[$index]", file.name, body)?.let {
                                        parts.add(it)
                                    }
                        }
                    }
                }
            }
        }

        // The text fields follow the file parts. The session is sent even when it is blank.
        parts.add(MultipartBody.Part.createFormData("session", applicationSettings.session))
        parts.add(MultipartBody.Part.createFormData("type", feedbackType.identifier))
        parts.add(MultipartBody.Part.createFormData("rate", rating.toString()))
        parts.add(MultipartBody.Part.createFormData("text", message))
        parts.add(MultipartBody.Part.createFormData("cityId", applicationSettings.city?._id ?: ""))
        parts.add(MultipartBody.Part.createFormData("callMe", callMe))
        // Checked items are sent as likes for a high rating and as improvements otherwise
        likesOrImprovementsList.indices.forEach { itemPosition ->
            if (likesOrImprovementsList[itemPosition].isChecked) {
                if (rating > 3) {
                    parts.add(MultipartBody.Part.createFormData("likes[$itemPosition]",
                            likesOrImprovementsList[itemPosition].feedbackHowToChangeEnum.identifier))
                } else {
                    parts.add(MultipartBody.Part.createFormData("improvements[$itemPosition]",
                            likesOrImprovementsList[itemPosition].feedbackHowToChangeEnum.identifier))
                }
            }
        }

        orderId?.let {
            if (it.isNotEmpty()) {
                parts.add(MultipartBody.Part.createFormData("orderId", it))
            }
        }
        // The store is attached only for pickup. The check above ensures an id is set at that
        // point.
        if (feedbackType.isPickup) {
            parts.add(MultipartBody.Part.createFormData("storeId", selectedShopId ?: ""))
        }

        api.createFeedback(parts).enqueue(object : Callback<CreateFeedbackMethodResponse> {

            override fun onResponse(call: Call<CreateFeedbackMethodResponse>?,
                                    response: Response<CreateFeedbackMethodResponse>?) {

                // If the call is null or was cancelled, nothing happens here and the progress bar
                // is left as it is.
                if (call?.isCanceled == false) {
                    viewState.showProgressBar(false)
                    if (NetworkHelper.isResponseValid(response?.body())) {
                        // The rating is read when the response arrives, so calling setRating after
                        // sending can change which success screen is shown.
                        if (rating == 4 || rating == 5) {
                            viewState.showSendSuccessPositive()
                        } else {
                            viewState.showSendSuccessNegative()
                        }
                    } else {
                        // A body that is missing or not valid is passed to NetworkHelper to
                        // produce the error message.
                        viewState.showError(NetworkHelper.getErrorMessage(response?.body() as ServerResponse<CreateFeedbackMethodResponse.Result>?))
                    }
                }
            }

            // Any transport failure shows the same no-connection message, and no cancel check is
            // made here.
            override fun onFailure(call: Call<CreateFeedbackMethodResponse>, t: Throwable?) {
                viewState.showProgressBar(false)
                viewState.showError(R.string.server_no_connection)
            }
        })
    }

    /**
     * Once five files are attached, a new file is ignored and the view is not updated.
     */
    fun setMedia(file: File) = when {
        attachFileList.size == maxCountMedia -> {
        }
        else -> {
            attachFileList.add(file)
            viewState.setAttach(attachFileList)
        }
    }

    /**
     * Removal matches by equality. If the file is not in the list, the list stays the same, but
     * the view is still refreshed.
     */
    fun deleteAttach(file: File) {
        attachFileList.remove(file)
        viewState.deleteAttach(attachFileList)
    }

    fun hideShopsDialog() {
        viewState.hideShopsDialog()
    }

    /**
     * Stores are requested only when a city with a non-empty id is set. Otherwise no loading
     * indicator is shown and no list arrives.
     */
    private fun getShops() {
        applicationSettings.city?.let {
            if (!TextUtils.isEmpty(it._id)) {
                viewState.showShopsLoading(true)
                val request = GetStoresByCityIdMethodRequest()
                request.cityId = it._id
                // The subscription is handed to unSubscribeOnDestroy, and results are delivered
                // through RxUtils.applySchedulers.
                unSubscribeOnDestroy(serverApiService.GetStoresByCityIdMethod(request)
                        .compose(RxUtils.applySchedulers())
                        .subscribe({ response ->
                            viewState.showShopsLoading(false)
                            // An invalid response only hides the loading indicator, so the view
                            // keeps whatever store list it had before.
                            if (NetworkHelper.isResponseValid(response as ServerResponse<*>)) {
                                viewState.setShops(response.result.values.toList())
                            }
                        }, { throwable ->
                            NetworkHelper.logNetworkError(throwable, javaClass.simpleName)
                            viewState.showShopsLoading(false)
                        }))
            }
        }
    }
}
