/*
 * Retrofit interface that posts one multipart image part to the profile upload endpoint and
 * returns the raw response body.
 */
package com.ib.qezyplay.MyProfile;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

interface Service {
    @Multipart
    @POST("api/LocalStorages/profiles/upload")
    Call<ResponseBody> postImage(@Part MultipartBody.Part image);

}
