/*
 * Sends the same url-encoded content to two servers and reports one combined outcome through
 * overridable hooks. exec stores the URLs and starts both posts. Each anonymous PostTextHttp
 * callback records its own server's status in a shared field and returns at once if the other
 * server has not answered yet. The callback that answers second sees both statuses and decides: if
 * both succeeded it runs ProcessSuccess on its own response, and if either failed it runs
 * ProcessFail. Subclasses supply getParser and parseContentBody and override onSuccess and onFail.
 */
package cn.obvolor.datacenter;

import cn.obvolor.log.CustomLog;
import cn.obvolor.network.httprequest.PostTextHttp;

import org.json.JSONObject;

public class AbstractBusinessDataForBindToken<T> {

    private String FirstServerUrl;
    private String SecondServerUrl;
    private PostTextHttp FirstHttpPost;
    private PostTextHttp SecondHttpPost;
    private String requestUrl;

    /**
     * Result of one server's request. STATUS_NONE means its callback has not run yet, which tells
     * the other server's callback to record its own status and wait.
     */
    private enum ServerStaus {
        STATUS_NONE, STATUS_SUCCESS, STATUS_FAILED
    }

    ;
    private ServerStaus FirstServerStatus = ServerStaus.STATUS_NONE;
    private ServerStaus SecondServerStatus = ServerStaus.STATUS_NONE;
    /**
     * Each flag marks that the outcome for that combination has already been reported, so a
     * repeated callback for the same combination does not report it again.
     */
    private boolean BothSuccess = false;
    private boolean OneFail = false;
    private boolean BothFail = false;


    /**
     * Returns -1000 only when both post calls return a negative code, e.g. -1 and -1. With -1 and
     * 0 it returns 0, and the request that started still reports later through its callback.
     * requestUrl keeps only the first URL, for use in failure logs.
     */
    public int exec(String FirstUrl, String SecondUrl, String content) {
        FirstServerUrl = FirstUrl;
        SecondServerUrl = SecondUrl;
        requestUrl = FirstUrl;
        // Both posts are started before either outcome is known. The returned ints are start
        // codes, and the results arrive later through the callbacks.
        int FirstServerReturn = FirstServerExec(FirstServerUrl, content);
        int SecondServerReturn = SecondServerExec(SecondServerUrl, content);
        if (FirstServerReturn < 0 && SecondServerReturn < 0) {
            return -1000;
        }
        return 0;
    }

    protected int FirstServerExec(String url, String content) {
        // The handle is cleared only by cancel, so a repeat call on the same instance returns
        // DOING_ERROR without posting.
        if (FirstHttpPost != null) {
            return ExecResultCode.DOING_ERROR;
        }
        FirstHttpPost = new PostTextHttp() {
            protected void onRequestFailed(int statusCode) {
                FirstServerStatus = ServerStaus.STATUS_FAILED;
                // The second server has not answered yet, so only this status is recorded and the
                // second server's callback makes the decision.
                if (SecondServerStatus == ServerStaus.STATUS_NONE) {
                    return;
                } else if (SecondServerStatus == ServerStaus.STATUS_SUCCESS) {
                    CustomLog.e(tag, "first fail OneFail:" + String.valueOf(OneFail));
                    // Across both callbacks, ProcessFail runs at most once for the one-failed
                    // combination, whichever callback reaches it first.
                    if (!OneFail) {
                        ProcessFail(statusCode);
                    }
                    OneFail = true;
                } else if (SecondServerStatus == ServerStaus.STATUS_FAILED) {
                    CustomLog.e(tag, "first fail BothFail:" + String.valueOf(BothFail));
                    if (!BothFail) {
                        ProcessFail(statusCode);
                    }
                    BothFail = true;
                }
            }

            protected void onRequestFinished(int statusCode, String responseContent) {
                CustomLog.d(tag, "onRequestFinished1: " + responseContent);
                FirstServerStatus = ServerStaus.STATUS_SUCCESS;
                if (SecondServerStatus == ServerStaus.STATUS_NONE) {
                    CustomLog.d(tag, "FirstServerStatus == ServerStaus.STATUS_SUCCESS  & SecondServerStatus == ServerStaus.STATUS_NONE");
                    return;
                } else if (SecondServerStatus == ServerStaus.STATUS_SUCCESS) {
                    CustomLog.d(tag, "FirstServerStatus == ServerStaus.STATUS_SUCCESS  & SecondServerStatus == ServerStaus.STATUS_SUCCESS");
                    CustomLog.d(tag, "first finish BothSuccess:" + String.valueOf(BothSuccess));
                    // The response passed on is this callback's own, i.e. from whichever server
                    // answered last. The other server's body is not parsed.
                    if (!BothSuccess) {
                        ProcessSuccess(responseContent);
                    }
                    BothSuccess = true;
                } else if (SecondServerStatus == ServerStaus.STATUS_FAILED) {
                    // A success paired with the second server's failure is treated as a failure.
                    // ProcessFail receives this successful response's status code.
                    CustomLog.d(tag, "FirstServerStatus == ServerStaus.STATUS_SUCCESS  & SecondServerStatus == ServerStaus.STATUS_FAILED");
                    CustomLog.e(tag, "first finish BothFail:" + String.valueOf(OneFail));
                    if (!OneFail) {
                        ProcessFail(statusCode);
                    }
                    OneFail = true;
                }
            }

        };

        // Posts to the field set by exec, which holds the same value as the url parameter when
        // called from exec.
        FirstHttpPost.setURL(FirstServerUrl);
        return FirstHttpPost.postUrlEncodeContent(content);

    }

    protected int SecondServerExec(String url, String content) {
        if (SecondHttpPost != null) {
            return ExecResultCode.DOING_ERROR;
        }
        // Mirrors the first server's callbacks with the roles swapped. The same shared flags are
        // used, so a report from either side blocks a repeat report from the other.
        SecondHttpPost = new PostTextHttp() {
            protected void onRequestFailed(int statusCode) {
                SecondServerStatus = ServerStaus.STATUS_FAILED;
                if (FirstServerStatus == ServerStaus.STATUS_NONE) {
                    return;
                } else if (FirstServerStatus == ServerStaus.STATUS_SUCCESS) {
                    CustomLog.e(tag, "second fail OneFail:" + String.valueOf(OneFail));
                    if (!OneFail) {
                        ProcessFail(statusCode);
                    }
                    OneFail = true;
                } else if (FirstServerStatus == ServerStaus.STATUS_FAILED) {
                    CustomLog.e(tag, "second fail BothFail:" + String.valueOf(BothFail));
                    if (!BothFail) {
                        ProcessFail(statusCode);
                    }
                    BothFail = true;
                }
            }

            protected void onRequestFinished(int statusCode, String responseContent) {
                CustomLog.d(tag, "onRequestFinished2: " + responseContent);
                SecondServerStatus = ServerStaus.STATUS_SUCCESS;
                if (FirstServerStatus == ServerStaus.STATUS_NONE) {
                    CustomLog.d(tag, "SecondServerStatus == ServerStaus.STATUS_SUCCESS & FirstServerStatus == ServerStaus.STATUS_NONE");
                    return;
                } else if (FirstServerStatus == ServerStaus.STATUS_SUCCESS) {
                    CustomLog.d(tag, "SecondServerStatus == ServerStaus.STATUS_SUCCESS & FirstServerStatus == ServerStaus.STATUS_SUCCESS");
                    CustomLog.d(tag, "second finish BothSuccess:" + String.valueOf(BothSuccess));
                    if (!BothSuccess) {
                        ProcessSuccess(responseContent);
                    }
                    BothSuccess = true;
                } else if (FirstServerStatus == ServerStaus.STATUS_FAILED) {
                    CustomLog.d(tag, "SecondServerStatus == ServerStaus.STATUS_SUCCESS & FirstServerStatus == ServerStaus.STATUS_FAILED");
                    CustomLog.e(tag, "second finish BothFail:" + String.valueOf(OneFail));
                    if (!OneFail) {
                        ProcessFail(statusCode);
                    }
                    OneFail = true;
                }
            }

        };

        SecondHttpPost.setURL(SecondServerUrl);
        return SecondHttpPost.postUrlEncodeContent(content);

    }

    /**
     * Each handle is set to null only after its cancel call returns without throwing. On an
     * exception the handle stays set and the error is logged.
     */
    public void cancel() {
        if (FirstHttpPost == null) {
            return;
        }

        try {
            FirstHttpPost.cancel();
            FirstHttpPost = null;
        } catch (Exception e) {
            CustomLog.e(tag, "first cancel:" + e.toString());
        }
        if (SecondHttpPost == null) {
            return;
        }

        try {
            SecondHttpPost.cancel();
            SecondHttpPost = null;
        } catch (Exception e) {
            CustomLog.e(tag, "second cancel:" + e.toString());

        }
    }

    protected T parseContentBody(JSONObject jo) throws InvalidateResponseException {
        return null;
    }

    /**
     * By default the header value is ignored and the one-argument form is called, which returns
     * null unless overridden.
     */
    protected T parseContentBody(int headerValue, JSONObject jo) throws InvalidateResponseException {
        return parseContentBody(jo);
    }

    protected Parser getParser() {
        return null;
    }

    protected void onSuccess(T responseContent) {
        CustomLog.d(tag, "onSuccess");
    }

    protected void onFail(int statusCode, String statusInfo) {
        CustomLog.e(tag, "onFail, statusCode = " + statusCode + " statusInfo = " + statusInfo + "requestUrl:" + requestUrl);
    }

    /**
     * Error codes depend on the cause: -131073 for no parser, -131074 for
     * InvalidateResponseException, -131075 for ClassCastException and -131076 for
     * NumberFormatException. A parsed response that is not OK passes the parser's own header value
     * and text to onFail.
     */
    protected void ProcessSuccess(String responseContent) {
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
            onSuccess(ob);
        } else {
            onFail(parser.getHeaderValue(), parser.getHeaderText());
        }
    }

    protected void ProcessFail(int statusCode) {
        onFail(statusCode, "网络不给力,请稍后重试!");
    }

    /**
     * Uses the runtime class, so log lines carry the subclass name.
     */
    private String tag = getClass().getName();
}
