package tv.reader.pi;

// the parameters of a request, as a ParamEncoder hands them on
public final class RequestParams {
}
