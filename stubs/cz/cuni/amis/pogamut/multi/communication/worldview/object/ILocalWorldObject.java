// Stand-in for the bot framework: a type only named by the project.
package cz.cuni.amis.pogamut.multi.communication.worldview.object;

public interface ILocalWorldObject {
}
