/*
 * Static HTTP helpers: plain GET and POST go through one shared FinalHttp client, while the HTTPS
 * GET and POST open a URLConnection directly and read the body into a string. sslPostSync builds a
 * form-encoded body and relies on getSSLConnection for the socket factory, hostname verifier and
 * timeouts; httpsGet builds a query string and reads the reply through streamTool. handle then
 * unwraps a JSON envelope with Result, data and Error keys, returning the data as JSON text or
 * throwing ApiException.
 */
package com.fz.guide.core;

import com.fz.guide.base.ApiException;
import com.fz.guide.tool.factory.HttpCatcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseApi {

	/**
	 * Shared by get, post and getHttp, so every plain request uses the same client.
	 */
	private static final FinalHttp http = HttpCatcher.getInstance();
	/**
	 * Left null, so SSLContext.init falls back to the default trust managers.
	 */
	private static TrustManager[] TRUST_MANAGER = null;
	private static HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
	/**
	 * Milliseconds, used for both the connect and the read timeout in getSSLConnection.
	 */
	private static int SOCKET_TIMEOUT = 3000;
	
	/**
	 * https post
	 * @param url
	 * @param params
	 * @return
	 * @throws  Exception
	 *             MalformedURLException, IOException, NoSuchAlgorithmException,
	 *             KeyManagementException
	 */
	public static String httpsPost(String url, Map<?, ?> params)
					throws KeyManagementException,NoSuchAlgorithmException, MalformedURLException, IOException {
		return sslPostSync(url, params);
	}

	/**
	 * https post 同步方式
	 * @param url
	 * @param params
	 * @return
	 */
	private static String sslPostSync(String url, Map<?, ?> params) throws NoSuchAlgorithmException, KeyManagementException, MalformedURLException, IOException{
		StringBuffer buffer = new StringBuffer();
		URLConnection cnxn = getSSLConnection(new URL(url));
		StringBuilder databfr = new StringBuilder();
		// Builds key=value pairs joined by &, e.g. {a=1, b=null} gives a=1&b= (pair order follows
		// the map's key iteration).
		for (Object key : params.keySet()) {
			// An item was already written to the stream.  Now write the "&"
			if (databfr.length() != 0)
				databfr.append("&");

			Object value = params.get(key);
			if (value == null)
				value = "";
			// URL-encoded output is plain ASCII, so the writer's default charset does not alter
			// the body.
			databfr.append(URLEncoder.encode(key.toString(), "UTF-8"))
					.append("=")
					.append(URLEncoder.encode(value.toString(), "UTF-8"));
		}

		// Must be set before getOutputStream; on an HTTP connection, writing a body also turns the
		// request into a POST.
		cnxn.setDoOutput(true);
		try (OutputStreamWriter writer = new OutputStreamWriter(
				cnxn.getOutputStream())) {
			// Introduce the data... the data usually is provided as a query
			// string (key1=value1&key2=value2...)
			writer.write(databfr.toString());
			writer.flush();
		}

		try (BufferedReader br = new BufferedReader(new InputStreamReader(
				cnxn.getInputStream()))) {
			String line;
			// Lines are joined without separators, so newlines in the response are dropped before
			// the trim.
			while ((line = br.readLine()) != null)
				buffer.append(line);
		}
		
		return buffer.toString().trim();
	}
	
	private static URLConnection getSSLConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException { 
        URLConnection conn = url.openConnection(); 
        // Only HTTPS connections get the custom socket factory and verifier; the timeouts below
        // apply to any connection.
        if (conn instanceof HttpsURLConnection) { 
              SSLContext sslcontext = SSLContext.getInstance("SSL"); 
              // No client key material is offered; trust comes from TRUST_MANAGER.
              sslcontext.init(new KeyManager[0], TRUST_MANAGER, new SecureRandom()); 
              SSLSocketFactory socketFactory = sslcontext.getSocketFactory(); 
              HttpsURLConnection httpsconn = (HttpsURLConnection) conn; 
              httpsconn.setSSLSocketFactory(socketFactory); 
              httpsconn.setHostnameVerifier(hostnameVerifier);
        } 
        conn.setConnectTimeout(SOCKET_TIMEOUT);
        conn.setReadTimeout(SOCKET_TIMEOUT);
        return conn; 
	}
	
	/**
	 * GET 请求
	 * @param url
	 * @param params
	 * @return
	 */
	public static String get(String url,Map<String,String>params){
		// Blocking call; the Object returned by getSync is cast to String.
		return (String)http.getSync(url,new AjaxParams(params));
	}
	
	public static String httpsGet(String url,Map<String,String>params) throws IOException{
		StringBuffer sburl = new StringBuffer(url+"?");
		for(Map.Entry<String,String> entry : params.entrySet()){
			// Each pair ends with &, and the last character is cut below, e.g. {a=1, b=x y} gives
			// url?a=1&b=x+y; an empty map cuts only the ? and leaves url unchanged.
			sburl.append(URLEncoder.encode(entry.getKey(), "UTF-8")+"="+URLEncoder.encode(entry.getValue(), "UTF-8")+"&");
		}
		return sslGetSync(sburl.substring(0, sburl.length()-1));
	}
	
	private static String sslGetSync(String urlparams) throws IOException{
		URL myURL = new URL(urlparams);
		// The URL must be https or this cast fails; no timeouts or socket factory are set here, so
		// connection defaults apply.
		HttpsURLConnection httpsConn =(HttpsURLConnection) myURL.openConnection();
		try (InputStream is = httpsConn.getInputStream()) {
			return streamTool(is);
		}
	}
	
	
	
	public static String post(String	url,AjaxParams params){
		return (String)http.postSync(url,params);
	}
	
	public static FinalHttp getHttp(){
		return http;
	}
	
	/**
	 * 把输入流读成字符串
	 * @param is
	 * @return
	 * @throws IOException
	 */
	public static String streamTool(InputStream is) throws IOException {
		StringBuffer sb = new StringBuffer();
	    // Decodes as UTF-8 and appends \n after every line, including the last; the stream is not
	    // closed here, so callers such as sslGetSync close it.
	    BufferedReader br = new BufferedReader(new InputStreamReader(is,"UTF-8"));
	    String tmp = null;
	    while(true){
	    	tmp = br.readLine();
	    	if(tmp!=null){
	    		sb.append(tmp).append("\n");
	    	}else{
	    		break;
	    	}
	    }
	    return sb.toString();
	}
	
	/**
	 * 处理JSON格式
	 * @param result
	 * @return
	 * @throws Exception
	 */
	public static String handle(String result)throws Exception {
		String errcode = null;
		JSONArray jarr = null;
		String error = null;
		int type = -1;
		JSONObject jsonobj = null;
		try {
			// First pass expects data to be an array; if data is an object, getJSONArray throws
			// and the catch re-parses expecting an object.
			JSONObject json = new JSONObject(result);
			// A missing Result also throws here, and the catch then throws again, so the
			// JSONException reaches the caller.
			errcode = json.getString("Result");
			type = 0;
			if (json.has("data")) {
				jarr = json.getJSONArray("data");
			} else if (json.has("Error")) {
				// An error reply returns [] unless the exception below is thrown.
				result = "[]";
				error = json.getString("Error");
			}

		}catch(JSONException e){
			JSONObject json = new JSONObject(result);
			errcode = json.getString("Result");
			type = 1;
			if (json.has("data")) {
				jsonobj = json.getJSONObject("data");
			} else if (json.has("Error")) {
				error = json.getString("Error");
			}
		}
		// Result 1 means success: {"Result":"1","data":[{"id":2}]} returns [{"id":2}], while
		// {"Result":"0","Error":"x"} throws ApiException(0, "x"); a non-numeric Result with Error
		// fails in parseInt instead.
		if (type == 0) {
			if (errcode.equals("1")) {
				result = jarr == null ? "[]" : jarr.toString();
			} else if( error != null) {
				throw new ApiException(Integer.parseInt(errcode), error);
			}
		} else if (type == 1) {
			if (errcode.equals("1")) {
				result = jsonobj.toString();
			} else if(error != null){
				throw new ApiException(Integer.parseInt(errcode), error);
			}
		}
		return result;
	}
}
