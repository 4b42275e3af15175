// Stand-in for the social sign-in SDK's request methods: the one the app names.
package com.facebook;

public enum HttpMethod {
    DELETE
}
