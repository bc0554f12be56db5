package w5;

/** Stand-in for the maps library's Tile. */
public final class Q0_2 {}
