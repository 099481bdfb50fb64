/*
 * A lazily created, process-wide configuration holder that uses double-checked locking on a
 * volatile instance.
 */
package app.fragment.core;

public class FragmentConfig {
    public static volatile FragmentConfig instance;

    public static class ConfigOptions {
    }

    /**
     * Starts at 2, but the constructor resets it to 0.
     */
    public int state = 2;

    public FragmentConfig(ConfigOptions options) {
        state = 0;
    }

    public static FragmentConfig getInstance() {
        if (instance == null) {
            synchronized (FragmentConfig.class) {
                if (instance == null) {
                    instance = new FragmentConfig(new ConfigOptions());
                }
            }
        }
        return instance;
    }
}
