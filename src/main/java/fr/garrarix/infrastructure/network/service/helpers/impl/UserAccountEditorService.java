/*
 * Runs account operations against WeenApiService: reading profile data from the preferences cache,
 * changing email, password and newsletter choice, signing in and out, creating an account,
 * registering the phone, and both steps of a password reset. Calls that act on the current account
 * first get a session id from the token provider, then pass each reply's message id to
 * refreshToken. Sign-in, account creation and password reset are sent without a session. Reply
 * code zero means success. Other codes become WeenErrorException values, mapped per call to
 * specific WeenError cases or kept as raw numbers.
 */
package fr.garrarix.infrastructure.network.service.helpers.impl;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.domain.model.WeenUserData;
import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.network.response.dto.generic.GenericWeenResponse;
import fr.garrarix.infrastructure.network.response.dto.signin.SignInResponse;
import fr.garrarix.infrastructure.network.service.helpers.contract.ITokenProviderService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IUserAccountEditorService;
import fr.garrarix.infrastructure.network.service.root.WeenApiService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import rx.Observable;

public class UserAccountEditorService implements IUserAccountEditorService
{
	private IUserAccountPreferencesCacheHelperService mUserAccountPreferencesCacheHelperService;
	private IPhoneService mPhoneService;
	private ITokenProviderService mTokenProviderService;

	private WeenApiService mWeenApiService;

	public UserAccountEditorService(IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService,
			IPhoneService phoneService,
			ITokenProviderService tokenProviderService,
			WeenApiService weenApiService)
	{
		mUserAccountPreferencesCacheHelperService = userAccountPreferencesCacheHelperService;
		mPhoneService = phoneService;
		mTokenProviderService = tokenProviderService;
		mWeenApiService = weenApiService;
	}

	@Override
	public Observable<WeenUserData> getUserData()
	{
		// Built only from cached values with no network check or request.
		return Observable.just(
				new WeenUserData(this.mUserAccountPreferencesCacheHelperService.getUserName(),
						this.mUserAccountPreferencesCacheHelperService.getUserEmail(),
						this.mUserAccountPreferencesCacheHelperService.userSubscribedNewsletter()));
	}

	/**
	 * The user id from the preferences cache is sent as the client id.
	 */
	private String getClientId()
	{
		return mUserAccountPreferencesCacheHelperService.getUserId();
	}

	private WeenErrorException getUserAccountException(int errorCode)
	{
		// Shared by the email, password, newsletter and sign-out replies. Here code 8 means the
		// current password was wrong, while signIn maps the same code to WRONG_EMAIL_OR_PASSWORD.
		switch(errorCode)
		{
			case 2:
				return new WeenErrorException(WeenError.PASSWORD_TOO_SHORT);
			case 4:
				return new WeenErrorException(WeenError.BAD_EMAIL_FORMAT);
			case 6:
				return new WeenErrorException(WeenError.EMAIL_CLASH);
			case 8:
				return new WeenErrorException(WeenError.WRONG_CURRENT_PASSWORD);
			default:
				return new WeenErrorException(errorCode);
		}
	}

	@Override
	public Observable<Boolean> updateEmail(String newEmail, String currentPassword)
	{
		// The API takes the current password before the new email, the reverse of this method's
		// parameter order.
		return mPhoneService.hasNetwork().
			flatMap((hasNetwork) ->
			{
				return mTokenProviderService.provideToken()
						.flatMap((sessionId) ->
						{
							return mWeenApiService.updateUserEmail("48",
									getClientId(),
									sessionId,
									currentPassword,
									newEmail).flatMap((GenericWeenResponse response) ->
									{
										int errorCode = response.getMessageId();
										mTokenProviderService.refreshToken(errorCode);
										if (errorCode == 0)
										{
											return Observable.just(true);
										}
										return Observable.error(getUserAccountException(errorCode));
									});
						});
			});
	}

	@Override
	public Observable<Boolean> updatePassword(String newPassword, String currentPassword)
	{
		// Same request literal as updateEmail; the WeenApiService method differs. The current
		// password again comes before the new value.
		return mPhoneService.hasNetwork().
			flatMap((hasNetwork) ->
			{
				return mTokenProviderService.provideToken()
						.flatMap((sessionId) ->
						{
							return mWeenApiService.updateUserPassword("48",
									getClientId(),
									sessionId,
									currentPassword,
									newPassword).flatMap((GenericWeenResponse response) ->
									{
										int errorCode = response.getMessageId();
										mTokenProviderService.refreshToken(errorCode);
										if (errorCode == 0)
										{
											return Observable.just(true);
										}
										return Observable.error(getUserAccountException(errorCode));
									});
						});
			});
	}

	@Override
	public Observable<Boolean> updateSubscribedNewsletter(boolean subscribeNewsletter)
	{
		return mPhoneService.hasNetwork().
			flatMap((hasNetwork) ->
			{
				return mTokenProviderService.provideToken()
						.flatMap((sessionId) ->
						{
							// The boolean is sent as "1" or "0".
							return mWeenApiService.updateUserSubscribedNewsletter("48",
									getClientId(),
									sessionId,
									subscribeNewsletter
											? "1"
											: "0")
								.flatMap((GenericWeenResponse response) ->
								{
									int errorCode = response.getMessageId();
									mTokenProviderService.refreshToken(errorCode);
									if (errorCode == 0)
									{
										return Observable.just(true);
									}
									return Observable.error(getUserAccountException(errorCode));
								});
						});
			});
	}

	@Override
	public Observable<SignInResult> signIn(String email, String password)
	{
		// The phone id is read when signIn is called, not when the returned observable is
		// subscribed.
		String phoneId = mPhoneService.getInternalPhoneId();

		return mPhoneService.hasNetwork().
				flatMap((hasNetwork) ->
				{
					// This sign-in neither saves the session nor calls refreshToken. The session
					// id and phone id are only handed back in the SignInResult.
					return mWeenApiService.signIn("26", email, password, phoneId).
							flatMap((SignInResponse response) ->
							{
								Observable<SignInResult> ret;
								int errorCode = response.getMessageId();
								switch (errorCode)
								{
									case 0:
										// Fully qualified because the simple name SignInResult
										// here means the type this method returns, not this
										// response DTO.
										fr.garrarix.infrastructure.network.response.dto.signin.SignInResult result = response.getResult();
										SignInResult signInResult = new SignInResult(response.getObjectId(),
												result.getSessionId(), result.getPhoneId());
										ret = Observable.just(signInResult);
										break;
									case 4:
										ret = Observable.error(new WeenErrorException(WeenError.BAD_EMAIL_FORMAT));
										break;
									case 8:
										ret = Observable.error(new WeenErrorException(WeenError.WRONG_EMAIL_OR_PASSWORD));
										break;
									default:
										ret = Observable.error(new WeenErrorException(errorCode));
										break;
								}
								return ret;
							});
				});
	}

	@Override
	public Observable<Boolean> signOut()
	{
		return mPhoneService.hasNetwork().
			flatMap((hasNetwork) ->
			{
				// A stale session is not renewed just to sign out. The empty string marks that
				// case, and the request is skipped.
				return mTokenProviderService.isUpToDate().flatMap((isUpToDate) ->
				{
					if (isUpToDate)
					{
						// The session was just found up to date, so this provideToken normally
						// emits the cached id without signing in.
						return mTokenProviderService.provideToken();
					}
					else
					{
						return Observable.just("");
					}
				}).flatMap((sessionId) ->
				{
					if (sessionId.length() > 0)
					{
						return mWeenApiService.signOut("27",
														getClientId(),
														sessionId)
												.flatMap((GenericWeenResponse response) ->
														{
															int errorCode = response.getMessageId();
															mTokenProviderService.refreshToken(errorCode);
															if (errorCode == 0)
															{
																return Observable.just(true);
															}
															return Observable.error(getUserAccountException(errorCode));
														});
					}
					else
					{
						return Observable.just(true); // no need to post if not logged in
					}
				});
			});
	}

	@Override
	public Observable<Boolean> create(String nickname, String email, String password)
	{
		return mPhoneService.hasNetwork().
		flatMap((hasNetwork) ->
			{
				return mWeenApiService.createUserAccount("1", nickname, email, password).
						flatMap((GenericWeenResponse response) ->
						{
							Observable<Boolean> ret;
							int errorCode = response.getMessageId();
							// Codes 3 and 4 both mean a bad email format here, and code 7 is
							// mapped only for account creation.
							switch (errorCode)
							{
								case 0:
									ret = Observable.just(true);
									break;
								case 2:
									ret = Observable.error(new WeenErrorException(WeenError.PASSWORD_TOO_SHORT));
									break;
								case 7:
									ret = Observable.error(new WeenErrorException(WeenError.NICKNAME_TOO_LONG));
									break;
								case 4:
								case 3:
									ret = Observable.error(new WeenErrorException(WeenError.BAD_EMAIL_FORMAT));
									break;
								case 6:
									ret = Observable.error(new WeenErrorException(WeenError.EMAIL_CLASH));
									break;
								default:
									ret = Observable.error(new WeenErrorException(errorCode));
									break;
							}
							return ret;
						});
			});
	}

	@Override
	public Observable<String> addPhone(String name, String model)
	{
		return mPhoneService.hasNetwork().
			flatMap((hasNetwork) ->
			{
				return mTokenProviderService.provideToken()
					.flatMap((sessionId) ->
					{
						// The device type is sent as its decimal string. Failures are not mapped
						// and keep their raw code; on success the reply's object id is emitted.
						return mWeenApiService.addPhone("3",
														getClientId(),
														sessionId,
														name,
														model,
														Integer.toString(mPhoneService.getDeviceType()),
														"1")
								.flatMap((response) ->
								{
									int errorCode = response.getMessageId();
									mTokenProviderService.refreshToken(errorCode);
									if(errorCode == 0)
									{
										return Observable.just(response.getObjectId());
									}

									return Observable.error(new WeenErrorException(errorCode));
								});
					});
			});
	}

	@Override
	public Observable<Boolean> resetPassword(String email)
	{
		return mPhoneService.hasNetwork().
			flatMap((hasNetwork) ->
			{
				// The first reset step needs only the email: no session is fetched and
				// refreshToken is not called.
				return this.mWeenApiService.resetPassword("33", email)
					.flatMap((response) ->
					{
						Integer errorCode = response.getMessageId();
						if(errorCode == 0)
						{
							return Observable.just(true);
						}

						return Observable.error(new WeenErrorException(errorCode));
					});
			});
	}

	@Override
	public Observable<Boolean> resetPassword(String clientId, String token, String password)
	{
		return mPhoneService.hasNetwork().
			flatMap((hasNetwork) ->
			{
				// This step uses the given client ID and token instead of the cached session. Code
				// 3 maps to INVALID_TOKEN.
				return this.mWeenApiService.resetPassword("34", clientId, token, password)
						.flatMap((response) ->
						{
							Integer errorCode = response.getMessageId();
							Observable<Boolean> r;
							if (errorCode == 0)
							{
								r = Observable.just(true);
							}
							else
							{
								// Code 2 maps to PASSWORD_TOO_SHORT, as in account creation; codes
								// other than 2 and 3 stay raw.
								switch(errorCode)
								{
									case 2:
										r = Observable.error(new WeenErrorException(WeenError.PASSWORD_TOO_SHORT));
										break;
									case 3:
										r =  Observable.error(new WeenErrorException(WeenError.INVALID_TOKEN));
										break;
									default:
										r =  Observable.error(new WeenErrorException(errorCode));
										break;
								}
							}

							return r;
						});
			});
	}
}
