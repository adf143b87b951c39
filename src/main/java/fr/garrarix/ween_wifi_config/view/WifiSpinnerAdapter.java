package fr.garrarix.ween_wifi_config.view;

import android.content.Context;
import android.widget.ArrayAdapter;

import fr.garrarix.R;

import java.util.List;

/**
 * The Wi-Fi networks (SSIDs) that the Wi-Fi setup screen offers in its spinner.
 */
public class WifiSpinnerAdapter extends ArrayAdapter<String> {

    public WifiSpinnerAdapter(Context context) {
        super(context, R.layout.item_spinner);
    }

    /**
     * Empties the list while a new scan runs.
     */
    public void reset() {
        clear();
    }

    public void setWifiList(List<String> wifiList) {
        clear();
        addAll(wifiList);
    }
}
