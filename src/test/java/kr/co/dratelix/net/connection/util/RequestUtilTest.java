/*
 * Covers RequestUtil's parsers and builders. String_paser and String_sort_paser read a query
 * string with a leading "?" into maps. string_ParameterMap joins a map into key=value pairs and
 * URL-encodes them when its flag is true. getMapParamData is checked against every String property
 * of ParamData.
 */
package kr.co.dratelix.net.connection.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeMap;

import org.junit.Test;

import kr.co.dratelix.net.connection.dto.ParamData;

public class RequestUtilTest {

	@Test
	public void stringPaserDecodesValuesAndDropsEmptyKeys() {
		HashMap expected = new HashMap();
		expected.put("a", "1");
		expected.put("b", "50%");
		expected.put("c", "hello world");
		expected.put("f", "YWI=");
		// In the expected map, "+" becomes a space, a lone "%" stays, keys with an empty value or
		// no "=" are dropped, and "=" inside a value is kept.
		assertEquals(expected, new RequestUtil().String_paser("?a=1&b=50%&c=hello+world&d=&e&f=YWI="));
	}

	@Test
	public void stringSortPaserSortsKeys() {
		// This variant leaves "%41" as written while still turning "+" into a space, and returns
		// its keys in sorted order.
		TreeMap tm = new RequestUtil().String_sort_paser("?z=a==&a=x+y&m=%41&k");
		assertEquals(Arrays.asList("a", "m", "z"), Arrays.asList(tm.keySet().toArray()));
		assertEquals("a==", tm.get("z"));
		assertEquals("x y", tm.get("a"));
		assertEquals("%41", tm.get("m"));
	}

	@Test
	public void stringParameterMapEncodesWhenAsked() throws Exception {
		HashMap map = new HashMap();
		map.put("a", "테스트");
		map.put("b", "값 x%20y");
		map.put("c", "");
		map.put("d", "  ");
		// Blank and space-only values are left out. Values are decoded first, so "%20" comes out
		// as a space unencoded and as "+" when encoded.
		assertEquals("a=%C5%D7%BD%BA%C6%AE&b=%B0%AA+x+y", new RequestUtil().string_ParameterMap(map, true));
		assertEquals("a=테스트&b=값 x y", new RequestUtil().string_ParameterMap(map, false));
	}

	@Test
	public void getMapParamDataPutsEachFieldUnderItsKey() throws Exception {
		// 각 String 속성에 자기 이름을 값으로 넣는다
		ParamData data = new ParamData();
		int fields = 0;
		for (Method m : ParamData.class.getMethods()) {
			if (m.getName().startsWith("set") && m.getParameterTypes()[0] == String.class) {
				m.invoke(data, m.getName().substring(3));
				fields++;
			}
		}
		data.getKCP_data().put("ClientTraceNo", "clienttraceno");

		HashMap map = new RequestUtil().getMapParamData(data);
		// The 36 String setters plus the one ClientTraceNo entry give 37 keys. Each value is the
		// setter name without "set", hence the case-insensitive match.
		assertEquals(36, fields);
		assertEquals(37, map.size());
		for (Object key : map.keySet()) {
			assertTrue(key + "=" + map.get(key), ((String) key).equalsIgnoreCase((String) map.get(key)));
		}
	}
}
