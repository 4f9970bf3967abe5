/*
 * Runs UserConnect against the AppServer stub on port 8088. The tests insert a user, find it by
 * device and update it, read the notice, and check the codes for an unknown device and an unknown
 * user. With no server running, the call must throw. Each test that calls connect() starts a fresh
 * server with no users, and the @After hook stops it so the port is free for the next test. The
 * app's version, update flag and notice come from the stub's app.properties rather than from the
 * user.
 */
package kr.co.velvador.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import appservice.AppServer;

import com.sun.net.httpserver.HttpServer;

import java.net.ConnectException;

import kr.co.velvador.entity.NoticeEntity;
import kr.co.velvador.entity.UserEntity;
import kr.co.velvador.util.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserConnectTest {
	/**
	 * Kept so that stopServer can free port 8088 after the test.
	 */
	private HttpServer server;

	private UserConnect connect() throws Exception {
		server = AppServer.start();
		return new UserConnect();
	}

	@After
	public void stopServer() {
		// Null when the test never started a server.
		if (server != null) server.stop(0);
	}

	@Test
	public void insertedUserIsFoundByItsDeviceThenUpdated() throws Exception {
		UserConnect connect = connect();
		UserEntity user = new UserEntity();
		user.setDeviceNo("device-1");
		user.setDeviceOs("1");
		user.setDeviceType("phone");
		user.setTel("010-1234-5678");
		user.setEmail("kim@example.kr");
		user.setSex("1");
		user.setBirthday("20100505");
		user.setAppNo("10004");
		user.setAgree14("Y");
		UserEntity inserted = connect.insertUser(user);
		// insertUser returns a new entity carrying the server's user number and code.
		assertEquals(AppServer.OK, inserted.getMsgCode());

		// chekcUser takes no argument. It finds the user only once this static holds the device
		// number.
		Constants.DEVICE_NO = "device-1";
		UserEntity found = connect.chekcUser();
		assertEquals(inserted.getUserNo(), found.getUserNo());
		assertEquals("010-1234-5678", found.getTel());
		assertEquals("kim@example.kr", found.getEmail());
		assertEquals("1", found.getSex());
		assertEquals("20100505", found.getBirthday());
		assertEquals("Y", found.getAgree14());
		// app_version and new_app_yn come from the server's own data, not from the inserted user.
		assertEquals("1.0", found.getAppVersion());
		assertEquals("N", found.getNewAppYn());

		// The update is keyed by the number that insert returned.
		user.setUserNo(inserted.getUserNo());
		user.setEmail("lee@example.kr");
		user.setSex("2");
		assertEquals(AppServer.OK, connect.updateUser(user).getMsgCode());
		found = connect.chekcUser();
		assertEquals("lee@example.kr", found.getEmail());
		assertEquals("2", found.getSex());
		// Tel is unchanged because the user object still carries the same value.
		assertEquals("010-1234-5678", found.getTel());
	}

	@Test
	public void noticeOfTheApp() throws Exception {
		NoticeEntity notice = connect().getNotice();
		assertEquals(AppServer.OK, notice.getMsgCode());
		assertEquals("1", notice.getNotice_no());
		assertEquals("새 노래가 추가되었습니다.", notice.getContents());
		assertEquals("1", notice.getNoticeType());
	}

	@Test
	public void unknownDeviceAndUserAreReported() throws Exception {
		UserConnect connect = connect();
		Constants.DEVICE_NO = "device-unknown";
		UserEntity found = connect.chekcUser();
		assertEquals(AppServer.UNKNOWN_DEVICE, found.getMsgCode());
		// With no match, no user number comes back.
		assertNull(found.getUserNo());

		UserEntity user = new UserEntity();
		// "99" was never inserted into this test's fresh server, so the update must report
		// UNKNOWN_USER.
		user.setUserNo("99");
		user.setTel("");
		user.setEmail("");
		user.setSex("2");
		user.setBirthday("");
		user.setAgree14("N");
		assertEquals(AppServer.UNKNOWN_USER, connect.updateUser(user).getMsgCode());
	}

	@Test(expected = ConnectException.class)
	public void withNoServerTheCallThrows() throws Exception {
		// No server is started here, so the refused connection surfaces from getNotice as
		// ConnectException.
		new UserConnect().getNotice();
	}
}
