/*
 * Drives a feedback screen: it loads the stores of the chosen city when the view first attaches,
 * then holds the user's rating, chosen store, order id and up to five media attachments until the
 * review is sent. The view feeds state in through the setters, and postReview reads all of it at
 * once. postReview first checks that a city, a rating and, for pickup, a store are set. It then
 * compresses each attachment, builds a multipart form with the text fields, sends it
 * asynchronously and reports success or error back to the view. The rating chosen also decides
 * which success screen is shown and whether checked options are sent as likes or improvements.
 */
package com.mirevia.sushimarket.presentation.screens.feedback

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.mirevia.sushimarket.Application
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderType
import com.mirevia.sushimarket.core.extensions.isPhoto
import com.mirevia.sushimarket.core.extensions.isVideo
import com.mirevia.sushimarket.core.schemas.CityOutput
import com.mirevia.sushimarket.core.schemas.StoreOutput
import com.mirevia.sushimarket.core.schemas.requests.GetStoresByCityIdMethodRequest
import com.mirevia.sushimarket.core.schemas.responses.CreateFeedbackMethodResponse
import com.mirevia.sushimarket.core.schemas.responses.GetStoresByCityIdMethodResponse
import com.mirevia.sushimarket.data.api.MultipartMethodsApi
import com.mirevia.sushimarket.data.repository.ServerApiService
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.presentation.models.FeedbackHowToChangeModel
import com.mirevia.sushimarket.utils.NetworkHelper
import com.mirevia.sushimarket.utils.compressor.CompressorUtils
import com.mirevia.sushimarket.utils.compressor.ImageCompressor
import com.mirevia.sushimarket.utils.compressor.VideoCompressor
import com.mirevia.sushimarket.utils.media.PathHelper
import com.mirevia.sushimarket.utils.rx.RxUtils
import io.reactivex.functions.Consumer
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

@InjectViewState
class FeedbackPresenter : BasePresenter<FeedbackView>() {

    @Inject
    lateinit var context: Context

    /**
     * Used to build a MultipartMethodsApi for each submission, because the feedback request is a
     * multipart call rather than a ServerApiService method.
     */
    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var serverApiService: ServerApiService

    @Inject
    lateinit var applicationSettings: ApplicationSettings

    /**
     * Attachments picked by the user; setMedia keeps it at no more than maxCountMedia entries, and
     * the same list instance is handed to the view after each change.
     */
    private val attachFileUriList: MutableList<Uri> =
        mutableListOf()

    /**
     * Optional order the feedback refers to; postReview sends it only when non-null and non-empty.
     */
    var orderId: String? = null
        get() = field
        set(value) {
            field = value
        }
    /**
     * Store the feedback refers to; it can only be changed through the setSelectedShop overloads,
     * and postReview requires it for pickup feedback.
     */
    var selectedShopId: String? = null
        get() = field
        private set(value) {
            field = value
        }

    val maxCountMedia = 5

    private var rating = -1 // По умолчанию оценка не выбрана

    init {
        // Injection runs in init, so the lateinit fields are set before onFirstViewAttach calls
        // getShops, which reads applicationSettings.
        Application.getComponent().inject(this)
    }

    protected override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getShops()
    }

    /**
     * A user counts as logged in whenever the stored session string is not blank.
     */
    fun isLogin(): Boolean {
        return applicationSettings.getSession().isNotBlank()
    }

    /**
     * Unlike the StoreOutput overload, this one updates only the id and does not notify the view,
     * so it can also clear the selection with null.
     */
    fun setSelectedShop(shopId: String?) {
        selectedShopId = shopId
    }

    fun setSelectedShop(shop: StoreOutput) {
        selectedShopId = shop.get_id()
        viewState.setSelectedShop(shop)
    }

    fun setRating(rating: Int) {
        this.rating = rating
    }

    fun changeWayGetting(orderType: OrderType) {
        // The second flag is true for a high rating or when none is chosen yet: rating 5 or -1
        // gives true, rating 2 gives false.
        viewState.changeWayGetting(orderType.isPickup, (rating > 3 || rating == -1))
    }

    fun showError(message: Int) {
        viewState.showError(message)
    }

    fun hideDialog() {
        viewState.hideDialog()
    }

    fun postReview(
        feedbackType: OrderType,
        message: String, callMe: String,
        likesOrImprovementsList: List<FeedbackHowToChangeModel>
    ) {
        // The checks run in order and only the first failure is reported, so a missing city hides
        // a missing rating.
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

        presenterScope.launch {
            viewState.showProgressBar(true)
            val time = System.currentTimeMillis()
            // These are declared outside the loop and overwritten for each attachment, so each
            // iteration's check sees only the current file's values.
            var mediaType: MediaType? = null
            var compressedFile: File? = null
            val api = retrofit.create(MultipartMethodsApi::class.java)
            val parts: MutableList<MultipartBody.Part> = mutableListOf()

            // Compress each attachment and add it as a "files[index]" part
            for ((index, uri) in attachFileUriList.withIndex()) {
                // An attachment whose type or file path cannot be resolved is skipped, but the
                // index still advances, so part names can have gaps, such as files[0] and
                // files[2].
                val type = context.contentResolver.getType(uri)
                if (type.isNullOrBlank()) continue
                mediaType = type.toMediaTypeOrNull()
                Log.e("URI", uri.toString())
                val path = PathHelper.getPath(context, uri)
                if (path.isNullOrBlank()) continue
                Log.e("ORIGINAL SIZE", File(path).length().toString())
                // Any exception during compression, or a type that is neither photo nor video,
                // yields null and the attachment is left out of the request without an error.
                compressedFile = try {
                    if (mediaType.isPhoto()) {
                        ImageCompressor(context).compressToFile(File(path))
                    } else if (mediaType.isVideo()) {
                        VideoCompressor(context).compress(File(path))
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
                Log.e("NEW SIZE", compressedFile?.length().toString())
                // Only files that were compressed and still exist on disk become parts.
                if (mediaType != null && compressedFile != null && compressedFile.exists()) {
                    val body = compressedFile.asRequestBody(mediaType)
                    val part = MultipartBody.Part.createFormData(
                        "files[$index]",
                        compressedFile.name,
                        body
                    )
                    parts.add(part)
                }
            }
            parts.add(
                MultipartBody.Part.createFormData(
                    "session",
                    applicationSettings.getSession()
                )
            )
            parts.add(MultipartBody.Part.createFormData("type", feedbackType.identifier))
            parts.add(MultipartBody.Part.createFormData("rate", rating.toString()))
            parts.add(MultipartBody.Part.createFormData("text", message))
            // The city was checked non-null above, so the empty-string fallback applies only if
            // the setting changed while the coroutine was starting.
            parts.add(
                MultipartBody.Part.createFormData(
                    "cityId", applicationSettings.city?.get_id() ?: ""
                )
            )
            parts.add(MultipartBody.Part.createFormData("callMe", callMe))
            // Checked options go under likes when rating is above 3 and under improvements
            // otherwise, keyed by their position in the full list. For example, with rating 5 and
            // items 1 and 3 checked, the parts are likes[1] and likes[3].
            for (j in 0 until likesOrImprovementsList.size) {
                if (likesOrImprovementsList[j].isChecked()) {
                    if (rating > 3) {
                        parts.add(
                            MultipartBody.Part.createFormData(
                                "likes[${j}]",
                                likesOrImprovementsList[j].feedbackHowToChangeEnum.identifier
                            )
                        )
                    } else {
                        parts.add(
                            MultipartBody.Part.createFormData(
                                "improvements[${j}]",
                                likesOrImprovementsList[j].feedbackHowToChangeEnum.identifier
                            )
                        )
                    }
                }
            }
            orderId?.let {
                if (it.isNotEmpty())
                    parts.add(
                        MultipartBody.Part.createFormData(
                            "orderId", it
                        )
                    )
            }
            // storeId is sent only for pickup, where the earlier check ensures it is non-null.
            if (feedbackType.isPickup) {
                parts.add(
                    MultipartBody.Part.createFormData("storeId", selectedShopId ?: "")
                )
            }
            val call = api.createFeedback(parts)

            // enqueue returns at once, and the result arrives later in one of these callbacks,
            // which must hide the progress bar that was shown at the start.
            call.enqueue(object : Callback<CreateFeedbackMethodResponse> {
                override fun onResponse(
                    call: Call<CreateFeedbackMethodResponse>,
                    response: Response<CreateFeedbackMethodResponse>
                ) {
                    // A cancelled call is ignored completely, so neither the compressor cache nor
                    // the progress bar is cleared on that path.
                    if (!call.isCanceled) {
                        CompressorUtils.clearCache(context)
                        viewState.showProgressBar(false)
                        if (NetworkHelper.isResponseValid(
                                response.body()
                            )
                        ) {
                            // Only ratings 4 and 5 lead to the positive screen, and every other
                            // value leads to the negative one.
                            if (rating == 4 || rating == 5) {
                                viewState.showSendSuccessPositive()
                            } else {
                                viewState.showSendSuccessNegative()
                            }
                        } else {
                            viewState.showError(
                                NetworkHelper.getErrorMessageId(response.body())
                            )
                        }

                    }
                }

                // Transport failures clear the compressed files as well and always show the
                // no-connection message, whatever the cause.
                override fun onFailure(call: Call<CreateFeedbackMethodResponse>, t: Throwable) {
                    CompressorUtils.clearCache(context)
                    viewState.showProgressBar(false)
                    viewState.showError(R.string.server_no_connection)
                }
            })
        }
    }

    fun setMedia(uri: Uri) {
        // When five attachments are present, further ones are ignored silently; duplicates are not
        // checked, so the same Uri can appear twice.
        if (attachFileUriList.size == maxCountMedia) return
        attachFileUriList.add(uri)
        viewState.setAttach(attachFileUriList)
    }

    fun deleteAttach(uri: Uri) {
        // remove drops only the first equal Uri, so one of two duplicates stays attached.
        attachFileUriList.remove(uri)
        viewState.deleteAttach(attachFileUriList)
    }

    fun hideShopsDialog() {
        viewState.hideShopsDialog()
    }

    /**
     * If no city or city id is set, nothing is requested and the loading indicator is never shown.
     */
    private fun getShops() {
        val selectedCity: CityOutput = applicationSettings.city ?: return
        if (!TextUtils.isEmpty(selectedCity.get_id())) {
            viewState.showShopsLoading(true)
            val body = GetStoresByCityIdMethodRequest()
            body.setCityId(selectedCity.get_id())
            // The subscription is registered with unSubscribeOnDestroy, and
            // RxUtils.applySchedulers sets the threads it runs on before subscribe.
            unSubscribeOnDestroy(serverApiService.GetStoresByCityIdMethod(body)
                .compose<GetStoresByCityIdMethodResponse>(RxUtils.applySchedulers<GetStoresByCityIdMethodResponse>())
                .subscribe(
                    Consumer<GetStoresByCityIdMethodResponse> { response ->
                        viewState.showShopsLoading(false)
                        // An invalid response hides the loading indicator but leaves the store
                        // list unchanged and shows no error.
                        if (NetworkHelper.isResponseValid(response)) {
                            viewState.setShops(
                                response.result.values.toList()
                            )
                        }
                    },
                    Consumer<Throwable> { throwable ->
                        NetworkHelper.logNetworkError(
                            throwable,
                            javaClass.getSimpleName()
                        )
                        // On a network error the failure is only logged with this class's simple
                        // name before loading is hidden.
                        viewState.showShopsLoading(false)
                    })
            )
        }
    }
}
