/*
 * Holds a user's nickname, email and newsletter subscription flag, all set once by the constructor
 * and exposed without setters.
 */
package fr.garrarix.domain.model;

public class WeenUserData {

    private String mNickname;
    private String mEmail;
    private boolean mSubscribedNewsletter;

    public WeenUserData(String nickname, String email, boolean newsletter) {
        mNickname = nickname;
        mEmail = email;
        mSubscribedNewsletter = newsletter;
    }

    public String getNickname() {
        return mNickname;
    }

    public String getEmail() {
        return mEmail;
    }

    public boolean subscribedNewsletter() {
        return mSubscribedNewsletter;
    }
}
