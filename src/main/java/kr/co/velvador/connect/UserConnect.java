/*
 * Talks to one XML-over-HTTP user service. Each public method builds a form body of encrypted
 * parameters, POSTs it to strUrl, and reads a fresh entity out of the XML reply with an
 * XmlPullParser. Every method opens and closes its own connection and keeps no state between
 * calls, so they can be called in any order. The proc_type parameter picks the server action. Each
 * parser copies only the tags it knows, decrypting every value except msg_code. A ConnectException
 * comes out as a new ConnectException, and other I/O and parse errors pass through unchanged.
 */
package kr.co.velvador.connect;

import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;

import kr.co.velvador.entity.NoticeEntity;
import kr.co.velvador.entity.UserEntity;
import kr.co.velvador.util.Constants;
import kr.co.velvador.util.EncryptDecrypt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**********************************************************
 * Class : UserConnect
 * 파일 설명 : 사용자 관련 xml parsing Class
 *********************************************************/

public class UserConnect {
	
	/**
	 * Endpoint shared by all four calls. The action is chosen by proc_type in the POST body, not
	 * by the URL, so every method posts to this same address.
	 */
	private String strUrl = "http://api.example:8088/appService/controller?do=XML_USER_ACTION";
	

	/**********************************************************
	 * defind : UserEntity chekcUser() 
	 * 파일 설명 : 사용자 체크
	 * 
	 * 입력 값 : 
	 * 출력 값  : UserEntity ( 저장된 사용자 정보 조회 )
	 *
	 *********************************************************/
	public UserEntity chekcUser() throws Exception {

		// Declared before the try so the finally block can release whatever was opened. Any of
		// these that is still null when an exception hits is skipped there.
		URL url = null;
		HttpURLConnection http = null;
		XmlPullParser xpp = null;
		XmlPullParserFactory factory = null;
		OutputStreamWriter outStream = null;
		PrintWriter writer = null;
		InputStream in = null;

		// Created before the request, so a field whose tag is missing from the reply keeps
		// UserEntity's default instead of causing an error. The caller always gets an object back
		// unless an exception escapes.
		UserEntity userInfo = new UserEntity();
		try{  

			StringBuffer buffer = new StringBuffer();
			buffer.append("&proc_type=checkUser");
			// The device number and registration id come from static Constants rather than from an
			// argument, so they must be set before this call. Each value goes through
			// EncryptDecrypt.encrypt before it is appended.
			buffer.append("&device_no="+ EncryptDecrypt.encrypt(Constants.DEVICE_NO));
			// The app_no value is a fixed literal, the same one that getNotice sends.
			buffer.append("&app_no="+ EncryptDecrypt.encrypt("10004"));
			buffer.append("&reg_id="+ EncryptDecrypt.encrypt(Constants.GCM_REG_ID));
			buffer.append("&new_event_yn=" + EncryptDecrypt.encrypt("N"));

			url = new URL(strUrl);
			http = (HttpURLConnection) url.openConnection();
			http.setDefaultUseCaches(false);
			http.setDoInput(true);
			// setDoOutput(true) is what lets getOutputStream() below write a request body; without
			// it that call throws.
			http.setDoOutput(true);
			http.setRequestMethod( "POST" );
			http.setRequestProperty("content-type","application/x-www-form-urlencoded");

			// The body must be written and flushed before getInputStream(), because reading the
			// response completes the request. Trying to write after reading would throw.
			outStream = new OutputStreamWriter(http.getOutputStream(), "UTF-8");
			writer = new PrintWriter(outStream);
			writer.write(buffer.toString());
			writer.flush();

			factory = XmlPullParserFactory.newInstance();
			// With namespace awareness on, getName() returns the local tag name, which is what the
			// equality checks below compare against.
			factory.setNamespaceAware(true);
			xpp = factory.newPullParser();
			in = http.getInputStream();

			// xml 데이터 넣기
			xpp.setInput( in, "UTF-8" );

			// Parsing 하기
			int eventType = xpp.getEventType();

			// Walks every parser event until the document ends. Only START_TAG does any work; the
			// other cases do nothing.
			while( eventType != XmlPullParser.END_DOCUMENT ) {
				switch( eventType ) {
				case XmlPullParser.START_DOCUMENT: 
					break;
				case XmlPullParser.END_DOCUMENT: 
					break;
				case XmlPullParser.START_TAG:
					// Each tag is tested on its own, so an unknown tag matches nothing and is
					// ignored. If a tag appears twice, the later value overwrites the earlier one.
					String sTag  = xpp.getName();

					if(sTag.equals("user_no")){
						// nextText() returns the element's text and leaves the parser on its
						// END_TAG, so the xpp.next() at the bottom of the loop moves on to the
						// following element.
						userInfo.setUserNo(EncryptDecrypt.decrypt(xpp.nextText()));
					}

					if(sTag.equals("tel")){
						userInfo.setTel(EncryptDecrypt.decrypt(xpp.nextText()));
					}

					if(sTag.equals("email")){
						userInfo.setEmail(EncryptDecrypt.decrypt(xpp.nextText()));
					}

					if(sTag.equals("sex")){
						userInfo.setSex(EncryptDecrypt.decrypt(xpp.nextText()));
					}

					if(sTag.equals("birthday")){
						userInfo.setBirthday(EncryptDecrypt.decrypt(xpp.nextText()));
					}
					
					if(sTag.equals("agree14")){
						userInfo.setAgree14(EncryptDecrypt.decrypt(xpp.nextText()));
					}

					if(sTag.equals("new_app_yn")){
						userInfo.setNewAppYn(EncryptDecrypt.decrypt(xpp.nextText()));
					}
					
					if(sTag.equals("facebook_like_yn")){
						userInfo.setFacebookLikeYn(EncryptDecrypt.decrypt(xpp.nextText()));
					}
					
					if(sTag.equals("app_version")){
						userInfo.setAppVersion(EncryptDecrypt.decrypt(xpp.nextText()));
					}
					
					if(sTag.equals("market_url")){
						userInfo.setMarketUrl(EncryptDecrypt.decrypt(xpp.nextText()));
					}					
					
					// msg_code is stored as received, without decrypt, unlike every other field
					// read here.
					if(sTag.equals("msg_code")){
						userInfo.setMsgCode(xpp.nextText());
					}
					
					break;
				case XmlPullParser.TEXT: 
					break;
				}
				eventType = xpp.next();
			}
		}catch( ConnectException e ){
			// Only ConnectException is caught, and it is rethrown as a new ConnectException. Any
			// other exception thrown inside the try leaves the method unchanged after the finally
			// block runs.
			throw new ConnectException();
		}finally{

			// Cleanup runs on success and failure alike. Each resource is released only if it was
			// created before the exit.
			if(http != null){
				http.disconnect();
			}

			if(outStream != null){
				outStream.close();
			}

			if(writer != null){
				writer.close();
			}

			if(in != null){
				in.close();
			}
		}

		return userInfo;
	}


	/**********************************************************
	 * defind : NoticeEntity getNotice() 
	 * 파일 설명 : 공지사항 조회
	 * 
	 * 입력 값 : 
	 * 출력 값  : NoticeEntity ( 공지사항 정보 조회 )
	 *
	 *********************************************************/
	public NoticeEntity getNotice() throws Exception {

		URL url = null;
		HttpURLConnection http = null;
		XmlPullParser xpp = null;
		XmlPullParserFactory factory = null;
		OutputStreamWriter outStream = null;
		PrintWriter writer = null;
		InputStream in = null;

		// Follows the same request-then-parse sequence as chekcUser. It sends only two fixed
		// literals and maps the notice tags onto a new NoticeEntity.
		NoticeEntity noticeInfo = new NoticeEntity();
		try{  

			StringBuffer buffer = new StringBuffer();
			buffer.append("&proc_type=notice");
			buffer.append("&app_no="+ EncryptDecrypt.encrypt("10004"));
			// os_type is a fixed literal here, whereas insertUser takes it from the entity it is
			// given.
			buffer.append("&os_type=" + EncryptDecrypt.encrypt("1"));

			url = new URL(strUrl);
			http = (HttpURLConnection) url.openConnection();
			http.setDefaultUseCaches(false);
			http.setDoInput(true);
			http.setDoOutput(true);
			http.setRequestMethod( "POST" );
			http.setRequestProperty("content-type","application/x-www-form-urlencoded");

			outStream = new OutputStreamWriter(http.getOutputStream(), "UTF-8");
			writer = new PrintWriter(outStream);
			writer.write(buffer.toString());
			writer.flush();

			factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			xpp = factory.newPullParser();
			in = http.getInputStream();

			// xml 데이터 넣기
			xpp.setInput( in, "UTF-8" );

			// Parsing 하기
			int eventType = xpp.getEventType();

			while( eventType != XmlPullParser.END_DOCUMENT ) {
				switch( eventType ) {
				case XmlPullParser.START_DOCUMENT: 
					break;
				case XmlPullParser.END_DOCUMENT: 
					break;
				case XmlPullParser.START_TAG:
					String sTag  = xpp.getName();

					// Tag names map one-to-one onto NoticeEntity setters. As in chekcUser,
					// msg_code further down is kept without decrypt.
					if(sTag.equals("notice_no")){
						noticeInfo.setNotice_no(EncryptDecrypt.decrypt(xpp.nextText()));
					}

					if(sTag.equals("contents")){
						noticeInfo.setContents(EncryptDecrypt.decrypt(xpp.nextText()));
					}

					if(sTag.equals("notice_type")){
						noticeInfo.setNociceType(EncryptDecrypt.decrypt(xpp.nextText()));
					}

					if(sTag.equals("url")){
						noticeInfo.setUrl(EncryptDecrypt.decrypt(xpp.nextText()));
					}

					if(sTag.equals("msg_code")){
						noticeInfo.setMsgCode(xpp.nextText());
					}
					break;
				case XmlPullParser.TEXT: 
					break;
				}
				eventType = xpp.next();
			}
		}catch( ConnectException e ){
			throw new ConnectException();
		}finally{

			if(http != null){
				http.disconnect();
			}

			if(outStream != null){
				outStream.close();
			}

			if(writer != null){
				writer.close();
			}

			if(in != null){
				in.close();
			}
		}

		// Returned even when the reply holds none of the expected tags, in which case every field
		// keeps its default.
		return noticeInfo;

	}
	
	
	/**********************************************************
	 * defind : UserEntity insertUser(UserEntity _user ) 
	 * 파일 설명 : 사용자 정보 저장
	 * 
	 * 입력 값 : UserEntity _user ( 저장될 사용자 정보 )
	 * 출력 값  : UserEntity ( 저장된 사용자 정보 조회 )
	 *
	 *********************************************************/
	public UserEntity insertUser(UserEntity _user) throws Exception {

		URL url = null;
		HttpURLConnection http = null;
		XmlPullParser xpp = null;
		XmlPullParserFactory factory = null;
		OutputStreamWriter outStream = null;
		PrintWriter writer = null;
		InputStream in = null;

		UserEntity userInfo = new UserEntity();
		try{ 

			StringBuffer buffer = new StringBuffer();
			buffer.append("&proc_type=insertUser");
			// Every value except reg_id is read from _user, so _user must be non-null. reg_id
			// still comes from Constants, as in chekcUser.
			buffer.append("&device_no="+ EncryptDecrypt.encrypt(_user.getDeviceNo()));
			buffer.append("&os_type=" + EncryptDecrypt.encrypt(_user.getDeviceOs()));
			buffer.append("&device_type="+ EncryptDecrypt.encrypt(_user.getDeviceType()));
			buffer.append("&tel="+ EncryptDecrypt.encrypt(_user.getTel()));
			buffer.append("&email="+ EncryptDecrypt.encrypt(_user.getEmail()));
			buffer.append("&sex="+ EncryptDecrypt.encrypt(_user.getSex()));
			buffer.append("&birthday="+ EncryptDecrypt.encrypt(_user.getBirthday()));
			buffer.append("&app_no=" + EncryptDecrypt.encrypt(_user.getAppNo()));
			buffer.append("&reg_id="+ EncryptDecrypt.encrypt(Constants.GCM_REG_ID));
			buffer.append("&new_event_yn=" + EncryptDecrypt.encrypt("N"));
			buffer.append("&agree_14=" + EncryptDecrypt.encrypt(_user.getAgree14()));

			url = new URL(strUrl);
			http = (HttpURLConnection) url.openConnection();
			http.setDefaultUseCaches(false);
			http.setDoInput(true);
			http.setDoOutput(true);
			http.setRequestMethod( "POST" );
			http.setRequestProperty("content-type","application/x-www-form-urlencoded");

			outStream = new OutputStreamWriter(http.getOutputStream(), "UTF-8");
			writer = new PrintWriter(outStream);
			writer.write(buffer.toString());
			writer.flush();

			factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			xpp = factory.newPullParser();
			in = http.getInputStream();

			// xml 데이터 넣기
			xpp.setInput( in, "UTF-8" );

			// Parsing 하기
			int eventType = xpp.getEventType();

			while( eventType != XmlPullParser.END_DOCUMENT ) {
				switch( eventType ) {
				case XmlPullParser.START_DOCUMENT: 
					break;
				case XmlPullParser.END_DOCUMENT: 
					break;
				case XmlPullParser.START_TAG:
					String sTag  = xpp.getName();

					// Only user_no and msg_code are read back. The returned entity therefore
					// carries just the new user number and the result code, not the submitted
					// fields.
					if(sTag.equals("user_no")){
						userInfo.setUserNo(EncryptDecrypt.decrypt(xpp.nextText()));
					}

					if(sTag.equals("msg_code")){
						userInfo.setMsgCode(xpp.nextText());
					}
					break;
				case XmlPullParser.TEXT: 
					break;
				}
				eventType = xpp.next();
			}
		}catch( ConnectException e ){
			throw new ConnectException();
		}finally{

			if(http != null){
				http.disconnect();
			}

			if(outStream != null){
				outStream.close();
			}

			if(writer != null){
				writer.close();
			}

			if(in != null){
				in.close();
			}
		}

		return userInfo;
	}
	
	
	/**********************************************************
	 * defind : UserEntity updateUser(UserEntity _user ) 
	 * 파일 설명 : 사용자 정보 업데이트
	 * 
	 * 입력 값 : UserEntity _user ( 업데이트 될 사용자 정보 )
	 * 출력 값  : UserEntity ( 업데이트 결과 코드 )
	 *
	 *********************************************************/
	public UserEntity updateUser(UserEntity _user) throws Exception {

		URL url = null;
		HttpURLConnection http = null;
		XmlPullParser xpp = null;
		XmlPullParserFactory factory = null;
		OutputStreamWriter outStream = null;
		PrintWriter writer = null;
		InputStream in = null;

		UserEntity userInfo = new UserEntity();
		try{  

			StringBuffer buffer = new StringBuffer();
			buffer.append("&proc_type=updateUser");
			// The record is identified by _user's user number, such as one obtained earlier from
			// insertUser or chekcUser. Unlike insertUser, no device, app or registration fields
			// are sent.
			buffer.append("&user_no="+ EncryptDecrypt.encrypt(_user.getUserNo()));
			buffer.append("&tel="+ EncryptDecrypt.encrypt(_user.getTel()));
			buffer.append("&email="+ EncryptDecrypt.encrypt(_user.getEmail()));
			buffer.append("&sex="+ EncryptDecrypt.encrypt(_user.getSex()));
			buffer.append("&birthday="+ EncryptDecrypt.encrypt(_user.getBirthday()));			
			buffer.append("&agree_14=" + EncryptDecrypt.encrypt(_user.getAgree14()));

			url = new URL(strUrl);
			http = (HttpURLConnection) url.openConnection();
			http.setDefaultUseCaches(false);
			http.setDoInput(true);
			http.setDoOutput(true);
			http.setRequestMethod( "POST" );
			http.setRequestProperty("content-type","application/x-www-form-urlencoded");

			outStream = new OutputStreamWriter(http.getOutputStream(), "UTF-8");
			writer = new PrintWriter(outStream);
			writer.write(buffer.toString());
			writer.flush();

			factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			xpp = factory.newPullParser();
			in = http.getInputStream();

			// xml 데이터 넣기
			xpp.setInput( in, "UTF-8" );

			// Parsing 하기
			int eventType = xpp.getEventType();

			while( eventType != XmlPullParser.END_DOCUMENT ) {
				switch( eventType ) {
				case XmlPullParser.START_DOCUMENT: 
					break;
				case XmlPullParser.END_DOCUMENT: 
					break;
				case XmlPullParser.START_TAG:
					String sTag  = xpp.getName();

					// Only msg_code is read, so the returned UserEntity holds nothing but the
					// result code. The updated values exist only in the _user the caller passed
					// in.
					if(sTag.equals("msg_code")){
						userInfo.setMsgCode(xpp.nextText());
					}
					break;
				case XmlPullParser.TEXT: 
					break;
				}
				eventType = xpp.next();
			}
		}catch( ConnectException e ){
			throw new ConnectException();
		}finally{

			if(http != null){
				http.disconnect();
			}

			if(outStream != null){
				outStream.close();
			}

			if(writer != null){
				writer.close();
			}

			if(in != null){
				in.close();
			}
		}

		// A missing msg_code tag leaves the result code at its default, and this method does not
		// report that case in any other way.
		return userInfo;
	}

}
