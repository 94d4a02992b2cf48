/*
 * Stand-in: on-device text recognition and product (object) detection on a camera picture. No
 * such library is available here, so detection reads the text lines or the product labels that
 * the picture (a CameraFrame) already carries.
 */
package stubs.camera;

import java.util.List;

/**
 * Finds the text or the products in a picture, as the chosen model says.
 */
public class Detector {

    public static final String PRODUCT_DETECTION = "Product Detection";
    public static final String TEXT_DETECTION = "Text Detection";

    private final String model;

    /** model is PRODUCT_DETECTION or TEXT_DETECTION; anything else detects products. */
    public Detector(String model) {
        this.model = model;
    }

    public List<String> detect(CameraFrame frame) {
        if (TEXT_DETECTION.equals(model)) {
            return frame.getTextLines();
        }
        return frame.getProductLabels();
    }
}
