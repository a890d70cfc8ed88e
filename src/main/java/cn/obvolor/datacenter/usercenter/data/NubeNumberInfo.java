/*
 * Holds a token and number pair as strings; copying from null leaves both fields null rather than
 * empty.
 */
package cn.obvolor.datacenter.usercenter.data;

public class NubeNumberInfo
{
	public String token;
	public String nubeNumber;

	public NubeNumberInfo()
	{
		this.token = "";
		this.nubeNumber = "";
	}

	public NubeNumberInfo(NubeNumberInfo src)
	{
		if (null == src)
		{
			return;
		}

		this.token = src.token;
		this.nubeNumber = src.nubeNumber;
	}
}
