/*
 * Encrypts and decrypts strings with DES, using a key built from SECURITYKEY's bytes and Base64
 * for the ciphertext text form. getKey builds the key again on every call, so changing SECURITYKEY
 * affects later calls.
 */
package kr.co.dratelix.net.connection.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DES extends Nvl {
	//security key
	protected String SECURITYKEY				= "";
	
	//DES 키 생성
	protected SecretKey getKey() throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        // DESKeySpec uses the first 8 bytes and throws InvalidKeyException when fewer than 8 are
        // given.
        byte[] desKeyData					= SECURITYKEY.getBytes();
        DESKeySpec desKeySpec				= new DESKeySpec(desKeyData);
        SecretKeyFactory keyFactory			= SecretKeyFactory.getInstance("DES");
        return keyFactory.generateSecret(desKeySpec);
    }

	//des암호화 알고리즘
	protected String encryptDES(String data) throws Exception {
		// Null or empty input returns "" without creating a cipher; decryptDES follows the same
		// rule.
		if(!(data == null || data.length() == 0)) {
	        Cipher cipher					= Cipher.getInstance("DES");
	        cipher.init(Cipher.ENCRYPT_MODE, this.getKey());
	
	        byte[] inputBytes				= data.getBytes();
	        byte[] outputBytes				= cipher.doFinal(inputBytes);

	        return Base64.encode(outputBytes);
		}
        return "";
    }//end encryptDES

	//des복호화 알고리즘
	protected String decryptDES(String data) throws Exception {
		if(!(data == null || data.length() == 0)) {
	        Cipher cipher					= Cipher.getInstance("DES/ECB/PKCS5Padding");
	        cipher.init(Cipher.DECRYPT_MODE, this.getKey());
	
	        byte[] inputBytes				= Base64.decode(data);
	        byte[] outputBytes				= cipher.doFinal(inputBytes);
	        // The plaintext bytes are decoded with the platform default charset, matching the
	        // getBytes() call used when encrypting.
	        return new String(outputBytes);
		}
        return "";
    }//end decryptDES
	

}
