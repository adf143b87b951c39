/*
 * Gson shape of a response whose result holds a single token string.
 */
package fr.garrarix.infrastructure.network.response;

public class InviteResponse extends BaseResponse
{
    public Result result;
    
    public static class Result
    {
        public String token;
    }
}
