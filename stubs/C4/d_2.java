// Stand-in for a Firebase task (obfuscated C4.d_2) that sends the events of a transport context
// at high priority; no registry serves it. h holds the transport context.
package C4;

public final class d_2 {
    public final app.gallery.dao.ValueHolder h;

    public d_2(app.gallery.dao.ValueHolder context) {
        this.h = context;
    }
}
