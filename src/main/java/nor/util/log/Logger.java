/*
 * Wraps java.util.logging to record method entry and exit under a logger named after the class.
 * That same name is passed as the source class on every call.
 */
package nor.util.log;

public class Logger {

	private final java.util.logging.Logger logger;

	private Logger(Class<?> c) {
		logger = java.util.logging.Logger.getLogger(c.getName());
	}

	public static Logger getLogger(Class<?> c) {
		return new Logger(c);
	}

	public void entering(String method, Object... params) {
		logger.entering(logger.getName(), method, params);
	}

	public void exiting(String method) {
		logger.exiting(logger.getName(), method);
	}

	public void exiting(String method, Object result) {
		logger.exiting(logger.getName(), method, result);
	}
}
