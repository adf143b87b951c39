/*
 * Lets a settings screen write its current values into a WeenSettings object.
 */
package fr.garrarix.ween_settings.fragment;

import fr.garrarix.ween_settings.WeenSettings;

public interface IWeenSettingsFragment {

    void saveSettings(WeenSettings weenSiteSettings);
}
