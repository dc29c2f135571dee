/*
 * Tests ResponseUtil.hashCheck and responseCheck, and the HttpJsonXml reader, using a request map
 * and canned JSON or XML replies. The reply's hashData is checked against a digest of the
 * request's good_mny, ordr_idxx and site_cd, followed by the reply's request_URI, PayUrl,
 * approvalKey, traceNo and paymentMethod. A matching reply comes back unchanged; a mismatch is
 * replaced by a Code XXXX reply in the same format. responseCheck returns code and message, read
 * as JSON, XML or colon-separated text according to response_type.
 */
package kr.co.dratelix.net.connection.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

public class ResponseUtilTest {

	/**
	 * Fixes the amount, order and site values, so each test varies only the reply format and the
	 * digest name.
	 */
	static HashMap request(String responseType, String hashDataType) {
		HashMap req = new HashMap();
		req.put("good_mny", "1004");
		req.put("ordr_idxx", "ORD-1");
		req.put("site_cd", "T0000");
		req.put("response_type", responseType);
		req.put("hashData_type", hashDataType);
		return req;
	}

	// 해쉬 입력: 1004 ORD-1 T0000 /pay http://pg/pay/K1 K1 7 CARD
	static final String MD5_HASH = "b45b70ae9b666b0cab6f45d9681a7552";
	/**
	 * This is the SHA-256 of the same input with its first five hex characters moved to the end,
	 * the form expected when hashData_type is "SHA-256".
	 */
	static final String SHA256_SHUFFLED = "bd027ac4c5214144ee2132f2df23d41bdad96339ec7abaabc912bae3dd61c86c";

	static String json(String traceNo, String hash) {
		return "{\"Code\":\"0000\",\"request_URI\":\"/pay\",\"PayUrl\":\"http://pg/pay/K1\",\"approvalKey\":\"K1\",\"traceNo\":\"" + traceNo
				+ "\",\"paymentMethod\":\"CARD\",\"hashData\":\"" + hash + "\"}";
	}

	static String xml(String traceNo, String hash) {
		return "<?xml version=\"1.0\" encoding=\"EUC-KR\" ?><response><data><Code>0000</Code><request_URI>/pay</request_URI>"
				+ "<PayUrl>http://pg/pay/K1</PayUrl><approvalKey>K1</approvalKey><traceNo>" + traceNo
				+ "</traceNo><paymentMethod>CARD</paymentMethod><hashData>" + hash + "</hashData></data></response>";
	}

	@Test
	public void hashCheckPassesUnchangedJsonAndFlagsChangedOne() throws Exception {
		HashMap req = request("json", "");
		assertEquals(json("7", MD5_HASH), new ResponseUtil().hashCheck(req, json("7", MD5_HASH)));

		HttpJsonXml hj = new HttpJsonXml();
		// Changing traceNo from 7 to 8 alters the hash input but not hashData, so this reply must
		// be replaced by the tampering notice.
		assertTrue(hj.setJavaJson(new ResponseUtil().hashCheck(req, json("8", MD5_HASH))));
		assertEquals("XXXX", hj.getJsonStr("Code"));
		assertEquals("데이터 위변조 확인 바랍니다", hj.getJsonStr("Message"));
	}

	@Test
	public void hashCheckPassesUnchangedXmlAndFlagsChangedOne() throws Exception {
		HashMap req = request("XML", "SHA-256");
		assertEquals(xml("7", SHA256_SHUFFLED), new ResponseUtil().hashCheck(req, xml("7", SHA256_SHUFFLED)));
		assertEquals("<?xml version=\"1.0\" encoding=\"EUC-KR\" ?><response><data><Code>XXXX</Code>"
				+ "<Message>데이터 위변조 확인 바랍니다</Message></data></response>",
				new ResponseUtil().hashCheck(req, xml("8", SHA256_SHUFFLED)));
	}

	@Test
	public void responseCheckReadsJsonAndXmlCodes() {
		ResponseUtil ru = new ResponseUtil();
		// For Code 0000 the message is "정상" rather than the reply's own Message, while other codes
		// keep their Message.
		assertArrayEquals(new String[] { "0000", "정상" }, ru.responseCheck(request("JSON", ""), "{\"Code\":\"0000\",\"Message\":\"ok\"}"));
		assertArrayEquals(new String[] { "E001", "한도 초과" }, ru.responseCheck(request("json", ""), "{\"Code\":\"E001\",\"Message\":\"한도 초과\"}"));
		assertArrayEquals(new String[] { "0000", "정상" }, ru.responseCheck(request("XML", ""),
				"<response><data><Code>0000</Code><Message>ok</Message></data></response>"));
		assertArrayEquals(new String[] { "E002", "카드 오류" }, ru.responseCheck(request("xml", ""),
				"<response><data><Code>E002</Code><Message>카드 오류</Message></data></response>"));
		// A missing Message yields "", and text that is not XML yields the code EXSA.
		assertArrayEquals(new String[] { "E002", "" }, ru.responseCheck(request("XML", ""), "<response><data><Code>E002</Code></data></response>"));
		assertEquals("EXSA", ru.responseCheck(request("XML", ""), "not xml")[0]);
		// An error string from soapConnection yields two empty strings under JSON rather than an
		// exception.
		assertArrayEquals(new String[] { "", "" }, ru.responseCheck(request("JSON", ""), "▶ [IOException]Connection refused"));
	}

	@Test
	public void responseCheckSplitsColonForm() {
		ResponseUtil ru = new ResponseUtil();
		// In colon form, a first field of 0000 gives "정상", and other codes take the third field as
		// the message. "A:B:C:" counts only three fields, since the trailing colon adds none, so
		// it is reported as EXOB with that count.
		assertArrayEquals(new String[] { "0000", "정상" }, ru.responseCheck(request("", ""), "0000:a:b:c"));
		assertArrayEquals(new String[] { "E003", "미결제" }, ru.responseCheck(request("TEXT", ""), "E003:12:미결제:/pay"));
		assertArrayEquals(new String[] { "EXOB", "길이 확인 : 3 개" }, ru.responseCheck(request("", ""), "A:B:C:"));
	}

	@Test
	public void httpJsonXmlReadsJsonAndXml() throws Exception {
		HttpJsonXml hj = new HttpJsonXml();
		// These inputs lack the opening brace, the closing brace, or a value, and setJavaJson
		// reports false for each instead of throwing.
		assertFalse(hj.setJavaJson("\"Code\":\"0000\"}"));
		assertFalse(hj.setJavaJson("{\"Code\":\"0000\""));
		assertFalse(hj.setJavaJson("{\"Code\"}"));

		HashMap map = new HashMap();
		map.put("Code", "0000");
		map.put("Message", "정상 처리");
		assertTrue(hj.setJavaJson(hj.setHsahJsonStr(map)));
		assertEquals("0000", hj.getJsonStr("Code"));
		assertEquals("정상 처리", hj.getJsonStr("Message"));

		// Whitespace between tags is ignored, and the element with empty text is left out of the
		// resulting map.
		hj.setJavaXML("<response>\n<data>\n\t<Code>0000</Code>\n\t<Message>m</Message>\n\t<empty></empty>\n</data>\n</response>");
		HashMap expected = new HashMap();
		expected.put("Code", "0000");
		expected.put("Message", "m");
		assertEquals(expected, hj.getXML_HashMap(""));
	}
}
