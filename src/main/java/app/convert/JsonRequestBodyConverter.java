/*
 * Serializes any request object to JSON bytes with fastjson's defaults and wraps them in an OkHttp
 * request body labelled application/json.
 */
package app.convert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public String encoding;

    public JsonRequestBodyConverter(SerializeConfig config, SerializerFeature... features) {
        this.encoding = encoding;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        byte[] content = JSON.toJSONBytes(value);
        // The charset in the media type only labels the body; fastjson's toJSONBytes already
        // produces UTF-8 bytes.
        return RequestBody.create(JSON_MEDIA_TYPE, content);
    }
}
