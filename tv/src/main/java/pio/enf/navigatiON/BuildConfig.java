package pio.enf.navigatiON;

/**
 * Written by hand in place of the class the Android build generates: this build is the "b2cott"
 * flavour (the name the code compares against), version 3.72.0 (451).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "pio.enf.navigatiON";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "b2cott";
    public static final int VERSION_CODE = 451;
    public static final String VERSION_NAME = "3.72.0_451_2211131625";
}
