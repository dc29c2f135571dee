/*
 * Exercises Log.writeLog and Log.logRPad, reading back the dated files that writeLog is expected
 * to create under dir/yyMM/dd_kcp_conn_{info|err}.log. Levels 1 and 2 go to the info file tagged
 * DEBUG and INFO, and level 3 goes only to the err file tagged ERROR. An empty or null directory
 * must write nothing.
 */
package kr.co.dratelix.net.connection.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

public class LogTest {

	// 로그를 쓰는 테스트는 이 폴더를 같이 쓴다
	static final String LOG_DIR = "target/test-logs";

	@BeforeClass
	public static void makeLogDir() {
		new File(LOG_DIR).mkdirs();
	}

	// dir/yyMM/dd_kcp_conn_{kind}.log 의 내용, 없으면 ""
	static String read(String dir, String kind) throws Exception {
		// One Date feeds both formats, so the month folder and the day prefix cannot fall on
		// different days.
		Date now = new Date();
		File f = new File(dir + File.separator + new SimpleDateFormat("yyMM", Locale.KOREA).format(now)
				+ File.separator + new SimpleDateFormat("dd", Locale.KOREA).format(now) + "_kcp_conn_" + kind + ".log");
		return f.isFile() ? new String(Files.readAllBytes(f.toPath())) : "";
	}

	@Test
	public void writeLogChoosesFileByLevel() throws Exception {
		// The nanoTime suffix keeps this run's lines apart from earlier runs in the same day's
		// file.
		String id = "lv" + System.nanoTime();
		new Log().writeLog(LOG_DIR, 1, id + "-debug");
		new Log().writeLog(LOG_DIR, 2, id + "-info");
		new Log().writeLog(LOG_DIR, 3, id + "-error");

		String info = read(LOG_DIR, "info");
		String err = read(LOG_DIR, "err");
		assertTrue(info.contains("[DEBUG] - " + id + "-debug"));
		assertTrue(info.contains("[INFO ] - " + id + "-info"));
		assertFalse(info.contains(id + "-error"));
		assertTrue(err.contains("[ERROR] - " + id + "-error"));
		assertFalse(err.contains(id + "-info"));
	}

	@Test
	public void writeLogSkipsEmptyPath() throws Exception {
		// 경로 검사가 없다면 루트에 월 폴더와 로그가 생긴다
		String id = "empty" + System.nanoTime();
		new Log().writeLog("", 2, id);
		new Log().writeLog(null, 3, id);
		assertFalse(read("", "info").contains(id));
		assertFalse(read("", "err").contains(id));
	}

	@Test
	public void logRPadPadsAndCuts() {
		// Pads on the right with the fill string up to 5 characters, and cuts longer input to its
		// first 5.
		assertEquals("abc  ", new Log().logRPad("abc", " ", 5));
		assertEquals("abcde", new Log().logRPad("abcdefgh", "*", 5));
	}
}
