/*
 * Retrofit converter factory that handles only String bodies: it reads a response whole as text
 * and sends a request string as text/plain. For any other type it returns null, so Retrofit moves
 * on to the next registered factory.
 */
package com.torlanix.retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class PlainTextConverterFactory extends Converter.Factory {

    static final MediaType TEXT_PLAIN = MediaType.parse("text/plain");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    // string() reads the entire body into memory and decodes it with the charset
                    // from the response's Content-Type, or UTF-8 if none is given.
                    return value.string();
                }
            };
        }

        // Returning null declines the type; for example, a CmsState result falls through to the
        // Gson factory registered after this one.
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations,
                                                            Annotation[] methodAnnotations, Retrofit retrofit) {
        if (String.class.equals(type)) {

            return new Converter<String, RequestBody>() {
                @Override
                public RequestBody convert(String value) throws IOException {
                    return RequestBody.create(TEXT_PLAIN, value);
                }
            };
        }
        return null;
    }
}
