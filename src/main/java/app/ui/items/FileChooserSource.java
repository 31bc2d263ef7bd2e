/*
 * Lists the file sources offered to the user, each pairing a string resource for its label with a
 * drawable resource for its icon. FileChooserItem reads both getters when it binds a row.
 */
package app.ui.items;

import kotlin.enums.EnumEntriesKt;

import ru.cybenia.app.R;

import kotlin.enums.EnumEntries;

public enum FileChooserSource {
    FILE(R.string.trip_choose_file, R.drawable.ic_attach_clip),
    GALLERY(R.string.trip_add_photo, R.drawable.ic_gallery),
    CAMERA(R.string.trip_choose_camera, R.drawable.ic_camera);

    public static EnumEntries<FileChooserSource> getEntries() {
        return entries;
    }

    private final int drawableRes;
    private final int nameRes;

    /**
     * Built once from values(), so entries are in declaration order: FILE, GALLERY, CAMERA.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());


    FileChooserSource(int nameRes, int drawableRes) {
        this.nameRes = nameRes;
        this.drawableRes = drawableRes;
    }

    public final int getNameRes() {
        return this.nameRes;
    }

    public final int getDrawableRes() {
        return this.drawableRes;
    }
}
