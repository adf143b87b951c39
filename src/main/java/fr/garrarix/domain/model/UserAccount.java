/*
 * Immutable holder for a user's nickname, email and newsletter subscription choice, all fixed by
 * the constructor with no setters.
 */
package fr.garrarix.domain.model;

public class UserAccount
{
    private final String mNickname;
    private final String mEmail;
    private final boolean mSubscribedNewsletter;

    public String getNickname() { return mNickname; }
    public String getEmail() { return mEmail; }
    public boolean isSubscribedNewsletter() { return mSubscribedNewsletter; }

    public UserAccount(String nickname, String email, boolean subscribedNewsletter)
    {
        mNickname = nickname;
        mEmail = email;
        mSubscribedNewsletter = subscribedNewsletter;
    }
}
