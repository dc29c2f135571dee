/*
 * 결제 요청 예제: ConnURI 를 상속해 ParamData 로 요청을 만들고 PG로 보낸 뒤 응답, 해쉬 검사, 결과를 출력한다.
 * 실행: java -cp target/classes example/PaymentRequest.java URL RESPONSE_TYPE ORDR_IDXX GOOD_MNY [LOG_DIR]
 */
import java.util.HashMap;

import kr.co.dratelix.net.connection.dto.ParamData;
import kr.co.dratelix.net.connection.util.ConnURI;

public class PaymentRequest extends ConnURI {

	public static void main(String[] args) {
		PaymentRequest pr					= new PaymentRequest();
		ParamData data						= new ParamData();
		data.setSite_cd("T0000");
		data.setOrdr_idxx(args[2]);
		data.setGood_mny(args[3]);
		data.setGood_name("테스트 상품");
		data.setPay_method("CARD");
		data.setResponse_type(args[1]);
		data.setHashData_type("SHA-256");

		try {
			HashMap map						= pr.getMapParamData(data);
			String reply					= pr.soapConnection(args[0], pr.string_ParameterMap(map, true), "3", "EUC-KR", args.length > 4 ? args[4] : "");
			System.out.println("reply     : " + reply);
			System.out.println("hashCheck : " + pr.hashCheck(map, reply));
			String[] res					= pr.responseCheck(map, reply);
			System.out.println("result    : " + res[0] + " " + res[1]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
