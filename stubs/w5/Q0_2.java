package w5;

/** Stand-in for google_maps_flutter's Tile. */
public final class Q0_2 {}
