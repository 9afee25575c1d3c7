/*
 * Lets an animator read and write an ImageView's image matrix: set passes the matrix to
 * setImageMatrix, and get copies the current one into a single matrix owned by the property.
 */
package animutil;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {
    public final Matrix matrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public final void set(Object object, Object value) {
        ((ImageView) object).setImageMatrix((Matrix) value);
    }

    @Override
    public final Object get(Object object) {
        ImageView imageView = (ImageView) object;
        // The same Matrix instance is returned by every get, so each call overwrites what an
        // earlier caller received.
        Matrix matrix = this.matrix;
        matrix.set(imageView.getImageMatrix());
        return matrix;
    }
}
