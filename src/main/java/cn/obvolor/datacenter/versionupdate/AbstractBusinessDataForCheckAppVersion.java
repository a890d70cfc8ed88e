/*
 * Sends a form-encoded POST to a master URL and, when the connection fails, retries once against a
 * slave URL. After a slave success it swaps the master and slave update domains in ConstConfig.
 * execSync blocks and returns the parsed result. exec runs asynchronously and reports through
 * onSuccess or onFail. Subclasses supply the Parser through getParser and turn the JSON body into
 * T through parseContentBody. The httpPost field holds the request in progress, and
 * bSlaveHttpStatus records that the async path has already fallen back, so both callbacks depend
 * on that shared state.
 */
package cn.obvolor.datacenter.versionupdate;

import android.text.TextUtils;

import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;
import cn.obvolor.network.httprequest.ConnectException;
import cn.obvolor.network.httprequest.PostTextHttp;

import org.json.JSONObject;

public class AbstractBusinessDataForCheckAppVersion<T>
{
	/**
	 * The request in progress; while it is non-null, exec refuses to start another, and cancel
	 * clears it.
	 */
	private PostTextHttp httpPost;
	
	/*
	 * MasterIP
	 */
	private String masterIp = ConstConfig.getAppUpdateUrlPrefix();
	
	/*
	 * SlaveIP
	 */
	private String slaveIp = ConstConfig.getSlaveAppUpdateUrlPrefix();

	/*
	 * slave url
	 */
	private String slaveUrl = ConstConfig.getSlaveAppUpdateUrl();
	
	/**
	 * Set once the async path falls back to the slave and never reset here, so for the rest of
	 * this instance's life a success triggers a swap and a further connection failure goes
	 * straight to onFail.
	 */
	private boolean bSlaveHttpStatus = false;
	
	/*
	 * class name
	 */
	private String tag = getClass().getName();
	
    /**
     * Returns null when there is no parser, no response, or the body fails to parse; a
     * ConnectException from the slave attempt propagates to the caller.
     */
    protected T execSync(String mUrl, String content)
    {
        String responseContent = null;
        boolean slaveAnswered = false;
        // Always replaces httpPost, so unlike exec this path does not check for a request already
        // in progress.
        httpPost = new PostTextHttp();
        httpPost.setURL(mUrl);

		try
		{
			responseContent = httpPost.postUrlEncodeContentSync(content);

			CustomLog.e(tag, " ResponseContent1 = " + responseContent);
		}
		catch (ConnectException e)
		{
			// With no slave configured the failure is rethrown with the same message instead of
			// retried.
			if (TextUtils.isEmpty(this.slaveIp))
			{
				CustomLog.e(tag, " 从服务器IP为空，抛异常");
				throw new ConnectException(e.getMessage());
			}

			CustomLog.w(tag, "connect to slave server");
			
			// slaveUrl was read from ConstConfig when this object was built, so a later swap there
			// does not change it.
			httpPost.setURL(this.slaveUrl);
			
			responseContent = httpPost.postUrlEncodeContentSync(content);

			CustomLog.e(tag, " ResponseContent2 = " + responseContent);
			slaveAnswered = true;
		}

		Parser parser = getParser();
		if (null != parser && null != responseContent)
		{
			// The swap happens only when the slave's reply is usable, that is, both the parser and
			// the response are non-null.
			if (slaveAnswered)
			{
				CustomLog.e(tag, "同步接口从服务器请求成功，切换IP");
			
				switchSlaveUrl();
			}

			// The sync path does not consult isOk and always hands the body to the one-argument
			// parseContentBody.
			parser.parse(responseContent);

			try
			{
				return parseContentBody(parser.getBody());
			}
			catch (InvalidateResponseException e)
			{
				CustomLog.e(tag, "InvalidateResponseException,"+e.toString());
			}
		}

        return null;
    }
	
	/**
	 * Returns ExecResultCode.DOING_ERROR while a request is pending, otherwise the code from
	 * starting the POST; the outcome arrives later through onSuccess or onFail.
	 */
	protected int exec(String mUrl, final String content)
	{
		if (null != httpPost)
		{
			return ExecResultCode.DOING_ERROR;
		}

		httpPost = new PostTextHttp()
		{
			@Override
			protected void onRequestFinished(int statusCode, String resulet)
			{
				CustomLog.d(tag,"onRequestFinished: " + resulet) ;
				
				if(bSlaveHttpStatus)
				{
					CustomLog.d(tag, "从服务器请求成功，交换ConstConfig内的主从服务器");
					
					switchSlaveUrl();
				}
				
				Parser parser = getParser();
				if (null == parser)
				{
					// The local codes -131073 to -131076 mark no parser, an invalid response, a
					// cast error and a number format error, in that order.
					onFail(-131073, null);
					return;
				}

				parser.parse(resulet);

				if (parser.isOk())
				{
					T ob = null;
					try
					{
						// The two-argument form lets subclasses use the header code; by default it
						// delegates to the body-only version.
						ob = parseContentBody(parser.getHeaderValue(),parser.getBody());
					}
					catch (InvalidateResponseException e)
					{
						onFail(-131074, null);
						return;
					}
					catch (ClassCastException e)
					{
						onFail(-131075, null);
						return;
					}
					catch (NumberFormatException numberE)
					{
						onFail(-131076, null);
						return;
					}
					
					onSuccess(ob);
				}
				else
				{
					// A reply whose header is not OK passes the server's own code and text to
					// onFail.
					onFail(parser.getHeaderValue(), parser.getHeaderText());
				}
			}
			
			@Override
			protected void onRequestFailed(int statusCode) 
			{
				// Only negative statuses lead to a slave retry; any other failure status goes
				// straight to onFail.
				if(statusCode < 0)//连接超时或失败
				{
					if (!bSlaveHttpStatus)
					{
						if (TextUtils.isEmpty(slaveIp))
						{
							CustomLog.e(tag, "从服务器IP为空,onFail");

							onFail(statusCode,null);
							return;
						}
						
						CustomLog.e(tag, "请求从服务器: url = "+slaveUrl);
						
						CustomLog.w(tag, "connect to slave server: "+content);
						
						bSlaveHttpStatus = true;

						// httpPost must be cleared first, or the nested exec would return
						// DOING_ERROR; that call's return code is discarded.
						httpPost = null;
						
						exec(slaveUrl, content);
						
					}
					else
					{
						onFail(statusCode,null);
					}
				}
				else
				{
					onFail(statusCode,null);
				}
			}
		};
		
		httpPost.setURL(mUrl);

		return httpPost.postUrlEncodeContent(content);
	}
	
	protected void onSuccess(T responseContent)
	{

	}
	
	protected void onFail(int statusCode, String statusInfo) 
	{
		CustomLog.e(tag, "onFail, statusCode = " + statusCode + " statusInfo = " + statusInfo);
	};
	
	/**
	 * 交换主从服务器地址
	 */
	protected void switchSlaveUrl()
	{
		if(TextUtils.isEmpty(slaveIp))
		{
			CustomLog.e(tag, "应用升级从服务器IP地址为空，不交换");
			return;
		}
		
		CustomLog.e(tag, "ConstConfig.getSlaveAppUpdateUrlPrefix()="+ConstConfig.getSlaveAppUpdateUrlPrefix()
				+",  ConstConfig.getAppUpdateUrlPrefix()="+ConstConfig.getAppUpdateUrlPrefix());

		// Uses the prefixes captured at construction: master A and slave B become master B and
		// slave A, and a second call on the same instance writes the same values again instead of
		// swapping back.
		ConstConfig.setMasterAppUpdateServerWebDomain(slaveIp);
		ConstConfig.setSlaveAppUpdateServerWebDomain(masterIp);

		CustomLog.e(tag, "ConstConfig.getSlaveAppUpdateUrlPrefix()="+ConstConfig.getSlaveAppUpdateUrlPrefix()
				+",  ConstConfig.getAppUpdateUrlPrefix()="+ConstConfig.getAppUpdateUrlPrefix());
	}
	
	public void cancel()
	{
		// With no pending request this does nothing; clearing the field afterwards lets exec start
		// again.
		if (null == httpPost)
		{
			return;
		}

		this.httpPost.cancel();
		this.httpPost = null;
	}
	
	protected T parseContentBody(JSONObject body) throws InvalidateResponseException
	{
		// The default yields null; subclasses override one of the two forms to build T.
		return null;
	}
	
	protected T parseContentBody(int headerValue, JSONObject body) throws InvalidateResponseException
    {
        return parseContentBody(body);
    }

	protected Parser getParser()
	{
		// With this default, execSync returns null and exec reports -131073.
		return null;
	}
}
