package common;

/** Where a new trip file comes from. */
public enum FileChooser {
    FILE, GALLERY, CAMERA
}
