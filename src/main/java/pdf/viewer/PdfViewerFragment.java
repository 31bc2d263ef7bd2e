/*
 * Shows a remote PDF with a toolbar titled after the service. onViewCreated shows progress and
 * sends a read-storage permission request; its answer runs AttachDownloaderAction, which stores a
 * downloader and a RemotePDFViewPager on this fragment. The downloadCallback created in the
 * constructor then takes over: on success it builds an adapter on the downloaded path, attaches it
 * to the pager, adds the pager to the container and hides progress; on failure it only hides
 * progress. The pager, downloader and adapter fields are this shared state, and onDestroy detaches
 * the adapter from the pager.
 */
package pdf.viewer;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import com.fondesa.kpermissions.request.PermissionRequest;
import androidx.viewpager.widget.ViewPager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.binding2.FragmentPdfViewBinding;
import app.error.ProgressView2;
import app.permissions.PermissionRequester;
import app.permissions.PermissionsResultCallback;
import app.permissions.ReadStoragePermissionRequester;
import app.task.ViewUtils;
import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;

import insets.WindowInsetsKt;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ru.cybenia.app.R;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class PdfViewerFragment extends BaseFragment implements ProgressView2 {
    /**
     * Property metadata passed to bindingDelegate.getValue; index 0 is the binding property.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{ReflectKt.createProperty(PdfViewerFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentPdfViewBinding;")};
    /**
     * Resolved from the fragment's Koin scope on first use, with synchronized initialization.
     */
    public final Lazy permissionRequester = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0() {
        @Override
        public final Object invoke() {
            return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(PdfViewerFragment.this).get(Reflection.getOrCreateKotlinClass(ReadStoragePermissionRequester.class), null, null);
        }
    });
    public final FragmentViewBindingDelegate bindingDelegate;
    /**
     * Built in the constructor, so it exists before AttachDownloaderAction hands it to the
     * downloader and the pager.
     */
    public final es.voghdev.pdfviewpager.library.remote.DownloadFile.Listener downloadCallback;
    /**
     * Stays null until the permission answer arrives; onSuccess throws if it is still unset, while
     * onDestroy tolerates null.
     */
    public es.voghdev.pdfviewpager.library.RemotePDFViewPager pdfViewPager;
    public es.voghdev.pdfviewpager.library.remote.DownloadFile downloader;
    /**
     * Set in onSuccess and cleared in onDestroy after the pager lets go of it.
     */
    public app.pdf2.PdfPagerAdapter pdfAdapter;
    public static final Companion Companion = new Companion();

    public final FragmentPdfViewBinding getBinding() {
        return (FragmentPdfViewBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public final void showProgress() {
        ProgressView progressView = this.getBinding().progressView;
        Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
        long delay = ProgressView.DEFAULT_DELAY;
        progressView.show(false);
    }

    @Override
    public final void hideProgress() {
        ProgressView.hide(this.getBinding().progressView);
    }

    @Override
    public final void onDestroy() {
        ViewPager pager = this.pdfViewPager;

        if (pager != null) {
            // Detaching the adapter first means the pager no longer refers to it once the field is
            // cleared.
            pager.setAdapter(null);
        }
        this.pdfAdapter = null;
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = this.getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        WindowInsetsKt.applyWindowInsets(toolbar, true, false, 253);
        WindowInsetsKt.applyWindowInsets(view, false, true, 247);
        long serviceId = this.requireArguments().getLong("service_id");
        Uri fileUri = Uri.parse(this.requireArguments().getString("file_url"));
        Toolbar screenToolbar = this.getBinding().toolbar;
        // The title is the title_service string formatted with the service id from the arguments.
        screenToolbar.setTitle((CharSequence) ViewUtils.formatString(this, R.string.title_service, Long.valueOf(serviceId)));
        screenToolbar.setBackButtonVisible(true);
        screenToolbar.setNavigationOnClickListener(v -> new NavigateBackAction(this).invoke());
        screenToolbar.setDividerVisible(false);
        Intrinsics.checkNotNull(fileUri);
        // Progress stays visible until the download callback hides it in onSuccess or onFailure.
        this.showProgress();
        PermissionRequester requester = (ReadStoragePermissionRequester) this.permissionRequester.getValue();
        FragmentActivity activity = this.requireActivity();
        AttachDownloaderAction attachAction = new AttachDownloaderAction(this, fileUri);
        Objects.requireNonNull(requester);
        // The requester is given the activity; if it returns no request, nothing is sent, no
        // downloader or pager is created and progress stays shown.
        PermissionRequest request = (PermissionRequest) requester.permissionRequest.invoke(!(activity instanceof FragmentActivity) ? null : activity);
        if (request != null) {
            // The wrapped action runs when the request answers and builds the downloader and
            // pager.
            request.addListener(new PermissionsResultCallback(attachAction));
            request.send();
        }
    }

    public PdfViewerFragment() {
        super(Integer.valueOf(R.layout.fragment_pdf_view));
        this.bindingDelegate = viewbinding.BindingContext.viewBinding(this, PdfBindingFactory.INSTANCE);
        this.downloadCallback = new es.voghdev.pdfviewpager.library.remote.DownloadFile.Listener() {
            @Override
            public final void onProgressUpdate(int progress, int total) {
            }

            @Override
            public final void onSuccess(String url, String path) {
                // requireContext throws if the fragment is no longer attached when the download
                // completes.
                Context context = PdfViewerFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                Intrinsics.checkNotNull(path);
                PdfViewerFragment.this.pdfAdapter = new app.pdf2.PdfPagerAdapter(context, path);
                ViewPager pager = PdfViewerFragment.this.pdfViewPager;
                if (pager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pdfViewPager");
                    throw null;
                }

                // The adapter is attached before the pager is added to the layout, so the pager
                // has pages when it first appears.
                pager.setAdapter(PdfViewerFragment.this.pdfAdapter);
                ViewGroup pdfContainer = PdfViewerFragment.this.getBinding().pdfContainer;
                es.voghdev.pdfviewpager.library.RemotePDFViewPager viewPager = PdfViewerFragment.this.pdfViewPager;
                if (viewPager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pdfViewPager");
                    throw null;
                }

                // -1 for width and height is MATCH_PARENT, so the pager fills the container.
                pdfContainer.addView(viewPager, -1, -1);
                ProgressView progressView = PdfViewerFragment.this.getBinding().progressView;
                Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
                ProgressView.hide(progressView);
            }

            @Override
            public final void onFailure(Exception exception) {
                // A failed download only removes the progress view; the container stays empty.
                PdfViewerFragment fragment = PdfViewerFragment.this;
                Companion companion = PdfViewerFragment.Companion;
                ProgressView progressView = fragment.getBinding().progressView;
                Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
                ProgressView.hide(progressView);
            }
        };
    }

    public static final class Companion {}
}
