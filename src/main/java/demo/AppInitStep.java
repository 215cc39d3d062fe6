/*
 * Five start-up stages, UserRightPrivacy first and EnterGame last.
 */
package demo;

/**
 * The steps of the start-up chain, in order. MainActivity.stepAppInit runs one at a time.
 */
public enum AppInitStep {
    UserRightPrivacy,
    Permission,
    NetWork,
    QKSDK,
    EnterGame
}
