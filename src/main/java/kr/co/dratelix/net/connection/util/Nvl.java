package kr.co.dratelix.net.connection.util;

public class Nvl {

	//null → 빈 문자열
	protected String nvlStr(Object obj) {
		return (obj == null) ? "" : obj.toString();
	}

	//null 또는 빈 값 → 기본값
	protected String nvlStr(Object obj, String def) {
		String str							= this.nvlStr(obj);
		return str.equals("") ? def : str;
	}

	//숫자가 아니거나 빈 값 → 기본값
	protected int nvlInt(String str, int def) {
		try {
			return Integer.parseInt(this.nvlStr(str).trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}
}
