package app.attr;

public abstract class AttrIds {
    /**
     * Ids are kept in ascending numeric order; keep that order when adding entries.
     */
    public static final int[] ATTR_IDS = new int[]{
        16842948,
        16842987,
        16842993,
        2130969096,
        2130969097,
        2130969098,
        2130969099,
        2130969100,
        2130969285,
        2130969638,
        2130969725,
        2130969741
    };
}
