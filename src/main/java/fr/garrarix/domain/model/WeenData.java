/*
 * Aggregates a loaded tree: sites, smartphones and connectors, plus the current device and client
 * details. The site and smartphone lists are created empty once and filled in place.
 */
package fr.garrarix.domain.model;

import java.util.ArrayList;
import java.util.List;

public class WeenData
{
    public final List<Site> sites;
    private final List<Smartphone> mSmartphones;
    /**
     * Left null until assigned from outside; unlike the two lists it is not created in the
     * constructor.
     */
    public List<Connector> connectorItems;
    private CurrentSmartphone mCurrentSmartphone;
    public String clientNickname;
    public boolean clientSubscribedNewsletter;

    public List<Smartphone> getSmartphones() { return mSmartphones; }
    public CurrentSmartphone getCurrentSmartphone() { return mCurrentSmartphone; }
    public void setCurrentSmartphone(CurrentSmartphone currentSmartphone) { mCurrentSmartphone = currentSmartphone; }

    public WeenData()
    {
        sites = new ArrayList<>();
        mSmartphones = new ArrayList<>();
    }

    /**
     * Only appends to the list; it does not set the current smartphone.
     */
    public void addSmartphone(Smartphone smartphone)
    {
        mSmartphones.add(smartphone);
    }
}
