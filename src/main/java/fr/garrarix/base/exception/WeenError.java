/*
 * Lists the app's error kinds; each may carry string resource ids for a title and a message, which
 * getTitle and getMessage resolve through a Context. Constants declared without ids fall back to
 * generic internal-error strings, so callers can show any constant without checking which kind it
 * is.
 */
package fr.garrarix.base.exception;

import android.content.Context;

import fr.garrarix.R;

/**
 * All the possible errors.
 */
public enum WeenError {

    /**
     * NO_ERROR and INTERNAL take no resource ids, so they display the internal-error title and
     * description.
     */
    NO_ERROR,
    INTERNAL,
    NO_NETWORK(R.string.label_error_no_network_title, R.string.label_error_no_network_desc),
    NETWORK_ERROR(R.string.label_error_no_network_title, R.string.label_error_no_network_desc),
    RIGHTS_LEVEL(R.string.label_error_title, R.string.label_error_rights_level_desc),
    PLANNING_OVERLAP(R.string.label_error_title, R.string.label_error_planning_overlap_desc),
    MISSING_INPUT(R.string.label_error_title, R.string.label_error_missing_input_desc),
    PASSWORD_TOO_SHORT(R.string.label_error_title, R.string.label_error_password_too_short_desc),
    NICKNAME_TOO_LONG(R.string.label_error_title, R.string.label_error_nickname_too_long_desc),
    WRONG_EMAIL_OR_PASSWORD(R.string.label_error_title, R.string.label_error_wrong_email_or_password_desc),
    PASSWORD_CONFIRM_ERROR(R.string.label_error_title, R.string.label_error_password_confirm_desc),
    BAD_EMAIL_FORMAT(R.string.label_error_title, R.string.label_error_bad_email_format_desc),
    WRONG_CURRENT_PASSWORD(R.string.label_error_title, R.string.label_error_wrong_current_password_desc),
    NO_WIFI_SSID(R.string.label_error_title, R.string.label_error_no_wifi_ssid_desc),
    EMAIL_CLASH(R.string.label_error_title, R.string.label_error_email_clash_desc),
    SITE_NAME_CLASH(R.string.label_error_title, R.string.label_error_site_name_clash_desc),
    INVALID_TOKEN(R.string.label_error_title, R.string.label_error_invalid_token_desc),
    ALREADY_JOINED_TOKEN(R.string.label_error_title, R.string.label_error_already_joined_token_desc),
    SELF_GENERATED_TOKEN(R.string.label_error_title, R.string.label_error_self_generated_token_desc),

    /**
     * Every constant from here to the end uses the no-argument constructor and shares the
     * internal-error fallback text.
     */
    INVALID_SESSION,

    PARSING_ERROR,

    NO_PLANNING,

    // Sphere errors
    INCORRECT_SPHERE_ERROR,
    SPHERE_NOT_PAIRED_YET,
    SPHERE_CONNECT_ERROR,
    SPHERE_NETWORK_ERROR,
    NO_SPHERE_SSID;

    /**
     * Both stay null unless the two-argument constructor sets them; a null title id is the signal
     * for the fallback.
     */
    private Integer mTitle = null; // String id of the error title
    private Integer mMessage = null; // String id of the error message

    WeenError() {

    }

    WeenError(int title, int message) {
        mTitle = title;
        mMessage = message;
    }

    /**
     * Gets the title of this error.
     *
     * @param context the current context
     * @return the title of this error
     */
    public String getTitle(Context context) {
        // Example: PARSING_ERROR has a null title id, so this returns the internal-error title
        // string.
        if (mTitle == null) {
            return context.getString(R.string.label_error_internal_title);
        }
        return context.getString(mTitle);
    }

    /**
     * Gets the message of this error.
     *
     * @param context the current context
     * @return the message of this error
     */
    public String getMessage(Context context) {
        // The fallback tests the title id; the two-argument constructor always sets both ids
        // together, so those constants reach the message id below.
        if (mTitle == null) {
            return context.getString(R.string.label_error_internal_desc);
        }
        return context.getString(mMessage);
    }
}
