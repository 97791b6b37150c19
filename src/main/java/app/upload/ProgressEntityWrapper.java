/*
 * Wraps an HTTP entity so that writing its body reports upload progress. writeTo sends the wrapped
 * entity's output through ProgressOutputStream. That stream counts the bytes passed to it and,
 * after each array write, gives a percentage to the owner of its listener, which must be a
 * ProfileUploadCallback.
 */
package app.upload;

import app.listeners.ProfileUploadCallback;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

public class ProgressEntityWrapper extends HttpEntityWrapper {
    public ProgressListener listener;

    /**
     * A marker with no methods; the streams below cast it to ProfileUploadCallback to reach its
     * owner.
     */
    public interface ProgressListener {
    }

    public ProgressEntityWrapper(HttpEntity httpEntity, ProgressListener progressListener) {
        super(httpEntity);
        this.listener = progressListener;
    }

    public void writeTo(OutputStream outputStream) throws IOException {
        ProgressOutputStream progressOutputStream;
        // A stream that is already counting is reused rather than wrapped again, so its bytes are
        // not counted twice.
        if (!(outputStream instanceof ProgressOutputStream)) {
            // The total for the percentage is this wrapper's content length.
            progressOutputStream = new ProgressOutputStream(outputStream, this.listener, getContentLength());
        } else {
            progressOutputStream = (ProgressOutputStream) outputStream;
        }
        this.wrappedEntity.writeTo(progressOutputStream);
    }

    public static class ProgressOutputStream extends FilterOutputStream {
        public long bytesWritten;
        public final ProgressListener listener;
        public long totalBytes;

        public ProgressOutputStream(OutputStream outputStream, ProgressListener progressListener, long totalBytes) {
            super(outputStream);
            this.listener = progressListener;
            this.bytesWritten = 0;
            this.totalBytes = totalBytes;
        }

        @Override
        public void write(byte[] buffer) throws IOException {
            // Writing straight to out, rather than through the three-argument overload, keeps this
            // array from being counted a second time.
            this.out.write(buffer);
            this.bytesWritten += (long) buffer.length;
            long written = this.bytesWritten;
            long total = this.totalBytes;
            ProfileUploadCallback profileUploadCallback = (ProfileUploadCallback) this.listener;
            // Percent is written/total*100 in float; e.g. 2048 of 8192 bytes gives 25.0.
            profileUploadCallback.owner.updateProgress(((float) written) / ((float) total) * 100.0f);
        }

        @Override
        public void write(byte[] buffer, int offset, int length) throws IOException {
            this.out.write(buffer, offset, length);
            // Only length counts, not the whole buffer, so partial-array writes advance the total
            // correctly.
            this.bytesWritten += (long) length;
            long written = this.bytesWritten;
            long total = this.totalBytes;
            ProfileUploadCallback profileUploadCallback = (ProfileUploadCallback) this.listener;
            profileUploadCallback.owner.updateProgress(((float) written) / ((float) total) * 100.0f);
        }
    }
}
