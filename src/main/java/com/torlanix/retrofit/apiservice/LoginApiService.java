/*
 * Describes, for Retrofit, the AuthV3 member login, registration, verification and password
 * endpoints; Retrofit turns each method into one HTTP POST. Plain arguments become URL query
 * parameters, and in the form-encoded methods passwords travel as body fields. The methods cover
 * phone-number members (register request, dial or code confirmation, finish, reset, change
 * password), Facebook members keyed by a token, and third-party members keyed by an auth session
 * or access token. Each call yields a Flowable of a response model. No ordering between the steps
 * is enforced here; callers chain them, and most pass a shop id.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations. Every path begins with
 * "/", so Retrofit resolves it against the host of the base URL and drops any path part the base
 * URL has.
 */
public interface LoginApiService {

    /**
     * FormUrlEncoded is required because Field parameters are only allowed in a form-encoded
     * request. Both passwords go into the request body, while shopId stays in the query string.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/ChangeNineYiMemberPassword")
    Flowable<LoginReturnCode> changeTorlaNixMemberPassword(
            @Field("oldPassword") String oldPassword,
            @Field("newPassword") String newPassword,
            @Query("shopId") int shopId);

    /**
     * With no FormUrlEncoded or Body annotation, nothing is sent in the body; the token and device
     * details all go in the query string. Retrofit leaves out a query parameter whose String value
     * is null, but the int parameters are always written.
     */
    @POST("/WebAPI/AuthV3/ConfirmFacebookMemberPhoneDialVerify")
    Flowable<LoginReturnCode> confirmFacebookMemberPhoneDialVerify(
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId,
            @Query("token") String token,
            @Query("source") String source,
            @Query("device") String device,
            @Query("appVer") String appVer);

    /**
     * Takes the same phone identity and token as the dial-verify call above, plus the code entered
     * by the user.
     */
    @POST("/WebAPI/AuthV3/ConfirmFacebookMemberVerifyCode")
    Flowable<LoginReturnCode> confirmFacebookMemberVerifyCode(
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId,
            @Query("code") String code,
            @Query("token") String token,
            @Query("source") String source,
            @Query("device") String device,
            @Query("appVer") String appVer);

    /**
     * verifyType is passed as a raw string and is not checked here. The Java name and the path
     * segment differ; only the path reaches the server.
     */
    @POST("/WebAPI/AuthV3/ConfirmNineYiMemberPhoneDialVerify")
    Flowable<LoginReturnCode> confirmTorlaNixMemberPhoneDialVerify(
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId,
            @Query("verifyType") String verifyType);

    @POST("/WebAPI/AuthV3/ConfirmNineYiMemberVerifyCode")
    Flowable<LoginReturnCode> confirmTorlaNixMemberVerifyCode(
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId,
            @Query("code") String code,
            @Query("verifyType") String verifyType);

    /**
     * Identifies the member by authSessionToken rather than by the Facebook token used in the two
     * calls above.
     */
    @POST("/WebAPI/AuthV3/ConfirmThirdpartyMemberPhoneDialVerify")
    Flowable<LoginReturnCode> confirmThirdpartyMemberPhoneDialVerify(
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId,
            @Query("authSessionToken") String authSessionToken,
            @Query("source") String source,
            @Query("device") String device,
            @Query("appVer") String appVer);

    @POST("/WebAPI/AuthV3/ConfirmThirdpartyMemberVerifyCode")
    Flowable<LoginReturnCode> confirmThirdpartyMemberVerifyCode(
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId,
            @Query("authSessionToken") String authSessionToken,
            @Query("code") String code,
            @Query("source") String source,
            @Query("device") String device,
            @Query("appVer") String appVer);

    /**
     * The token is declared first here, but Retrofit writes each query parameter under its
     * annotation name, so the server sees the same named parameters.
     */
    @POST("/WebAPI/AuthV3/CreateFacebookMemberRegisterRequest")
    Flowable<LoginReturnCode> createFacebookMemberRegisterRequest(
            @Query("token") String token,
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId);

    @POST("/WebAPI/AuthV3/CreateNineYiMemberRegisterRequest")
    Flowable<LoginReturnCode> createTorlaNixMemberRegisterRequest(
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId);

    @POST("/WebAPI/AuthV3/CreateNineYiMemberResetPasswordRequest")
    Flowable<LoginReturnCode> createTorlaNixMemberResetPasswordRequest(
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId);

    /**
     * Unlike its siblings, this returns the plain ReturnCode model. Callers must map that model,
     * not LoginReturnCode.
     */
    @POST("/WebAPI/AuthV3/CreateThirdpartyMemberRegisterRequest")
    Flowable<ReturnCode> createThirdpartyMemberRegisterRequest(
            @Query("authSessionToken") String authSessionToken,
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId);

    /**
     * Mixes both encodings: the password goes in the form body and every other argument in the
     * query string.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/FinishNineYiMemberRegister")
    Flowable<LoginReturnCode> finishTorlaNixMemberRegister(
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId,
            @Field("password") String password,
            @Query("source") String source,
            @Query("device") String device,
            @Query("appVer") String appVer);

    /**
     * Same parameter shape as the register-finish call above; only the path differs.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/FinishNineYiMemberResetPassword")
    Flowable<LoginReturnCode> finishTorlaNixMemberResetPassword(
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId,
            @Field("password") String password,
            @Query("source") String source,
            @Query("device") String device,
            @Query("appVer") String appVer);

    @POST("/WebAPI/AuthV3/GetFacebookMemberRegisterStatus")
    Flowable<LoginReturnCode> getFacebookMemberRegisterStatus(
            @Query("token") String token,
            @Query("shopId") int shopId);

    /**
     * countryProfileId is a String here but an int in the other methods. Retrofit writes the
     * value's string form, so callers must pass its textual form.
     */
    @POST("/WebAPI/AuthV3/GetNineYiMemberRegisterStatus")
    Flowable<LoginReturnCode> getTorlaNixMemberRegisterStatus(
            @Query("shopId") int shopId,
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") String countryProfileId,
            @Query("cellPhone") String cellPhone);

    /**
     * Takes no shop id or phone number; only verifyType is sent.
     */
    @POST("/WebAPI/AuthV3/GetPhoneDialVerifyStatus")
    Flowable<LoginReturnCode> getPhoneDialVerifyStatus(
            @Query("verifyType") String verifyType);

    /**
     * Returns ThirdPartyAuthInfoRoot, which holds the shop's third-party authorization information
     * for the given device.
     */
    @POST("/WebAPI/AuthV3/GetShopThirdpartyAuthInfo")
    Flowable<ThirdPartyAuthInfoRoot> getShopThirdpartyAuthInfo(
            @Query("shopId") int shopId,
            @Query("device") String device);

    /**
     * The path is written with lowercase "webapi" and is sent exactly as written. The login id
     * goes in the query string and the password in the form body.
     */
    @FormUrlEncoded
    @POST("/webapi/AuthV3/GetThirdpartyMemberRegisterStatus")
    Flowable<LoginThirdPartyReturnCode> getThirdpartyMemberRegisterStatus(
            @Query("loginId") String loginId,
            @Field("password") String password,
            @Query("shopId") int shopId);

    /**
     * Looks up third-party registration status by accessToken, with no login id or password. It
     * returns the same LoginThirdPartyReturnCode model as the call above.
     */
    @POST("/WebAPI/AuthV3/GetThirdpartyMemberRegisterStatusWithToken")
    Flowable<LoginThirdPartyReturnCode> getThirdpartyMemberRegisterStatusWithToken(
            @Query("shopId") int shopId,
            @Query("accessToken") String accessToken,
            @Query("source") String source,
            @Query("device") String device,
            @Query("appVer") String appVer);


    /**
     * Logs in by Facebook token alone; the source, device and appVer values are sent alongside it
     * as query parameters.
     */
    @POST("/WebAPI/AuthV3/LoginFacebookMember")
    Flowable<LoginReturnCode> loginFacebookMember(
            @Query("token") String token,
            @Query("shopId") int shopId,
            @Query("source") String source,
            @Query("device") String device,
            @Query("appVer") String appVer);

    /**
     * Needs FormUrlEncoded for the password body field; the phone identity, shop and client
     * details go in the query string.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/LoginNineYiMember")
    Flowable<LoginReturnCode> loginTorlaNixMember(
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId,
            @Field("password") String password,
            @Query("source") String source,
            @Query("device") String device,
            @Query("appVer") String appVer);

    /**
     * Logs in with the authSessionToken that the other third-party calls also pass, with the same
     * client fields as the Facebook login.
     */
    @POST("/WebAPI/AuthV3/LoginThirdpartyMember")
    Flowable<LoginReturnCode> loginThirdpartyMember(
            @Query("authSessionToken") String authSessionToken,
            @Query("shopId") int shopId,
            @Query("source") String source,
            @Query("device") String device,
            @Query("appVer") String appVer);

    /**
     * memberType and verifyType are free-form strings, so the caller chooses which member flow and
     * verification kind gets a new code.
     */
    @POST("/WebAPI/AuthV3/ResendVerifyCode")
    Flowable<LoginReturnCode> resendVerifyCode(
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId,
            @Query("memberType") String memberType,
            @Query("verifyType") String verifyType);
}
