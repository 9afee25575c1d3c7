/*
 * A CancellationException with a fixed message that records the t_2 passed in. The owner field is
 * transient, so serialization leaves it out.
 */
package flow.core;

import Z.t_2;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    public final transient t_2 owner;

    public AbortFlowException(t_2 owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Skips capturing a stack trace.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
