/*
 * Carries one payment request as plain properties: a map of extra parameters plus 36 String
 * fields, each with a getter and setter that store or return the value with no checks. Callers
 * fill it through the setters, as PaymentRequest.main does. RequestUtil.getMapParamData then turns
 * it into a HashMap, which RequestUtilTest expects to hold every String field under a key matching
 * its name, ignoring case, plus each entry of the extra map. The example then encodes that map
 * with string_ParameterMap and posts it with soapConnection.
 */
package kr.co.dratelix.net.connection.dto;

import java.util.HashMap;

//요청 파라메터 Bean
public class ParamData {

	//추가 요청 파라메터
	private HashMap KCP_data = new HashMap();
	/**
	 * Every String field starts as null and stays so until its setter runs. RequestUtilTest fills
	 * them by calling each public set method that takes a String and asserts there are exactly 36,
	 * so adding or removing a String property also means updating that count and the expected map
	 * size of 37.
	 */
	private String encoding_trans;
	private String eng_flag;
	/**
	 * The amount is kept as text, such as "1004" in ResponseUtilTest. Followed by ordr_idxx and
	 * site_cd, in that order, it opens the input whose digest the reply's hashData is checked
	 * against.
	 */
	private String good_mny;
	private String good_name;
	private String hashData;
	/**
	 * Names the digest for the response hash. HashCryptTest and ResponseUtilTest use "" for plain
	 * MD5 hex, and "SHA-256" for SHA-256 hex with its first five characters moved to the end.
	 */
	private String hashData_type;
	/**
	 * This is the second part of the hash input, and the example takes it from the third
	 * command-line argument.
	 */
	private String ordr_idxx;
	private String pay_method;
	private String request_type;
	private String requestApp;
	private String requestID;
	/**
	 * Chooses the reply format: ResponseUtilTest treats "JSON" and "XML" in any letter case as
	 * those formats, and anything else, including "", as colon-separated text.
	 */
	private String response_type;
	private String ret_URL;
	/**
	 * This is the third part of the hash input, after good_mny and ordr_idxx.
	 */
	private String site_cd;
	private String soap_version;
	private String escw_used;
	private String req_tx;
	private String mod_type;
	private String mod_desc;
	private String tno;
	private String currency;
	private String quota;
	private String cardpwd;
	private String cardauth;
	private String card_no;
	private String expiry_mm;
	private String expiry_yy;
	private String rcvr_name;
	private String rcvr_tel1;
	private String rcvr_zipx;
	private String rcvr_add1;
	private String rcvr_add2;
	private String rqst_msgx;
	private String buyr_name;
	private String buyr_tel1;
	private String buyr_tel2;

	/**
	 * Returns the very map the field holds, not a copy, so entries put into the result join this
	 * request, as RequestUtilTest does with ClientTraceNo, and show up in getMapParamData's
	 * output.
	 */
	public HashMap getKCP_data() {
		return KCP_data;
	}
	/**
	 * Swaps the map by reference; passing null makes getKCP_data return null from then on.
	 */
	public void setKCP_data(HashMap KCP_data) {
		this.KCP_data = KCP_data;
	}
	public String getEncoding_trans() {
		return encoding_trans;
	}
	public void setEncoding_trans(String encoding_trans) {
		this.encoding_trans = encoding_trans;
	}
	public String getEng_flag() {
		return eng_flag;
	}
	public void setEng_flag(String eng_flag) {
		this.eng_flag = eng_flag;
	}
	public String getGood_mny() {
		return good_mny;
	}
	public void setGood_mny(String good_mny) {
		this.good_mny = good_mny;
	}
	public String getGood_name() {
		return good_name;
	}
	public void setGood_name(String good_name) {
		this.good_name = good_name;
	}
	public String getHashData() {
		return hashData;
	}
	public void setHashData(String hashData) {
		this.hashData = hashData;
	}
	public String getHashData_type() {
		return hashData_type;
	}
	public void setHashData_type(String hashData_type) {
		this.hashData_type = hashData_type;
	}
	public String getOrdr_idxx() {
		return ordr_idxx;
	}
	public void setOrdr_idxx(String ordr_idxx) {
		this.ordr_idxx = ordr_idxx;
	}
	public String getPay_method() {
		return pay_method;
	}
	public void setPay_method(String pay_method) {
		this.pay_method = pay_method;
	}
	public String getRequest_type() {
		return request_type;
	}
	public void setRequest_type(String request_type) {
		this.request_type = request_type;
	}
	public String getRequestApp() {
		return requestApp;
	}
	public void setRequestApp(String requestApp) {
		this.requestApp = requestApp;
	}
	public String getRequestID() {
		return requestID;
	}
	public void setRequestID(String requestID) {
		this.requestID = requestID;
	}
	public String getResponse_type() {
		return response_type;
	}
	public void setResponse_type(String response_type) {
		this.response_type = response_type;
	}
	public String getRet_URL() {
		return ret_URL;
	}
	public void setRet_URL(String ret_URL) {
		this.ret_URL = ret_URL;
	}
	public String getSite_cd() {
		return site_cd;
	}
	public void setSite_cd(String site_cd) {
		this.site_cd = site_cd;
	}
	public String getSoap_version() {
		return soap_version;
	}
	public void setSoap_version(String soap_version) {
		this.soap_version = soap_version;
	}
	public String getEscw_used() {
		return escw_used;
	}
	public void setEscw_used(String escw_used) {
		this.escw_used = escw_used;
	}
	public String getReq_tx() {
		return req_tx;
	}
	public void setReq_tx(String req_tx) {
		this.req_tx = req_tx;
	}
	public String getMod_type() {
		return mod_type;
	}
	public void setMod_type(String mod_type) {
		this.mod_type = mod_type;
	}
	public String getMod_desc() {
		return mod_desc;
	}
	public void setMod_desc(String mod_desc) {
		this.mod_desc = mod_desc;
	}
	public String getTno() {
		return tno;
	}
	public void setTno(String tno) {
		this.tno = tno;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getQuota() {
		return quota;
	}
	public void setQuota(String quota) {
		this.quota = quota;
	}
	public String getCardpwd() {
		return cardpwd;
	}
	public void setCardpwd(String cardpwd) {
		this.cardpwd = cardpwd;
	}
	public String getCardauth() {
		return cardauth;
	}
	public void setCardauth(String cardauth) {
		this.cardauth = cardauth;
	}
	public String getCard_no() {
		return card_no;
	}
	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}
	public String getExpiry_mm() {
		return expiry_mm;
	}
	public void setExpiry_mm(String expiry_mm) {
		this.expiry_mm = expiry_mm;
	}
	public String getExpiry_yy() {
		return expiry_yy;
	}
	public void setExpiry_yy(String expiry_yy) {
		this.expiry_yy = expiry_yy;
	}
	public String getRcvr_name() {
		return rcvr_name;
	}
	public void setRcvr_name(String rcvr_name) {
		this.rcvr_name = rcvr_name;
	}
	public String getRcvr_tel1() {
		return rcvr_tel1;
	}
	public void setRcvr_tel1(String rcvr_tel1) {
		this.rcvr_tel1 = rcvr_tel1;
	}
	public String getRcvr_zipx() {
		return rcvr_zipx;
	}
	public void setRcvr_zipx(String rcvr_zipx) {
		this.rcvr_zipx = rcvr_zipx;
	}
	public String getRcvr_add1() {
		return rcvr_add1;
	}
	public void setRcvr_add1(String rcvr_add1) {
		this.rcvr_add1 = rcvr_add1;
	}
	public String getRcvr_add2() {
		return rcvr_add2;
	}
	public void setRcvr_add2(String rcvr_add2) {
		this.rcvr_add2 = rcvr_add2;
	}
	public String getRqst_msgx() {
		return rqst_msgx;
	}
	public void setRqst_msgx(String rqst_msgx) {
		this.rqst_msgx = rqst_msgx;
	}
	public String getBuyr_name() {
		return buyr_name;
	}
	public void setBuyr_name(String buyr_name) {
		this.buyr_name = buyr_name;
	}
	public String getBuyr_tel1() {
		return buyr_tel1;
	}
	public void setBuyr_tel1(String buyr_tel1) {
		this.buyr_tel1 = buyr_tel1;
	}
	public String getBuyr_tel2() {
		return buyr_tel2;
	}
	public void setBuyr_tel2(String buyr_tel2) {
		this.buyr_tel2 = buyr_tel2;
	}
}
