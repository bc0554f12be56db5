/*
 * Records why and when a camera was closed, with an optional error code and exception, and gives
 * the record value semantics for equality, hashing and printing. The timestamp comes from the
 * monotonic boot-relative clock at construction, so two instances built separately rarely compare
 * equal, even when they share a reason.
 */
package app.camera;

import android.os.SystemClock;

import kotlin.jvm.internal.Intrinsics;

public final class ClosingInfo {
    public final ClosingReason reason;
    public final long closingTimestamp;
    public final z.i_2 errorCode;
    public final Throwable exception;

    // Bits 4 and 8 of defaults leave errorCode and exception unset.
    public ClosingInfo(ClosingReason reason, z.i_2 errorCode, Exception exception, int defaults) {
        // The clock is read before the null check, so the time marks entry to the constructor.
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
        this.closingTimestamp = elapsedRealtimeNanos;
        // A defaults value of 4 forces a null errorCode, 8 forces a null exception, and 12 forces
        // both; passing 4 with a real code still stores null.
        this.errorCode = (defaults & 4) != 0 ? null : errorCode;
        this.exception = (defaults & 8) != 0 ? null : exception;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClosingInfo)) {
            return false;
        }
        ClosingInfo closingInfo = (ClosingInfo) other;
        if (this.reason != closingInfo.reason) {
            return false;
        }
        if (this.closingTimestamp != closingInfo.closingTimestamp || !Intrinsics.areEqual(this.errorCode, closingInfo.errorCode) || !Intrinsics.areEqual(this.exception, closingInfo.exception)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = Hashing.addLong(this.closingTimestamp, this.reason.hashCode() * 31, 31);
        z.i_2 code = this.errorCode;
        // A missing error code or exception adds 0 to the hash.
        int withCode = (hash + (code == null ? 0 : Integer.hashCode(code.a))) * 31;
        Throwable th = this.exception;
        return withCode + (th != null ? th.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ClosingInfo(reason=" + this.reason + ", closingTimestamp=" + C.q_2.a(this.closingTimestamp) + ", errorCode=" + this.errorCode + ", exception=" + this.exception + ")";
    }
}
