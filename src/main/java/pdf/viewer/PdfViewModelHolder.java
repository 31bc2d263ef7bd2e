/*
 * Container fragment whose launch screen is the PDF viewer. The screen is built lazily on the
 * first getLaunchScreen call from this fragment's own "service_id" and "file_url" arguments, which
 * are forwarded unchanged to a PdfViewerFragment screen.
 */
package pdf.viewer;

import kotlin.Lazy;
import app.navigation4.FragmentScreenKt;
import app.ui.bottomsheet.ContainerFragment;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class PdfViewModelHolder extends ContainerFragment {
    public static final Companion Companion = new Companion();
    /**
     * Lazy, so the arguments are read only when the screen is first requested, well after
     * construction, when the fragment already has its arguments.
     */
    public final Lazy screen;

    @Override
    public final com.github.terrakok.cicerone.Screen getLaunchScreen() {
        return (com.github.terrakok.cicerone.androidx.FragmentScreen) this.screen.getValue();
    }

    public PdfViewModelHolder() {
        super(null, 1, null);
        // The PDF screen is built lazily from the fragment arguments
        this.screen = (Lazy) LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                // getLong returns 0 when "service_id" is absent, so a missing id passes through as
                // 0.
                long serviceId = PdfViewModelHolder.this.requireArguments().getLong("service_id");
                String fileUrl = PdfViewModelHolder.this.requireArguments().getString("file_url");
                // A missing "file_url" throws here, so the screen is never built without a URL.
                Intrinsics.checkNotNull(fileUrl);
                PdfViewerFragment.Companion companion = PdfViewerFragment.Companion;
                KClass fragmentClass = Reflection.getOrCreateKotlinClass(PdfViewerFragment.class);
                Pair[] arguments = new Pair[]{new Pair<>("service_id", serviceId), new Pair<>("file_url", fileUrl)};
                return FragmentScreenKt.fragmentScreen(fragmentClass, arguments);
            }
        });
    }

    public static final class Companion {}
}
