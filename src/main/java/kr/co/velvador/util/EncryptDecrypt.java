/*
 * Turns a string into AES ciphertext written as lowercase hex, and hex back into the string, using
 * one fixed key and UTF-8 on both ends. PKCS5 padding fills the plaintext to whole 16-byte blocks.
 * A 5-byte "hello" therefore becomes 16 bytes, or 32 hex characters.
 */
package kr.co.velvador.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 서버와 주고받는 값의 암호화/복호화 (AES, 결과는 16진수 문자열)
 * 16진수는 인코딩하지 않은 form 본문과 XML 본문에 그대로 실립니다.
 */
public class EncryptDecrypt {

	private static final SecretKeySpec KEY = new SecretKeySpec("appServiceKey128".getBytes(StandardCharsets.UTF_8), "AES");

	public static String encrypt(String str) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, KEY);
		StringBuilder hex = new StringBuilder();
		// Each byte becomes exactly two hex digits, with %02x keeping a leading zero, so the
		// output length is always twice the ciphertext length.
		for (byte b : cipher.doFinal(str.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
		return hex.toString();
	}

	public static String decrypt(String hex) throws Exception {
		byte[] bytes = new byte[hex.length() / 2];
		// Reads the hex two characters at a time, so a trailing odd character is ignored. A
		// non-hex pair throws NumberFormatException, and "ff" parses to 255, which the cast turns
		// into the byte -1.
		for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, KEY);
		return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
	}
}
