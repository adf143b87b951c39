/*
 * Holds the two startup flags. They are set only in the constructor and read by the presenter to
 * choose the first screen.
 */
package fr.garrarix.ween_splash;

public class UserStatus {

    private boolean mSignedIn;
    private boolean mWelcomePassed;

    public UserStatus(boolean isSignedIn, boolean welcomePassed) {
        this.mSignedIn = isSignedIn;
        this.mWelcomePassed = welcomePassed;
    }

    public boolean isSignedIn() {
        return mSignedIn;
    }

    public boolean isWelcomePassed() {
        return mWelcomePassed;
    }
}
