package bindings;

/**
 * The views of the detail screen (layout 2131558465) that DetailFragment and its listeners read:
 * the controls layer holding the bars, the bottom bar's binding (footer), the pull-back layout, the
 * info overlay (in a DispatchHolder), the top bar's binding (header) and the pager. The compiled
 * code's seven-slot holder o.g1_2, which PullBackListener reads, holds the same views as a..g.
 */
public final class DetailLayoutBinding extends o.g1_2 {
    public final Object root;
    public final Object controlsLayer;
    public final Object footer;
    public final Object pullBackLayout;
    public final Object infoHolder;
    public final Object header;
    public final Object viewPager;

    public DetailLayoutBinding(Object root, Object controlsLayer, Object footer, Object pullBackLayout,
            Object infoHolder, Object header, Object viewPager) {
        super(root, controlsLayer, footer, pullBackLayout, infoHolder, header, viewPager);
        this.root = root;
        this.controlsLayer = controlsLayer;
        this.footer = footer;
        this.pullBackLayout = pullBackLayout;
        this.infoHolder = infoHolder;
        this.header = header;
        this.viewPager = viewPager;
    }
}
