package com.mirevia.sushimarket.screens.devpanel;

import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import javax.inject.Inject;

/**
 * The generation-1 dev panel's presenter: the component fills the settings it stores the dev host in.
 */
public class DevPresenter {

    @Inject
    ApplicationSettings applicationSettings;

    public DevPresenter() {
        AppController.getComponent().inject(this);
    }
}
