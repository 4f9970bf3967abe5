/*
 * Plain holder for one user and the app details that come back with it. Every field is a String
 * with an unchecked getter and setter, and a field stays null until set. In UserConnectTest,
 * insertUser returns an entity carrying the new userNo and msgCode. chekcUser returns the stored
 * tel, email, sex, birthday and agree14 together with appVersion and newAppYn. updateUser sends
 * this same object back with userNo filled in.
 */
package kr.co.velvador.entity;

// 사용자 정보
public class UserEntity {
	private String userNo;
	private String deviceNo;
	/**
	 * The tests store it as a code string such as "1".
	 */
	private String deviceOs;
	private String deviceType;
	private String appNo;
	private String tel;
	private String email;
	/**
	 * Kept as a string code; the tests use "1" and "2".
	 */
	private String sex;
	/**
	 * The tests use eight digits, as in "20100505".
	 */
	private String birthday;
	/**
	 * The tests use "Y" or "N".
	 */
	private String agree14;
	private String newAppYn;
	private String facebookLikeYn;
	private String appVersion;
	private String marketUrl;
	/**
	 * Set from the reply's msg_code. The tests compare it with the stub server's codes.
	 */
	private String msgCode;

	public String getUserNo() { return userNo; }
	public void setUserNo(String userNo) { this.userNo = userNo; }
	public String getDeviceNo() { return deviceNo; }
	public void setDeviceNo(String deviceNo) { this.deviceNo = deviceNo; }
	public String getDeviceOs() { return deviceOs; }
	public void setDeviceOs(String deviceOs) { this.deviceOs = deviceOs; }
	public String getDeviceType() { return deviceType; }
	public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
	public String getAppNo() { return appNo; }
	public void setAppNo(String appNo) { this.appNo = appNo; }
	public String getTel() { return tel; }
	public void setTel(String tel) { this.tel = tel; }
	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }
	public String getSex() { return sex; }
	public void setSex(String sex) { this.sex = sex; }
	public String getBirthday() { return birthday; }
	public void setBirthday(String birthday) { this.birthday = birthday; }
	public String getAgree14() { return agree14; }
	public void setAgree14(String agree14) { this.agree14 = agree14; }
	public String getNewAppYn() { return newAppYn; }
	public void setNewAppYn(String newAppYn) { this.newAppYn = newAppYn; }
	public String getFacebookLikeYn() { return facebookLikeYn; }
	public void setFacebookLikeYn(String facebookLikeYn) { this.facebookLikeYn = facebookLikeYn; }
	public String getAppVersion() { return appVersion; }
	public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
	public String getMarketUrl() { return marketUrl; }
	public void setMarketUrl(String marketUrl) { this.marketUrl = marketUrl; }
	public String getMsgCode() { return msgCode; }
	public void setMsgCode(String msgCode) { this.msgCode = msgCode; }
}
