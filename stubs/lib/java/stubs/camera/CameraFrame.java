/*
 * Stand-in: one picture from the device camera, as the on-device detectors would read it. This
 * machine has no camera and no image-recognition library, so a frame is plain data: the lines of
 * text and the product names that are in view.
 */
package stubs.camera;

import java.util.ArrayList;
import java.util.List;

/**
 * What the camera saw: the text lines and the product labels in view.
 */
public class CameraFrame {

    private final List<String> textLines;
    private final List<String> productLabels;

    public CameraFrame(List<String> textLines, List<String> productLabels) {
        this.textLines = new ArrayList<>(textLines);
        this.productLabels = new ArrayList<>(productLabels);
    }

    public List<String> getTextLines() {
        return new ArrayList<>(textLines);
    }

    public List<String> getProductLabels() {
        return new ArrayList<>(productLabels);
    }
}
