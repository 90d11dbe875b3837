package com.shivtechs.maplocationpicker;

/**
 * Stand-in for the maplocationpicker library, which no registry serves: the keys of
 * LocationPickerActivity's extras, and the map key that callers set before starting it (kept
 * for them; the stand-in shows no map).
 */
public final class MapUtility {

    public static String apiKey;
    public static final String ADDRESS = "address";
    public static final String LATITUDE = "lat";
    public static final String LONGITUDE = "long";

    private MapUtility() {
    }
}
