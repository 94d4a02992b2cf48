/*
 * Stand-in: the device camera (its preview, its flash and the pictures it takes). This machine
 * has no camera, so the preview is a plain black view and every picture is the "scene" set with
 * setScene. Without one, the scene comes from the system properties "stubs.camera.text" and
 * "stubs.camera.products" (comma-separated), and is empty when those are not set.
 */
package stubs.camera;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Opens the camera for a screen: a preview view, the flash, start and stop, and one picture at a
 * time.
 */
public class CameraHelper {

    private static CameraFrame scene = new CameraFrame(split(System.getProperty("stubs.camera.text", "")),
            split(System.getProperty("stubs.camera.products", "")));

    private final View preview;
    private final FlashMode flashMode = new FlashMode();
    private boolean started;

    public CameraHelper(Context context) {
        preview = new FrameLayout(context);
        preview.setBackgroundColor(Color.BLACK);
    }

    /** Sets what the camera sees from now on. */
    public static void setScene(CameraFrame frame) {
        scene = frame;
    }

    public View getPreview() {
        return preview;
    }

    public FlashMode getFlashMode() {
        return flashMode;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** The picture in view now. The camera must be started. */
    public CameraFrame captureFrame() {
        if (!started) {
            throw new IllegalStateException("The camera is not started");
        }
        return scene;
    }

    private static List<String> split(String values) {
        List<String> list = new ArrayList<>();
        for (String value : Arrays.asList(values.split(","))) {
            if (!value.trim().isEmpty()) {
                list.add(value.trim());
            }
        }
        return list;
    }
}
