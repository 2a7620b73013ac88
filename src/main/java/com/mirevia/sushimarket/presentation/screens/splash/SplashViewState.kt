/*
 * Records every SplashView call as a Moxy ViewCommand and forwards it to whichever views are
 * attached. Each method builds its command and hands it to viewCommands.beforeApply. It then stops
 * if no view is attached; otherwise it calls the same method on each view and finishes with
 * afterApply. The inner command classes keep the call's arguments so that apply can repeat the
 * call on a view that attaches later.
 */
package com.mirevia.sushimarket.presentation.screens.splash

import com.mirevia.sushimarket.core.enumerations.SplashAnimationTagType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Implements SplashView itself, so a presenter can call it as if it were the view.
 */
class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {


    override fun setAnimationView(tag: SplashAnimationTagType) {
        val command = SetAnimationViewCommand(tag)
        // beforeApply runs before any delivery, so the command is queued under
        // AddToEndSingleStrategy even when nothing is attached.
        viewCommands.beforeApply(command)

        // With no attached view the call ends here, and the queued command is replayed through
        // apply when a view attaches.
        if (hasNotView()) return

        // views may hold more than one view, and each one gets the same tag.
        for (view in views) {
            view.setAnimationView(tag)
        }

        // afterApply is reached only on the delivered path, after every attached view has handled
        // the command.
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the tag so the call can be replayed, and the string passed to ViewCommand is the
     * command's tag.
     */
    inner class SetAnimationViewCommand(val tag: SplashAnimationTagType) :
        ViewCommand<SplashView>("setAnimationView", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SplashView) = mvpView.setAnimationView(tag)
    }


    /**
     * Follows the same record-then-deliver order as setAnimationView. Here message is an Int,
     * unlike the String overload below.
     */
    override fun showError(message: Int, onRetry: () -> Unit) {
        val command = ShowErrorCommand(message, onRetry)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message, onRetry)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The retry lambda is stored in the queued command, so anything it captures stays reachable
     * for as long as the command stays queued.
     */
    inner class ShowErrorCommand(
        val message: Int,
        val onRetry: () -> Unit
    ) :
        ViewCommand<SplashView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SplashView) = mvpView.showError(message, onRetry)
    }

    override fun showError(message: String, onRetry: () -> Unit) {
        val command = ShowError1Command(message, onRetry)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message, onRetry)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A separate class for the String overload of showError. It passes the same "showError" tag as
     * ShowErrorCommand, so the tag alone does not tell the two overloads apart.
     */
    inner class ShowError1Command(val message: String, val onRetry: () -> Unit) :
        ViewCommand<SplashView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SplashView) = mvpView.showError(message, onRetry)
    }


    override fun hideDialog() {
        val command = HideDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class HideDialogCommand :
        ViewCommand<SplashView>("hideDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SplashView) = mvpView.hideDialog()
    }


    /**
     * Both flags travel inside OpenMenuCommand, so a view that attaches later gets the same
     * navigation choice.
     */
    override fun openMenu(showNearestStore: Boolean, needUpdate: Boolean) {
        val command = OpenMenuCommand(showNearestStore, needUpdate)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openMenu(showNearestStore, needUpdate)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenMenuCommand(
        val showNearestStore: Boolean,
        val needUpdate: Boolean
    ) :
        ViewCommand<SplashView>("openMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SplashView) = mvpView.openMenu(showNearestStore, needUpdate)
    }


    override fun openAddressSelection() {
        val command = OpenAddressSelectionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openAddressSelection()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenAddressSelectionCommand :
        ViewCommand<SplashView>("openAddressSelection", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SplashView) = mvpView.openAddressSelection()
    }


    override fun checkPermission() {
        val command = CheckPermissionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.checkPermission()
        }

        viewCommands.afterApply(command)
    }

    inner class CheckPermissionCommand :
        ViewCommand<SplashView>("checkPermission", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SplashView) = mvpView.checkPermission()
    }


    override fun showImmediateUpdate() {
        val command = ShowImmediateUpdateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showImmediateUpdate()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowImmediateUpdateCommand :
        ViewCommand<SplashView>("showImmediateUpdate", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SplashView) = mvpView.showImmediateUpdate()
    }


    /**
     * Same pattern as the other methods. A view that attaches after this call still gets the
     * dialog when ShowDevPanelDialogCommand is replayed.
     */
    override fun showDevPanelDialog() {
        val command = ShowDevPanelDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDevPanelDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDevPanelDialogCommand :
        ViewCommand<SplashView>("showDevPanelDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SplashView) = mvpView.showDevPanelDialog()
    }
}
