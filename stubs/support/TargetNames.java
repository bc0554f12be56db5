package support;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for CameraX's TargetUtils.getHumanReadableName: the names of the targets in a bit mask. */
public final class TargetNames {
    public static String of(int targets) {
        List<String> names = new ArrayList<>();
        if ((targets & 1) != 0) {
            names.add("preview");
        }
        if ((targets & 2) != 0) {
            names.add("video capture");
        }
        if ((targets & 4) != 0) {
            names.add("image capture");
        }
        return String.join(", ", names);
    }
}
