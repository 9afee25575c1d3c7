package bindings;

/**
 * The views of the grid screen (R.layout.fragment_grid) that GridFragment and its listeners read.
 * GridFragment fills the fields right after inflating; contentContainer holds the container
 * FrameLayout in a DispatchHolder.
 */
public final class GridBinding {
    public Object root;
    public Object appBar;
    public Object scrollbar;
    public Object progressIndicator;
    public Object recyclerView;
    public Object contentContainer;
    public Object toolbar;
    public Object fab;
    public Object emptyView;
    public Object selectionToolbar;
    public Object bottomContainer;
    public Object emptyText;
    public Object statusBarScrim;

    /** The grid has one layout, so the variant argument is not kept. */
    public GridBinding(int variant) {
    }
}
