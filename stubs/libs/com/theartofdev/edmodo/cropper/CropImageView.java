// Stand-in for the unserved Android Image Cropper: the crop options named after its crop view.
// The stand-in crops without a view, so only the option types stand here.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    /** Guide lines over the crop window; the stand-in has no window to draw them on. */
    public enum Guidelines {
        OFF
    }

    public enum CropShape {
        RECTANGLE, OVAL
    }
}
