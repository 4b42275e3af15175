package com.ib.qezyplay.Login;

/**
 * Holds the access token and customer id of the last login in memory.
 */
public class LogInUserId {

    /**
     * Created eagerly with the class, so getInstance never returns null.
     */
    private static LogInUserId logInUserId = new LogInUserId();
    private String access_token;
    private String user_id;

    private LogInUserId() {
    }

    public static LogInUserId getInstance() {
        return logInUserId;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
