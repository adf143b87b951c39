/*
 * Device record whose id is fixed at construction, while its name, model and type can be changed
 * afterwards. The nickname field backs both getName and setName.
 */
package fr.garrarix.domain.model;

public class WeenPhoneItem {

    /**
     * Device type codes, which the constructor and setType store without checking any int against
     * them.
     */
    public final static int TYPE_UNKNOWN = 0;
    public final static int TYPE_PHONE = 1;
    public final static int TYPE_TABLET = 2;
    public final static int TYPE_TV_BOX = 3;

    private String mId;
    private String mNickname;
    private String mModel;
    private int mType;

    public WeenPhoneItem(String id, String nickname, String model, int type) {
        mId = id;
        mNickname = nickname;
        mModel = model;
        mType = type;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mNickname;
    }

    public void setName(String name) {
        mNickname = name;
    }

    public String getModel() {
        return mModel;
    }

    public void setModel(String model) {
        mModel = model;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }
}
