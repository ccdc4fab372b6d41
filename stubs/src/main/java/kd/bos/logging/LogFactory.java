// Stand-in for the platform SDK, which no registry serves: only what this library calls.
package kd.bos.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Hands each log on to java.util.logging.
 */
public class LogFactory {

    public static Log getLog(Class<?> cls) {
        final Logger logger = Logger.getLogger(cls.getName());
        return new Log() {
            @Override
            public void error(String msg) {
                logger.severe(msg);
            }

            @Override
            public void info(String msg) {
                logger.info(msg);
            }

            @Override
            public boolean isInfoEnabled() {
                return logger.isLoggable(Level.INFO);
            }
        };
    }
}
