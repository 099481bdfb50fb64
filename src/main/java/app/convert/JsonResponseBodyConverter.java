/*
 * Turns an HTTP response body into a call's result. With dataKey no_code the whole body is the
 * payload; otherwise the body is an envelope whose status field, named by dataKey, must be 0, and
 * the payload is its data field. A String target gets the text as it is, other types are parsed
 * with fastjson and the shared ParserConfigHolder config, and a CacheResult<X> target gets the
 * parsed X wrapped.
 */
package app.convert;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.zentatix.net.http.exceptions.ServerException;
import com.zentatix.net.http.exceptions.TransformException;

import app.cache.CacheResult;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

/**
 * JSON响应转换
 */
public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, Object> {

    public Type type;

    public String dataKey;

    public JsonResponseBodyConverter(Type type, String dataKey, Feature... features) {
        this.type = type;
        this.dataKey = dataKey;
    }

    public final static Feature[] DEFAULT_FEATURES = {
    };

    /**
     * True only for a parameterized type whose raw class is CacheResult, such as
     * CacheResult<User>.
     */
    public final boolean isResultWrapper(Type type) {
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getRawType() == CacheResult.class;
        }
        return false;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        ResponseBody responseBody = (ResponseBody) value;
        if (responseBody == null) return null;
        String response = responseBody.string();
        try {
            //正常是返回的是bean = json 无任何外包装
            if ("no_code".equalsIgnoreCase(dataKey)) {
                //String
                if (type == String.class) {
                    return response;
                } else if (isResultWrapper(type)) {
                    // For CacheResult<User> this is User; the parsed User is wrapped with false as
                    // the first argument.
                    Type type = ((ParameterizedType) this.type).getActualTypeArguments()[0];
                    T data = JSON.parseObject(response, type, ParserConfigHolder.getConfig(), JSON.DEFAULT_PARSER_FEATURE, DEFAULT_FEATURES);
                    return new CacheResult<>(false, data);
                } else {
                    T t = JSON.parseObject(response, type, ParserConfigHolder.getConfig(), JSON.DEFAULT_PARSER_FEATURE, DEFAULT_FEATURES);
                    return t;
                }
            } else {
                // 正常的返回json数据结构
                JSONObject jsonObject = new JSONObject(response);
                // A missing or non-numeric status field throws JSONException, which the catch
                // turns into TransformException.
                int code = jsonObject.getInt(dataKey);
                if (code != 0) {
                    String errorMessage;
                    //获取错误提示
                    if (jsonObject.has("errmsg")) {
                        errorMessage = jsonObject.getString("errmsg");
                    } else {
                        // If data is also missing, getString throws and the failure surfaces as
                        // TransformException instead of ServerException.
                        errorMessage = jsonObject.getString("data");
                    }
                    throw new ServerException(code, errorMessage);
                }

                // org.json returns nested objects and arrays as their JSON text, and a JSON null
                // as the string "null".
                String data = jsonObject.getString("data");
                // This check comes before the empty-data replacement, so a String target with null
                // data receives "null".
                if (type == String.class) {
                    return data;
                } else {
                    //数据为空时替换为空结构
                    if (TextUtils.isEmpty(data) || TextUtils.equals("null", data)) {
                        //泛型类型用数组，否则用对象
                        Type placeholderType = isResultWrapper(type) ? ((ParameterizedType) type).getActualTypeArguments()[0] : type;
                        // Example: null data for List<Item> or CacheResult<List<Item>> becomes
                        // "[]", an empty list, while for User it becomes "{}", a User with default
                        // fields.
                        data = placeholderType instanceof ParameterizedType ? "[]" : "{}";
                    }
                    if (isResultWrapper(type)) {
                        Type type = ((ParameterizedType) (this.type)).getActualTypeArguments()[0];
                        T t = JSON.parseObject(data, type, ParserConfigHolder.getConfig(), JSON.DEFAULT_PARSER_FEATURE, DEFAULT_FEATURES);
                        return new CacheResult<>(false, t);
                    } else {
                        T t = JSON.parseObject(data, type, ParserConfigHolder.getConfig(), JSON.DEFAULT_PARSER_FEATURE, DEFAULT_FEATURES);
                        return t;
                    }
                }
            }
        } catch (Throwable e) {
            // ServerException passes through with its code intact; anything else becomes
            // TransformException carrying the error's message and that error's own cause.
            if (e instanceof ServerException) throw (ServerException) e;
            throw new TransformException(e.getMessage(), e.getCause());
        } finally {
            responseBody.close();
        }
    }
}
