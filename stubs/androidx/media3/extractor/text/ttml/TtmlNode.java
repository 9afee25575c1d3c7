// Stand-in for Media3's TtmlNode (androidx.media3:media3-extractor), which no registry serves: an
// element of a TTML document (p, span, br, div or text) with its times, region, style ids, image and
// children.
package androidx.media3.extractor.text.ttml;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.util.Pair;

import androidx.media3.common.C;
import androidx.media3.common.text.Cue;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Unlike Media3's TtmlNode, which resolves TtmlStyle objects into spans that cover each node's own
 * text, this stub copies only CharacterStyle values found by style id, and spans them over its
 * region's whole text.
 */
public final class TtmlNode {
    public final String tag;
    public final String text;
    public final long startTimeUs;
    public final long endTimeUs;
    public final String regionId;
    public final String imageId;
    public final String[] styleIds;
    public final List<TtmlNode> children;

    public TtmlNode(String tag, String text, long startTimeUs, long endTimeUs, String regionId, String imageId, String[] styleIds, List<TtmlNode> children) {
        this.tag = tag;
        this.text = text;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.regionId = regionId;
        this.imageId = imageId;
        this.styleIds = styleIds;
        this.children = children;
    }

    public boolean isActive(long timeUs) {
        return (startTimeUs == C.TIME_UNSET || startTimeUs <= timeUs) && (endTimeUs == C.TIME_UNSET || timeUs < endTimeUs);
    }

    private String region(String inherited) {
        return regionId != null ? regionId : inherited;
    }

    /** Adds every start and end time of this node and those under it. */
    public void collectEventTimes(TreeSet<Long> times, boolean descendsParagraph) {
        boolean paragraph = "p".equals(tag);
        // Media3 adds times only under a p element or for a div with an image; this stub also adds
        // them for any node without text, such as a body or a div with no image.
        if (descendsParagraph || paragraph || text == null) {
            if (startTimeUs != C.TIME_UNSET) {
                times.add(startTimeUs);
            }
            if (endTimeUs != C.TIME_UNSET) {
                times.add(endTimeUs);
            }
        }
        for (TtmlNode child : children) {
            child.collectEventTimes(times, descendsParagraph || paragraph);
        }
    }

    /** Adds (region, image id) for each image shown at timeUs. */
    public void collectImageRegions(long timeUs, String inheritedRegion, List<Pair<String, String>> images) {
        if (!isActive(timeUs)) {
            return;
        }
        if (imageId != null) {
            images.add(Pair.create(region(inheritedRegion), imageId));
        }
        for (TtmlNode child : children) {
            child.collectImageRegions(timeUs, region(inheritedRegion), images);
        }
    }

    /** Appends the text shown at timeUs to the cue builder of its region. */
    public void collectText(long timeUs, boolean descendsParagraph, String inheritedRegion, TreeMap<String, Cue.Builder> outputs) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = region(inheritedRegion);
        Cue.Builder builder = outputs.get(region);
        if (builder == null) {
            builder = new Cue.Builder();
            outputs.put(region, builder);
        }
        SpannableStringBuilder output = (SpannableStringBuilder) builder.text;
        if (text != null) {
            output.append(descendsParagraph ? text : text.trim());
        } else if ("br".equals(tag)) {
            output.append('\n');
        } else {
            for (TtmlNode child : children) {
                child.collectText(timeUs, descendsParagraph || "p".equals(tag), region, outputs);
            }
            if ("p".equals(tag) && output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append('\n');
            }
        }
    }

    /** Gives the text of each region shown at timeUs the styles (CharacterStyle spans) its nodes name. */
    public void applyStyles(long timeUs, Map styles, Map regions, String inheritedRegion, TreeMap<String, Cue.Builder> outputs) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = region(inheritedRegion);
        Cue.Builder builder = outputs.get(region);
        if (builder != null && styleIds != null) {
            SpannableStringBuilder output = (SpannableStringBuilder) builder.text;
            for (String styleId : styleIds) {
                Object style = styles.get(styleId);
                if (style instanceof CharacterStyle) {
                    output.setSpan(CharacterStyle.wrap((CharacterStyle) style), 0, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        for (TtmlNode child : children) {
            child.applyStyles(timeUs, styles, regions, region, outputs);
        }
    }
}
