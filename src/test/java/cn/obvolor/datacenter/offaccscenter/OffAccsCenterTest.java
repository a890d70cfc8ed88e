/*
 * Tests each official-account request class against the stub server and checks both the parsed
 * model objects and the sent JSON body. Most answers are built with medical(), which wraps a
 * payload so that the answer carries code 0 and the payload under data. The tests fix how wire
 * fields are renamed on the models, the percent-decoding of some text fields, and the pinyin
 * ordering of subscribed accounts.
 */
package cn.obvolor.datacenter.offaccscenter;

import static org.junit.Assert.assertEquals;

import cn.obvolor.datacenter.StubTestCase;
import cn.obvolor.datacenter.offaccscenter.data.ArticleDetailInfo;
import cn.obvolor.datacenter.offaccscenter.data.MDSFocusPageInfo;
import cn.obvolor.datacenter.offaccscenter.data.OffAccdetailInfo;
import cn.obvolor.datacenter.offaccscenter.data.PlayerInfo;
import cn.obvolor.datacenter.offaccscenter.data.RecommedPageInfo;
import cn.obvolor.datacenter.offaccscenter.data.VideoInfo;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class OffAccsCenterTest extends StubTestCase {

	/**
	 * Page answer shared by two endpoints: totalSize 9 and a single article whose description is
	 * percent-encoded.
	 */
	private static final String ARTICLES = medical("{\"totalSize\":9,\"articles\":[{\"id\":\"o1\",\"articleId\":\"a1\",\"name\":\"标题\",\"description\":\"%E4%BB%8B%E7%BB%8D\",\"praiseNumber\":5}]}");

	@Test
	public void appFocusoffacc() throws Exception {
		server.answer("appFocusOffAcc", medical("{}"));
		final Result<JSONObject> result = new Result<JSONObject>();
		new MDSAppFocusoffacc() {
			protected void onSuccess(JSONObject jo) {
				result.ok(jo);
			}
		}.appFocusoffacc("tk", "o1", 1);
		// This call gives onSuccess the whole wrapped answer, so code is read at top level.
		assertEquals(0, result.get().getInt("code"));
		assertEquals("o1", sent("appFocusOffAcc").getString("offAccId"));
	}

	@Test
	public void appGetArticleInfo() throws Exception {
		server.answer("appGetArticleSummary", medical("{\"webViewUrl\":\"http://w/1\",\"contentType\":2,\"contentId\":\"c1\"}"));
		final Result<VideoInfo> result = new Result<VideoInfo>();
		new MDSAppGetArticleInfo() {
			protected void onSuccess(VideoInfo info) {
				result.ok(info);
			}
		}.appGetArticleInfo("tk", "a1", "2");
		assertEquals("http://w/1", result.get().webViewUrl);
		// contentId from the answer is exposed as channelId.
		assertEquals("c1", result.get().channelId);
		assertEquals("a1", sent("appGetArticleSummary").getString("articleId"));
	}

	@Test
	public void appGetArticlesByOffAcc() throws Exception {
		server.answer("appGetArticlesByOffAcc", ARTICLES);
		final Result<MDSFocusPageInfo> result = new Result<MDSFocusPageInfo>();
		new MDSAppGetArticlesByOffAcc() {
			protected void onSuccess(MDSFocusPageInfo info) {
				result.ok(info);
			}
		}.appGetArticlesByOffAcc("tk", "o1", 1, 10);
		assertEquals(9, result.get().totalSize);
		// The description arrives percent-encoded and is stored decoded in instroduction.
		assertEquals("介绍", result.get().focusList.get(0).instroduction);
		assertEquals("o1", sent("appGetArticlesByOffAcc").getString("officialAccountId"));
	}

	@Test
	public void appGetDetailArticleInfo() throws Exception {
		// getArticleInfo is not wrapped by medical(); its answer is code, message and a node
		// object whose nested arrays become typed lists on the info.
		server.answer("getArticleInfo", "{\"code\":0,\"message\":\"ok\",\"node\":{\"name\":\"讲座\",\"schedules\":[{\"content\":\"上午\"}],"
				+ "\"customizedContents\":[{\"title\":\"t1\"}],\"videos\":[{\"fileName\":\"v.mp4\"},{\"fileName\":\"w.mp4\"}]}}");
		final Result<ArticleDetailInfo> result = new Result<ArticleDetailInfo>();
		new MDSAppGetDetailArticleInfo() {
			protected void onSuccess(ArticleDetailInfo info) {
				result.ok(info);
			}
		}.getDetailArticleInfo("a1", "tk");
		ArticleDetailInfo info = result.get();
		assertEquals("讲座", info.name);
		assertEquals("上午", info.schedules.get(0).content);
		assertEquals("t1", info.customizedContents.get(0).title);
		assertEquals("w.mp4", info.videos.get(1).fileName);
	}

	@Test
	public void appGetFocusOffAccArticles() throws Exception {
		server.answer("appGetFocusOffAccArticles", ARTICLES);
		final Result<MDSFocusPageInfo> result = new Result<MDSFocusPageInfo>();
		new MDSAppGetFocusOffAccArticles() {
			protected void onSuccess(MDSFocusPageInfo info) {
				result.ok(info);
			}
		}.appGetFocusOffAccArticles("tk", 2, 10);
		// The article's name field becomes articleTitle.
		assertEquals("标题", result.get().focusList.get(0).articleTitle);
		assertEquals(2, sent("appGetFocusOffAccArticles").getInt("pageNo"));
	}

	@Test
	public void appGetOffAccInfo() throws Exception {
		server.answer("appGetOffAccInfo", medical("{\"id\":\"o1\",\"name\":\"健康\",\"scope\":\"%E5%8C%BB%E7%96%97\",\"isSubscribe\":1}"));
		final Result<OffAccdetailInfo> result = new Result<OffAccdetailInfo>();
		new MDSAppGetOffAccInfo() {
			protected void onSuccess(OffAccdetailInfo info) {
				result.ok(info);
			}
		}.appGetOffAccInfo("tk", "o1");
		// scope is percent-decoded into businessScope.
		assertEquals("医疗", result.get().businessScope);
		assertEquals(1, result.get().isSubscribe);
	}

	@Test
	public void appGetRecommendOffAccs() throws Exception {
		server.answer("appGetRecommendOffAccs", medical("{\"totalSize\":1,\"officialAccounts\":[{\"offAccId\":\"o1\",\"name\":\"健康\","
				+ "\"articles\":[{\"articleId\":\"a1\",\"name\":\"文章\"}]}]}"));
		final Result<RecommedPageInfo> result = new Result<RecommedPageInfo>();
		new MDSAppGetRecommendOffAccs() {
			protected void onSuccess(RecommedPageInfo info) {
				result.ok(info);
			}
		}.appGetRecommedOffAccs("tk", 1, 10);
		// offAccId maps to offaccid, and each nested article's name maps to title.
		assertEquals("o1", result.get().recommedList.get(0).offaccid);
		assertEquals("文章", result.get().recommedList.get(0).artcleList.get(0).title);
	}

	@Test
	public void appGetSubscribeOffAccsSortsByPinyin() throws Exception {
		// Accounts are ordered by pinyin: Apple, then 北京医院 (beijing), then 中医. nameInitial holds
		// the full lower-case pinyin and nameSpell an upper-case initial such as Z.
		server.answer("appGetSubscribeOffAccs", medical("[{\"id\":\"1\",\"name\":\"中医\"},{\"id\":\"2\",\"name\":\"北京医院\"},{\"id\":\"3\",\"name\":\"Apple\"}]"));
		final Result<List<OffAccdetailInfo>> result = new Result<List<OffAccdetailInfo>>();
		new MDSAppGetSubscribeOffAccs() {
			protected void onSuccess(List<OffAccdetailInfo> list) {
				result.ok(list);
			}
		}.appGetSubscribeOffAccs("tk");
		List<OffAccdetailInfo> list = result.get();
		assertEquals("Apple", list.get(0).name);
		assertEquals("北京医院", list.get(1).name);
		assertEquals("beijingyiyuan", list.get(1).nameInitial);
		assertEquals("Z", list.get(2).nameSpell);
	}

	@Test
	public void appGetVideoInfo() throws Exception {
		server.answer("appGetContentInfo", medical("{\"url\":\"http://v/1.m3u8\",\"previewType\":1}"));
		final Result<PlayerInfo> result = new Result<PlayerInfo>();
		new MDSAppGetVideoInfo() {
			protected void onSuccess(PlayerInfo info) {
				result.ok(info);
			}
		}.appGetVideoInfo("tk", "c1", 2);
		assertEquals("http://v/1.m3u8", result.get().url);
		assertEquals(2, sent("appGetContentInfo").getInt("contentType"));
	}

	@Test
	public void appPraiseOffAccArticle() throws Exception {
		server.answer("appPraiseOfficialAccountArticle", medical("{\"praiseNumber\":6}"));
		final Result<JSONObject> result = new Result<JSONObject>();
		new MDSAppPraiseOffAccArticle() {
			protected void onSuccess(JSONObject jo) {
				result.ok(jo);
			}
		}.appPraiseOffAccArticle("tk", "a1", 1);
		// The praise answer reaches onSuccess still wrapped, with the new count under data.
		assertEquals(6, result.get().getJSONObject("data").getInt("praiseNumber"));
		assertEquals("a1", sent("appPraiseOfficialAccountArticle").getString("articleId"));
	}
}
