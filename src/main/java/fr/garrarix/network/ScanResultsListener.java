/*
 * Callback through which a caller is handed the list of available Wi-Fi scan results.
 */
package fr.garrarix.network;

import android.net.wifi.ScanResult;

import java.util.List;

public interface ScanResultsListener {

    void onScanResultsAvailable(List<ScanResult> results);
}
