/*
 * Stand-in: the flash setting of the device camera. This machine has no camera, so the mode is
 * only kept, for the camera stand-in and for tests to read.
 */
package stubs.camera;

/**
 * Flash of the camera: OFF (0) or ON (1).
 */
public class FlashMode {

    public static final int OFF = 0;
    public static final int ON = 1;

    private int mode = OFF;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
