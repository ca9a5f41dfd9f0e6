/*
 * Four display modes; PersonalInfoConfig stores one and parcels it by name.
 */
package app.personalinfo;

public enum DisplayMode {
    SHOW,
    SHOW_IF_NOT_AUTHORIZED,
    SHOW_IF_HAS_NO_EMAIL,
    HIDE;
}
