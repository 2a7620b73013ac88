/*
 * Sits between the profile presenter and its views and records every ProfileView call as a command
 * before forwarding it. Each method follows the same order: build a command that holds the
 * arguments, give it to viewCommands.beforeApply so the strategy can update the queue, and stop
 * there if no view is attached. Otherwise it calls the method on every attached view and then
 * afterApply. Queued commands are replayed through their apply methods when a view attaches, which
 * is how a recreated activity gets its state back.
 */
package com.mirevia.sushimarket.presentation.screens.profile

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {

    override fun showRegistrationOrLogin() {
        val currentCommand = ShowRegistrationOrLoginCommand()
        // The command is queued first, so the call survives even when no view is attached.
        viewCommands.beforeApply(currentCommand)

        // With no view attached the method ends here, and the command waits for the next attach.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRegistrationOrLogin()
        }
        // afterApply runs only after every attached view has been updated.
        viewCommands.afterApply(currentCommand)
    }

    override fun showProfile(show: Boolean) {
        val currentCommand = ShowProfileCommand(show)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProfile(show)
        }
        viewCommands.afterApply(currentCommand)
    }

    override fun setName(name: String) {
        val currentCommand = SetNameCommand(name)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setName(name)
        }
        viewCommands.afterApply(currentCommand)
    }

    override fun showLoading(show: Boolean) {
        // Suppose showLoading(true) and then showLoading(false) arrive while no view is attached.
        // Only the later command stays queued, so a returning view shows no loader.
        val currentCommand = ShowLoadingCommand(show)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading(show)
        }
        viewCommands.afterApply(currentCommand)
    }

    override fun hideProfileError() {
        val currentCommand = HideProfileErrorCommand()
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideProfileError()
        }
        viewCommands.afterApply(currentCommand)
    }

    override fun showFailLoad(show: Boolean) {
        val currentCommand = ShowFailLoadCommand(show)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showFailLoad(show)
        }
        viewCommands.afterApply(currentCommand)
    }

    override fun showInviteFriend(show: Boolean) {
        val currentCommand = ShowInviteFriendCommand(show)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInviteFriend(show)
        }
        viewCommands.afterApply(currentCommand)
    }

    /**
     * Each command class stores the call's arguments and a tag equal to the method name, and apply
     * repeats the original call on the given view during replay.
     */
    inner class ShowRegistrationOrLoginCommand :
        ViewCommand<ProfileView>("showRegistrationOrLogin", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) {
            mvpView.showRegistrationOrLogin()
        }
    }

    /**
     * The show flag is kept so the last visibility state can be replayed.
     */
    inner class ShowProfileCommand(val show: Boolean) :
        ViewCommand<ProfileView>("showProfile", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) {
            mvpView.showProfile(show)
        }
    }

    inner class SetNameCommand(val name: String) :
        ViewCommand<ProfileView>("setName", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) {
            mvpView.setName(name)
        }
    }

    inner class ShowLoadingCommand(val show: Boolean) :
        ViewCommand<ProfileView>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) {
            mvpView.showLoading(show)
        }
    }

    inner class HideProfileErrorCommand :
        ViewCommand<ProfileView>("hideProfileError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) {
            mvpView.hideProfileError()
        }
    }

    inner class ShowFailLoadCommand(val show: Boolean) :
        ViewCommand<ProfileView>("showFailLoad", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) {
            mvpView.showFailLoad(show)
        }
    }

    inner class ShowInviteFriendCommand(val show: Boolean) :
        ViewCommand<ProfileView>("showInviteFriend", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) {
            mvpView.showInviteFriend(show)
        }
    }
}
