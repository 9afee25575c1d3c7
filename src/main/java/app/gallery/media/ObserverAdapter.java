package app.gallery.media;

import androidx.lifecycle.C_2;

public final class ObserverAdapter implements C_2, m6.e_2 {
    public final int kind;
    public final m6.i delegate;

    public ObserverAdapter(int kind, l6.l_2 delegate) {
        this.kind = kind;
        this.delegate = (m6.i) delegate;
    }

    /**
     * Two adapters are equal when their delegates are equal, and kind is ignored. hashCode uses
     * the same delegate to stay consistent with this.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof C_2 && other instanceof m6.e_2) {
            return this.delegate.equals(((m6.e_2) other).a());
        } else {
            return false;
        }
    }

    @Override
    public final Z5.a_2 a() {
        return this.delegate;
    }

    @Override
    public final void b(Object value) {
        ((l6.l_2) this.delegate).c(value);
    }

    @Override
    public final int hashCode() {
        return this.a().hashCode();
    }
}
