/*
 * Moves a fixed set of sensitive request fields into a single RSA-encrypted, Base64-encoded
 * "auth_enc" entry, and decrypts RSA values through the inherited RSA_Crt_Dec.
 */
package kr.co.dratelix.net.connection.util;

import java.util.HashMap;

public class Crypto extends RSACrypt{
	
    /*
     * RSA 암호화 함수(01)
     */
	public HashMap RSA_EncData(HashMap data, String key) throws Exception {
		// Each listed field is copied through nvlStr into a separate map, which is the only data
		// that gets encrypted.
		HashMap hm = new HashMap();
        
        hm.put("rcvr_tel1",nvlStr(data.get("rcvr_tel1")));
        hm.put("rcvr_name",nvlStr(data.get("rcvr_name")));
        hm.put("rcvr_add2",nvlStr(data.get("rcvr_add2")));
        hm.put("rcvr_zipx",nvlStr(data.get("rcvr_zipx")));
        hm.put("rqst_msgx",nvlStr(data.get("rqst_msgx")));
        hm.put("buyr_tel1",nvlStr(data.get("buyr_tel1")));
        hm.put("good_mny",nvlStr(data.get("good_mny")));
        hm.put("card_no",nvlStr(data.get("card_no")));
        hm.put("quota",nvlStr(data.get("quota")));
        hm.put("expiry_yy",nvlStr(data.get("expiry_yy")));
        hm.put("expiry_mm",nvlStr(data.get("expiry_mm")));
        
        // The map is serialised by RequestUtil.string_ParameterMap, encrypted with key, then
        // Base64-encoded.
        data.put("auth_enc",Base64.encode(this.RSA_Crt_Enc(new RequestUtil().string_ParameterMap(hm,false), key)));
        
        // The plaintext originals and encData_key are then removed, so the returned map carries
        // only the encrypted form. The caller's map is changed in place and returned, not copied.
        data.remove("encData_key");
        data.remove("rcvr_tel1");
        data.remove("rcvr_name");
        data.remove("expiry_yy");
        data.remove("rcvr_add2");
        data.remove("rcvr_zipx");
        data.remove("rqst_msgx");
        data.remove("buyr_tel1");
        data.remove("expiry_mm");
        data.remove("good_mny");
        data.remove("card_no");
        data.remove("quota");
        
		return data;
	}

	/*
     * RSA 복호화 함수(01)
     */
	public String RSA_DecData(String data, String key) throws Exception {
		
		return this.RSA_Crt_Dec(data, key);
	}

}
