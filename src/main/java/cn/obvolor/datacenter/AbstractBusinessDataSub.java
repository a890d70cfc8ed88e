/*
 * Sends one request with a single failover. When the request fails at the network level, it
 * retries once against the slave URL. If that retry parses successfully, it swaps the master and
 * slave addresses in ConstConfig. bSlaveHttpStatus marks that the slave attempt has started, so a
 * later failure goes to onFail instead of triggering another retry. masterIp, slaveIp and slaveUrl
 * are read from ConstConfig when the instance is created, so a later change in ConstConfig does
 * not alter them on an existing instance.
 */
package cn.obvolor.datacenter;

import android.text.TextUtils;

import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;
import cn.obvolor.network.httprequest.PostTextHttp;

import org.json.JSONObject;

/**
 * @说明：http请求抽象类，拼装请求体，解析响应体
 */
public class AbstractBusinessDataSub<T> {
    private PostTextHttp httpPost;
    private String requestUrl;
    /**
     * No method here resets this flag, so after one slave attempt every later failure on this
     * instance goes directly to onFail.
     */
    private boolean bSlaveHttpStatus = false; // 是否在请求从服务器

    private String masterIp = ConstConfig.getMeetingManagementHttpUrlPrefix(); //bms主服务器的IP
    private String slaveIp = ConstConfig.getSlaveMeetingManagementHttpUrlPrefix(); //bms从服务器IP

    /**
     * The retry posts to this prefix plus bmsWebDomainSuffix, not to a slave form of the url
     * passed to exec.
     */
    private String slaveUrl = slaveIp + ConstConfig.bmsWebDomainSuffix;

    /**
     * content is final because the failure callback reuses it for the slave retry.
     */
    protected int exec(String url, final String content) {
        if (httpPost != null) {
            return ExecResultCode.DOING_ERROR;
        }
        requestUrl = url;
        httpPost = new PostTextHttp() {
            protected void onRequestFailed(int statusCode) {
                httpPost = null;
                if(!bSlaveHttpStatus){
                    // 从服务器的IP地址不为空才请求
                    if(TextUtils.isEmpty(slaveIp)){
                        CustomLog.d(tag, "从服务器IP为空,onFail");
                        onFail(statusCode, "网络不给力,请稍后重试!");
                    }else{
                        CustomLog.d(tag, "请求从服务器: url = " + slaveUrl);
                        CustomLog.w(tag, "connect to slave server: " + content);
                        // 请求从服务器，如果失败，返回错误，不继续请求
                        bSlaveHttpStatus = true;
                        // exec refuses to start while httpPost is set, so it must be null here.
                        // The nested call then installs the slave request as the new handle.
                        httpPost = null;
                        exec(slaveUrl, content);
                    }
                }else {
                    // The slave attempt failed too, so the failure is reported with the slave
                    // request's status code.
                    onFail(statusCode, "网络不给力,请稍后重试!");
                }
            }

            protected void onRequestFinished(int statusCode, String responseContent) {
                CustomLog.d(tag, "onRequestFinished: " + responseContent);
                httpPost = null;

                Parser parser = getParser();
                if (parser == null) {
                    onFail(-131073, "服务器数据异常!");
                    return;
                }
                parser.parse(responseContent);
                if (parser.isOk()) {
                    T ob = null;
                    try {
                        ob = parseContentBody(parser.getHeaderValue(), parser.getBody());
                    } catch (InvalidateResponseException e) {
                        onFail(-131074, "服务器数据异常!");
                        return;
                    } catch (ClassCastException e) {
                        onFail(-131075, "服务器数据异常!");
                        return;
                    } catch (NumberFormatException e) {
                        onFail(-131076, "服务器数据异常!");
                        return;
                    }
                    // Reached only after the body parsed without error. A slave response that is
                    // not OK, or that fails to parse, goes to onFail and leaves ConstConfig
                    // unchanged.
                    if(bSlaveHttpStatus){
                        // 从服务器请求成功，交换ConstConfig里定义的master和slave服务器。
                        CustomLog.d(tag, "从服务器请求成功，交换ConstConfig内的主从服务器");
                        switchSlaveUrl();
                    }
                    onSuccess(ob);
                } else {
                    onFail(parser.getHeaderValue(), parser.getHeaderText());
                }

            }

        };
        httpPost.setURL(url);
        return httpPost.postUrlEncodeContent(content);

    }


    /**
     * 交换ConstConfig里的主从服务器地址。
     */
    protected void switchSlaveUrl() {
        CustomLog.d(tag, "尝试交换主、从服务器地址");
        // Without a slave address there is nothing to swap.
        if(TextUtils.isEmpty(slaveIp)){
            CustomLog.d(tag, "从服务器IP地址为空，不交换");
        }else{
            //  若ConstConfig当前的从服务器地址已等于masterIp，认为已被其他模块交换，跳过不执行交换
            String oldSlave = ConstConfig.getSlaveMeetingManagementHttpUrlPrefix();
            String oldMaster = ConstConfig.getMeetingManagementHttpUrlPrefix();
            CustomLog.d(tag, "oldSlave: " + oldSlave + " | curSlave: " + slaveIp);
            CustomLog.d(tag, "oldMaster: " + oldMaster + " | curMaster: " + masterIp);
            // Compares against the masterIp captured at construction. With masterIp A: if
            // ConstConfig's slave prefix now reads A, the swap is skipped; if it reads anything
            // else, slaveIp is written as master and A as slave.
            if(!oldSlave.equals(masterIp)){
                CustomLog.d(tag, "主、从服务器地址未被其他模块交换，正式交换地址。");
                ConstConfig.setMasterBmsWebDomain(slaveIp);
                ConstConfig.setSlaveBmsWebDomain(masterIp);
            }


            CustomLog.i(tag, "交换后，ConstConfig.getSlaveBmsWebDomain()=" + ConstConfig.getSlaveBmsWebDomain() +
                    ",  ConstConfig.getMasterBmsWebDomain()=" + ConstConfig.getMasterBmsWebDomain());
        }
    }


    public void cancel() {
        if (httpPost == null) {
            return;
        }

        try {
            httpPost.cancel();
            httpPost = null;
        } catch (Exception e) {
            // Like the other paths, the handle stays set if cancel throws, and the request URL is
            // logged with the error.
            CustomLog.e(tag, "cancel:" + e.toString() + "requestUrl:" + requestUrl);

        }
    }

    protected T parseContentBody(JSONObject jo) throws InvalidateResponseException {
        return null;
    }

    /**
     * By default the header value is ignored, and the one-argument form returns null unless
     * overridden.
     */
    protected T parseContentBody(int headerValue, JSONObject jo) throws InvalidateResponseException {
        return parseContentBody(jo);
    }

    protected Parser getParser() {
        return null;
    }

    protected void onSuccess(T responseContent) {

    }

    protected void onFail(int statusCode, String statusInfo) {
        CustomLog.e(tag, "onFail, statusCode = " + statusCode + " statusInfo = " + statusInfo + "requestUrl:" + requestUrl);
    }

    private String tag = getClass().getName();
}
