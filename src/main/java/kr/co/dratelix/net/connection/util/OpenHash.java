/*
 * Produces a lowercase hex digest of a string, defaulting to MD5. ShuffleHashString rotates the
 * hex text for any algorithm other than MD5.
 */
package kr.co.dratelix.net.connection.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OpenHash extends Nvl {
	
    /*
     * HashString 생성 알고리즘
     */
    protected String HashString_byte(String strInput, String hashData_type) {
        byte[] arrBuf = null;

        int iLen = 0;
        
        MessageDigest clsDigest = null;
        
        StringBuffer clsBuffer = null;
                
        try {
            // An unknown algorithm name makes this method return null instead of throwing.
            clsDigest = MessageDigest.getInstance(this.nvlStr(hashData_type, "MD5"));
            
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        
        // The input is hashed using its platform default charset bytes.
        clsDigest.update(strInput.getBytes());     // Digest를 계산한다.
        
        arrBuf = clsDigest.digest();               // digest 생성
        iLen = arrBuf.length;
        
        clsBuffer = new StringBuffer();
        
        for (int i = 0; i < iLen; i++) {
	          // Masking maps each signed byte to 0–255, and single digits are zero-padded; for
	          // example, 0x0A becomes "0a".
	          String tmp = Long.toHexString(0x000000FF & arrBuf[i]);			
            clsBuffer.append((tmp.length() == 1) ? "0" + tmp : tmp);
        }
        return clsBuffer.toString();

    }

    

    /*
     * 해쉬 알고리즘 문자열 shuffling
     */
    public String ShuffleHashString(String strInput, String hashData_type) {
    	
    	String temp[] = new String[3];
    	String ret_hash_str = "";
    	
    	ret_hash_str	= this.HashString_byte(strInput, this.nvlStr(hashData_type,"MD5"));

		// For non-MD5 digests, the first five hex characters move to the end: "abcdefghij…"
		// becomes "fghij…abcde".
		if(!this.nvlStr(hashData_type,"MD5").equals("MD5")) {
    	
			temp[0]					= ret_hash_str.substring(0,5);
			temp[1]					= ret_hash_str.substring(5,10);
			temp[2]					= ret_hash_str.substring(10);
			ret_hash_str			= temp[1]+temp[2]+temp[0];
			
		}

		return ret_hash_str;
    }
    

}
