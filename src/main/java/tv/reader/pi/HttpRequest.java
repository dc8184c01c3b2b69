/*
 * Mutable holder for one HTTP request's settings and outcome: URL, headers, body or target file,
 * client and context, attempt count, status and message. Setters return this so calls can chain.
 * Elapsed time is measured from construction, not from markStarted. Both finishing methods record
 * the elapsed time, but only markDone flags completion, and only markFinished closes the stream.
 * Defaults are one attempt, status 200, an empty message and the construction time as date.
 */
package tv.reader.pi;

import java.io.Closeable;
import java.io.File;
import java.util.Date;

import org.apache.http.Header;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

public class HttpRequest {
    private String message = "";
    private Header[] requestHeaders;
    private int attempts = 1;
    /**
     * Set in the constructor, so the elapsed time includes any delay before the request starts.
     */
    private long startTime;
    private long elapsedMillis;
    private String url;
    private boolean completed;
    private boolean followsRedirects;
    private boolean running;
    /**
     * Owned here and closed by closeStream, which markFinished also calls.
     */
    private Closeable stream;
    private DefaultHttpClient client;
    private HttpContext context;
    private File file;
    private byte[] body;
    /**
     * Defaults to the moment the object was created until setDate replaces it.
     */
    private Date date = new Date();
    private String tag;
    /**
     * Reads as 200 until setStatusCode is called.
     */
    private int statusCode = 200;
    private boolean succeeded;

    public HttpRequest() {
        super();
        this.startTime = System.currentTimeMillis();
    }

    public final int getAttempts() {
        return this.attempts;
    }

    /**
     * Linear, case-insensitive search that returns the first matching header's value, so
     * "content-type" finds "Content-Type". It returns null when no headers are set or none match.
     */
    public final String getHeader(String headerName) {
        Header[] headers;
        headers = this.requestHeaders;
        String found = null;
        if (headers != null) {
            for (Header header : headers) {
                if (headerName.equalsIgnoreCase(header.getName())) {
                    found = header.getValue();
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Clearing the field after closing means a second call passes null to closeQuietly instead of
     * closing the same stream twice.
     */
    public final void closeStream() {
        Streams.closeQuietly(this.stream);
        this.stream = null;
    }

    /**
     * Records the elapsed time, marks the request completed and no longer running. The stream is
     * left open.
     */
    public final HttpRequest markDone() {
        this.elapsedMillis = System.currentTimeMillis() - this.startTime;
        this.completed = true;
        this.running = false;
        return this;
    }

    public final HttpRequest setMessage(String value) {
        this.message = value;
        return this;
    }

    public final HttpRequest setStatusCode(int code) {
        this.statusCode = code;
        return this;
    }

    protected final boolean isSucceeded() {
        return this.succeeded;
    }

    /**
     * Only raises the running flag; the start time stays the construction time.
     */
    protected final HttpRequest markStarted() {
        this.running = true;
        return this;
    }

    protected final HttpRequest setAttempts(int attempts) {
        this.attempts = attempts;
        return this;
    }

    protected final HttpRequest setFile(File file) {
        this.file = file;
        return this;
    }

    protected final HttpRequest setTag(String tag) {
        this.tag = tag;
        return this;
    }

    protected final HttpRequest setDate(Date date) {
        this.date = date;
        return this;
    }

    protected final HttpRequest setClient(DefaultHttpClient client) {
        this.client = client;
        return this;
    }

    protected final HttpRequest setContext(HttpContext context) {
        this.context = context;
        return this;
    }

    protected final HttpRequest setFollowsRedirects(boolean follow) {
        this.followsRedirects = follow;
        return this;
    }

    protected final HttpRequest setBody(byte[] bytes) {
        this.body = bytes;
        return this;
    }

    protected final HttpRequest setHeaders(Header[] headers) {
        this.requestHeaders = headers;
        return this;
    }

    /**
     * Unlike the other setters it does not return this, so it cannot be chained.
     */
    protected final void setStream(Closeable stream) {
        this.stream = stream;
    }

    protected final boolean isCompleted() {
        return this.completed;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    protected final byte[] getBody() {
        return this.body;
    }

    protected final File getFile() {
        return this.file;
    }

    /**
     * Records the elapsed time like markDone, but leaves completed false and closes the stream.
     * The running flag is not cleared.
     */
    protected final HttpRequest markFinished() {
        this.elapsedMillis = System.currentTimeMillis() - this.startTime;
        this.completed = false;
        this.closeStream();
        return this;
    }

    protected final HttpRequest setUrl(String value) {
        this.url = value;
        return this;
    }

    public final String getMessage() {
        return this.message;
    }
}
