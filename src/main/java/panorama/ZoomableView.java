package panorama;

/** Marks a photo view that zooms and pans (the detail screen's ZoomableImageView). */
public interface ZoomableView {
}
