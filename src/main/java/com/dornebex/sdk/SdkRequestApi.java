/*
 * Declares how the SDK builds its server calls. Each method takes a uri string (plus gameId for
 * requestUploadInfo) and returns an HttpRequest for one endpoint. SdkRequestBuilder below
 * implements every method.
 */
package com.dornebex.sdk;

import com.dornebex.HttpRequest;
import com.dornebex.base.BaseSdkApi;

public interface SdkRequestApi extends BaseSdkApi {
    /**
     * 初始化
     */
    HttpRequest sdkInit(String uri);

    /**
     * 获取第三方登录数据
     */
    HttpRequest requestThirdLogin(String uri);



    /**
     * 初始化支付
     */
    HttpRequest requestInitPay(String uri);



    /**
     * 获取所有广告
     */
    HttpRequest requestGetAllAd(String uri);

    /**
     * 获取单个广告参数
     */
    HttpRequest requestGetADParams(String uri);


    /**
     * In SdkRequestBuilder this method, requestRoleUpgrade, requestCreaterRole and requestInitPay
     * send uri unencoded, while the other methods Base64-encode it.
     */
    HttpRequest requestEnterGame(String uri);

    HttpRequest requestRoleUpgrade(String uri);

    HttpRequest requestCreaterRole(String uri);


    /**
     * 上传玩家信息
     */
    HttpRequest requestUploadInfo(String uri, String gameId);



    /**
     * 检查用户信息
     */
    HttpRequest requestCheckUserInfo(String uri);

    /**
     * Returns a request whose single form field carries uri Base64-encoded.
     */
    HttpRequest requestCopyLogin(String uri);

    HttpRequest sdkUploadAppList(String uri);


    HttpRequest requestRedPackageCheck(String uri);
    HttpRequest requestShowFloatView(String uri);

    HttpRequest requestSetActionLog(String uri);


}
