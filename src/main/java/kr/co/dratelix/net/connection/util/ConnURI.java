/*
 * Sends a form-encoded POST request to a URL and returns the response body as one string, or an
 * error marker string if the request fails. soapConnection opens the connection and sets timeouts
 * from a value in seconds. It writes the caller's body as-is, then reads the reply in the same
 * charset. Failures are logged through the inherited writeLog, tagged with the ClientTraceNo
 * parsed from the request body. For HTTPS, setTlsSocketFactory first installs a TLS socket factory
 * chosen by the running Java version.
 */
package kr.co.dratelix.net.connection.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class ConnURI extends RequestUtil {

	public static void main(String[] args) {
		new ConnURI().soapConnection("http://testpay.example/sample/noti.jsp", "test=sample+sample+test+test==", "3", "", "");	
	}
	//http 커넥션
	protected String soapConnection(String sUrl, String pUrl, String sTimeOut, String charset, String log_path) {
		String						line				= "";
		URL							url					= null;
		HttpURLConnection			conn				= null;
		StringBuffer				sb					= new StringBuffer();
		
		try {
			url							= new URL(sUrl);
			
			conn = (HttpURLConnection) url.openConnection();
			if (conn instanceof HttpsURLConnection) setTlsSocketFactory((HttpsURLConnection) conn);

			//read/connection timeout설정
			try {
				// sTimeOut is in seconds, with 3 passed as the fallback, and is converted to
				// milliseconds; for example "5" gives 5000 ms for both read and connect.
				conn.setReadTimeout(this.nvlInt(sTimeOut, 3)*1000);
				conn.setConnectTimeout(this.nvlInt(sTimeOut, 3)*1000);
			} catch (Exception e) {
				// If setting per-connection timeouts throws, JVM-wide system properties are set
				// instead, which also affect every later connection in the process.
				System.setProperty("sun.net.client.defaultConnectTimeout", String.valueOf(this.nvlInt(sTimeOut, 3)*1000));
				System.setProperty("sun.net.client.defaultReadTimeout", String.valueOf(this.nvlInt(sTimeOut, 3)*1000));
			}
			

			//header default "POST"
			conn.setRequestMethod("POST");
			// The body is written without any encoding step, so pUrl must already be URL-encoded
			// form data such as "a=1&b=2".
			conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");

			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.connect(); 

			// The same nvlStr(charset, "EUC-KR") value is used for writing and reading, so the
			// request and the response are handled with one encoding.
			OutputStreamWriter	output			= null;
			//parameter전송 - 문서코드
			output			= new OutputStreamWriter(conn.getOutputStream(), nvlStr(charset, "EUC-KR"));
			
			//post방식 파라메터 전송 String
			output.write(pUrl);
			output.flush();
			
			//응답 - 문서코드
			BufferedReader		rd					= new BufferedReader(new InputStreamReader(conn.getInputStream(), nvlStr(charset, "EUC-KR")));
			// 응답 String (빈 줄 제외)
			while ((line = rd.readLine()) != null) {
				// Whitespace-only lines are dropped, and the other lines are joined with no
				// separator, so line breaks in the response are lost.
				if(!line.trim().equals("")){
				   sb.append(line);
				}
			}
			rd.close();
		} catch (MalformedURLException e) {
			// Each failure is written at level 2 and level 3, going to the info and error logs.
			// The returned text then starts with "▶ [type]" in place of a response.
			// MalformedURLException and ProtocolException are subclasses of IOException, so their
			// catches must stay above it.
			this.writeLog(log_path, 2, "["+this.String_paser(pUrl).get("ClientTraceNo")+"]"+ " ● "+this.logRPad("Connection Exception", " ", 27)+"Err  → [MalformedURLException]"+e.getMessage());
			this.writeLog(log_path, 3, "["+this.String_paser(pUrl).get("ClientTraceNo")+"]"+ " ● "+this.logRPad("Connection Exception", " ", 27)+"Err  → [MalformedURLException]"+e.getMessage());
			sb.append("▶ [MalformedURLException]" + e.getMessage());
		} catch (ProtocolException e) {
			this.writeLog(log_path, 2, "["+this.String_paser(pUrl).get("ClientTraceNo")+"]"+ " ● "+this.logRPad("Connection Exception", " ", 27)+"Err  → [ProtocolException]"+e.getMessage());
			this.writeLog(log_path, 3, "["+this.String_paser(pUrl).get("ClientTraceNo")+"]"+ " ● "+this.logRPad("Connection Exception", " ", 27)+"Err  → [ProtocolException]"+e.getMessage());
			sb.append("▶ [ProtocolException]" + e.getMessage());
		} catch (IOException e) {
			this.writeLog(log_path, 2, "["+this.String_paser(pUrl).get("ClientTraceNo")+"]"+ " ● "+this.logRPad("Connection Exception", " ", 27)+"Err  → [IOException]"+e.getMessage());
			this.writeLog(log_path, 3, "["+this.String_paser(pUrl).get("ClientTraceNo")+"]"+ " ● "+this.logRPad("Connection Exception", " ", 27)+"Err  → [IOException]"+e.getMessage());
			sb.append("▶ [IOException]" + e.getMessage());
		} catch (Exception e) {
			this.writeLog(log_path, 2, "["+this.String_paser(pUrl).get("ClientTraceNo")+"]"+ " ● "+this.logRPad("Connection Exception", " ", 27)+"Err  → [Exception]"+e.getMessage());
			this.writeLog(log_path, 3, "["+this.String_paser(pUrl).get("ClientTraceNo")+"]"+ " ● "+this.logRPad("Connection Exception", " ", 27)+"Err  → [Exception]"+e.getMessage());
			sb.append("▶ [Exception]" + e.getMessage());
		}finally {
			// Runs on success and on failure, so the connection is released even when reading
			// throws.
			if (conn != null) {
				conn.disconnect();
			}
			url							= null;
		}
		return sb.toString();
	}
	
	/**
	 * Runtimes whose version starts with 1.4, 1.5 or 1.6 get a TLSv1 context and https.protocols
	 * limited to TLSv1. Other runtimes get TLSv1.2 and allow TLSv1 through TLSv1.2. The system
	 * property is process-wide. Any exception is printed and swallowed, leaving the connection's
	 * default factory in place.
	 */
	private static void setTlsSocketFactory(HttpsURLConnection conn) {
		try {
			
			String sslType = "";
			if(System.getProperty("java.version").startsWith("1.4")
					|| System.getProperty("java.version").startsWith("1.5")
							|| System.getProperty("java.version").startsWith("1.6")){
				sslType = "TLSv1";
				System.setProperty("https.protocols", "TLSv1");
				
			}else{
				sslType = "TLSv1.2";
				System.setProperty("https.protocols", "TLSv1,TLSv1.1,TLSv1.2");
			}
			SSLContext sc = SSLContext.getInstance(sslType);
			// 기본 TrustManager로 서버 인증서 검증
			sc.init(null, null, new SecureRandom());
			conn
					.setSSLSocketFactory(sc.getSocketFactory());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
}
