/*
 * Adds an encoded value to request parameters and returns a RequestParams.
 */
package tv.reader.pi;

import java.io.UnsupportedEncodingException;

public interface ParamEncoder {
    public RequestParams encode(RequestParams params, String value) throws UnsupportedEncodingException;
}
