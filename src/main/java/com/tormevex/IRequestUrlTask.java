package com.tormevex;

/**
 * Told how RequestUrlTask's lookup of a stream URL goes.
 */
public interface IRequestUrlTask {
	/**
	 * RequestUrlTask calls this or afterGetUrl after beforeGetUrl, never both.
	 */
	void handleError(Exception ex);

	void beforeGetUrl();

	void afterGetUrl(String url);
}
