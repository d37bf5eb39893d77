package com.dalnenia.newnoreabang.extractor;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.downloader.Request;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.exceptions.ReCaptchaException;

/**
 * NewPipe's HTTP access: every page the extractor reads is fetched here through OkHttp.
 * MyApplication creates the one instance and hands it to NewPipe.init.
 */
public class DownloaderImpl extends Downloader {

    /**
     * Nothing in this class assigns it; it stays null until set from outside.
     */
    public static DownloaderImpl instance;

    public final OkHttpClient client;

    public DownloaderImpl(OkHttpClient.Builder builder) {
        // Built once, so every request shares this client's connection pool and settings.
        this.client = builder.build();
    }

    /**
     * Sends the request's method, headers and body; a 429 (too many requests) is the site asking
     * for a captcha and is thrown as ReCaptchaException.
     */
    @Override
    public Response execute(Request request) throws IOException, ReCaptchaException {
        final String method = request.httpMethod();
        final String url = request.url();

        RequestBody body = null;
        if (request.dataToSend() != null) {
            body = RequestBody.create(request.dataToSend());
        } else if ("POST".equals(method) || "PUT".equals(method)) {
            // OkHttp refuses these methods without a body.
            body = RequestBody.create(new byte[0]);
        }

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().method(method, body).url(url);
        for (Map.Entry<String, List<String>> header : request.headers().entrySet()) {
            // Any value under the same name is cleared first (OkHttp matches names
            // case-insensitively), then each value of a multi-valued header is added separately.
            builder.removeHeader(header.getKey());
            for (String value : header.getValue()) {
                builder.addHeader(header.getKey(), value);
            }
        }

        // try-with-resources closes the response, so the body is read into a String before
        // returning.
        try (okhttp3.Response response = client.newCall(builder.build()).execute()) {
            if (response.code() == 429) {
                throw new ReCaptchaException("reCaptcha Challenge requested", url);
            }
            ResponseBody responseBody = response.body();
            // A response without a body is passed on with null text.
            String bodyText = responseBody == null ? null : responseBody.string();
            return new Response(response.code(), response.message(), response.headers().toMultimap(),
                    bodyText, response.request().url().toString());
        }
    }
}
