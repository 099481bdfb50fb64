/*
 * Build-variant switch: a single property read decides which of the three poster checks is true.
 */
package appvariant.build.flavor.check;

/**
 * Which variant of the build this is. The variants differ in the rebate poster they bundle
 * (rebate_poster_background_1..3); a build is variant 1 unless the system property
 * zentatix.flavor names another.
 */
public final class FlavorCheck {

    /**
     * Read once when the class loads. A value outside 1–3, such as "4", makes all three checks
     * false.
     */
    public static final String FLAVOR = System.getProperty("zentatix.flavor", "1");

    private FlavorCheck() {
    }

    public static boolean isPosterTypeOne() {
        return "1".equals(FLAVOR);
    }

    public static boolean isPosterTypeTwo() {
        return "2".equals(FLAVOR);
    }

    public static boolean isPosterTypeThree() {
        return "3".equals(FLAVOR);
    }
}
