/*
 * Blocking HTTP helpers built on HttpURLConnection: form-encoded POST, raw-body POST with caller
 * headers, and GET. Each helper reads the body as UTF-8 only on status 200 and joins the lines
 * without line breaks. Any failure, including a bad URL, a timeout or a non-200 status, becomes a
 * GSException with GS_RETURN_CODE. getMessage and postMessage log the request and a pretty-printed
 * reply, then delegate to sendGetMessage and sendPostMessage. All methods are static and keep no
 * state between calls.
 */
package com.lorlario.service.network;

import com.lorlario.service.DebugLog;
import com.lorlario.service.GSException;
import com.lorlario.service.NetworkException;
import com.lorlario.service.common.GSResultCode;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public enum GSNetwork {
    INSTANCE;

    /**
     * post 방식으로 메시지 전송
     *
     * @param url 서버 URL
     * @param sendMessage 보낼 메시지
     * @return 응답 메시지
     * @throws NetworkException
     * @throws GSException
     */
    public static String sendPostMessage(String url, int readTimeout, String sendMessage) throws NetworkException, GSException {
        BufferedReader bufferedReader = null;
        OutputStream outputStream = null;
        HttpURLConnection connection;
        // Start time for the elapsed-millisecond debug lines below.
        long millis1 = System.currentTimeMillis();
        String responseMessage = null;
        try {
            URL connectUrl = new URL(url);
            connection = (HttpURLConnection) connectUrl.openConnection();
            // post 방식
            connection.setRequestMethod("POST");
            // Request body
            connection.setDoInput(true);
            connection.setDoOutput(true);

            //네트워크 연결 타임 아웃
            connection.setConnectTimeout(readTimeout);
            //스트림 타임 아웃
            connection.setReadTimeout(readTimeout);
            DebugLog.d("GSNetwork.sendPostMessage1 : " + (System.currentTimeMillis()-millis1) + "msc");
            // getOutputStream opens the connection, so the method, timeouts and flags must all be
            // set before this line.
            outputStream = connection.getOutputStream();
            // A null sendMessage throws here, and the catch below turns that into the general
            // GSException.
            outputStream.write(sendMessage.getBytes("UTF-8"));
            // 전송
            outputStream.flush();
            StringBuffer buffer = new StringBuffer();
            String line;
            // getResponseCode completes the request. Only exactly 200 is accepted, so a 201 or 204
            // is treated as a failure.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                // 서버 응답 체크
                while ((line = bufferedReader.readLine()) != null) {
                    buffer.append(line);
                }
            } else {
                // Thrown only to reach the catch below, which replaces it, so the status number
                // does not reach the caller.
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // 웹서버에서 결과를 받음
            responseMessage = buffer.toString();
            DebugLog.d("GSNetwork.sendPostMessage2 : " + (System.currentTimeMillis()-millis1) + "msc");
        } catch (Exception e) {
            throw new GSException(GSResultCode.GS_RETURN_CODE, "네트워크 상태 확인 또는 서버가 응답이 없습니다.");
        } finally {
            // Runs on success and failure; whichever streams were opened are closed and nulls are
            // skipped.
            closeQuietly(outputStream, bufferedReader);
        }
        // 결과값 return
        return responseMessage;
    }

    /**
     * get 방식으로 메시지 전송
     *
     * @param commandToken 서버 URL
     * @return 응답 메시지
     * @throws NetworkException
     * @throws GSException
     */
    public static String getMessage(String commandToken) throws NetworkException, GSException {

        String recvMessage = null;
        try {

            DebugLog.d("\n[To Server] " + commandToken);
            // commandToken is used as the full request URL.
            recvMessage = sendGetMessage(commandToken);

            // Parsing here only picks the log format: object, then array, then raw text. Parse
            // failures never change the returned string.
            try {
                JSONObject jsonRespone = new JSONObject(recvMessage);
                DebugLog.d("\n[From Server]\n" + jsonRespone.toString(4));
            } catch  (Exception e) {
                try {
                    JSONArray jsonRespone = new JSONArray(recvMessage);
                    DebugLog.d("\n[From Server]\n" + jsonRespone.toString(4));
                }catch (Exception err) {
                    DebugLog.d("\n[From Server]\n" + recvMessage);
                }
            }

        }  catch(NetworkException nE){
            nE.printStackTrace();
            throw nE;
        } catch(GSException ue) {
            ue.printStackTrace();
            throw ue;
        } catch (Exception e) {
            e.printStackTrace();
            throw new GSException(GSResultCode.GS_RETURN_CODE, "네트워크 상태 확인 또는 서버가 응답이 없습니다.");
        }

        return recvMessage;
    }
    
    /**
     * get 방식으로 메시지 전송
     *
     * @param url 서버 URL
     * @return 응답메시지
     * @throws NetworkException
     * @throws GSException
     */
    public static String sendGetMessage(String url) throws NetworkException, GSException {

        HttpURLConnection connection;
        BufferedReader bufferedReader = null;
        long millis1 = System.currentTimeMillis();
        String responseMessage = null;
        try {

            URL connectUrl = new URL(url);
            connection = (HttpURLConnection) connectUrl.openConnection();
            // get 방식
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            //네트워크 연결 타임 아웃 3초
            connection.setConnectTimeout(3000);
            //스트림 타임 아웃 3초
            connection.setReadTimeout(3000);
            DebugLog.d("GSNetwork.sendGetMessage1 : " + (System.currentTimeMillis()-millis1) + "msc");
            StringBuffer buffer = new StringBuffer();
            String line;
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                // 서버 응답값 처리
                while ((line = bufferedReader.readLine()) != null) {
                    buffer.append(line);
                }
            } else {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // 웹서버에서 결과를 받음
            responseMessage = buffer.toString();
            DebugLog.d("GSNetwork.sendGetMessage2 : " + (System.currentTimeMillis()-millis1) + "msc");
        } catch (Exception e) {
            e.printStackTrace();
            throw new GSException(GSResultCode.GS_RETURN_CODE, "네트워크 상태 확인 또는 서버가 응답이 없습니다.");
        }  finally {
            closeQuietly(bufferedReader);
        }
        return responseMessage;
    }

    /**
     * Close errors are printed and ignored, so one failing close neither stops later ones nor
     * hides an exception already in flight.
     */
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable c : closeables) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * post 방식으로 메시지 전송
     *
     * @param url 서버 URL
     * @param feedData Hashtable 형식으로 만들어진 데이터
     * @return 응답메시지
     * @throws NetworkException
     */
    public static String postMessage(String url, LinkedHashMap feedData, int timeOut) throws NetworkException, GSException, JSONException, IOException {

        String recvMessage = null;

        // This line and the encoding loop run outside the try, so a non-String value
        // (ClassCastException) or a null value (from URLEncoder) propagates directly rather than
        // as GSException.
        DebugLog.d("\n[To Server] " + url + "\n[HashTable]\n" + new JSONObject(feedData).toString(4));

        // Hashtable to string
        StringBuilder sb = new StringBuilder();
        Iterator iterator = feedData.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String value = (String) feedData.get(key);

            sb.append(key);
            sb.append("=");
            // Keys are written as-is and only values are encoded; for example {"url":"a b&c"}
            // becomes url=a+b%26c.
            sb.append(URLEncoder.encode(value, "UTF-8"));
            // 마지막에 "&"를 붙이지 않기 위해
            if(iterator.hasNext()){
                sb.append("&");
            }
        }

        try {

            recvMessage = sendPostMessage(url, timeOut, sb.toString());

            try {
                JSONObject jsonRespone = new JSONObject(recvMessage);
                DebugLog.d("\n[From Server]\n" + jsonRespone.toString(4));
            } catch  (Exception e) {
                try {
                    JSONArray jsonRespone = new JSONArray(recvMessage);
                    DebugLog.d("\n[From Server]\n" + jsonRespone.toString(4));
                }catch (Exception err) {
                    DebugLog.d("\n[From Server]\n" + recvMessage);
                }
            }
        } catch(NetworkException nE){
            nE.printStackTrace();
            throw nE;
        } catch(GSException ue) {
            ue.printStackTrace();
            throw ue;
        } catch (Exception e) {
            e.printStackTrace();
            throw new GSException(GSResultCode.GS_RETURN_CODE, "네트워크 상태 확인 또는 서버가 응답이 없습니다.");
        }
        return recvMessage;
    }

    /**
     * post 방식으로 메시지 전송
     *
     * @param url 서버 URL
     * @param data 전송할 본문 데이터
     * @param header 요청 헤더
     * @return 응답메시지
     * @throws GSException
     */
    public static String postJsonMessage(String url, String data, LinkedHashMap header) throws GSException {

        HttpURLConnection connection;
        BufferedReader bufferedReader = null;
        String responseMessage = null;
        try {
            URL connectUrl = new URL(url);
            connection = (HttpURLConnection) connectUrl.openConnection();
            // POST HEADER
            Iterator iter = header.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry    entry = (Map.Entry) iter.next();
                String key   = (String) entry.getKey();
                String val   = (String) entry.getValue();
                connection.setRequestProperty(key, val);
            }

            // POST 방식
            connection.setRequestMethod("POST");
            //네트워크 연결 타임 아웃 20초
            connection.setConnectTimeout(20*1000);
            //스트림 타임 아웃 20초
            connection.setReadTimeout(20*1000);

            // With null data, the POST is sent without a body.
            if(data != null){
                // 서버로 전송
                connection.setDoOutput(true);

                // try-with-resources closes the writer, finishing the request body before the
                // response is read.
                try (OutputStreamWriter outputStream = new OutputStreamWriter(connection.getOutputStream(), "UTF-8")) {

                    outputStream.write(data);
                    // 전송
                    outputStream.flush();
                }
            }

            StringBuffer buffer = new StringBuffer();
            String line = "";
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                // 서버 응답값 처리
                while ((line = bufferedReader.readLine()) != null) {
                    buffer.append(line);
                }
            } else {
                // Replaced by the catch below, so callers see only the general GSException.
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // 웹서버에서 결과를 받음
            responseMessage = buffer.toString();

        }  catch (Exception e) {
            // Unlike the other helpers, no stack trace is printed.
            throw new GSException(GSResultCode.GS_RETURN_CODE, "네트워크 상태 확인 또는 서버가 응답이 없습니다.");
        }  finally {
            closeQuietly(bufferedReader);
        }

        return responseMessage;
    }

}
