/*
 * Factory plus getters for update options: the update type and whether asset-pack deletion is
 * allowed.
 */
package app.update;

public abstract class AppUpdateOptions {
    public static AppUpdateOptions create(int appUpdateType) {
        byte flags;
        StringBuilder missing;
        // Both flag bits are set on every call, so flags is always 3 and create returns a value
        // with the given type and allowAssetPackDeletion false.
        byte typeFlags = (byte) ((byte) 0 | 1);
        flags = (byte) (typeFlags | 2);
        if (flags == 3) {
            return new AppUpdateOptionsValue(appUpdateType, false);
        }
        missing = new StringBuilder();
        if ((typeFlags & 1) == 0) {
            missing.append(" appUpdateType");
        }
        if ((flags & 2) == 0) {
            missing.append(" allowAssetPackDeletion");
        }
        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
    }

    public abstract int getAppUpdateType();

    public abstract boolean isAllowAssetPackDeletion();

}
