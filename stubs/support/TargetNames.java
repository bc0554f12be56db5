package support;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for CameraX's TargetUtils.getHumanReadableName: the names of the targets in a bit mask. */
public final class TargetNames {
    private TargetNames() {}

    public static String of(int targets) {
        List<String> names = new ArrayList<>();
        if ((targets & 1) != 0) {
            names.add("PREVIEW");
        }
        if ((targets & 2) != 0) {
            names.add("VIDEO_CAPTURE");
        }
        if ((targets & 4) != 0) {
            names.add("IMAGE_CAPTURE");
        }
        return String.join("|", names);
    }
}
