package fused;

/** Stand-in for play-services-location's parcel helper, of which only the class-initialisation marker is read. */
public final class FusedParcels {
    public static final int version = 0;
}
