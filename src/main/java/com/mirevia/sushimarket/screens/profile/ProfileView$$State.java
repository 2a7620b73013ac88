/*
 * Records profile-screen view calls as replayable commands and forwards them to any attached
 * ProfileView. Each interface method builds a command holding its arguments and hands it to
 * viewCommands.beforeApply, so the queue keeps it under AddToEndSingleStrategy. Then, only when at
 * least one view is attached, it calls the same method on every view and finishes with afterApply.
 * Because the command is queued before the hasNotView check, a call made while no view is attached
 * is not lost: the queued command is applied to a view when it attaches. Each nested command class
 * stores its arguments in final fields, and its apply repeats the call.
 */
package com.mirevia.sushimarket.screens.profile;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Presents itself as ProfileView to the presenter; the views set and the viewCommands queue come
 * from MvpViewState and are shared by every method below.
 */
public class ProfileView$$State extends MvpViewState<ProfileView> implements ProfileView {
  @Override
  public void showRegistrationOrLogin() {
    ShowRegistrationOrLoginCommand command = new ShowRegistrationOrLoginCommand();
    // Queueing comes first: under AddToEndSingleStrategy an earlier command of the same type is
    // dropped and this one goes to the end, so only the latest call per method is kept for replay.
    viewCommands.beforeApply(command);

    // With no view attached the call stops here, leaving the command queued for a later view;
    // afterApply is then skipped.
    if (hasNotView()) return;

    // Each view attached now receives the call directly; views that attach later get it from the
    // queue instead.
    for (ProfileView view : views) {
      view.showRegistrationOrLogin();
    }

    // Runs the strategy's post-delivery step, which is reached only when views were actually
    // called.
    viewCommands.afterApply(command);
  }

  @Override
  public void showProfile(boolean isRegistered) {
    // The boolean is captured now so a later replay shows the same registered or unregistered
    // state.
    ShowProfileCommand command = new ShowProfileCommand(isRegistered);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ProfileView view : views) {
      view.showProfile(isRegistered);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setPhoto(String profilePhoto) {
    SetPhotoCommand command = new SetPhotoCommand(profilePhoto);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ProfileView view : views) {
      view.setPhoto(profilePhoto);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setPhone(String profilePhone) {
    SetPhoneCommand command = new SetPhoneCommand(profilePhone);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ProfileView view : views) {
      view.setPhone(profilePhone);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setName(String profileName) {
    SetNameCommand command = new SetNameCommand(profileName);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ProfileView view : views) {
      view.setName(profileName);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setCity(String profileCity) {
    SetCityCommand command = new SetCityCommand(profileCity);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ProfileView view : views) {
      view.setCity(profileCity);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showLogout() {
    ShowLogoutCommand command = new ShowLogoutCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ProfileView view : views) {
      view.showLogout();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showLoading(boolean isLoading) {
    // Only the last loading flag is kept, so a view attaching after showLoading(true) and then
    // showLoading(false) receives only false.
    ShowLoadingCommand command = new ShowLoadingCommand(isLoading);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ProfileView view : views) {
      view.showLoading(isLoading);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideProfileError() {
    HideProfileErrorCommand command = new HideProfileErrorCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ProfileView view : views) {
      view.hideProfileError();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showFailLoad(boolean isFailConnected) {
    ShowFailLoadCommand command = new ShowFailLoadCommand(isFailConnected);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ProfileView view : views) {
      view.showFailLoad(isFailConnected);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showProfileDialog(int message) {
    ShowProfileDialogCommand command = new ShowProfileDialogCommand(message);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ProfileView view : views) {
      view.showProfileDialog(message);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showInviteFriend(boolean isRegistered) {
    ShowInviteFriendCommand command = new ShowInviteFriendCommand(isRegistered);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ProfileView view : views) {
      view.showInviteFriend(isRegistered);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Has no arguments, so replaying it just repeats showRegistrationOrLogin; a second call replaces
   * the queued one rather than adding another.
   */
  public class ShowRegistrationOrLoginCommand extends ViewCommand<ProfileView> {
    ShowRegistrationOrLoginCommand() {
      // The tag string and strategy class are handed to ViewCommand; the strategy decides how this
      // command sits in the queue.
      super("showRegistrationOrLogin", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showRegistrationOrLogin();
    }
  }

  public class ShowProfileCommand extends ViewCommand<ProfileView> {
    /**
     * Public final, so the stored value cannot change between queueing and replay.
     */
    public final boolean show;

    ShowProfileCommand(boolean show) {
      super("showProfile", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showProfile(show);
    }
  }

  public class SetPhotoCommand extends ViewCommand<ProfileView> {
    /**
     * Holds the value given to setPhoto, null included, and passes it back unchanged on replay.
     */
    public final String path;

    SetPhotoCommand(String path) {
      super("setPhoto", AddToEndSingleStrategy.class);
      this.path = path;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.setPhoto(path);
    }
  }

  public class SetPhoneCommand extends ViewCommand<ProfileView> {
    public final String phone;

    SetPhoneCommand(String phone) {
      super("setPhone", AddToEndSingleStrategy.class);
      this.phone = phone;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.setPhone(phone);
    }
  }

  public class SetNameCommand extends ViewCommand<ProfileView> {
    public final String name;

    SetNameCommand(String name) {
      super("setName", AddToEndSingleStrategy.class);
      this.name = name;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.setName(name);
    }
  }

  public class SetCityCommand extends ViewCommand<ProfileView> {
    public final String city;

    SetCityCommand(String city) {
      super("setCity", AddToEndSingleStrategy.class);
      this.city = city;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.setCity(city);
    }
  }

  /**
   * Stays queued after being shown, so the logout call is applied again to a view that attaches
   * later until another showLogout replaces it.
   */
  public class ShowLogoutCommand extends ViewCommand<ProfileView> {
    ShowLogoutCommand() {
      super("showLogout", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showLogout();
    }
  }

  public class ShowLoadingCommand extends ViewCommand<ProfileView> {
    public final boolean show;

    ShowLoadingCommand(boolean show) {
      super("showLoading", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showLoading(show);
    }
  }

  /**
   * HideProfileErrorCommand and ShowFailLoadCommand are separate types, so queueing one never
   * removes the other; both can be replayed, in queue order.
   */
  public class HideProfileErrorCommand extends ViewCommand<ProfileView> {
    HideProfileErrorCommand() {
      super("hideProfileError", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.hideProfileError();
    }
  }

  public class ShowFailLoadCommand extends ViewCommand<ProfileView> {
    public final boolean show;

    ShowFailLoadCommand(boolean show) {
      super("showFailLoad", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showFailLoad(show);
    }
  }

  /**
   * The int passes through unchanged; a new showProfileDialog call drops the earlier queued one.
   */
  public class ShowProfileDialogCommand extends ViewCommand<ProfileView> {
    public final int message;

    ShowProfileDialogCommand(int message) {
      super("showProfileDialog", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showProfileDialog(message);
    }
  }

  public class ShowInviteFriendCommand extends ViewCommand<ProfileView> {
    public final boolean show;

    ShowInviteFriendCommand(boolean show) {
      super("showInviteFriend", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showInviteFriend(show);
    }
  }
}
