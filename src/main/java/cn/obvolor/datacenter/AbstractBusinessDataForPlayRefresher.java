/*
 * Base for a request to a single server, offered in a blocking form and a callback form. execSync
 * posts on the calling thread, parses the body and returns the object or null, passing
 * ConnectException on to the caller. exec posts with a user agent and routes the response through
 * getParser and parseContentBody to onSuccess or onFail. httpPost is non-null while a callback
 * request is in flight, and exec refuses to start another during that time.
 */
package cn.obvolor.datacenter;

import cn.obvolor.log.CustomLog;
import cn.obvolor.network.httprequest.ConnectException;
import cn.obvolor.network.httprequest.PostTextHttp;

import org.json.JSONObject;

/**
 * @说明：http请求抽象类，拼装请求体，解析响应体
 */
public class AbstractBusinessDataForPlayRefresher<T> {
    private PostTextHttp httpPost;
    private String requestUrl;

    /**
     * Returns null when there is no parser or when parseContentBody throws
     * InvalidateResponseException. Unlike exec, it does not check parser.isOk() and uses the
     * one-argument parseContentBody.
     */
    protected T execSync(String url, String content) {
        httpPost = new PostTextHttp();
        httpPost.setURL(url);
        requestUrl = url;
        String responseContent = null;
        try {
            responseContent = httpPost.postUrlEncodeContentSync(content);
            CustomLog.d(tag, " ResponseContent = " + responseContent);
            Parser parser = getParser();
            if (parser == null) {
                return null;
            }
            parser.parse(responseContent);
            T ob = null;
            try {
                ob = parseContentBody(parser.getBody());
            } catch (InvalidateResponseException e) {
                CustomLog.e(tag, "同步接口parseContentBody异常: " + e.toString() + "requestUrl:" + requestUrl);
                return null;
            }
            return ob;
        } catch (ConnectException e) {
            CustomLog.e(tag, "ConnectException");
            // A new ConnectException built from the original message is thrown, so the caller
            // still sees the connection failure.
            throw new ConnectException(e.getMessage());
        } finally {
            // Runs on return and on exception alike, so the handle does not outlive the call.
            httpPost = null;
        }

    }

    protected int exec(String url, String content, String userAgent) {
        if (httpPost != null) {
            return ExecResultCode.DOING_ERROR;
        }
        requestUrl = url;
        httpPost = new PostTextHttp() {
            protected void onRequestFailed(int statusCode) {
                // Cleared before onFail runs, so a hook can call exec again without hitting
                // DOING_ERROR.
                httpPost = null;
                onFail(statusCode, "网络不给力,请稍后重试!");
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
                // Parse failures map to -131074, -131075 or -131076 by exception type. A response
                // that is not OK passes the parser's header value and text to onFail.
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
                    onSuccess(ob);
                } else {
                    onFail(parser.getHeaderValue(), parser.getHeaderText());
                }

            }

        };
        // The user agent is set before the URL and the post.
        httpPost.setUserAgent(userAgent);
        httpPost.setURL(url);
        return httpPost.postUrlEncodeContent(content);

    }

    public void cancel() {
        if (httpPost == null) {
            return;
        }

        try {
            httpPost.cancel();
            httpPost = null;
        } catch (Exception e) {
            CustomLog.e(tag, "cancel:" + e.toString());

        }
    }

    protected T parseContentBody(JSONObject jo) throws InvalidateResponseException {
        return null;
    }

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
