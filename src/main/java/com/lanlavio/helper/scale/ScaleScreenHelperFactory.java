package com.lanlavio.helper.scale;

/**
 * Holds the screen helper {@link d}.
 */
public class ScaleScreenHelperFactory {

    private static final d INSTANCE = new d();

    public static d getInstance() {
        return INSTANCE;
    }

    /**
     * The factor of @AppInit(scale), applied on top of the screen scaling.
     */
    public static void init(float scale) {
        INSTANCE.scale = scale;
    }
}
