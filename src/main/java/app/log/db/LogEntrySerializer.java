/*
 * Plugs into fastjson as an ObjectSerializer; write receives the serializer, the value, its field
 * name, its declared type and the feature flags.
 */
package app.log.db;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.lang.reflect.Type;

public class LogEntrySerializer implements ObjectSerializer {

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType,
                      int features) {
    }
}
