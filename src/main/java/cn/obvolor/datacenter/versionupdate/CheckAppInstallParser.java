/*
 * Parses a reply shaped as result{rc, rd} plus response{...} into a code, text and body object.
 * Any JSON error sets rc to -1, and isOk accepts only 0 or 1.
 */
package cn.obvolor.datacenter.versionupdate;

import cn.obvolor.datacenter.Parser;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckAppInstallParser implements Parser
{
	protected int rc;
	protected String rd;
	protected JSONObject body;

	@Override
	public int getHeaderValue()
	{
		return this.rc;
	}

	@Override
	public String getHeaderText()
	{
		return this.rd;
	}

	@Override
	public JSONObject getBody()
	{
		return this.body;
	}

	@Override
	public void parse(String content)
	{
		try
		{
			JSONObject joContent = new JSONObject(content);

			JSONObject resultObject = joContent.getJSONObject("result");
			this.rc = resultObject.getInt("rc");
			this.rd = resultObject.getString("rd");
			this.body = joContent.getJSONObject("response");
			
		}
		catch (JSONException e)
		{
			// Fields already set before the error keep their values, so only rc reliably shows the
			// failure.
			this.rc = -1;
		}
	}

	@Override
	public boolean isOk()
	{
		if (this.rc == 1 || this.rc == 0)
		{
			return true;

		}

		return false;
	}
}
