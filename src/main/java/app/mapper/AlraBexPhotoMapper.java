/*
 * Turns one photo payload into an AlraBexPhoto, replacing a null link or a null name with an empty
 * string so neither field of the result is null.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.data.network.model.response.payload.service.PhotosPayload;
import ru.cybenia.app.domain.model.service.alrabex.AlraBexService;

/**
 * Maps a photo payload to AlraBexPhoto.
 */
public final class AlraBexPhotoMapper extends Lambda<AlraBexService.AlraBexPhoto> implements Function1<PhotosPayload, AlraBexService.AlraBexPhoto> {
    /**
     * Shared instance; invoke reads only its argument and keeps no state, so one object serves
     * every call.
     */
    public static final AlraBexPhotoMapper INSTANCE = new AlraBexPhotoMapper();

    @Override
    public final AlraBexService.AlraBexPhoto invoke(PhotosPayload photo) {
        Intrinsics.checkNotNullParameter(photo, "photo");
        PhotosPayload photosPayload = photo;
        String link = photosPayload.getLink();
        // The empty string is both the fallback for a null link and the starting value of
        // photoName, which a non-null name then replaces.
        String photoName = "";
        if (link == null) {
            link = photoName;
        }
        String name = photosPayload.getName();
        if (name != null) {
            photoName = name;
        }
        return new AlraBexService.AlraBexPhoto(link, photoName);
    }

    public AlraBexPhotoMapper() {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
    }
}
