/*
 * SEED_KCP: RSACrypt 의 부모 클래스.
 * 키 저장소 비밀번호(rsa_key)를 푸는 SEED 복호화기는 이 소스에 포함되어 있지 않다.
 * (The SEED decoder of the key store password is not part of this source:
 *  decrypt() always throws.)
 */
package kr.co.dratelix.net.connection.util;

public class SEED_KCP extends DES {
	//DES로 암호화된 SEED 키
	protected String seedkey					= "wK0tJl1gueouTIaGtBkzQ+9T39uwQVXK4lP+TWlkDXg=";

	private byte[] key							= null;

	//SEED 키 설정
	protected void init(byte[] key) {
		this.key								= key;
	}

	//SEED 복호화 - 이 소스에 포함되지 않음
	protected String decrypt(byte[] data) throws Exception {
		throw new UnsupportedOperationException("The SEED decoder of the key store password is not part of this source");
	}
}
