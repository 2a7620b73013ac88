/*
 * Drives the profile screen: it decides between the login prompt and the user's profile, loads
 * that profile from the server, and handles logout and adding or removing the profile photo. Every
 * server call turns the view's loading indicator on and reports back through the view state. Each
 * Rx subscription or pending call is registered with unSubscribeOnDestroy. The stored session
 * string gates everything: an empty one leads to the login prompt, while a non-empty one is
 * checked with the server before the profile is fetched. mPhotoId carries the shown photo's id
 * from getProfile to deleteImage.
 */
package com.mirevia.sushimarket.screens.profile;

import android.content.Context;
import android.text.TextUtils;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.MultipartMethodsApi;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.ClientPhotoOutput;
import com.mirevia.sushimarket.core.schemas.Country;
import com.mirevia.sushimarket.core.schemas.Profile;
import com.mirevia.sushimarket.core.schemas.requests.CheckSessionRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetMyProfileMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.LogoutMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.RemoveMyPhotoMethodRequest;
import com.mirevia.sushimarket.core.schemas.responses.SaveMyPhotoMethodResponse;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.SentryHelper;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProfilePresenter extends BasePresenter<ProfileView> {

    @Inject
    Context mContext;

    @Inject
    ApplicationSettings mApplicationSettings;

    @Inject
    Retrofit retrofit;

    /**
     * Id of the first photo of the last loaded profile, or an empty string when that profile has
     * none; null until getProfile has succeeded once, and sent as-is by deleteImage.
     */
    private String mPhotoId;

    /**
     * Default constructor
     */
    public ProfilePresenter() {
        // Fields are injected here in the constructor, so all of them, including mServerApiService
        // declared below, are set before onFirstViewAttach runs.
        AppController.getComponent().inject(this);
    }

    @Inject
    ServerApiService mServerApiService;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The check runs once now, and sessionChanged below reruns it on each emission of the
        // session-changed stream.
        checkRegistration();
        sessionChanged();
        setOnCityUpdateListener();
        Country country  = mApplicationSettings.getCountry();
        // Without a stored country the invite-friend option is left as the view has it. Otherwise
        // the lookup uses the lowercased code: a stored code of "DE" is looked up as "de", and the
        // option is shown only when that string is absent from the list.
        if (country != null) {
            getViewState().showInviteFriend(!AppController.getApplicationHelper().countriesNotAvailableForInviteFriend().contains(country.getCountryCode().toLowerCase()));
        }
    }

    /**
     * Session changed event
     */
    private void sessionChanged() {
        // The event's payload is ignored and the whole registration check reruns, which first
        // resets the profile and error panels.
        unSubscribeOnDestroy(mApplicationSettings.sessionChanged().subscribe(s -> {
            checkRegistration();
        }));
    }

    /**
     * Hide profile error
     */
    public void hideProfileError() {
        getViewState().hideProfileError();
    }

    /**
     * Checks registration
     */
    public void checkRegistration() {
        // Both panels are hidden first, so a stale profile or error does not stay on screen while
        // the new result is pending.
        getViewState().showProfile(false);
        getViewState().showFailLoad(false);
        // TextUtils.isEmpty treats both null and "" as no session, and "" is the value that logout
        // and a rejected session store.
        if (!TextUtils.isEmpty(mApplicationSettings.getSession())) {
            checkSession();
        } else {
            getViewState().showRegistrationOrLogin();
        }
    }

    /**
     * Logout clicked
     */
    public void onLogoutClicked() {
        getViewState().showLogout();
    }

    /**
     * Logout
     */
    public void logout() {
        getViewState().showLoading(true);
        LogoutMethodRequest request = new LogoutMethodRequest();
        request.setSession(mApplicationSettings.getSession());
        unSubscribeOnDestroy(mServerApiService.LogoutMethod(request)
                .compose(RxUtils.applySchedulers())

                .subscribe(response -> {
                            getViewState().showLoading(false);
                            // Only a valid response clears local state. An invalid one shows the
                            // load error and keeps the session, so the user stays signed in
                            // locally.
                            if (NetworkHelper.isResponseValid(response)) {
                                getViewState().showRegistrationOrLogin();
                                mApplicationSettings.setSession("");
                                mApplicationSettings.setProfile(null);
                                SentryHelper.setUser(null);
                                mApplicationSettings.setUnreadNotifications(0);
                                getViewState().showProfile(false);
                                getViewState().showRegistrationOrLogin();
                            } else {
                                getViewState().showFailLoad(true);
                            }

                        },
                        throwable -> {
                            // A network failure still clears the session, cached profile,
                            // error-reporting user and unread count, so the user ends up signed
                            // out locally even if the server was never reached.
                            NetworkHelper.logNetworkError(throwable, getClass().getSimpleName());
                            getViewState().showLoading(false);
                            mApplicationSettings.setSession("");
                            mApplicationSettings.setProfile(null);
                            SentryHelper.setUser(null);
                            mApplicationSettings.setUnreadNotifications(0);
                            getViewState().showProfile(false);
                            getViewState().showRegistrationOrLogin();
                        }));
    }

    /**
     * Check session
     */
    public void checkSession() {
        getViewState().showLoading(true);
        CheckSessionRequest request = new CheckSessionRequest();
        request.setSession(mApplicationSettings.getSession());
        unSubscribeOnDestroy(mServerApiService.CheckSessionMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                            if (NetworkHelper.isResponseValid(response)) {
                                // A null flag counts as invalid. On a valid session the loading
                                // indicator is left on, because getProfile turns it on again and
                                // clears it when its own request ends.
                                if (response.getResult().getSessionIsValid() != null && response.getResult().getSessionIsValid()){
                                    getProfile();
                                } else {
                                    getViewState().showLoading(false);
                                    // Only the stored session is cleared here; unlike logout, the
                                    // cached profile, error-reporting user and unread count are
                                    // kept.
                                    mApplicationSettings.setSession("");
                                    getViewState().showRegistrationOrLogin();
                                }
                            } else {
                                getViewState().showLoading(false);
                                getViewState().showFailLoad(true);
                            }

                        },
                        throwable -> {
                            NetworkHelper.logNetworkError(throwable, getClass().getSimpleName());
                            getViewState().showLoading(false);
                            getViewState().showFailLoad(true);
                        }));
    }

    /**
     * Refreshes profile
     */
    public void getProfile() {
        getViewState().showLoading(true);
        GetMyProfileMethodRequest request = new GetMyProfileMethodRequest();
        request.setSession(mApplicationSettings.getSession());
        unSubscribeOnDestroy(mServerApiService.GetMyProfileMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                            getViewState().showLoading(false);
                            if (NetworkHelper.isResponseValid(response)) {
                                Profile profile = response.getResult().getProfile();
                                // A valid response without a profile only hides the loader: the
                                // view is not filled and no error is shown.
                                if (profile != null) {
                                    // The profile is cached in settings and passed to analytics
                                    // and error reporting before the view is filled.
                                    mApplicationSettings.setProfile(profile);
                                    YandexMetricaHelper.sendProfile(profile);
                                    SentryHelper.setUser(profile);
                                    getViewState().setName(profile.getFirstName());
                                    getViewState().setPhone(profile.getPhone());
                                    // Only the first photo is used. An empty array or a null first
                                    // entry gives an empty photo URL and an empty mPhotoId; for
                                    // example, photos of length 0 lead to setPhoto("").
                                    if (profile.getPhotos() != null && profile.getPhotos().length > 0
                                        && profile.getPhotos()[0] != null) {
                                        ClientPhotoOutput photoOutput = profile.getPhotos()[0];
                                        getViewState().setPhoto(photoOutput.getFilePreviewUrl());
                                        mPhotoId = photoOutput.get_id();
                                    } else {
                                        getViewState().setPhoto("");
                                        mPhotoId = "";
                                    }
                                    // The city is set only when one is stored; otherwise the view
                                    // keeps whatever city text it already had.
                                    if (mApplicationSettings.getCity() != null) {
                                        getViewState().setCity(mApplicationSettings.getCity().getName());
                                    }
                                    getViewState().showProfile(true);
                                }
                            } else {
                                getViewState().showFailLoad(true);
                            }
                        },
                        throwable -> {
                            NetworkHelper.logNetworkError(throwable, getClass().getSimpleName());
                            getViewState().showLoading(false);
                            getViewState().showFailLoad(true);
                        }));
    }


    /**
     * Compresses the file and uploads it
     */
    public void uploadPhoto(MediaType mediaType, File uploadFile) {
        // A null file is reported with the attach-failure message before any compression starts.
        if (uploadFile == null) {
            getViewState().showProfileDialog(R.string.activity_profile_could_not_attach_file);
            return;
        }
        final File[] file = {uploadFile};
        // The image is scaled to fit within 500 by 500 pixels at quality 65 on the computation
        // scheduler. The result is delivered on the main thread, so saveImage can touch the view.
        unSubscribeOnDestroy(new Compressor(mContext)
                .setMaxWidth(500)
                .setMaxHeight(500)
                .setQuality(65)
                .compressToFileAsFlowable(file[0])
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compressedFile -> {
                            file[0] = compressedFile;
                            saveImage(mediaType, compressedFile);
                        },
                        throwable -> getViewState().showProfileDialog(R.string.activity_profile_could_not_attach_file)));
    }

    /**
     * Upload image
     * @param mediaType Media Type
     * @param uploadFile Image file
     */
    private void saveImage(MediaType mediaType, File uploadFile) {
        // A null media type or a missing file is rejected before the loader turns on, because both
        // feed the multipart request below.
        if (mediaType == null || uploadFile == null || !uploadFile.exists()) {
            getViewState().showProfileDialog(R.string.activity_profile_could_not_attach_file);
            return;
        }

        getViewState().showLoading(true);
        // The multipart interface is built from the injected Retrofit on every upload rather than
        // going through ServerApiService.
        MultipartMethodsApi multipartMethodsApi = retrofit.create(MultipartMethodsApi.class);
        RequestBody requestFile = RequestBody.create(mediaType, uploadFile);
        // The server gets two form parts: the image under the field name "file" with the file's
        // own name, and the session string as a plain form value.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", uploadFile.getName(), requestFile);
        RequestBody session = RequestBody.create(MultipartBody.FORM, mApplicationSettings.getSession());

        Call<SaveMyPhotoMethodResponse> photoCall = multipartMethodsApi.addMyPhoto(session, body);
        // Wrapping cancel in a Disposable lets the enqueued Retrofit call be cancelled through the
        // same mechanism as the Rx subscriptions.
        unSubscribeOnDestroy(Disposables.fromAction(photoCall::cancel));
        photoCall.enqueue(new Callback<SaveMyPhotoMethodResponse>() {
            @Override
            public void onResponse(Call<SaveMyPhotoMethodResponse> call, Response<SaveMyPhotoMethodResponse> response) {
                // A cancelled call can still reach a callback, so it returns here before touching
                // the view.
                if (call.isCanceled()) return;
                getViewState().showLoading(false);
                // On success the profile is reloaded to show the new photo, instead of reading the
                // photo from the upload response.
                if (NetworkHelper.isResponseValid(response.body())) {
                    getProfile();
                } else {
                    getViewState().showProfileDialog(NetworkHelper.getErrorMessageId(response.body()));
                }
            }

            @Override
            public void onFailure(Call<SaveMyPhotoMethodResponse> call, Throwable t) {
                if (call.isCanceled()) return;
                getViewState().showLoading(false);
                getViewState().showProfileDialog(R.string.server_no_connection);
            }
        });
    }

    /**
     * Delete image
     */
    public void deleteImage() {
        getViewState().showLoading(true);
        RemoveMyPhotoMethodRequest request = new RemoveMyPhotoMethodRequest();
        request.setSession(mApplicationSettings.getSession());
        // Sends whatever id getProfile last stored, which is an empty string when the profile had
        // no photo.
        request.setValueId(mPhotoId);
        unSubscribeOnDestroy(mServerApiService.RemoveMyPhotoMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                            getViewState().showLoading(false);
                            if (NetworkHelper.isResponseValid(response)) {
                                // The id is cleared before reloading, and getProfile then sets it
                                // again from the fresh profile.
                                mPhotoId = "";
                                getProfile();
                            } else {
                                getViewState().showProfileDialog(NetworkHelper.getErrorMessageId(response));
                            }
                        },
                        throwable -> {
                            NetworkHelper.logNetworkError(throwable, getClass().getSimpleName());
                            getViewState().showLoading(false);
                            getViewState().showProfileDialog(R.string.server_no_connection);                        }));
    }

    /**
     * Updates name and phone when the profile changes
     */
    private void setOnCityUpdateListener() {
        // Unlike getProfile, this refreshes only name and phone; photo and city are left
        // untouched.
        unSubscribeOnDestroy(mApplicationSettings.profileChanged().subscribe(profile -> {
            getViewState().setName(profile.getFirstName());
            getViewState().setPhone(profile.getPhone());
        }));
    }
}
