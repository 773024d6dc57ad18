package app.experiment.fetch;

/**
 * A key of the remote config.
 */
public interface ConfigKey {
}
