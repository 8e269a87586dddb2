// Stand-in for CameraX's UseCaseAttachState.UseCaseAttachInfo.
package cameraimpl;

import java.util.List;

public final class AttachEntry {
    public final SessionSetup sessionConfig;
    public final UseCaseOptions useCaseConfig;
    public final StreamSpecInfo streamSpec;
    public final List<?> captureTypes;
    public boolean attached;
    public boolean active;

    public AttachEntry(SessionSetup sessionConfig, UseCaseOptions useCaseConfig, StreamSpecInfo streamSpec, List<?> captureTypes) {
        this.sessionConfig = sessionConfig;
        this.useCaseConfig = useCaseConfig;
        this.streamSpec = streamSpec;
        this.captureTypes = captureTypes;
    }
}
