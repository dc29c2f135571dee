/*
 * PaymentGatewayStandIn: 결제 게이트웨이(PG) 대역 서버. 실제 PG가 아니다.
 * A plain stand-in for the payment gateway, which cannot be had here; it never reports a payment.
 *
 * 실행: java stubs/PaymentGatewayStandIn.java [port]   (기본 8080, 127.0.0.1)
 * 모든 경로의 POST 폼(EUC-KR)을 받아 경로와 파라메터를 한 줄로 출력하고,
 * response_type (JSON, XML, 그 외 콜론 형식)에 맞춰 Code UNPD(미결제)로 응답한다.
 * hashData 는 ResponseUtil.hashCheck 가 검사하는 규칙으로 직접 계산한다.
 */
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class PaymentGatewayStandIn {

	static final Charset CHARSET			= Charset.forName("EUC-KR");
	static final AtomicLong traceNo			= new AtomicLong();
	static int port							= 8080;

	public static void main(String[] args) throws Exception {
		if (args.length > 0) port = Integer.parseInt(args[0]);
		HttpServer server					= HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", PaymentGatewayStandIn::handle);
		server.start();
		System.out.println("PG stand-in listening on http://127.0.0.1:" + port + "/");
	}

	static void handle(HttpExchange ex) throws java.io.IOException {
		int status							= 200;
		String body;
		try {
			if (!ex.getRequestMethod().equals("POST")) {
				status						= 405;
				body						= "POST only";
			} else {
				String path					= ex.getRequestURI().getPath();
				Map<String, String> req		= parseForm(new String(ex.getRequestBody().readAllBytes(), CHARSET));
				System.out.println(path + " " + req);
				body						= reply(path, req);
			}
		} catch (Exception e) {
			status							= 500;
			body							= e.toString();
		}
		byte[] out							= body.getBytes(CHARSET);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=" + CHARSET);
		ex.sendResponseHeaders(status, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	//응답 생성 (미결제)
	static String reply(String path, Map<String, String> req) throws Exception {
		Map<String, String> res				= new LinkedHashMap<>();
		// Every reply carries Code UNPD, so no request here is ever reported as paid, unlike a
		// live payment gateway, which answers with the actual outcome.
		res.put("Code", "UNPD");
		res.put("Message", "미결제 (unpaid)");
		res.put("request_URI", path);
		String approvalKey					= UUID.randomUUID().toString().replace("-", "");
		res.put("PayUrl", "http://127.0.0.1:" + port + "/pay/" + approvalKey);
		res.put("approvalKey", approvalKey);
		res.put("traceNo", String.valueOf(traceNo.incrementAndGet()));
		res.put("paymentMethod", get(req, "pay_method"));
		res.put("hashData", hash(get(req, "good_mny") + get(req, "ordr_idxx") + get(req, "site_cd")
				+ path + res.get("PayUrl") + approvalKey + res.get("traceNo") + res.get("paymentMethod"),
				get(req, "hashData_type")));

		String type							= get(req, "response_type").toUpperCase();
		StringBuilder sb					= new StringBuilder();
		if (type.equals("JSON")) {
			for (Map.Entry<String, String> e : res.entrySet()) {
				sb.append(sb.length() == 0 ? "{" : ",").append('"').append(e.getKey()).append("\":\"").append(e.getValue()).append('"');
			}
			return sb.append("}").toString();
		} else if (type.equals("XML")) {
			sb.append("<?xml version=\"1.0\" encoding=\"" + CHARSET.name() + "\" ?>\n<response>\n<data>\n");
			for (Map.Entry<String, String> e : res.entrySet()) {
				String v					= e.getValue().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
				sb.append("<" + e.getKey() + ">" + v + "</" + e.getKey() + ">\n");
			}
			return sb.append("</data>\n</response>\n").toString();
		}
		//콜론 형식: 코드:추적번호:메시지:경로
		return res.get("Code") + ":" + res.get("traceNo") + ":" + res.get("Message") + ":" + path;
	}

	//hashData_type 의 다이제스트 (기본 MD5), MD5 가 아니면 앞 5자리를 끝으로
	static String hash(String input, String type) throws Exception {
		if (type.equals("")) type = "MD5";
		StringBuilder hex					= new StringBuilder();
		for (byte b : MessageDigest.getInstance(type).digest(input.getBytes())) {
			hex.append(String.format("%02x", b & 0xFF));
		}
		String h							= hex.toString();
		return type.equals("MD5") ? h : h.substring(5) + h.substring(0, 5);
	}

	static Map<String, String> parseForm(String body) {
		Map<String, String> map				= new LinkedHashMap<>();
		for (String pair : body.split("&")) {
			if (pair.isEmpty()) continue;
			int i							= pair.indexOf('=');
			String key						= i < 0 ? pair : pair.substring(0, i);
			String value					= i < 0 ? "" : pair.substring(i + 1);
			try {
				value						= URLDecoder.decode(value, CHARSET);
			} catch (IllegalArgumentException e) {
				//잘못된 % 인코딩은 그대로 둔다
			}
			map.put(key, value);
		}
		return map;
	}

	static String get(Map<String, String> map, String key) {
		String v							= map.get(key);
		return v == null ? "" : v;
	}
}
