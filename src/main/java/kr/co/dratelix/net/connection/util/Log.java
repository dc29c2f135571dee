package kr.co.dratelix.net.connection.util;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Log extends Nvl{
	
	//로그
	protected String logRPad(String padSTR, String pad, int padLength) {
		String				temp				= "";
		
		for(int i=0; i<padLength; i++) {
			temp							= temp+pad;
		}
		
		padSTR									= padSTR+temp;
		padSTR									= padSTR.substring(0, padLength);
		
		return padSTR;
	}
	
	/**
	 * 지정한 위치에 로그를 기록한다. (경로가 비어 있으면 기록하지 않음)
	 * 
	 * @param filePath
	 *            로그가 기록되어질 애플리케이션의 물리적 위치
	 * @param anLogType
	 *            로그 레벨<br>
	 *            1 : 디버깅 로그. 개발 중에 사용한다.<br>
	 *            2 : 정보 로그.<br>
	 *            3 : 에러 로그.
	 * @param atMsg
	 *            로그 내용
	 */
	protected void writeLog(String filePath, int anLogType, String atMsg) {

		if (!nvlStr(filePath).equals("")) {
			String atFileName						= "kcp_conn_";
			writeLog(filePath, atFileName, anLogType, atMsg, true, true, "");			
		}
		
	}
	
	/**
	 * 지정한 위치에 로그를 기록한다.
	 * 
	 * @param atFilePath
	 *            로그가 기록되어질 애플리케이션의 물리적 위치
	 * @param atFileName
	 *            로그 파일 이름
	 * @param anLogType
	 *            로그 레벨<br>
	 *            1 : 디버깅 로그. 개발 중에 사용한다.<br>
	 *            2 : 정보 로그.<br>
	 *            3 : 에러 로그.
	 * @param atMsg
	 *            로그 내용
	 * @param log_time 로그타임 기록여부
	 * @param log_type 로그타입 기록여부
	 * @param logTwo logTwo 로그적을 내용 두번째(예:암복호화시 로그 저장)
	 */
	protected void writeLog(String atFilePath, String atFileName, int anLogType, String atMsg,
			boolean log_time, boolean log_type, String logTwo) {

		FileOutputStream oFOS							= null;
		FileChannel noFC								= null;
		File oF								         = null;

		ByteBuffer buffer								= null;

		SimpleDateFormat formatteryyMM					= new SimpleDateFormat(
				"yyMM", Locale.KOREA);

		SimpleDateFormat formatterdd					= new SimpleDateFormat(
				"dd", Locale.KOREA);

		String tYearMonth								= formatteryyMM
				.format(new Date());
		String tDay										= formatterdd
				.format(new Date());

		String tType									= null;
		switch (anLogType) {
			case 1:
				tType									= "DEBUG";
				atFileName								= atFileName + "info.log";
				break;
	
			case 2:
				tType									= "INFO ";
				atFileName								= atFileName + "info.log";
				break;
	
			case 3:
				tType									= "ERROR";
				atFileName								= atFileName + "err.log";
				break;
		}

		try {
			
			oF										= new File(atFilePath
					+ System.getProperty("file.separator") + tYearMonth);
			if (!oF.isDirectory()) {
				oF.mkdir();
			}
			
			oFOS									= new FileOutputStream(
					atFilePath + System.getProperty("file.separator")
							+ tYearMonth + System.getProperty("file.separator")
							+ tDay + "_" + atFileName, true);
			noFC								= oFOS.getChannel();

			byte bytes[]									= null;

			if (log_time == true) {
				SimpleDateFormat formatter					= new SimpleDateFormat(
						"yyMMdd HH:mm:ss.SSS", Locale.KOREA);

				bytes									= ("[" + formatter
						.format(new Date())
						+ "] "
						+ ((log_type == true) ? "[" + tType + "] - " : "")
						+ atMsg + "\n").getBytes();
				if(System.getProperty("os.name").equals("Windows XP")){
					System.out.println("["+formatter.format(new Date())+"] "+ ((log_type==true ) ? "[" + tType	+ "] - "	: "" )+atMsg);
				}
			} else {
				bytes									= (((log_type == true) ? "["
						+ tType + "] - " : "")
						+ atMsg + "\n").getBytes();
			}

			buffer									= ByteBuffer.wrap(bytes);

			noFC.write(buffer);
			
		} catch (Exception e) {
			System.out.println("Slog Cl. write method exp=" + e.getMessage());
		}finally {
	         if (noFC != null) { 
	             try {
	            	 noFC.close();
	             } catch (Exception e) {
	             }
	         }		
		}
	}
}
