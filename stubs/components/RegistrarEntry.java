package components;

/** Stand-in for Firebase ComponentDiscovery's lazy registrar: a registrar class name. */
public final class RegistrarEntry {
    public final String name;

    public RegistrarEntry(int kind, String name) {
        this.name = name;
    }
}
