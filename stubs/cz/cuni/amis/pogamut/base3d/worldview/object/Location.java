// Stand-in for the bot framework: a point in the game world.
package cz.cuni.amis.pogamut.base3d.worldview.object;

public class Location {

    private final double x, y, z;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Location(double[] xyz) {
        this(xyz[0], xyz[1], xyz[2]);
    }

    public double getDistance(Location other) {
        return Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
    }

    public static double getDistance(Location a, Location b) {
        return a.getDistance(b);
    }

    /** Distance in the horizontal plane: the height z is left out. */
    public static double getDistancePlane(Location a, Location b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
