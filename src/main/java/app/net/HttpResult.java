/*
 * Holds a response body, an HttpRequest stored as headers, and a status code; the two-argument
 * constructor assumes 200.
 */
package app.net;

public class HttpResult<T> {

	public final int code;
	public final T body;
	public final HttpRequest headers;

	public HttpResult(HttpRequest headers, T body) {
		this.headers = headers;
		this.body = body;
		this.code = 200;
	}

	public T getBody() {
		return body;
	}

	public int getCode() {
		return code;
	}

	public HttpResult(HttpRequest headers, T body, int code) {
		this.headers = headers;
		this.body = body;
		this.code = code;
	}

	public boolean isSuccess() {
		// Only exactly 200 counts, so 201 or 204 give false.
		return code == 200;
	}

}
