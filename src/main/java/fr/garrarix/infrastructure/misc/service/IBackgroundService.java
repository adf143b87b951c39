/*
 * Contract for background work that is started over a list of site items and later stopped.
 */
package fr.garrarix.infrastructure.misc.service;

import fr.garrarix.domain.model.WeenSiteItem;

import java.util.List;

public interface IBackgroundService {
    void start(List<WeenSiteItem> weensSitesList);

    void stop();
}
