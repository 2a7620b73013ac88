/*
 * Acts as the ConfirmationView for a Moxy presenter: every view call is wrapped in a command
 * object, recorded in the view-command queue according to its strategy, then forwarded to each
 * attached view. Queued commands are replayed when a view attaches again, so each command's
 * strategy decides what a recreated screen sees. Skipped commands are lost, the description is
 * kept as its latest value, and a finish waits until a view is present and then runs once. Every
 * method follows the same beforeApply, view check, dispatch, afterApply sequence. Each nested
 * command class carries the arguments needed to repeat the call later.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.confirmation;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ConfirmationView$$State extends MvpViewState<ConfirmationView> implements ConfirmationView {
    @Override
    public void showLoading(boolean show) {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(show);
        // beforeApply lets the command's strategy decide whether it joins the queue; under
        // SkipStrategy it does not, so a loading change made while no view is attached is simply
        // dropped.
        viewCommands.beforeApply(showLoadingCommand);

        // With no attached view the call ends here, after beforeApply but before afterApply, so a
        // queued command stays queued until a view attaches and replays it.
        if (hasNotView()) {
            return;
        }

        for (ConfirmationView $$view : views) {
            $$view.showLoading(show);
        }

        // afterApply runs only after every attached view has received the call; strategies such as
        // OneExecutionStateStrategy use this step to remove the command from the queue.
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showDescription(boolean isConfirmedByCall) {
        ShowDescriptionCommand showDescriptionCommand = new ShowDescriptionCommand(isConfirmedByCall);
        viewCommands.beforeApply(showDescriptionCommand);

        if (hasNotView()) {
            return;
        }

        for (ConfirmationView $$view : views) {
            $$view.showDescription(isConfirmedByCall);
        }

        viewCommands.afterApply(showDescriptionCommand);
    }

    @Override
    public void showConfirmationError(String message) {
        ShowConfirmationErrorCommand showConfirmationErrorCommand = new ShowConfirmationErrorCommand(message);
        viewCommands.beforeApply(showConfirmationErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ConfirmationView $$view : views) {
            $$view.showConfirmationError(message);
        }

        viewCommands.afterApply(showConfirmationErrorCommand);
    }

    @Override
    public void finishRegistration() {
        FinishRegistrationCommand finishRegistrationCommand = new FinishRegistrationCommand();
        viewCommands.beforeApply(finishRegistrationCommand);

        if (hasNotView()) {
            return;
        }

        for (ConfirmationView $$view : views) {
            $$view.finishRegistration();
        }

        viewCommands.afterApply(finishRegistrationCommand);
    }

    @Override
    public void finishLogin() {
        FinishLoginCommand finishLoginCommand = new FinishLoginCommand();
        viewCommands.beforeApply(finishLoginCommand);

        if (hasNotView()) {
            return;
        }

        for (ConfirmationView $$view : views) {
            $$view.finishLogin();
        }

        viewCommands.afterApply(finishLoginCommand);
    }

    @Override
    public void showTimer(boolean show, long second) {
        ShowTimerCommand showTimerCommand = new ShowTimerCommand(show, second);
        // The timer command is Skip-based too, so ticks issued while the screen is detached are
        // lost, and the view shows the next tick after it reattaches.
        viewCommands.beforeApply(showTimerCommand);

        if (hasNotView()) {
            return;
        }

        for (ConfirmationView $$view : views) {
            $$view.showTimer(show, second);
        }

        viewCommands.afterApply(showTimerCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<ConfirmationView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", SkipStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.showLoading(show);
        }
    }

    public class ShowDescriptionCommand extends ViewCommand<ConfirmationView> {
        public final boolean isConfirmedByCall;

        ShowDescriptionCommand(boolean isConfirmedByCall) {
            // AddToEndSingleStrategy removes any earlier command tagged showDescription before
            // adding this one, so a reattached view receives only the latest isConfirmedByCall
            // value.
            super("showDescription", AddToEndSingleStrategy.class);
            this.isConfirmedByCall = isConfirmedByCall;
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.showDescription(isConfirmedByCall);
        }
    }

    public class ShowConfirmationErrorCommand extends ViewCommand<ConfirmationView> {
        public final String message;

        ShowConfirmationErrorCommand(String message) {
            super("showConfirmationError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.showConfirmationError(message);
        }
    }

    public class FinishRegistrationCommand extends ViewCommand<ConfirmationView> {
        FinishRegistrationCommand() {
            // OneExecutionStateStrategy keeps this command queued while no view is attached and
            // removes it once it has been applied, so registration completion is not replayed to a
            // view that attaches later.
            super("finishRegistration", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.finishRegistration();
        }
    }

    public class FinishLoginCommand extends ViewCommand<ConfirmationView> {
        FinishLoginCommand() {
            super("finishLogin", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.finishLogin();
        }
    }

    public class ShowTimerCommand extends ViewCommand<ConfirmationView> {
        public final boolean show;
        public final long second;

        ShowTimerCommand(boolean show, long second) {
            super("showTimer", SkipStrategy.class);
            this.show = show;
            this.second = second;
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.showTimer(show, second);
        }
    }
}
