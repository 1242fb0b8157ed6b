// Stand-in for the bot framework: a type only named by the project.
package cz.cuni.amis.pogamut.base3d.worldview.object;

public class Velocity {
}
