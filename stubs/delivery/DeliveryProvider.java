package delivery;

/** Stand-in for Firebase's provider of the message transport. */
public final class DeliveryProvider {}
