/*
 * Edits a site's planning and its slots through WeenApiService and turns the replies into
 * SlotList, String or Boolean observables. Each public method runs the same chain: wait for
 * mPhoneService.hasNetwork() to emit, get a session id from the token provider, call one API
 * endpoint with the cached user id, then read the reply's message id. That message id is always
 * passed to refreshToken before it is checked, so token bookkeeping sees every reply. Zero means
 * success, and any other value becomes a WeenErrorException, mostly through getPlanningException.
 */
package fr.garrarix.infrastructure.network.service.helpers.impl;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.domain.model.WeenSiteItem;
import fr.garrarix.domain.model.planning.SlotItem;
import fr.garrarix.domain.model.planning.SlotList;
import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.network.response.PlanningResponse;
import fr.garrarix.infrastructure.network.response.dto.list_planning.ListPlanningResponse;
import fr.garrarix.infrastructure.network.service.helpers.contract.IPlanningEditorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.ITokenProviderService;
import fr.garrarix.infrastructure.network.service.root.WeenApiService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;

public class PlanningEditorService implements IPlanningEditorService
{
	/**
	 * Fixed name that createPlanning sends for every planning it creates.
	 */
	private static final String PLANNING_NAME = "Planning";
	private final IPhoneService mPhoneService;
	private final WeenApiService mWeenApiService;
	private final ITokenProviderService mTokenProviderService;
	private final IUserAccountPreferencesCacheHelperService mUserAccountPreferencesCacheHelperService;

	public PlanningEditorService(IPhoneService phoneService,
			ITokenProviderService tokenProviderService,
			WeenApiService weenApiService,
			IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService)
	{
		mPhoneService = phoneService;
		mWeenApiService = weenApiService;
		mTokenProviderService = tokenProviderService;
		mUserAccountPreferencesCacheHelperService = userAccountPreferencesCacheHelperService;
	}

	/**
	 * The user id from the preferences cache is sent as the client id. It is looked up on each
	 * request rather than stored in a field.
	 */
	private String getClientId()
	{
		return mUserAccountPreferencesCacheHelperService.getUserId();
	}

	@Override
	public Observable<SlotList> provideSlots(WeenSiteItem weenSiteItem)
	{
		// Emits one SlotList that extractSlots builds from the site's planning reply; the site id
		// is the only value taken from weenSiteItem.
		return mPhoneService.hasNetwork().
			flatMap((hasNetwork) ->
			{
				return mTokenProviderService.provideToken()
					.flatMap((sessionId) ->
					{
						return mWeenApiService.listPlanningsPerSite("44",
								getClientId(),
								sessionId,
								weenSiteItem.getId())
							.flatMap(PlanningEditorService.this::extractSlots);
					});
			});
	}

	// === extract slots ===--------------------------------------------------------------------------------------------

	/**
	 * Generic error getter.
	 * @param messageId response's message ID
	 */
	private WeenErrorException getPlanningException(int messageId)
	{
		// Codes 2 and 3 both map to RIGHTS_LEVEL and 6 maps to PLANNING_OVERLAP. Any other code is
		// wrapped as a raw numeric WeenErrorException, so callers still see the value.
		switch (messageId)
		{
			case 2:
				return new WeenErrorException(WeenError.RIGHTS_LEVEL);
			case 3:
				return new WeenErrorException(WeenError.RIGHTS_LEVEL);
			case 6:
				return new WeenErrorException(WeenError.PLANNING_OVERLAP);
			default:
				return new WeenErrorException(messageId);
		}
	}

	/**
	 * Computes time in minutes.
	 * Throws a parsing error if the string is not 4 characters long.
	 *
	 * @param start string in the following format : "HHMM"
	 */
	private int getStart(String start) throws Throwable
	{
		// Only a four-character string gets past this check; anything else raises PARSING_ERROR.
		// Any exception thrown here, such as a NumberFormatException on a non-digit, is caught by
		// extractSlots and reported as PARSING_ERROR too.
		if(start.length() == 4)
		{
			String[] values = start.split("");
			int hours = ((Integer.valueOf(values[1])) * 10) + (Integer.valueOf(values[2]));
			int minutes = ((Integer.valueOf(values[3])) * 10) + (Integer.valueOf(values[4]));
			// Result is minutes since midnight; getSlotStart turns such a value back into the
			// four-digit form.
			return (hours * 60) + minutes;
		}
		else
		{
			throw new WeenErrorException(WeenError.PARSING_ERROR);
		}
	}

	/**
	 * Slot list extractor.
	 * Slots with a date are filtered out.
	 *
	 * @return an observable of SlotList
	 */
	private Observable<SlotList> extractSlots(ListPlanningResponse response)
	{
		Observable<SlotList> ret;

		// refreshToken runs before the code is checked, so a bad-session reply clears the cached
		// session and a success restarts its freshness window.
		int errorCode = response.getMessageId();
		mTokenProviderService.refreshToken(errorCode);
		if(errorCode == 0)
		{
			List<SlotItem> slotItemList = new ArrayList<>();
			List<PlanningResponse.Result> listPlanningResults = response.getResult();

			// A successful reply with no planning is reported as NO_PLANNING rather than as an
			// empty SlotList.
			if (listPlanningResults.size() == 0)
			{
				ret = Observable.error(new WeenErrorException(WeenError.NO_PLANNING));
			}
			else
			{
				// Only the first planning in the reply is read; any further plannings are ignored.
				String planningID = listPlanningResults.get(0).id;
				String currentSlotId = listPlanningResults.get(0).currentSlotId;
				List<PlanningResponse.Slot> planningSlotList = listPlanningResults.get(0).slots;

				for(PlanningResponse.Slot sitePlanningSlot : planningSlotList)
				{
					if(sitePlanningSlot.date.length() == 0) // only slots without a date are kept
					{
						SlotItem slotItem = new SlotItem();
						// One bad slot fails the whole list. Any exception while copying fields,
						// such as a malformed start, a null field or a frequency under seven
						// characters, makes the method return PARSING_ERROR instead of a partial
						// SlotList.
						try
						{
							slotItem.setId(sitePlanningSlot.id);
							slotItem.setStart(getStart(sitePlanningSlot.start));
							slotItem.setDuration(sitePlanningSlot.duration);
							slotItem.setSetpoint(sitePlanningSlot.setpoint);
							String frequency = sitePlanningSlot.freq;
							// getFrequency builds masks of seven characters. A shorter value is
							// thrown here only to reach the catch below.
							if(frequency.length() < 7) // should not happen
							{
								throw new Exception();
							}
							slotItem.setFreq(frequency);
							slotItem.setMode(sitePlanningSlot.mode);
						}
						catch (Throwable e)
						{
							return Observable.error(new WeenErrorException(WeenError.PARSING_ERROR));
						}
						slotItemList.add(slotItem);
					}
				}
				// planningID and currentSlotId come from the planning itself, so they are set even
				// when every slot was dated and slotItemList is empty.
				ret = Observable.just(new SlotList(planningID, currentSlotId, slotItemList));
			}
		}
		else
		{
			ret = Observable.error(getPlanningException(errorCode));
		}
		return ret;
	}

	// === create planning ===-------------------------------------------------------------------------------------------

	@Override
	public Observable<String> createPlanning(WeenSiteItem weenSiteItem)
	{
		// Creates a planning named PLANNING_NAME on the site and, on success, emits the object id
		// from the reply.
		return mPhoneService.hasNetwork().
			flatMap((hasNetwork) ->
			{
				return mTokenProviderService.provideToken()
					.flatMap((sessionId) ->
					{
						return mWeenApiService.createSitePlanning(
								"40",
								getClientId(),
								sessionId,
								weenSiteItem.getId(),
								PLANNING_NAME)
							.flatMap((response) ->
							{
								int messageId = response.getMessageId();
								mTokenProviderService.refreshToken(messageId);
								if(messageId == 0)
								{
									return Observable.just(response.getObjectId());
								}
								return Observable.error(getPlanningException(messageId));
							});
					});
			});
	}

	/**
	 * Builds a seven-character mask with a '1' only at the first true day, because the break stops
	 * there. For example, {false, true, true, ...} gives "0100000", and no true day gives
	 * "0000000".
	 */
	private String getFrequency(boolean[] days)
	{
		char[] mask = new char[]{'0', '0', '0', '0', '0', '0', '0'};
		for(int i = 0; i < days.length; i++)
		{
			if(days[i] == true)
			{
				mask[i] = '1';
				break;
			}
		}
		return new String(mask);
	}
	
	/**
	 * Mask with a single '1' at index day; for example, day 2 gives "0010000". day must be between
	 * 0 and 6, or the array store throws ArrayIndexOutOfBoundsException.
	 */
	private String getFrequency(int day)
	{
		char[] mask = new char[]{'0', '0', '0', '0', '0', '0', '0'};
		mask[day] = '1';
		return new String(mask);
	}

	/**
	 * Formats minutes since midnight as HHMM. For example, 450 gives hours 7 and minutes 30, which
	 * becomes "0730". Locale.US keeps the digits ASCII whatever the device locale.
	 */
	private String getSlotStart(int startMin)
	{
		int hours = startMin / 60;
		int minutes = startMin % 60;
		return String.format(Locale.US, "%02d%02d", hours, minutes);
	}

	@Override
	public Observable<Boolean> createPlanningSlot(String planningId, SlotItem slotItem)
	{
		return mPhoneService.hasNetwork().
			flatMap((hasNetwork) ->
			{
				return mTokenProviderService.provideToken()
					.flatMap((sessionId) ->
					{
						// Requests are collected here and subscribed together by merge below. Each
						// request carries a single-day mask from getFrequency(int) and shares the
						// slot's start, duration, setpoint and mode.
						List<Observable<Boolean>> observables = new ArrayList<Observable<Boolean>>();

						// one slot is created per selected day
						boolean[] days = slotItem.getDays();
						// The loop reads seven entries, so getDays() must return at least seven
						// booleans.
						for(int i = 0; i < 7; i++)
						{
							if(days[i] == true)
							{
								Observable<Boolean> planningSlotObservable = mWeenApiService.addPlanningSlot(
										"41",
										getClientId(),
										sessionId,
										planningId,
										getSlotStart(slotItem.getStart()),
										Integer.toString(slotItem.getDuration()),
										getFrequency(i),
										Float.toString(slotItem.getSetpoint()),
										slotItem.getMode())
									.flatMap((response) ->
									{
										int messageId = response.getMessageId();
										mTokenProviderService.refreshToken(messageId);
										if(messageId == 0)
										{
											return Observable.just(true);
										}
										return Observable.error(getPlanningException(messageId));
									});
								observables.add(planningSlotObservable);
							}
						}
						// merge subscribes to every request and emits one true per created slot,
						// in completion order. The first error ends the stream. With no selected
						// day, the stream completes without emitting.
						Observable<Boolean> planningSlotsObservable = Observable.merge(observables);

						return planningSlotsObservable;
					});
			});
	}

	// === update planning slot ===--------------------------------------------------------------------------------------

	@Override
	public Observable<Boolean> updatePlanningSlot(SlotItem slotItem)
	{
		// Updates one existing slot by id. Unlike createPlanningSlot, only the first selected day
		// reaches the request, because getFrequency(boolean[]) marks just that one.
		return mPhoneService.hasNetwork().
			flatMap((hasNetwork) ->
			{
				return mTokenProviderService.provideToken()
					.flatMap((sessionId) ->
					{
						return mWeenApiService.updatePlanningSlot("42",
								getClientId(),
								sessionId,
								slotItem.getId(),
								getSlotStart(slotItem.getStart()),
								Integer.toString(slotItem.getDuration()),
								getFrequency(slotItem.getDays()),
								Float.toString(slotItem.getSetpoint()),
								slotItem.getMode())
							.flatMap((response) ->
							{
								int messageId = response.getMessageId();
								mTokenProviderService.refreshToken(messageId);
								if(messageId == 0)
								{
									return Observable.just(true);
								}
								return Observable.error(getPlanningException(messageId));
							});
					});
			});
	}

	/**
	 * Joins slot ids with commas and drops the trailing comma, so ids a and b give "a,b". An empty
	 * list makes substring(0, -1) throw StringIndexOutOfBoundsException.
	 */
	private String getSlotIds(List<SlotItem> slotItemList)
	{
		StringBuilder stringBuilder = new StringBuilder();

		for(SlotItem slotItem : slotItemList)
		{
			stringBuilder.append(slotItem.getId()).append(',');
		}
		String ret = stringBuilder.substring(0, stringBuilder.length()-1);
		return ret;
	}

	/**
	 * Sends one request for all listed slots with a single setpoint, taken from the first item
	 * only. The list must not be empty.
	 */
	@Override
	public Observable<Boolean> updatePlanningSlots(List<SlotItem> slotItemList)
	{
		return mPhoneService.hasNetwork().
			flatMap((hasNetwork) ->
			{
				return mTokenProviderService.provideToken()
					.flatMap((sessionId) ->
					{
						return mWeenApiService.updatePlanningSlots("57",
								getClientId(),
								sessionId,
								getSlotIds(slotItemList),
								Float.toString(slotItemList.get(0).getSetpoint()))
							.flatMap((response) ->
							{
								int messageId = response.getMessageId();
								mTokenProviderService.refreshToken(messageId);
								if(messageId == 0)
								{
									return Observable.just(true);
								}
								return Observable.error(getPlanningException(messageId));
							});
					});
			});
	}

	// === delete planning slot ===----------------------------------------------------------------------------------------

	@Override
	public Observable<Boolean> deletePlanningSlot(SlotItem slotItem)
	{
		return mPhoneService.hasNetwork().
			flatMap((hasNetwork) ->
			{
				return mTokenProviderService.provideToken()
					.flatMap((sessionId) ->
					{
						return mWeenApiService.deletePlanningSlot(
									"43",
									getClientId(),
									sessionId,
									slotItem.getId())
								.flatMap((response) ->
								{
									int messageId = response.getMessageId();
									mTokenProviderService.refreshToken(messageId);
									if(messageId == 0)
									{
										return Observable.just(true);
									}
									return Observable.error(getPlanningException(messageId));
								});
					});
			});
	}

	@Override
	public Observable<Boolean> deletePlanningSlots(List<SlotItem> slotItemList)
	{
		return mPhoneService.hasNetwork().
			flatMap((hasNetwork) ->
			{
				return mTokenProviderService.provideToken()
					.flatMap((sessionId) ->
					{
						// Deletes all listed slots in one request using the comma-joined ids from
						// getSlotIds, so the list must hold at least one slot.
						return mWeenApiService.deletePlanningSlots(
									"58",
									getClientId(),
									sessionId,
									getSlotIds(slotItemList))
								.flatMap((response) ->
								{
									int messageId = response.getMessageId();
									mTokenProviderService.refreshToken(messageId);
									if(messageId == 0)
									{
										return Observable.just(true);
									}
									return Observable.error(getPlanningException(messageId));
								});
					});
			});
	}

	// === update planning slot setpoint ===-------------------------------------------------------------------------------

	private WeenErrorException getPlanningSetpointException(int messageId)
	{
		// Same mapping as getPlanningException but without the code 6 case, so a 6 from the
		// setpoint call comes out as a raw numeric error rather than PLANNING_OVERLAP.
		switch (messageId)
		{
			case 2:
				return new WeenErrorException(WeenError.RIGHTS_LEVEL);
			case 3:
				return new WeenErrorException(WeenError.RIGHTS_LEVEL);
			default:
				return new WeenErrorException(messageId);
		}
	}

	@Override
	public Observable<String> updatePlanningSlotSetpoint(String slotId, float setpoint)
	{
		// Changes only a slot's setpoint, sent through Float.toString (21.5f gives "21.5"), and
		// emits the reply's object id on success.
		return mPhoneService.hasNetwork().
			flatMap((hasNetwork) ->
			{
				return mTokenProviderService.provideToken()
					.flatMap((sessionId) ->
					{
						return mWeenApiService.updatePlanningSlotSetpoint(
									"50",
									getClientId(),
									sessionId,
									slotId,
									Float.toString(setpoint))
								.flatMap((response) ->
								{
									int messageId = response.getMessageId();
									mTokenProviderService.refreshToken(messageId);
									if(messageId == 0)
									{
										return Observable.just(response.getObjectId());
									}
									return Observable.error(getPlanningSetpointException(messageId));
								});
					});
			});
	}
}
