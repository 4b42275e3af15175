// Stand-in for the social sign-in SDK's graph response: carries nothing.
package com.facebook;

public class GraphResponse {
}
