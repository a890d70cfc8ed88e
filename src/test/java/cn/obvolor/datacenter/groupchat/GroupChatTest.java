/*
 * Checks that GroupAddoneself sends groupId and userToken as request parameters and passes the
 * answer's JSON to onSuccess with its AddOneself array intact.
 */
package cn.obvolor.datacenter.groupchat;

import static org.junit.Assert.assertEquals;

import cn.obvolor.datacenter.StubTestCase;

import org.json.JSONObject;
import org.junit.Test;

public class GroupChatTest extends StubTestCase {

	@Test
	public void groupAddoneself() throws Exception {
		server.answer("AddOneselfToGroup.html", "{\"status\":0,\"message\":\"ok\",\"AddOneself\":[{\"groupId\":\"g1\"}]}");
		final Result<JSONObject> result = new Result<JSONObject>();
		new GroupAddoneself() {
			protected void onSuccess(JSONObject jo) {
				result.ok(jo);
			}
		}.addOneselfToGroup("g1", "tk");
		assertEquals("g1", result.get().getJSONArray("AddOneself").getJSONObject(0).getString("groupId"));
		// The first argument becomes groupId and the second becomes userToken.
		assertEquals("g1", server.request("AddOneselfToGroup.html").param("groupId"));
		assertEquals("tk", server.request("AddOneselfToGroup.html").param("userToken"));
	}
}
