/*
 * Reads a whole response body into memory as UTF-8 text and parses it with the Gson type adapter.
 * On malformed JSON it rethrows as NyJsonSyntaxException carrying the raw text, and it closes the
 * body in every case.
 */
package com.torlanix.retrofit.gson;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.torlanix.module.base.retrofit.NyJsonSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return readAndParse(value);
    }



    private T readAndParse(ResponseBody responseBody) throws IOException {
        InputStream input = responseBody.byteStream();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int i;
        byte[] b = new byte[1024];
        // Copies the body in 1024-byte chunks until read returns -1; a 2500-byte body takes reads
        // of 1024, 1024 and 452 bytes.
        while ((i = input.read(b)) != -1) {
            baos.write(b, 0, i);
        }

        // The text is always decoded as UTF-8, whatever charset the response declares.
        String response = baos.toString("UTF-8");

        try {
            return adapter.fromJson(response);
        } catch (JsonSyntaxException ex) {
            NyJsonSyntaxException nyJsonSyntaxException = new NyJsonSyntaxException(ex);
            nyJsonSyntaxException.setBody(response);
            // The attached body text shows what failed to parse; exceptions of other types pass
            // through unwrapped.
            throw nyJsonSyntaxException;
        } finally {
            responseBody.close();
        }
    }

}
