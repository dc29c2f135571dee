/*
 * Pins two helpers with known values: ShuffleHashString gives plain MD5 hex for "" or "MD5" and
 * rotated SHA-256 hex for "SHA-256". DES round-trips Korean text, and "" maps to "" both ways.
 */
package kr.co.dratelix.net.connection.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class HashCryptTest {

	@Test
	public void shuffleHashStringMd5AndShuffledSha256() {
		OpenHash oh = new OpenHash();
		assertEquals("900150983cd24fb0d6963f7d28e17f72", oh.ShuffleHashString("abc", ""));
		assertEquals("900150983cd24fb0d6963f7d28e17f72", oh.ShuffleHashString("abc", "MD5"));
		assertEquals("6bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015adba781", oh.ShuffleHashString("abc", "SHA-256"));
	}

	@Test
	public void desRoundTripUnderOwnKey() throws Exception {
		DES des = new DES();
		// Sets the key field directly so the round trip runs under a known eight-character key.
		des.SECURITYKEY = "testkey1";
		String enc = des.encryptDES("결제 요청 1004");
		assertNotEquals("결제 요청 1004", enc);
		assertEquals("결제 요청 1004", des.decryptDES(enc));
		assertEquals("", des.encryptDES(""));
		assertEquals("", des.decryptDES(""));
	}
}
