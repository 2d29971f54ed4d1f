/*
 * Declares the back end's calls for Retrofit. Every method returns Call<String>, so each body
 * arrives as raw text and callers read the envelope with ApiClient.getResponseModal. Fixed paths
 * resolve against the client's base URL, and two methods take their URL per call. The OTP and
 * forgot-password steps need the caller to pass the X-Device-Signup-Auth value each time.
 */
package com.app.EdugorillaTest1.Retrofit;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The back end's calls. Every answer is read as text; JSON bodies go as RequestBody, and the
 * sign-up/forgot-password session (X-Device-Signup-Auth) goes back as that header.
 */
public interface ApiInterface {

    @GET
    Call<String> makeGetRequest(@Url String url);

    /**
     * Each map entry becomes one form field, so {"a":"1","b":"2"} is sent as a=1&b=2.
     */
    @FormUrlEncoded
    @POST
    Call<String> makePostRequestForm(@Url String url, @FieldMap Map<String, String> form);

    @POST("api/v1/android/generic_handler")
    Call<String> androidGenericHandler(@Body MultipartBody body);

    /**
     * Same endpoint with extra headers. A Cookie entry in the map takes the place of the stored
     * session, because the interceptor adds a Cookie header only when none is set.
     */
    @POST("api/v1/android/generic_handler")
    Call<String> genericHandlerCustomHeaders(@HeaderMap Map<String, String> headers, @Body MultipartBody body);

    /**
     * Retrofit leaves out a query parameter whose value is null, so either id can be omitted.
     */
    @GET("api/v1/notification/topics")
    Call<String> getSubscribe(@Query("exam_id") String examId, @Query("l3_id") String l3Id);

    @GET("api/v1/social_keys")
    Call<String> getSocial();

    @GET("api/v1/languages")
    Call<String> getLanguages();

    @GET("api/v1/l0")
    Call<String> getL0();

    /**
     * The int fills the path, so 12 requests api/v1/l3/12.
     */
    @GET("api/v1/l3/{exam_id}")
    Call<String> getL3(@Path("exam_id") int examId);

    @GET("api/v1/feature_status/{exam_id}")
    Call<String> getAppFeatureStatus(@Path("exam_id") int examId);

    @POST("api/v1/auth/login")
    Call<String> Login(@Body RequestBody body);

    @POST("api/v1/auth/forgot_password")
    Call<String> ForgotPassword(@Body RequestBody body);

    @POST("api/v1/auth/save_mobile")
    Call<String> SaveMobile(@Body RequestBody body);

    @POST("api/v1/auth/verify_social_mobile")
    Call<String> VerifySocialMobile(@Body RequestBody body);

    /**
     * Retrofit sends no header when the value is null, so the call then goes without the sign-up
     * session.
     */
    @POST("api/v1/auth/resend_otp")
    Call<String> ResendOTP(@Header("X-Device-Signup-Auth") String signupAuth, @Body RequestBody body);

    @POST("api/v1/auth/verify_otp")
    Call<String> VerifyOTP(@Header("X-Device-Signup-Auth") String signupAuth, @Body RequestBody body);

    @POST("api/v1/auth/verify_otp_forget_password")
    Call<String> VerifyOTPForgetPassword(@Header("X-Device-Signup-Auth") String signupAuth, @Body RequestBody body);

    @POST("api/v1/auth/change_password_forget")
    Call<String> ChangePasswordForget(@Header("X-Device-Signup-Auth") String signupAuth, @Body RequestBody body);

    @POST("api/v1/auth/change_password")
    Call<String> ChangePassword(@Body RequestBody body);

    @GET("api/v1/profile_card")
    Call<String> getProfileCard();

    /**
     * Both profile updates post to one path; this one adds the picture as a fifth part.
     */
    @Multipart
    @POST("api/v1/profile/update")
    Call<String> updateProfileWithImage(@Part("name") RequestBody name, @Part("state") RequestBody state, @Part("city") RequestBody city, @Part("coi") RequestBody coi, @Part MultipartBody.Part profilePic);

    @Multipart
    @POST("api/v1/profile/update")
    Call<String> updateProfileWithoutImage(@Part("name") RequestBody name, @Part("state") RequestBody state, @Part("city") RequestBody city, @Part("coi") RequestBody coi);

    @GET("api/v1/interests")
    Call<String> getAllInterests();

    @GET("api/v1/states")
    Call<String> getStates();

    @GET("api/v1/cities")
    Call<String> getCities();

    @GET("api/v1/coi")
    Call<String> getCoi();

    /**
     * The same path as getCoi, but a POST with the id list as its JSON body.
     */
    @POST("api/v1/coi")
    Call<String> updateCoi(@Body RequestBody body);

    /**
     * Unlike the other list reads, upcoming tests are fetched with a POST that carries a body.
     */
    @POST("api/v1/upcoming_tests")
    Call<String> getUpcomingTest(@Body RequestBody body);

    @GET("api/v1/attempted")
    Call<String> getAttempted();

    @GET("api/v1/package_info/{id}")
    Call<String> getPackageInfo(@Path("id") int packageId);

    @POST("api/v1/coupon/apply")
    Call<String> ApplyPackageCouponCode(@Body RequestBody body);

    @POST("api/v1/payment/start")
    Call<String> StartPayment(@Body RequestBody body);

    @GET("api/v1/video_course/{id}")
    Call<String> getVideoCoursesList(@Path("id") int courseId);

    @GET("api/v1/ebook_course/{id}")
    Call<String> getEbookCoursesList(@Path("id") int courseId);
}
