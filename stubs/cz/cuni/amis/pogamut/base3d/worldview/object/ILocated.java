// Stand-in for the bot framework: anything that stands at a location.
package cz.cuni.amis.pogamut.base3d.worldview.object;

public interface ILocated {

    Location getLocation();
}
