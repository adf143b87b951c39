package fr.garrarix.infrastructure.network.service.root;

/**
 * Contains all the params needed by contact backend service in order to create mail content.
 * Plain POJO with public fields named as the backend expects them.
 */

@SuppressWarnings({"WeakerAccess", "unused"})
public class ContactData {

    public String firstname;
    public String lastname;
    public String email;
    public String client_id;
    public String message;
    public String object;
    //APP INFORMATION
    public String app_version;
    public String os_version;
    public String smartphone_id;
    public String smartphone_model;
    public String smartphone_name;

}
