/*
 * Passes data straight to the standard java.util.Base64 basic encoder and decoder.
 */
package kr.co.dratelix.net.connection.util;

public class Base64 {

	//Base64 인코딩
	public static String encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}

	//Base64 디코딩
	public static byte[] decode(String data) {
		return java.util.Base64.getDecoder().decode(data);
	}
}
