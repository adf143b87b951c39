/*
 * Looks up a drawable resource for a weather status string, using a static map filled once when
 * the class loads. Several statuses share one icon, such as sunny and clear, or snow, flurries and
 * chanceflurries, and both the sleat and sleet spellings are mapped.
 */
package fr.garrarix.util.view;

import fr.garrarix.R;

import java.util.HashMap;
import java.util.Map;

public class WeatherHelper {
    /**
     * Written only in the static block below and read only by getWeatherResource.
     */
    private static final Map<String, Integer> mResourceMap = new HashMap<>();

    static {
        mResourceMap.put("sunny", R.drawable.ic_weather_sunny);
        mResourceMap.put("clear", R.drawable.ic_weather_sunny);
        mResourceMap.put("cloudy", R.drawable.ic_weather_cloudy);
        mResourceMap.put("rain", R.drawable.ic_weather_rain);
        mResourceMap.put("hazy", R.drawable.ic_weather_hazy);
        mResourceMap.put("fog", R.drawable.ic_weather_fog);
        mResourceMap.put("mostlycloudy", R.drawable.ic_weather_mostlycloudy);
        mResourceMap.put("mostlysunny", R.drawable.ic_weather_mostlysunny);
        mResourceMap.put("partlycloudy", R.drawable.ic_weather_partlycloudy);
        mResourceMap.put("partlysunny", R.drawable.ic_weather_partlysunny);
        mResourceMap.put("snow", R.drawable.ic_weather_snow);
        mResourceMap.put("tstorms", R.drawable.ic_weather_tstorms);
        mResourceMap.put("flurries", R.drawable.ic_weather_snow);
        mResourceMap.put("sleat", R.drawable.ic_weather_sleat);
        mResourceMap.put("sleet", R.drawable.ic_weather_sleat);
        mResourceMap.put("chanceflurries", R.drawable.ic_weather_snow);
        mResourceMap.put("chancerain", R.drawable.ic_weather_chancerain);
        mResourceMap.put("chancesleat", R.drawable.ic_weather_chancesleat);
        mResourceMap.put("chancesnow", R.drawable.ic_weather_chancesnow);
        mResourceMap.put("chancetstorms", R.drawable.ic_weather_chancetstorms);
        // Night icons
        mResourceMap.put("moony", R.drawable.ic_weather_moony);
        mResourceMap.put("cloudymoon", R.drawable.ic_weather_cloudymoon);
    }

    public static int getWeatherResource(String status) {
        // The lookup is exact and case sensitive, so "Rain", an unlisted status or a null status
        // finds no entry and falls back to the unknown icon.
        Integer res = mResourceMap.get(status);

        return res == null ? R.drawable.ic_weather_unknown : res;
    }
}
