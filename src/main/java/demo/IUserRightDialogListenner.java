/*
 * Callback that UserRightDialog calls after the person presses its agree button.
 */
package demo;

public interface IUserRightDialogListenner {
    void onUserAgree();
}
