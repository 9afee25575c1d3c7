/*
 * Float property that maps a numeric id to one View transform for reading and writing. The target
 * must really be a View at runtime, otherwise the casts throw a ClassCastException.
 */
package animation;

import targets.AnimatedTarget;

import properties.FloatPropertyBase;

import android.view.View;

public final class ViewFloatProperty extends FloatPropertyBase {
    public final int propertyId;

    public ViewFloatProperty(int propertyId) {
        super();
        this.propertyId = propertyId;
    }

    @Override
    public final float getValue(AnimatedTarget animatedObject) {
        // Ids 0 to 4 select alpha, scaleX, scaleY, rotation and rotationX. Any other id, including
        // negative ones, falls through to rotationY, and setValue uses the same mapping.
        switch (propertyId) {
            case 0:
                return ((View) (Object) animatedObject).getAlpha();
            case 1:
                return ((View) (Object) animatedObject).getScaleX();
            case 2:
                return ((View) (Object) animatedObject).getScaleY();
            case 3:
                return ((View) (Object) animatedObject).getRotation();
            case 4:
                return ((View) (Object) animatedObject).getRotationX();
            default:
                return ((View) (Object) animatedObject).getRotationY();
        }
    }

    @Override
    public final void setValue(AnimatedTarget animatedObject, float value) {
        switch (propertyId) {
            case 0:
                ((View) (Object) animatedObject).setAlpha(value);
                return;
            case 1:
                ((View) (Object) animatedObject).setScaleX(value);
                return;
            case 2:
                ((View) (Object) animatedObject).setScaleY(value);
                return;
            case 3:
                ((View) (Object) animatedObject).setRotation(value);
                return;
            case 4:
                ((View) (Object) animatedObject).setRotationX(value);
                return;
            default:
                ((View) (Object) animatedObject).setRotationY(value);
                return;
        }
    }
}
