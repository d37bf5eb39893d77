/*
 * Turns a page URL into a direct media URL using two blocking POSTs on the calling thread. First
 * the URL is sent form-encoded to the configured server's payload command. Its JSON reply supplies
 * a base URL, an optional query, an optional extra parameter, a request body and a header list.
 * That body is then posted with those headers to baseUrl plus query. The method looks in
 * streamingData.formats for the entry whose itag is "18" and reports that entry's url with
 * addParam appended. Every outcome, success or failure, reaches the listener under the same
 * request code; nothing is thrown.
 */
package com.lorlario.service;

import android.content.Context;
import android.text.TextUtils;

import com.lorlario.service.common.GSListener;
import com.lorlario.service.network.GSNetwork;
import com.lorlario.service.network.NetworkConstant;
import com.dalnenia.newnoreabang.ActivityIntro$3;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class GSManager {

    public Context context;

    public void init(Context context, GSListener listener) {
        this.context = context;
    }

    /**
     * Result starts empty and stays empty unless a matching format is found, which selects the
     * failure branch below.
     */
    public static void getVideoInfo(final String url, final ActivityIntro$3 listener){
        String result = "";
        try{
            LinkedHashMap<String, String> make_payload_param = new LinkedHashMap<>();
            make_payload_param.put("url", url);
            // 20000 ms is used as both the connect and the read timeout for this request.
            String payload = GSNetwork.postMessage(NetworkConstant.SERVER_URL + NetworkConstant.COMMAND_GET_PAYLOAD, make_payload_param, 20*1000);
            JSONObject json = new JSONObject(payload);
            String baseUrl = json.getString("baseUrl");
            // optString returns an empty string for a missing key, so an absent query or addParam
            // adds nothing to the URL.
            String query = json.optString("query");
            String addParam = json.optString("addParam");
            final String get_url = baseUrl + query;

            String body = json.getString("body");
            JSONArray headers = json.getJSONArray("headers");
            LinkedHashMap<String, String> make_videoInfo_param = new LinkedHashMap<>();
            for(int i=0;i<headers.length();i++){
                JSONObject header = headers.getJSONObject(i);
                // Each header is expected as a one-key object such as {"Name": "value"}; only the
                // first key name is read. A repeated header name keeps its last value.
                String key = header.names().getString(0);make_videoInfo_param.put(key, header.getString(key));
            }
            String videoInfo = GSNetwork.postJsonMessage(get_url, body, make_videoInfo_param);
            JSONObject videoInfoJson = new JSONObject(videoInfo);
            JSONObject streamingData = videoInfoJson.getJSONObject("streamingData");
            JSONArray formats = streamingData.getJSONArray("formats");
            for(int i=0;i<formats.length();i++){
                JSONObject format = formats.getJSONObject(i);
                // The first format whose itag reads as "18" wins. A matching entry with no url
                // throws, and the generic catch handles it.
                if("18".equals(format.getString("itag"))){
                    result = format.getString("url") + addParam;
                    break;
                }
            }
            // Also taken when the matched url and addParam are both empty strings.
            if(TextUtils.isEmpty(result)){
                listener.onResult(NetworkConstant.REQUEST_CODE_FOR_GET_VIDEO_INFO, -1, "itag18 not found");
            } else {
                listener.onResult(NetworkConstant.REQUEST_CODE_FOR_GET_VIDEO_INFO, 0, result);
            }

        } catch (NetworkException e) {
            // The static JSON here never says which request failed. GSNetwork wraps its own
            // failures in GSException, so those arrive in the next branch.
            listener.onResult(NetworkConstant.REQUEST_CODE_FOR_GET_VIDEO_INFO, -1, NetworkException.getJson());
        } catch  (GSException e){
            listener.onResult(NetworkConstant.REQUEST_CODE_FOR_GET_VIDEO_INFO, -1, e.getJson());
        } catch  (Exception e){
            // Malformed or incomplete JSON in either reply, and any runtime error, ends here with
            // code CBAPP_00030.
            GSException ue = new GSException("CBAPP_00030", "데이터 확인 되지 않습니다.");
            listener.onResult(NetworkConstant.REQUEST_CODE_FOR_GET_VIDEO_INFO, -1, ue.getJson());
        }
    }
}
