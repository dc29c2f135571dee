/*
 * Parses flat JSON or XML response text into fields held on the object, and serialises a map back
 * to flat JSON. setJavaJson fills mapJson for getJsonStr. setJavaXML fills dataList for getXMLStr
 * and getXML_HashMap, so it must be called before either of them; until then dataList is null.
 */
package kr.co.dratelix.net.connection.util;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class HttpJsonXml extends Nvl{

	/**
	 * Replaced as a whole only when a parse succeeds, so a failed setJavaJson leaves the previous
	 * values readable.
	 */
	HashMap mapJson	= new HashMap();
	NodeList dataList = null;
	
    /**
     * JSON String Parsing
     */
    public boolean setJavaJson(String StringJson){
    	HashMap hm = new HashMap();
    	
    	String tmp[] = null;
    	String data[] = null;
    	
    	try{
    		//{"로 시작하는지 체크
    		if(StringJson.indexOf("{\"")!=0){ return false; }
    		
    		//{" 삭제
    		StringJson = StringJson.substring(2);
    		
    		//"}로 끝나는지 체크
			if(StringJson.lastIndexOf("\"}")	!= (StringJson.length()-2)){ return false; }
			
			//"} 삭제
			StringJson = StringJson.substring(0,(StringJson.length()-2));
			
			// Only flat objects of string values are handled. For example, {"a":"1","b":"2"} is
			// trimmed to a":"1","b":"2, split into a":"1 and b":"2, and gives a→1 and b→2.
			if(StringJson.indexOf("\",\"")>-1){
				//"," 체크 후 split
				tmp = StringJson.split("\",\"");
				//1건씩 ":" 잘라서 hashmap에 put
				for(int idx = 0; idx < tmp.length; idx++){
					data = tmp[idx].split("\":\"");
					if(data.length == 2){
						// All backslashes are removed, not decoded, so an escaped \" in a value
						// ends up as ".
						hm.put(data[0], data[1].replaceAll("\\\\", ""));
					}else{
						// A pair without exactly one ":" separator is kept as its first part with
						// an empty value.
						hm.put(data[0], "");
					}
				}
			}else if(StringJson.indexOf("\":\"")>-1){
				data = StringJson.split("\":\"");
				if(data.length == 2){
					hm.put(data[0], data[1].replaceAll("\\\\", ""));
				}else{
					hm.put(data[0], "");
				}
			}else{
				// A body with no key-value separator, such as {"abc"}, is rejected.
				return false;
			}
    	}catch(Exception e){
    		// Any exception, including one from null input, makes the parse fail and returns
    		// false.
    		e.printStackTrace();
    		return false;
    	}
    	
    	this.mapJson = hm;
    	return true;
    }
    
    /**
     * XML String Parsing
     */
    public void setJavaXML(String StringXML) throws SAXException, IOException, ParserConfigurationException {
    	
    	DocumentBuilderFactory dbf		= DocumentBuilderFactory.newInstance();	
    	// DOCTYPE(외부 엔티티) 차단
    	dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    	dbf.setIgnoringElementContentWhitespace(false);	
		DocumentBuilder       db        = dbf.newDocumentBuilder();	
		Document              doc = db.parse(new InputSource(new StringReader(StringXML)));
		doc.getDocumentElement().normalize(); 
		// Collects every <data> element in the document, at any depth.
		this.dataList = doc.getElementsByTagName("data");
    	
    }


    /*
     * HashMap Key → String값
     */
    public String getJsonStr ( String keys ) {

    	return this.nvlStr(this.mapJson.get(keys));

    } // Parsing Key
    
    
    /*
     * XML → String값
     */
    public String getXMLStr ( String keys ) {
    	String xmlStr		= "";
    	
    	// Each <data> element overwrites xmlStr, so the result comes from the last one. If the
    	// last lacks the tag, the result is "" even when an earlier element had it.
    	for(int i=0; i<dataList.getLength(); i++) {
    		Node dataNode = dataList.item(i);
    		if(dataNode.getNodeType() == Node.ELEMENT_NODE)
    		{
    			Element dataElement = (Element)dataNode;
    			NodeList nameList = dataElement.getElementsByTagName(keys);
    			// The first descendant with that tag is used, and its first child node supplies
    			// the text value.
    			Node obj_node	= nameList.getLength() > 0 ? nameList.item(0).getFirstChild() : null;

        		if(obj_node != null) {
	    			xmlStr	= obj_node.getNodeValue();
        		}else {
        			xmlStr = "";
        		}
    		}
    		
    	}
    	return xmlStr;
    } // Parsing Key   
    
   
    /*
     * XML → HashMap
     */
    public HashMap getXML_HashMap ( String encData_key ) throws DOMException, Exception {
    	HashMap hm = new HashMap();
 	
    	//첫 data 노드의 자식노드 돌면서 String값으로 변환
    	Node dataNode = this.dataList.item(0);
		// Only the first <data> element and its direct children are read.
		if(dataNode != null && dataNode.getNodeType() == Node.ELEMENT_NODE)
		{
			NodeList nameList = dataNode.getChildNodes();
	    	// Children with no child nodes, such as empty tags or whitespace text, are skipped.
	    	for(int idx=0; idx<nameList.getLength(); idx++){
	    		//자식 태그들 중 자식을 가진 태그들 만 대상으로 진행
	    		if(nameList.item(idx).hasChildNodes()){
	    			Node obj_node	= nameList.item(idx).getFirstChild();
	    			
	    	    	//자식 태그의 값 추출해서 hm에 추가
	    	    	if(obj_node != null) {
	    	    		String nodeName = nvlStr(nameList.item(idx).getNodeName());
	    	    		
	    	    		// These five fields arrive RSA-encrypted and are decrypted with
	    	    		// encData_key. All other fields are stored as plain text.
	    	    		if(       nodeName.equals("ordr_idxx")
	    	    				||nodeName.equals("app_no")
	    	    				||nodeName.equals("good_mny")
	    	    				||nodeName.equals("app_time")
	    	    				||nodeName.equals("tno")){
	    	    			hm.put(nodeName	, new Crypto().RSA_DecData(nvlStr(obj_node.getNodeValue()),encData_key));
	    	    		}else {
	    	    			hm.put(nodeName	, nvlStr(obj_node.getNodeValue()));
	    	    		}
	    	    		
	    	    	}
	    		}
	    	}
		}  
    	return hm;
    } // Parsing Key 
    
    /*
     * HashMap → JSON String
     */ 
    @SuppressWarnings("unchecked")
	public String setHsahJsonStr(HashMap hm){
    	String strJson = "";
		// Output order follows HashMap iteration, not insertion order, and keys are written
		// without escaping.
		Iterator keys = hm.keySet().iterator();
		while( keys.hasNext() ){
		    String key = (String)keys.next();
		    //값의 \ 와 " 는 escape
		    String value = nvlStr(hm.get(key)).replace("\\", "\\\\").replace("\"", "\\\"");
		    if(strJson.equals("")){
		    	strJson = strJson + "\"" + key + "\":\"" + value + "\"";		
		    }else{
			    strJson = strJson + ",\"" + key + "\":\"" + value + "\"";
		    }
		}
    	
		return "{"+strJson+"}";
    }
}
