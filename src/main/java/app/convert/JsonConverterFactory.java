/*
 * Supplies Retrofit with fastjson-based converters. Each request body is serialized as JSON, and
 * each response body goes through JsonResponseBodyConverter along with the name of the JSON field
 * that holds the status code. That name comes from a JsonKey annotation on the call and defaults
 * to errno.
 */
package app.convert;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import app.annotation.JsonKey;

/**
 * JSON转换
 */

public class JsonConverterFactory extends Converter.Factory {

    /**
     * 请求切面
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new JsonRequestBodyConverter<>(null, (SerializerFeature[]) null);
    }

    /**
     * 返回值切面
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

        // @JsonKey("no_code") makes the response converter parse the whole body without reading
        // any status field; only the first JsonKey found is used.
        String key = "errno";
        if (annotations.length != 0) {
            for (Annotation p : annotations) {
                if (p instanceof JsonKey) {
                    key = ((JsonKey) p).value();
                    break;
                }
            }
        }
        return new JsonResponseBodyConverter<>(type, key, (Feature[]) null);
    }
}
