package fr.garrarix.base.exception;

import android.content.Context;

/**
 * An exception that contains a {@link WeenError}.
 */
public class WeenErrorException extends Exception {

    private int mErrorCode; // Error code
    private final WeenError mWeenError; // Error in the app
    private Throwable mCause = null; // Error cause

    /**
     * A raw code always maps to INTERNAL; the other constructors leave mErrorCode at 0.
     */
    public WeenErrorException(int code) {
        super();
        mWeenError = WeenError.INTERNAL;
        mErrorCode = code;
    }

    public WeenErrorException(WeenError error) {
        super();
        mWeenError = error;
    }

    public WeenErrorException(Throwable cause) {
        super(null, cause);
        mWeenError = WeenError.INTERNAL;
        mCause = cause;
    }

    public WeenErrorException(WeenError error, Throwable cause) {
        super(null, cause);
        mWeenError = error;
        mCause = cause;
    }

    /**
     * Gets the error associated to this exception.
     *
     * @return the error associated to this exception
     */
    public WeenError getWeenError() {
        return mWeenError;
    }

    /**
     * Gets title of the error.
     *
     * @param context the current context
     * @return the title of the error
     */
    public String getTitle(Context context) {
        // These Context overloads do not replace Throwable.getMessage(), which still returns the
        // null detail message given to super().
        return mWeenError.getTitle(context);
    }

    /**
     * Gets message of the error.
     *
     * @param context the current context
     * @return the message of the error
     */
    public String getMessage(Context context) {
        return mWeenError.getMessage(context);
    }
}
