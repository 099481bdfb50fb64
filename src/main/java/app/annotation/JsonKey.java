/*
 * RUNTIME retention keeps the annotation readable by reflection, and Target limits it to methods.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a service method: the name of the status field in its answer ("errno" when absent); the value
 * "no_code" means the answer has no wrapper and is parsed as it is.
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface JsonKey {
    // Either a field name or "no_code". It has no default, so every use must give a value.
    String value();
}
