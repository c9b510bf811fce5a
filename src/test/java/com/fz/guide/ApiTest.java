/*
 * Calls MainGetApi and BaseApi directly, without an activity, against a local GuideServer. It
 * checks the account flows, group and record listing with paging, deletion, and how server errors
 * surface. The server starts once per class, and every HTTP request is routed to it through the
 * JVM proxy properties.
 */
package com.fz.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.fz.guide.base.ApiException;
import com.fz.guide.core.BaseApi;
import com.fz.guide.core.MainGetApi;
import com.fz.guide.model.CompanyProductBroadcastModel;
import com.fz.guide.model.Group;
import com.fz.guide.model.MuidUser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import server.GuideServer;

/** MainGetApi against the stand-in server, reached through the JVM's HTTP proxy setting. */
public class ApiTest {

	private static GuideServer server;

	// 让应用写死的地址都由本机的替身服务器回答
	static GuideServer serve() throws Exception {
		// Port 0 lets the server pick a free port. start returns that port, and the proxy setting
		// uses it.
		GuideServer started = new GuideServer(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(started.start()));
		return started;
	}

	@BeforeClass
	public static void startServer() throws Exception {
		server = serve();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Test
	public void accountRegistersLogsInAndChangesPassword() throws Exception {
		ProxySelector proxies = ProxySelector.getDefault();
		List<URI> addresses = new ArrayList<URI>();
		// Wraps the default selector to record every request URI while still returning its
		// proxies. The original selector is restored in finally, so other tests are unaffected.
		ProxySelector.setDefault(new ProxySelector() { // 记下每个请求的地址
			public List<Proxy> select(URI uri) {
				addresses.add(uri);
				return proxies.select(uri);
			}

			public void connectFailed(URI uri, SocketAddress address, IOException e) {
			}
		});
		try {
			accountCalls();
		} finally {
			ProxySelector.setDefault(proxies);
		}
		// accountCalls makes eight requests, one per API call. None of their URIs may contain the
		// password text pw.
		assertEquals(8, addresses.size());
		assertFalse(addresses.toString().contains("pw")); // 密码不在地址中
	}

	private void accountCalls() throws Exception {
		String muid = MainGetApi.regist("lihua", "pw1").getMuid();
		assertEquals("用户名已存在", MainGetApi.regist("lihua", "other").getError());
		MuidUser user = MainGetApi.Login("lihua", "pw1");
		assertEquals(muid, user.getMuid());
		assertEquals("用户名或密码错误", MainGetApi.Login("lihua", "wrong").getError());
		assertEquals("原密码错误", MainGetApi.changePwd(muid, "wrong", "pw2").getError());
		assertNull(MainGetApi.changePwd(muid, "pw1", "pw2").getError());
		// After the change the old password no longer logs in, so Muid is null.
		assertNull(MainGetApi.Login("lihua", "pw1").getMuid());
		assertEquals(muid, MainGetApi.Login("lihua", "pw2").getMuid());
	}

	@Test
	public void groupsAreSearchedListedPagedAndFetched() throws Exception {
		List<Group> found = MainGetApi.getGroupsByKey("0", "青岛科技大学", "1");
		assertEquals(2, found.size());
		assertEquals("青岛科技大学新生群", found.get(0).getG_title());
		assertEquals(GuideServer.PAGE_SIZE, MainGetApi.getGroups("0", "1").size());
		// Four groups match, so page 1 is full at PAGE_SIZE, page 2 holds the rest and page 3 is
		// empty.
		assertEquals(4 - GuideServer.PAGE_SIZE, MainGetApi.getGroups("0", "2").size());
		assertEquals(0, MainGetApi.getGroups("0", "3").size());
		assertEquals("wx_qust", MainGetApi.getGroupById("5").getG_no());
		assertEquals(2, MainGetApi.getGroupsByType(0, 2).size());
	}

	@Test
	public void recordsAreListedByUserAndTypeAndPaged() throws Exception {
		List<CompanyProductBroadcastModel> mine = MainGetApi.getProductAndBroadcastByUid(1, 1);
		assertEquals(3, mine.size()); // 类型5：商品服务与广播
		assertEquals(1, MainGetApi.getAchievementByUid(1, 1).size());
		assertEquals(0, MainGetApi.getCompanyByUid(1, 2).size());
		assertEquals(GuideServer.PAGE_SIZE, MainGetApi.getBroadcast(1).size());
		assertEquals("校园招聘会", MainGetApi.getBroadcast(2).get(0).getS_title());
	}

	@Test
	public void deleteRemovesARecordOnce() throws Exception {
		assertEquals(1, MainGetApi.getCompanies(1).size());
		// A null error means success. Deleting the same id again reports that the record is gone.
		assertNull(MainGetApi.delete("6").getError());
		assertEquals(0, MainGetApi.getCompanies(1).size());
		assertEquals("记录不存在", MainGetApi.delete("6").getError());
	}

	@Test(expected = IOException.class)
	public void aFailedPostThrows() throws Exception {
		// A path the server has no handler for makes the POST throw IOException.
		BaseApi.httpsPost("http://app.guide-server.example/missing", new HashMap<String, String>());
	}

	@Test
	public void handleThrowsTheServersCodeAndMessage() throws Exception {
		// An unknown group id makes the server reply with an error, which the API raises as an
		// ApiException carrying code 0 and the server's message.
		try {
			MainGetApi.getGroupById("99");
			fail();
		} catch (ApiException e) {
			assertEquals(0, e.getResultCode());
			assertEquals("群组不存在", e.getErrorName());
		}
	}
}
