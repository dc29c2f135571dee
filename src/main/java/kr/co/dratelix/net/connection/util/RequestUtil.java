/*
 * Converts between query-string text and maps of request parameters. String_paser and
 * String_sort_paser split "name=value" pairs into a HashMap or a sorted TreeMap, decoding only
 * values that contain no '%'. string_ParameterMap does the reverse, decoding '%'-escaped values
 * and optionally re-encoding them in EUC-KR. getMapParamData flattens a ParamData object into a
 * HashMap, and null values throughout pass through the inherited nvlStr.
 */
package kr.co.dratelix.net.connection.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

import kr.co.dratelix.net.connection.dto.ParamData;

public class RequestUtil extends ResponseUtil{

	/** Map 자료 파싱 */
	protected HashMap String_paser(String requestData) {
		String[] param_req_data;
		String[] param_req_value;
		HashMap hMap = new HashMap();
		
		param_req_data = new String[0];
		param_req_value = new String[0];
		
		// Input of length 0 or 1, such as "" or "?", returns an empty map; a null requestData
		// throws NullPointerException here.
		if (requestData.length() > 1) {
			if(requestData.substring(0,1).equals("?")){
				requestData = nvlStr(requestData.substring(1));
			}
			
			param_req_data = requestData.split("&");
			
			for(int idx = 0;idx<param_req_data.length;idx++){
				// The limit of 2 keeps any '=' inside the value, so "a=b=c" gives key a with value
				// "b=c". Items without '=' or with an empty value, such as "a" or "a=", are
				// dropped, and a repeated name keeps its last value.
				param_req_value = param_req_data[idx].split("=", 2);
				if(param_req_value.length>1 && param_req_value[1].length()>0){
					try{
						// Values containing '%' are stored still encoded. Others go through
						// URLDecoder, whose one-argument form uses the default charset and turns
						// '+' into a space, so "q=a+b" stores "a b" while "q=a%20b" stores
						// "a%20b".
						if(nvlStr(param_req_value[1]).indexOf("%") > -1){
							hMap.put(param_req_value[0], nvlStr(param_req_value[1]));
						}else{
							hMap.put(param_req_value[0], nvlStr(URLDecoder.decode(param_req_value[1])));
						}
					}catch(Exception e){
						hMap.put(param_req_value[0], nvlStr(param_req_value[1]));
						// On a decode failure the raw value is kept and the message is recorded
						// under the key "Exception", replacing any real parameter of that name.
						hMap.put("Exception", e.getMessage());
					}
				}
			}
			return hMap;
		} else {
			return hMap;
		}
	}
	
	/**
	 * Same parsing rules as String_paser, but the TreeMap keeps names in natural String order, so
	 * "b=1&a=2" iterates a then b, and uppercase names sort before lowercase.
	 */
	protected TreeMap String_sort_paser(String requestData) {
		String[] param_req_data;
		String[] param_req_value;
		TreeMap tMap = new TreeMap();
		param_req_data = new String[0];
		param_req_value = new String[0];
		
		if (requestData.length() > 1) {
			if(requestData.substring(0,1).equals("?")){
				requestData = nvlStr(requestData.substring(1));
			}
			
			param_req_data = requestData.split("&");
			
			for(int idx = 0;idx<param_req_data.length;idx++){
				param_req_value = param_req_data[idx].split("=", 2);
				if(param_req_value.length>1 && param_req_value[1].length()>0){
					try{
						if(nvlStr(param_req_value[1]).indexOf("%") > -1){
							tMap.put(param_req_value[0], nvlStr(param_req_value[1]));
						}else{
							tMap.put(param_req_value[0], nvlStr(URLDecoder.decode(param_req_value[1])));
						}
					}catch(Exception e){
						tMap.put(param_req_value[0], nvlStr(param_req_value[1]));
						tMap.put("Exception", e.getMessage());
					}
				}
			}
			return tMap;
			
		} else {
			return tMap;
		}
	}
	
	/**
	 * Joins a map back into "name=value" pairs separated by '&'. The output order follows HashMap
	 * iteration, which is unspecified, and a key that is not a String makes the cast below throw
	 * ClassCastException.
	 */
	public String string_ParameterMap(HashMap request, boolean urlenc_type) throws UnsupportedEncodingException {
		Iterator it;
		String  param_value = "";
		String  param_data = "";
		
		it = request.keySet().iterator();
		
		while(it.hasNext()){
			String  param_name = (String)it.next();
			param_value = "";
			
			try{
				// Works the opposite way to the parsers: a value containing '%' is decoded here,
				// and if decoding fails the raw value is used instead.
				if(nvlStr(request.get(param_name)).indexOf("%") > -1 ){
					param_value = URLDecoder.decode(nvlStr(request.get(param_name)));
				}else{
					param_value = nvlStr(request.get(param_name));
				}
			}catch(Exception e){
				param_value = nvlStr(request.get(param_name));
			}
			
			// Entries whose value is empty or only whitespace are skipped, and the first kept
			// entry gets no leading '&'.
			if(!param_value.trim().equals("")){
				if(param_data.equals("")){
					if ( urlenc_type )
					{
						// Only the value is encoded, in EUC-KR, while names are copied unchanged,
						// so {"q":"a b"} gives "q=a+b".
						param_data = param_name+"="+URLEncoder.encode(param_value, "EUC-KR");
					}else{
						param_data = param_name+"="+param_value;
					}
				}else{
					if ( urlenc_type )
					{
						param_data += "&"+param_name+"="+URLEncoder.encode(param_value, "EUC-KR");
					}else{
						param_data += "&"+param_name+"="+param_value;
					}
				}
			}
		}
		return  param_data;
	}
	
	protected HashMap getMapParamData(ParamData requestData) {
		HashMap hMap = new HashMap();
		// The extra map is copied first, so any of its keys that match the fixed names below are
		// replaced by ParamData fields; putAll throws NullPointerException if getKCP_data returns
		// null.
		hMap.putAll(requestData.getKCP_data());
		// Each fixed field passes through nvlStr before it is stored.
		hMap.put("encoding_trans", nvlStr(requestData.getEncoding_trans()));
		hMap.put("eng_flag", nvlStr(requestData.getEng_flag()));
		hMap.put("good_mny", nvlStr(requestData.getGood_mny()));
		hMap.put("good_name", nvlStr(requestData.getGood_name()));
		hMap.put("hashData", nvlStr(requestData.getHashData()));
		hMap.put("hashData_type", nvlStr(requestData.getHashData_type()));
		hMap.put("ordr_idxx", nvlStr(requestData.getOrdr_idxx()));
		hMap.put("pay_method", nvlStr(requestData.getPay_method()));
		hMap.put("request_type", nvlStr(requestData.getRequest_type()));
		hMap.put("requestApp", nvlStr(requestData.getRequestApp()));
		hMap.put("requestID", nvlStr(requestData.getRequestID()));
		hMap.put("response_type", nvlStr(requestData.getResponse_type()));
		hMap.put("Ret_URL", nvlStr(requestData.getRet_URL()));
		hMap.put("site_cd", nvlStr(requestData.getSite_cd()));
		hMap.put("soap_version", nvlStr(requestData.getSoap_version()));
		hMap.put("escw_used", nvlStr(requestData.getEscw_used()));
		hMap.put("req_tx", nvlStr(requestData.getReq_tx()));
		hMap.put("mod_type", nvlStr(requestData.getMod_type()));
		hMap.put("mod_desc", nvlStr(requestData.getMod_desc()));
		hMap.put("tno", nvlStr(requestData.getTno()));
		hMap.put("currency", nvlStr(requestData.getCurrency()));
		hMap.put("quota", nvlStr(requestData.getQuota()));
		hMap.put("cardpwd", nvlStr(requestData.getCardpwd()));
		hMap.put("cardauth", nvlStr(requestData.getCardauth()));
		hMap.put("card_no", nvlStr(requestData.getCard_no()));
		hMap.put("expiry_mm", nvlStr(requestData.getExpiry_mm()));
		hMap.put("expiry_yy", nvlStr(requestData.getExpiry_yy()));
		hMap.put("rcvr_name", nvlStr(requestData.getRcvr_name()));
		hMap.put("rcvr_tel1", nvlStr(requestData.getRcvr_tel1()));
		hMap.put("rcvr_zipx", nvlStr(requestData.getRcvr_zipx()));
		hMap.put("rcvr_add1", nvlStr(requestData.getRcvr_add1()));
		hMap.put("rcvr_add2", nvlStr(requestData.getRcvr_add2()));
		hMap.put("rqst_msgx", nvlStr(requestData.getRqst_msgx()));
		hMap.put("buyr_name", nvlStr(requestData.getBuyr_name()));
		hMap.put("buyr_tel1", nvlStr(requestData.getBuyr_tel1()));
		hMap.put("buyr_tel2", nvlStr(requestData.getBuyr_tel2()));
		
		return hMap;
	}
}
