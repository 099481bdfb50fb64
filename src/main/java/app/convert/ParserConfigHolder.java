/*
 * Hands out a fastjson ParserConfig, taking the global instance on first call unless the public
 * config field was already set; the response converter parses with it.
 */
package app.convert;

import com.alibaba.fastjson.parser.ParserConfig;

public class ParserConfigHolder {
    public static ParserConfig config;

    public static ParserConfig getConfig() {
        if (config == null) {
            synchronized (ParserConfigHolder.class) {
                if (config == null) {
                    config = ParserConfig.getGlobalInstance();
                }
            }
        }
        return config;
    }
}
