package iconres;

/** Stand-in for the geolocator plugin's AndroidIconResource: a resource name and type. */
public final class IconResource {
    public final String name;
    public final String type;

    public IconResource(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
