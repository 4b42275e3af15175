/*
 * Callbacks through which results are delivered: string results for success, two failure kinds,
 * most-viewed, login, login session and profile changes, and images as a Bitmap.
 */
package com.ib.qezyplay.Volley;

import android.graphics.Bitmap;

public interface ResponseListener {
    void onResponseSuccess(String result);
    void onResponseFailed(String result);
    void onResponseFailed2(String result);
    void onImageSuccess(Bitmap bitmap);
    void onMostViewedResponse(String result);

    void onLoginSessionResponse(String result);
    void onProfileModifyResponse(String result);
    void onLoginResponse(String result);
}
