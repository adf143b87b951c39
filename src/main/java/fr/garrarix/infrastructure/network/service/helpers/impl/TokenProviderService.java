/*
 * Hands out a session id for API calls and decides when a new sign-in is needed. While the session
 * is younger than STALE_MS, provideToken returns the cached id. Otherwise it signs in again with
 * the stored email and password and saves the new id and time. The editor services pass each
 * reply's message id to refreshToken, which restarts the window on success and forgets the session
 * on code 10, so the next provideToken signs in.
 */
package fr.garrarix.infrastructure.network.service.helpers.impl;

import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.network.response.dto.signin.SignInResponse;
import fr.garrarix.infrastructure.network.service.helpers.contract.ITokenProviderService;
import fr.garrarix.infrastructure.network.service.root.WeenApiService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import rx.Observable;

public class TokenProviderService implements ITokenProviderService
{
	private static final long STALE_MS = 1200000; // 20 minutes
	private static final int NO_ERROR_CODE 			= 0;
	private static final int BAD_SESSION_ERROR_CODE = 10;

	private final WeenApiService mWeenApiService;
	private final IUserAccountPreferencesCacheHelperService mUserAccountPreferencesCacheHelperService;
	private final IPhoneService mPhoneService;
	/**
	 * In-memory session start time. Zero means unknown, and isUpToDate then falls back to the
	 * persisted timestamp.
	 */
	private long mSessionTimestamp = 0;

	public TokenProviderService(WeenApiService weenApiService,
			IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService,
			IPhoneService phoneService)
	{
		mWeenApiService = weenApiService;
		mUserAccountPreferencesCacheHelperService = userAccountPreferencesCacheHelperService;
		mPhoneService = phoneService;
	}

	@Override
	public Observable<String> provideToken()
	{
		return isUpToDate().
			flatMap((isUpToDate) ->
			{
				Observable<String> observable;
				if(isUpToDate == true)
				{
					String sessionId = mUserAccountPreferencesCacheHelperService.getSessionId();
					observable = Observable.just(sessionId);
				}
				else
				{
					String email = mUserAccountPreferencesCacheHelperService.getUserEmail();
					String password = mUserAccountPreferencesCacheHelperService.getUserPassword();
					String phoneId = mPhoneService.getInternalPhoneId();

					// On a failed sign-in nothing is saved and the raw code is emitted as a
					// WeenErrorException.
					observable = mWeenApiService.signIn("26", email, password, phoneId).
							flatMap((SignInResponse response) ->
							{
								Observable<String> ret;
								int errorCode = response.getMessageId();
								if(errorCode == NO_ERROR_CODE)
								{
									String sessionId = response.getResult().getSessionId();
									mSessionTimestamp = System.currentTimeMillis();
									mUserAccountPreferencesCacheHelperService.saveSession(sessionId);
									ret = Observable.just(sessionId);
								}
								else
								{
									ret = Observable.error(new WeenErrorException(errorCode));
								}
								return ret;
							});
				}
				return observable;
			});
	}

	@Override
	public Observable<Boolean> isUpToDate()
	{
		long timestamp;

		if(mSessionTimestamp == 0)
		{
			timestamp = mUserAccountPreferencesCacheHelperService.getTimestampSessionId();
		}
		else
		{
			timestamp = mSessionTimestamp;
		}

		// For example, a session started 19 minutes ago gives 1140000 ms, which is under STALE_MS,
		// so the session is reused. At exactly 20 minutes the strict comparison marks it stale.
		long period = System.currentTimeMillis() - timestamp;
		return Observable.just(period < STALE_MS);
	}

	@Override
	public void refreshToken(int errorCode)
	{
		// Code 10 zeroes the timestamp and clears the stored session, so isUpToDate falls back to
		// the stored timestamp. Code 0 slides the 20-minute window forward. Any other code leaves
		// the session untouched.
		if(errorCode == BAD_SESSION_ERROR_CODE)
		{
			mSessionTimestamp = 0;
			mUserAccountPreferencesCacheHelperService.clearSession();
		}
		else if(errorCode == NO_ERROR_CODE)
		{
			mSessionTimestamp = System.currentTimeMillis();
		}
	}
}
