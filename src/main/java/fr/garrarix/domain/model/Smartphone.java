/*
 * Base smartphone record built from a tree response entry, copying id, nickname, model and device
 * type. The id is fixed at construction while the other fields have setters. CurrentSmartphone
 * extends it with the credentials of the device running the app.
 */
package fr.garrarix.domain.model;

import fr.garrarix.infrastructure.network.response.TreeResponse;

public class Smartphone
{
    /**
     * Device type codes stored in mType; values arrive as integers straight from the response.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_TABLET = 2;
    public static final int TYPE_TV_BOX = 3;

    private final String mId;
    private String mNickname;
    private String mModel;
    private int mType;
    private boolean mNoData;

    public String getId() { return mId; }
    public String getNickname() { return mNickname; }
    public void setNickname(String nickname) { mNickname = nickname; }
    public String getModel() { return mModel; }
    public void setModel(String model) { mModel = model; }
    public int getType() { return mType; }
    public void setType(int type) { mType = type; }

    public boolean isNoData() { return mNoData; }
    public void setNoData(boolean noData) { mNoData = noData; }

    public Smartphone(TreeResponse.Smartphone smartphone)
    {
        mId = smartphone.id;
        mNickname = smartphone.nickname;
        mModel = smartphone.model;
        mType = smartphone.type;
        // The response encodes this as an integer; any non-zero value sets the no-data flag.
        mNoData = (smartphone.ecoData != 0);
    }
}
