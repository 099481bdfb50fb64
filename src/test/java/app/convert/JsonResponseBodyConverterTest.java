/*
 * Builds the app's JsonConverterFactory converter for a real API method's declared type and feeds
 * it hand-written answers. It checks the parsed data on errno 0 and the exception on a non-zero
 * errno.
 */
package app.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.zentatix.android.financial.data.BddSavedCoin;
import com.zentatix.net.http.exceptions.ServerException;

import app.financial.api.BddDepositApi;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Converter;

/**
 * The app's answer form {"errno","errmsg","data"}: data is parsed into the API method's type, a
 * non-zero errno becomes a ServerException with that code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonResponseBodyConverterTest {

    static final MediaType JSON = MediaType.parse("application/json");

    Converter<ResponseBody, ?> converterFor(String method) throws Exception {
        // The method's generic return type is read by reflection, and its first type argument
        // becomes the target type, so the converter parses data as a call to getUserInfo would.
        Type observable = BddDepositApi.class.getMethod(method, String.class).getGenericReturnType();
        Type type = ((ParameterizedType) observable).getActualTypeArguments()[0];
        // No annotations and a null Retrofit are passed, so the converter is built without either.
        return new JsonConverterFactory().responseBodyConverter(type, new Annotation[0], null);
    }

    @Test
    public void dataIsParsedIntoTheDeclaredType() throws Exception {
        // One element: asset BDD and user_amount "12.5", kept as a string; the type field is
        // present but not checked.
        Object value = converterFor("getUserInfo").convert(ResponseBody.create(JSON,
                "{\"errno\":0,\"errmsg\":\"\",\"data\":[{\"asset\":\"BDD\",\"type\":2,\"user_amount\":\"12.5\"}]}"));
        @SuppressWarnings("unchecked")
        List<BddSavedCoin> coins = (List<BddSavedCoin>) value;
        assertEquals(1, coins.size());
        assertEquals("BDD", coins.get(0).getAsset());
        assertEquals("12.5", coins.get(0).getUser_amount());
    }

    @Test
    public void nonZeroErrnoIsAServerException() throws Exception {
        try {
            // If convert returns, fail() throws an AssertionError, which the ServerException catch
            // does not swallow.
            converterFor("getUserInfo").convert(ResponseBody.create(JSON, "{\"errno\":10086,\"errmsg\":\"no login\",\"data\":null}"));
            fail();
        } catch (ServerException e) {
            assertEquals(10086, e.code);
            assertEquals("no login", e.msg);
        }
    }
}
