// Stand-in for the bot framework: distance look-ups.
package cz.cuni.amis.pogamut.base.utils.math;

import cz.cuni.amis.pogamut.base3d.worldview.object.ILocated;
import cz.cuni.amis.pogamut.base3d.worldview.object.Location;

import java.util.Collection;
import java.util.Comparator;

public class DistanceUtils {

    /** The element nearest to the target, or null when there is none. */
    public static <T extends ILocated> T getNearest(Collection<T> located, Location target) {
        return located.stream().min(Comparator.comparingDouble(element -> element.getLocation().getDistance(target))).orElse(null);
    }
}
