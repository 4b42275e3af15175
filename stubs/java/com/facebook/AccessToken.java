// Stand-in for the social sign-in SDK's access token: this stand-in signs nobody in, so there is no current token.
package com.facebook;

public class AccessToken {
    private final long expires;

    private AccessToken(long expires) {
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expires;
    }
}
