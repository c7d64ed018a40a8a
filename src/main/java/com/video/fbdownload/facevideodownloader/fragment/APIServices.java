/*
 * Retrofit contract for one GET to a URL given at call time, with key and url query parameters,
 * emitting the JSON reply through an RxJava Observable.
 */
package com.video.fbdownload.facevideodownloader.fragment;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIServices {

    @GET
    Observable<JsonObject> getAllDataNew(@Url String url, @Query("key") String key, @Query("url") String data);

}
