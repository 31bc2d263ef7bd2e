/*
 * Loads an expense file through TripExpenseGateway. execute casts its params to FileLoadParams and
 * passes the id and the source's string form to getExpenseFile. It returns that suspending call's
 * result, which under the coroutine convention is either the value or the suspension marker.
 * FileLoadParams is the value holder with equality, hashing and a readable form.
 */
package app.file;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.TripExpenseGateway;

import kotlin.coroutines.Continuation;

import ru.cybenia.app.domain.model.FileSource;

public final class FileLoadUseCase extends UseCaseWithParams {

    public final TripExpenseGateway gateway;

    public FileLoadUseCase(TripExpenseGateway gateway, DispatcherProvider dispatchersProvider) {
        // The base class receives the IO dispatcher from the provider; the gateway is stored after
        // that.
        super(dispatchersProvider.ioDispatcher());

        this.gateway = gateway;
    }

    @Override
    public final Object execute(Object params, Continuation continuation) {
        FileLoadParams fileLoadParams = (FileLoadParams) params;
        // The long id is narrowed to int, so ids above Integer.MAX_VALUE wrap; for example
        // 2147483648 becomes -2147483648.
        return gateway.getExpenseFile((int) fileLoadParams.fileId, fileLoadParams.source.getSource(), continuation);
    }

    public static final class FileLoadParams {
        public final long fileId;
        public final FileSource source;

        public FileLoadParams(long fileId, FileSource source) {
            this.fileId = fileId;
            this.source = source;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FileLoadParams)) return false;

            FileLoadParams that = (FileLoadParams) o;
            if (this.fileId != that.fileId) return false;
            // source is compared with ==, by reference, not with equals().
            if (this.source != that.source) return false;

            return true;
        }

        @Override
        public final int hashCode() {
            int result = Long.hashCode(this.fileId);
            FileSource obj1 = this.source;
            // A null source throws NullPointerException here. Example: fileId 5 gives 5 * 31 +
            // source.hashCode().
            result = result * 31 + obj1.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Params(fileId=");
            sb.append(this.fileId);
            sb.append(", source=");
            sb.append(this.source);
            sb.append(")");
            return sb.toString();
        }
    }
}
