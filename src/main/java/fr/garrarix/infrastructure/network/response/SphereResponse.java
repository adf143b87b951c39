/*
 * Plain Gson shape with success and error strings; unlike the other responses it has no
 * BaseResponse envelope.
 */
package fr.garrarix.infrastructure.network.response;

public class SphereResponse
{
    public String success;
    public String error;

}
