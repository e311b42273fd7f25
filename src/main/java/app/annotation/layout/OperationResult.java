package app.annotation.layout;

/**
 * A camera preparation that ended without a capture, such as {@link FileCreationFailed}.
 */
public abstract class OperationResult extends CameraResult {
    protected OperationResult(int intentFlags) {
        super(intentFlags);
    }
}
