package kr.co.dratelix.net.connection.util;

import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class ResponseUtil extends Log {

	/**
	 * <pre>
	 * 
	 * Function 1. hashCheck(HashMap pUrl, String ret_data)
	 * 
	 * Argument pUrl 			= Request parameters (good_mny, ordr_idxx, site_cd, response_type, hashData_type, encoding_trans)
	 *          ret_data  		= Response strings received through submit
	 *          
	 * Call API 1. String nvlStr(Object obj) = null Check Method
	 * Call AIP 2. Bean객체 setJavaXML(String xml) | getXMLStr(String Key)
	 * Call AIP 3. Bean객체 setJavaJson(String json) | getJsonStr(String Key)
	 * Call AIP 4. Bean객체 setHsahJsonStr(HashMap json_wait)
	 *          
	 * Return hashCheck을 통해 정상 거래 및 데이터 불일치 여부 확인
	 *        res         = 데이터가 위변조 된경우 XXXX,위변조 표시를 리턴합니다.
	 *        ret_data    = 위의 조건에 해당되지 않는 값은 response를 통해 전달 된 값 내용
	 * 
	 * Summary 1. kcp 에서 전달한 암호화된 hash 값과 해당 사이트에서 암호화 처리된 hash 값을 비교하여 두개가 일치하면 정상 거래 처리
	 * Summary 2. hashData 값이 일치하지 않는 경우는 데이터가 위 변조 확인 바람니다.
	 * 
	 * 
	 * </pre>
	 */
	@SuppressWarnings({ "rawtypes", "serial" })
	protected String hashCheck(HashMap pUrl, String ret_data) throws SAXException,
			IOException, ParserConfigurationException {

		HttpJsonXml hj = new HttpJsonXml();
		OpenHash oh = new OpenHash();
		// 변수 정의
		String org_hash_str = ""; // 해쉬 비교용으로 조합한 요청/응답 파라매터 값
		String hashData = ""; // kcp 에서 response 로 전달된 HashData 값

		// 필수 값(good_mny, ordr_idxx, site_cd 등등 ) : 요청 파라매터
		org_hash_str = nvlStr(pUrl.get("good_mny"));
		org_hash_str += nvlStr(pUrl.get("ordr_idxx"));
		org_hash_str += nvlStr(pUrl.get("site_cd"));

		// toUpperCase makes the response_type match case-insensitive, so "json" also takes this
		// branch.
		if (nvlStr(pUrl.get("response_type")).toUpperCase().equals("JSON")) {
			// JSON 응답일경우
			hj.setJavaJson(ret_data);
			org_hash_str += nvlStr(hj.getJsonStr("request_URI"));
			org_hash_str += nvlStr(hj.getJsonStr("PayUrl"));
			org_hash_str += nvlStr(hj.getJsonStr("approvalKey"));
			org_hash_str += nvlStr(hj.getJsonStr("traceNo"));
			org_hash_str += nvlStr(hj.getJsonStr("paymentMethod"));
			hashData = nvlStr(hj.getJsonStr("hashData"));
		} else if (nvlStr(pUrl.get("response_type")).toUpperCase()
				.equals("XML")) {
			// XML 응답일경우
			hj.setJavaXML(ret_data);
			org_hash_str += nvlStr(hj.getXMLStr("request_URI"));
			org_hash_str += nvlStr(hj.getXMLStr("PayUrl"));
			org_hash_str += nvlStr(hj.getXMLStr("approvalKey"));
			org_hash_str += nvlStr(hj.getXMLStr("traceNo"));
			org_hash_str += nvlStr(hj.getXMLStr("paymentMethod"));
			hashData = nvlStr(hj.getXMLStr("hashData"));
		}

		// The eight request and response fields are joined in a fixed order before hashing with
		// hashData_type. Reordering or adding a field changes the hash, so every response would
		// then fail the comparison.
		org_hash_str = nvlStr(oh.ShuffleHashString(org_hash_str, nvlStr(pUrl.get("hashData_type"))));

		// If response_type is neither JSON nor XML, hashData stays empty. Unless the computed hash
		// is also empty, ret_data is then cleared and an empty string is returned.
		if (!hashData.equals(org_hash_str)) {
			// 사이트에서 계산한 Hash 값과 kcp 에서 응답받은 Hash 값이 일치하지 않음
			ret_data = "";
			if (nvlStr(pUrl.get("response_type")).toUpperCase().equals("JSON")) {
				// The anonymous HashMap subclass is why "serial" is suppressed on this method.
				ret_data = hj.setHsahJsonStr(new HashMap() {
					{
						put("Code", "XXXX");
						put("Message", "데이터 위변조 확인 바랍니다");
					}
				});
			} else if (nvlStr(pUrl.get("response_type")).toUpperCase().equals(
					"XML")) {
				String tmp = "";
				// Each literal is trimmed, so the indentation padding disappears and the document
				// is built on one line. For example, "    <data>    " becomes "<data>". The
				// encoding comes from encoding_trans, with EUC-KR passed as the fallback.
				tmp += "<?xml version=\"1.0\" encoding=\""+ nvlStr(pUrl.get("encoding_trans"), "EUC-KR") + "\" ?> ".trim();
				tmp += "<response>                                                                                     ".trim();
				tmp += "    <data>                                                                                     ".trim();
				tmp += "        <Code>XXXX</Code>                                                                      ".trim();
				tmp += "        <Message>데이터 위변조 확인 바랍니다</Message>                                         ".trim();
				tmp += "    </data>                                                                                    ".trim();
				tmp += "</response>                                                                                    ".trim();
				ret_data = tmp;
			}

		}

		return ret_data;

	}

	/**
	 * <pre>
	 * 
	 * 
	 * Function 1. responseCheck(HashMap pUrl, String ret_data)
	 *          특정 결과값 체크를 위해 구분 처리
	 * 
	 * Argument pUrl 		= Request parameters (response_type)
	 *          ret_data  	= Response strings received through submit
	 *          
	 * Call API 3. Bean객체 setJavaXML(String xml) | getXMLStr(String Key)
	 * Call AIP 4. Bean객체 setJavaJson(String json) | getJsonStr(String Key)
	 * 
	 * Summary 1. 전달받은 응답값에 따라 json 응답값, xml 응답값, 기타 응답값 으로 구분
	 *          json, xml 응답값은 Bean객체 처리를 통해 Code, Message 값을 추출한다.
	 * Summary 2. 기타응답을 경우 ":" 문자열 기준으로 분활 한다.Code, Message
	 * Summary 3. 성공 할 경우 Code코드는 0000 으로 셋팅 하여 리턴
	 * 
	 * </pre>
	 */
	protected String[] responseCheck(HashMap pUrl, String ret_data) {
		HttpJsonXml hj = new HttpJsonXml();
		String code = "";
		String Message = "";

		String[] res = new String[2];

		// 응답 값에 따라 데이터 처리
		if (nvlStr(pUrl.get("response_type")).toUpperCase().equals("JSON")) {
			// json 응답일 경우
			hj.setJavaJson(ret_data);
			code = nvlStr(hj.getJsonStr("Code"));
			// On success the response message is ignored and replaced with the fixed text 정상.
			if (code.equals("0000")) {
				res[0] = "0000";
				res[1] = "정상";
			} else {
				res[0] = nvlStr(hj.getJsonStr("Code"));
				res[1] = nvlStr(hj.getJsonStr("Message"));
			}

		} else if (nvlStr(pUrl.get("response_type")).toUpperCase()
				.equals("XML")) {
			// xml 응답일 경우
			try {
				hj.setJavaXML(ret_data);
				code = nvlStr(hj.getXMLStr("Code"));
				Message = nvlStr(hj.getXMLStr("Message"));
			} catch (SAXException e) {
				e.printStackTrace();
				code = "EXSA";
				Message = e.getMessage();
			} catch (IOException e) {
				e.printStackTrace();
				code = "EXIO";
				Message = e.getMessage();
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
				code = "EXPC";
				Message = e.getMessage();
			}

			if (code.equals("0000")) {
				res[0] = "0000";
				res[1] = "정상";
			} else {
				res[0] = code;
				res[1] = Message;
			}

		} else {
			// split drops trailing empty parts, so "A:B:C:" yields 3 parts and falls to EXOB.
			// "0000:x:y:z" yields 4 parts: the code is at index 0 and the message at index 2.
			String[] tem = ret_data.split(":");
			if(tem.length > 3){
				if (tem[0].equals("0000")) {
					res[0] = "0000";
					res[1] = "정상";
				} else {
					res[0] = tem[0];
					res[1] = tem[2];
				}
			}else{
				res[0] = "EXOB";
				res[1] = "길이 확인 : " +tem.length+ " 개";
			}
			
		}
		return res;
	}

}
