package w5;

import kotlin.Result;

/** Stand-in for google_maps_flutter's tile result: b the tile, or c the failure. */
public final class a1_2 {
    public final Object b;
    public final Throwable c;

    public a1_2(Object result) {
        this.b = result instanceof Result.Failure ? null : result;
        this.c = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
