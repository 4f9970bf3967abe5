/*
 * Plain holder for one notice. Every field is a String with a getter and a setter that do no
 * checks, so a field stays null until it is set. UserConnect.getNotice returns one of these,
 * filled together with the reply's msgCode, as UserConnectTest shows.
 */
package kr.co.velvador.entity;

// 공지사항 정보
public class NoticeEntity {
	private String notice_no;
	private String contents;
	private String noticeType;
	private String url;
	private String msgCode;

	public String getNotice_no() { return notice_no; }
	public void setNotice_no(String notice_no) { this.notice_no = notice_no; }
	public String getContents() { return contents; }
	public void setContents(String contents) { this.contents = contents; }
	public String getNoticeType() { return noticeType; }
	/**
	 * The setter is spelled setNociceType while the getter is getNoticeType, so callers must use
	 * exactly these names.
	 */
	public void setNociceType(String noticeType) { this.noticeType = noticeType; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
	public String getMsgCode() { return msgCode; }
	public void setMsgCode(String msgCode) { this.msgCode = msgCode; }
}
