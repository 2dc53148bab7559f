package com.lanlavio.helper.scale;

/**
 * Holds the screen helper {@link ScaleScreenHelper}.
 */
public class ScaleScreenHelperFactory {

    private static final ScaleScreenHelper INSTANCE = new ScaleScreenHelper();

    public static ScaleScreenHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The factor of @AppInit(scale), applied on top of the screen scaling.
     */
    public static void init(float scale) {
        INSTANCE.scale = scale;
    }
}
