package grid;

/** The fragment component as GridFragment sees it when it injects itself (di.GeneratedComponentImpl implements it). */
public interface GridComponent {
}
