package bindings;

/**
 * The views of the detail screen (layout 2131558465) that DetailFragment and its listeners read:
 * the controls layer holding the bars, the bottom bar's binding (footer), the pull-back layout, the
 * info overlay (in a DispatchHolder), the top bar's binding (header) and the pager.
 */
public final class DetailLayoutBinding {
    public final Object root;
    public final Object controlsLayer;
    public final Object footer;
    public final Object pullBackLayout;
    public final Object infoHolder;
    public final Object header;
    public final Object viewPager;

    public DetailLayoutBinding(Object root, Object controlsLayer, Object footer, Object pullBackLayout,
            Object infoHolder, Object header, Object viewPager) {
        this.root = root;
        this.controlsLayer = controlsLayer;
        this.footer = footer;
        this.pullBackLayout = pullBackLayout;
        this.infoHolder = infoHolder;
        this.header = header;
        this.viewPager = viewPager;
    }
}
