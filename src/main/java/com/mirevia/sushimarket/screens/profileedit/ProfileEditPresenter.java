/*
 * Drives the profile edit screen: on first attach it pushes the stored profile to the view, and
 * updateProfile sends the edited fields to the server and reports the outcome. The request
 * combines the stored session with the arguments, and the birthday is reformatted using the
 * current locale. Responses pass through RxUtils.applySchedulers. A valid response saves and
 * reports the returned profile, then shows success. An invalid response or a failure shows an
 * error whose retry callback reruns updateProfile with the same arguments.
 */
package com.mirevia.sushimarket.screens.profileedit;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.application.builder.AppComponent;
import com.mirevia.sushimarket.core.enumerations.ClientGender;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.requests.UpdateMyProfileMethodRequest;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.utils.DateTimeHelper;
import com.mirevia.sushimarket.utils.LocaleHelper;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import javax.inject.Inject;

public class ProfileEditPresenter extends BasePresenter<ProfileEditView> {
    @Inject
    ApplicationSettings applicationSettings;
    @Inject
    ServerApiService serverApiService;
    @Inject
    AppComponent appContext;

    /**
     * Fields are filled here through the app component, so they are set before any Moxy callback
     * such as onFirstViewAttach uses them.
     */
    public ProfileEditPresenter() {
        AppController.getComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        //Init View
        getViewState().setProfile(applicationSettings.getProfile());
    }

    public void updateProfile(String userName, ClientGender clientGender,
                              String birthday, String newEmail, boolean isSubscribeNews) {
        // Loading is shown before the request; every outcome below (success, invalid response or
        // error) calls showLoading(false).
        getViewState().showLoading(true);
        //Load data
        UpdateMyProfileMethodRequest updateMyProfileMethodRequest = new UpdateMyProfileMethodRequest();
        updateMyProfileMethodRequest.setSession(applicationSettings.getSession());
        updateMyProfileMethodRequest.setFirstName(userName);
        updateMyProfileMethodRequest.setGender(clientGender);
        updateMyProfileMethodRequest.setEmail(newEmail);
        updateMyProfileMethodRequest.setSubscribeNews(isSubscribeNews);
        // The birthday string is parsed with getTime_DD_MM_YYYY and the result is fed to
        // getTime_YYYY_MM_DD, both using the current locale read from the app's resources.
        updateMyProfileMethodRequest.setBirthday(DateTimeHelper.getTime_YYYY_MM_DD(
                DateTimeHelper.getTime_DD_MM_YYYY(birthday,
                        LocaleHelper.getCurrentLocale(appContext.provideContext().getResources())),
                LocaleHelper.getCurrentLocale(appContext.provideContext().getResources())));

        // The subscription is handed to unSubscribeOnDestroy rather than kept in a field.
        unSubscribeOnDestroy(serverApiService.UpdateMyProfileMethod(updateMyProfileMethodRequest)
                .compose(RxUtils.applySchedulers())
                .subscribe(updateMyProfileMethodResponse -> {
                            getViewState().showLoading(false);
                            // An invalid response skips saving, so the stored profile stays as it
                            // was.
                            if (NetworkHelper.isResponseValid(updateMyProfileMethodResponse)) {
                                //Save and send profile
                                applicationSettings.setProfile(updateMyProfileMethodResponse.getResult().getProfile());
                                // The profile is saved before it is sent, and both use the profile
                                // returned by the server, not the edited fields.
                                YandexMetricaHelper.sendProfile(updateMyProfileMethodResponse.getResult().getProfile());
                                //Show success message
                                getViewState().showSuccess();
                            } else {
                                //Show error message
                                getViewState().showError(NetworkHelper.getErrorMessageId(updateMyProfileMethodResponse),
                                        () -> updateProfile(userName, clientGender,
                                                birthday, newEmail, isSubscribeNews));
                            }
                        }
                        ,
                        throwable -> {
                            // The error is logged under this class's simple name before the view
                            // is updated; the retry lambda captures the original arguments, so a
                            // retry resends identical data.
                            NetworkHelper.logNetworkError(throwable, getClass().getSimpleName());
                            getViewState().showLoading(false);
                            getViewState().showError(R.string.server_no_connection,
                                    () -> updateProfile(userName, clientGender,
                                            birthday, newEmail, isSubscribeNews));
                        }));
    }
}
